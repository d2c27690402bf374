/*
 * Wraps each account and exchange request on mService in a callback chain. Each method builds a
 * mutable map of request fields, hands the mService call to subscribe, and attaches an inner
 * ResponseObserver that unpacks the WrapResponse envelope. A false success flag, and for most
 * payload calls a null data field too, becomes error(code, msg) taken from the envelope. Transport
 * errors pass to the caller's observer unchanged. The class keeps no state of its own, but
 * exchangeHistory reads the current user from UserManager when it is called.
 */
package com.ralmetec.api.net.moudle.my

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.CheckGoodEntity
import com.ralmetec.api.net.moudle.my.entity.ExchangeEntity
import com.ralmetec.api.net.moudle.my.entity.ExchangeHistoryEntity
import com.ralmetec.api.net.moudle.my.entity.SuanliEntity
import com.ralmetec.api.net.moudle.my.entity.TlbcEntity
import com.ralmetec.core_data.cache.UserManager

/**
 * mService and subscribe are not declared here, so they come from the NetImpl<SettingApi>
 * superclass; each public method is a single request with one callback.
 */
class SettingRepository : NetImpl<SettingApi>() {

    /**
     * Reports success with an empty string and drops any payload, so callers learn only that the
     * call succeeded.
     */
    fun realName(idCard: String, realName: String, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["idCard"] = idCard
        map["realName"] = realName
        subscribe(mService.realName(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                // Only the flag is checked here, since the data value is never forwarded and may
                // be null.
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * Sends a fixed page of 20 rows with orderBy 1 and an empty keyword; pageNum is sent as given,
     * with no range check.
     */
    fun getTlbc(pageNum: Int, observer: ResponseObserver<TlbcEntity>) {
        val map = mutableMapOf<String, Any>()
        map["keyword"] = ""
        map["orderBy"] = 1
        map["pageNum"] = pageNum
        map["pageSize"] = 20

        subscribe(mService.getTlbc(map), object : ResponseObserver<WrapResponse<TlbcEntity>>() {
            override fun success(data: WrapResponse<TlbcEntity>) {
                // An envelope that reports success but has null data is still sent to error, using
                // the envelope's code and msg.
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * Builds the same paging map as getTlbc; for example, pageNum 2 gives keyword "", orderBy 1,
     * pageNum 2, pageSize 20.
     */
    fun getSuanli(pageNum: Int, observer: ResponseObserver<SuanliEntity>) {
        val map = mutableMapOf<String, Any>()
        map["keyword"] = ""
        map["orderBy"] = 1
        map["pageNum"] = pageNum
        map["pageSize"] = 20

        subscribe(mService.getSuanli(map), object : ResponseObserver<WrapResponse<SuanliEntity>>() {
            override fun success(data: WrapResponse<SuanliEntity>) {
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }


    /**
     * Sends an empty map and clears no local user data; callers must do any cleanup after success.
     */
    fun deleteAccount(observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        subscribe(mService.deleteAccount(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * Like deleteAccount, sends an empty map and leaves UserManager untouched.
     */
    fun loginOut(observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        subscribe(mService.loginOut(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }


    /**
     * The Boolean is placed in the map as is under isShowNft.
     */
    fun setPrivate(isShowNft: Boolean, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["isShowNft"] = isShowNft
        subscribe(mService.setPrivate(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }


    /**
     * Inside the error override, the Int parameter named code shadows this method's String code,
     * so any edit that means the request code must not rely on that name there.
     */
    fun exchange(code: String, observer: ResponseObserver<ExchangeEntity>) {
        val map = mutableMapOf<String, Any>()
        map["code"] = code
        subscribe(mService.exchange(map), object : ResponseObserver<WrapResponse<ExchangeEntity>>() {
            override fun success(data: WrapResponse<ExchangeEntity>) {
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * The caller's code is sent under the key tidePlayCode, not code.
     */
    fun checkGood(code: String, observer: ResponseObserver<CheckGoodEntity>) {
        val map = mutableMapOf<String, Any>()
        map["tidePlayCode"] = code
        subscribe(mService.checkGood(map), object : ResponseObserver<WrapResponse<CheckGoodEntity>>() {
            override fun success(data: WrapResponse<CheckGoodEntity>) {
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * Unlike the other String methods, this one forwards the server's data string, so it also
     * treats a null data field as an error.
     */
    fun getGood(code: String, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["tidePlayCode"] = code
        subscribe(mService.getGood(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    /**
     * Pages are 20 entries each, with orderBy 1 and an empty keyword, the same as the other list
     * calls.
     */
    fun exchangeHistory(pageNum: Int, observer: ResponseObserver<WrapPageData<ExchangeHistoryEntity>>) {
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = pageNum
        map["orderBy"] = 1
        map["pageSize"] = 20
        map["keyword"] = ""
        // The member id is read when the call starts, so the request carries the id of the user
        // held by UserManager at that moment.
        map["tlId"] = UserManager.instance.getUserInfo().member.id
        subscribe(mService.exchangeHistory(map), object : ResponseObserver<WrapResponse<WrapPageData<ExchangeHistoryEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<ExchangeHistoryEntity>>) {
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }
}
