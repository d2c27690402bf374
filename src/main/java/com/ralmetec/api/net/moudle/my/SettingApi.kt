/*
 * Declares Retrofit POST endpoints for account settings, logout, real-name authentication, account
 * removal, goods scanning and exchange, exchange codes and tlbc queries. Each method returns an
 * RxJava Observable of the server's WrapResponse envelope. Every method sends its parameters as a
 * map serialized into the request body through @Body, so the key names and values are chosen
 * entirely by the callers. A Retrofit instance creates the implementation, and because each path
 * begins with a slash it resolves against the host of the base URL, not the base URL's path.
 */
package com.ralmetec.api.net.moudle.my

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.my.entity.CheckGoodEntity
import com.ralmetec.api.net.moudle.my.entity.ExchangeEntity
import com.ralmetec.api.net.moudle.my.entity.ExchangeHistoryEntity
import com.ralmetec.api.net.moudle.my.entity.SuanliEntity
import com.ralmetec.api.net.moudle.my.entity.TlbcEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface SettingApi {

    @POST("/member/isShowNft.json")
    fun setPrivate(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<String>>

    @POST("/member/logout.json")
    fun loginOut(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<String>>

    @POST("/member/realNameAuth.json")
    fun realName(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<String>>

    @POST("/nftOrderGoods/scanTidePlay.json")
    fun checkGood(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<CheckGoodEntity>>

    @POST("/exchangeCode/exchange.json")
    fun exchange(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<ExchangeEntity>>

    @POST("/nftOrderGoods/getTidePlayExchange.json")
    fun getGood(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<String>>

    @POST("/member/writeOffAccount.json")
    fun deleteAccount(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<String>>

    @POST("/tlbc/getTlbc.json")
    fun getTlbc(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<TlbcEntity>>


    @POST("/tlbc/getArithmetic.json")
    fun getSuanli(
        @Body params: MutableMap<String, Any>
    ): Observable<WrapResponse<SuanliEntity>>

    /**
     * This is the only endpoint here whose data is wrapped in WrapPageData, so its result is a
     * page of ExchangeHistoryEntity items.
     */
    @POST("/exchangeCode/query.json")
    fun exchangeHistory(@Body params: MutableMap<String, Any>): Observable<WrapResponse<WrapPageData<ExchangeHistoryEntity>>>
}
