/*
 * Wraps LoginApi calls: each method fills a mutable map with request fields, subscribes to the
 * service's Observable through the inherited subscribe and mService, and unwraps the WrapResponse.
 * The first methods post loading, success or error into a caller's MutableLiveData, while the
 * later ones forward to a caller-supplied ResponseObserver with no loading step. All but jiyanApi2
 * count a reply as success only when its success flag is set and its data is non-null; otherwise
 * the envelope's code and msg are passed on as an error, as are failures reported to the observer.
 */
package com.ralmetec.api.net.moudle.Login

import androidx.lifecycle.MutableLiveData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_data.cache.entity.UserInfoEntity

class LoginRepository : NetImpl<LoginApi>() {

    /**
     * 验证码发送
     * @param phone 手机号
     * @param lotNumber 验证码lotNumber
     * @param captchaOutput 验证码output
     * @param genTime 验证码geneTime
     */

    fun sendMsm(
        liveData: MutableLiveData<ResponseResource<NftMyListEntity>>,
        phone: String,
        passToken: String,
        lotNumber: String,
        genTime: String,
        captchaOutput: String,
        captchaId: String
    ) {
        // Loading is posted before the request starts so observers can show progress;
        // LiveData.setValue must run on the main thread, so callers must invoke these methods
        // there.
        liveData.setValue(ResponseResource.loading())
        val map: MutableMap<String, Any> = mutableMapOf()
        // Each key is filled from the parameter of the same name and is the field name the server
        // reads, so renaming a key changes the request.
        map["phone"] = phone
        map["passToken"] = passToken
        map["lotNumber"] = lotNumber
        map["genTime"] = genTime
        map["captchaOutput"] = captchaOutput
        map["captchaId"] = captchaId
        subscribe(mService.sendMsm(map), object :
            ResponseObserver<WrapResponse<NftMyListEntity>>() {
            override fun success(data: WrapResponse<NftMyListEntity>) {
                // A reply with success set but null data still goes out as an error, carrying the
                // envelope's own code and msg.
                if (data.success && data.data != null) {
                    liveData.setValue(ResponseResource.success(data.data))
                } else {
                    liveData.setValue(ResponseResource.error(data.code, data.msg))
                }
            }

            override fun error(code: Int, msg: String) {
                // Failures reported by ResponseObserver itself, rather than by the envelope, are
                // posted with the code and message it supplies.
                liveData.setValue(ResponseResource.error(code, msg))
            }

        })
    }

    fun startCaptcha(
        liveData: MutableLiveData<ResponseResource<JiYanEntity>>
    ) {
        liveData.setValue(ResponseResource.loading())
        // No fields are sent: the captcha start request has an empty body.
        val map: MutableMap<String, Any> = mutableMapOf()

        subscribe(mService.startCaptcha(map), object :
            ResponseObserver<WrapResponse<JiYanEntity>>() {
            override fun success(data: WrapResponse<JiYanEntity>) {
                if (data.success && data.data != null) {
                    liveData.setValue(ResponseResource.success(data.data))
                } else {
                    liveData.setValue(ResponseResource.error(data.code, data.msg))
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.setValue(ResponseResource.error(code, msg))
            }

        })
    }

    /**
     * 登录
     * @param phone 手机号
     * @param smsCode 验证码
     * @param inviter 邀请码
     */
    fun loginByPhone(
        liveData: MutableLiveData<ResponseResource<UserInfoEntity>>,
        code: String,
        params: Map<String, Any?>,
        phone: String,
        smsCode: String,
        inviter: String
    ) {
        liveData.setValue(ResponseResource.loading())
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = code
        map["phone"] = phone
        // Device details travel as a nested map under deviceInfo; its values may be null here,
        // unlike the other login methods, which take Map<String, Any>.
        map["deviceInfo"] = params
        map["smsCode"] = smsCode
        map["inviter"] = inviter
        subscribe(mService.LoginByPhone(map), object :
            ResponseObserver<WrapResponse<UserInfoEntity>>() {
            override fun success(data: WrapResponse<UserInfoEntity>) {
                if (data.success && data.data != null) {
                    liveData.setValue(ResponseResource.success(data.data))
                } else {
                    liveData.setValue(ResponseResource.error(data.code, data.msg))
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.setValue(ResponseResource.error(code, msg))
            }
        })
    }

    /**
     * 登录
     * @param accessToken 手机token
     */
    fun loginByAli(
        liveData: MutableLiveData<ResponseResource<UserInfoEntity>>,
        params: Map<String, Any>,
        accessToken: String,
    ) {
        liveData.setValue(ResponseResource.loading())
        val map: MutableMap<String, Any> = mutableMapOf()
        // Only the token and device details are sent; no phone number goes with this login.
        map["accessToken"] = accessToken
        map["deviceInfo"] = params
        subscribe(mService.LoginByAliCode(map), object :
            ResponseObserver<WrapResponse<UserInfoEntity>>() {
            override fun success(data: WrapResponse<UserInfoEntity>) {
                if (data.success && data.data != null) {
                    liveData.setValue(ResponseResource.success(data.data))
                } else {
                    liveData.setValue(ResponseResource.error(data.code, data.msg))
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.setValue(ResponseResource.error(code, msg))
            }
        })
    }


    /**
     * Unlike the methods above, no loading state is reported; the unwrapped UserInfoEntity or the
     * error goes straight to the caller's observer.
     */
    fun wxLogin(code : String, deviceInfo: Map<String, Any>,observer: ResponseObserver<UserInfoEntity>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = code
        map["deviceInfo"] = deviceInfo
        subscribe(mService.wxLogin(map), object :
            ResponseObserver<WrapResponse<UserInfoEntity>>() {
            override fun success(data: WrapResponse<UserInfoEntity>) {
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

    fun wxLoginWithAli(code : String, accessToken : String, deviceInfo: Map<String, Any>,observer: ResponseObserver<UserInfoEntity>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = code
        map["deviceInfo"] = deviceInfo
        map["accessToken"] = accessToken
        // Uses the local-number login endpoint, as loginByAli does, but adds the code so one
        // request carries both the token and the code.
        subscribe(mService.LoginByAliCode(map), object :
            ResponseObserver<WrapResponse<UserInfoEntity>>() {
            override fun success(data: WrapResponse<UserInfoEntity>) {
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
     * Observer-style twin of startCaptcha, also sending an empty body.
     */
    fun jiyanApi1(observer: ResponseObserver<JiYanEntity>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        subscribe(mService.startCaptcha(map), object : ResponseObserver<WrapResponse<JiYanEntity>>() {
            override fun success(data: WrapResponse<JiYanEntity>) {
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

    fun jiyanApi2(
        phone : String,
        geetestChallenge : String,
        geetestSeccode : String,
        geetestValidate : String,
        observer: ResponseObserver<String>
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["phone"] = phone
        map["geetestChallenge"] = geetestChallenge
        map["geetestSeccode"] = geetestSeccode
        map["geetestValidate"] = geetestValidate
        // Posts to the same SMS endpoint as sendMsm, but with geetestChallenge, geetestSeccode and
        // geetestValidate fields in place of the lotNumber set.
        subscribe(mService.sendMsm(map), object : ResponseObserver<WrapResponse<NftMyListEntity>>() {
            override fun success(data: WrapResponse<NftMyListEntity>) {
                // Only the success flag is checked, so null data still counts as success; the
                // caller receives an empty string because the reply's data is not used.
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
