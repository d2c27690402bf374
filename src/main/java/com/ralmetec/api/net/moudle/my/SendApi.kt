/*
 * Declares Retrofit POST endpoints for the transfer log: a paged query and a detail lookup, each
 * taking a map body. It also declares a cancel call on the same path as OrderApi.cancelOrder.
 */
package com.ralmetec.api.net.moudle.my

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface SendApi {
    @POST("/nftTransferLog/query.json")
    fun getMySendOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<WrapPageData<SendNftEntity>>>

    @POST("/nftTransferLog/detail.json")
    fun getSendOrderDetail(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<SendNftEntity>>

    @POST("/nftOrder/cancel.json")
    fun cancelOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<String>>
}
