/*
 * Declares the Retrofit POST endpoints used by MyOrderRepository. Each takes its parameters as a
 * single map body and returns an RxJava Observable of a WrapResponse. Paged queries wrap their
 * items in WrapPageData, while the detail, payment-result and update calls return a single entity
 * or a String.
 */
package com.ralmetec.api.net.moudle.my

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.my.entity.DepositDetailEntity
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface OrderApi {
    @POST("/nftOrder/queryMyBuyOrder.json")
    fun getMyNftOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<WrapPageData<OrderEntity>>>

    @POST("/nftOrderGoods/myDeposit.json")
    fun getMyDepositOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<WrapPageData<DepositOrderEntity>>>

    @POST("/nftOrderGoods/myDepositDetail.json")
    fun getDepositDetail(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<DepositDetailEntity>>


    /**
     * SendApi declares the same path, so both interfaces reach one cancel endpoint.
     */
    @POST("/nftOrder/cancel.json")
    fun cancelOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<String>>


    @POST("/nftOrderGoods/myIssueOrder.json")
    fun getPostOrder(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<WrapPageData<PostOrderEntity>>>


    @POST("/nftOrder/detail.json")
    fun getOrderDetail(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<OrderEntity>>

    /**
     * 支付宝支付结果查询
     */
    @POST("/aliPay/queryPayResult.json")
    fun checkPayResult(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<PayResultBean>>

    /**
     * 确认收货 (delieryStatus 3)
     */
    @POST("/nftOrderGoods/update.json")
    fun updateOrderMsg(@Body params: MutableMap<String, Any?>):Observable<WrapResponse<String>>

}
