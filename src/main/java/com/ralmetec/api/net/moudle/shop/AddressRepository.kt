/*
 * Wraps the AddressApi endpoints in callback methods. Each method builds a request map, passes the
 * call from the inherited mService to subscribe, and unwraps the WrapResponse envelope before
 * reaching the caller's ResponseObserver. A false success flag and an error reported to the inner
 * observer both reach the caller's error callback, so callers handle failure in one place. No
 * method keeps state of its own, and none needs another to run first.
 */
package com.ralmetec.api.net.moudle.shop

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity

class AddressRepository : NetImpl<AddressApi>() {

    fun getAddressList(
        pageNum: Int,
        observer: ResponseObserver<WrapPageData<AddressEntity>>,
    ) {
        // Sort order and page size are fixed here, so only pageNum varies. A caller pages through
        // addresses by raising pageNum, and each request asks for 20 entries.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["orderBy"] = 1
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        subscribe(mService.getAddress(map), object : ResponseObserver<WrapResponse<WrapPageData<AddressEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<AddressEntity>>) {
                // If the success flag is true but data is null, the response goes to error with
                // the server's code and msg, so observer.success never gets null.
                if (data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            // Errors reported by subscribe reach the caller with their code and message unchanged.
            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }
        })
    }

    fun setDefaultAddress(
        id: String,
        observer: ResponseObserver<String>,
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["id"] = id
        subscribe(mService.setDefaultAddress(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                // The server's String payload is dropped. On success the caller always gets an
                // empty string, which tells it only that the call succeeded.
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

    fun addNewAddress(
        area: String,
        detailAddr: String,
        isDefault: Boolean,
        memberId: String,
        name: String,
        phone: String,
        observer: ResponseObserver<String>,
    ){
        // The caller supplies every field, including memberId; none is optional and none is filled
        // in here.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["area"] = area
        map["detailAddr"] = detailAddr
        map["isDefault"] = isDefault
        map["memberId"] = memberId
        map["name"] = name
        map["phone"] = phone
        subscribe(mService.addNewAddress(map), object : ResponseObserver<WrapResponse<String>>() {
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

    fun updateAddress(
        id: String,
        area: String,
        detailAddr: String,
        isDefault: Boolean,
        memberId: String,
        name: String,
        phone: String,
        observer: ResponseObserver<String>,
    ){
        // These are the same fields as addNewAddress plus id, which names the existing record; all
        // fields are always sent.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["id"] = id
        map["area"] = area
        map["detailAddr"] = detailAddr
        map["isDefault"] = isDefault
        map["memberId"] = memberId
        map["name"] = name
        map["phone"] = phone
        subscribe(mService.updateAddress(map), object : ResponseObserver<WrapResponse<String>>() {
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

}
