/*
 * Declares the Retrofit sign-in endpoints: a captcha start, an SMS send, and logins by phone code,
 * by local-number token and by WeChat code. Each POSTs a string-keyed map as the request body and
 * returns an RxJava Observable of a WrapResponse envelope; @JvmSuppressWildcards keeps the map's
 * value type as plain Any in the generated signature.
 */
package com.ralmetec.api.net.moudle.Login

import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    /**
     * 验证码发送前校验
     */
    @POST("/member/auth/startCaptcha.json")
    fun startCaptcha(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<WrapResponse<JiYanEntity>>

    /**
     * 验证码发送
     */
    @POST("/member/auth/sendLoginSms.json")
    fun sendMsm(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<WrapResponse<NftMyListEntity>>

    /**
     * 验证码登录
     */
    @POST("/member/auth/loginByPhone.json")
    fun LoginByPhone(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<WrapResponse<UserInfoEntity>>

    /**
     * 一键登录
     */
    @POST("/member/auth/loginByLocalNumber.json")
    fun LoginByAliCode(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<WrapResponse<UserInfoEntity>>


    /**
     * Reads "code" and "deviceInfo" from the map, the two keys LoginRepository.wxLogin fills.
     */
    @POST("/member/auth/loginByWechat.json")
    fun wxLogin(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<WrapResponse<UserInfoEntity>>
}
