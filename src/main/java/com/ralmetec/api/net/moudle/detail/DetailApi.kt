/*
 * Declares a Retrofit service in which each method POSTs the caller's String-keyed map as the
 * request body and returns an RxJava Observable of the server reply wrapped in WrapResponse, with
 * paged results also wrapped in WrapPageData. The methods hold no state and do not call one
 * another, and callers set the keys each map needs. Each path begins with a slash, so Retrofit
 * resolves it from the host root of the base URL instead of appending it to any base path. The
 * labels describe two flows: checking, creating and polling an order, and sending an SMS code,
 * checking the receiver and transferring. Nothing here enforces that order.
 */
package com.ralmetec.api.net.moudle.detail

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.NftSeqEntity
import com.ralmetec.api.net.moudle.detail.entity.NftSeqEntity1
import com.ralmetec.api.net.moudle.detail.entity.OpenBoxEntity
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin writes Map<String, Any> into the Java signatures with a wildcard value
 * type. Suppressing it gives Retrofit plain parameter types to reflect on when it builds each
 * body.
 */
@JvmSuppressWildcards
interface DetailApi {
    //商品详情
    @POST("/nft/getById.json")
    fun getNftDetail(@Body params: Map<String, Any>): Observable<WrapResponse<NftDetailEntity>>

    //分期商品详情
    @POST("/nftBox/getById.json")
    fun getBoxDetailPerSale(@Body params: Map<String, Any>): Observable<WrapResponse<NftBoxEntity>>

    //生成H5地址
    @POST("/sl/create.json")
    fun createUrl(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //校验是否可购买
    @POST("/nftOrder/checkCreateConditions.json")
    fun checkOrder(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //生成购买订单
    @POST("/nftOrder/create.json")
    fun createOrder(@Body params: Map<String, Any>): Observable<WrapResponse<CreateOrderEntity>>

    //轮询订单是否完成
    @POST("/nftOrder/pollingCreateOrderResult.json")
    fun queueOrder(@Body params: Map<String, Any>): Observable<WrapResponse<QueueOrderEntity>>

    //转赠发送验证码
    @POST("/nftSeq/sendTransferSmsCode.json")
    fun sendTransferSmsCode(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //校验转赠用户
    @POST("/nftSeq/checkReceiver.json")
    fun checkSendId(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //商品转赠
    @POST("/nftSeq/transfer.json")
    fun sendNft(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //个人NFT详情
    @POST("/nftSeq/detail.json")
    fun getNftMyDetail(@Body params: Map<String, Any>): Observable<WrapResponse<NftMyListEntity>>

    //个人分期详情
    @POST("/nftBoxSeq/detail.json")
    fun getBoxDetailAfterSale(@Body params: Map<String, Any>): Observable<WrapResponse<NftBoxMyEntity>>

    //开启NFT盒子
    @POST("/nftBoxSeq/openNftBox.json")
    fun openBox(@Body params: Map<String, Any>): Observable<WrapResponse<OpenBoxEntity>>

    //查询个人TLBC数量
    @POST("/member/getTLbcUserInfo.json")
    fun checkTlbc(@Body params: Map<String, Any>): Observable<WrapResponse<CheckTlbcEntity>>

    //TLBC支付
    @POST("/tlbcPay/payByTlbc.json")
    fun payWithTlbc(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //查询转赠记录
    @POST("/nft/queryNftSeq.json")
    fun getNftSeq(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<NftSeqEntity>>>

    //查询转赠记录
    @POST("/nft/querySeqInfo.json")
    fun getSeqInfo(@Body params: Map<String, Any>): Observable<WrapResponse<NftSeqEntity1>>

    /**
     * Posts to the TLBC pay-result path and returns a PayResultBean. A Retrofit Observable sends
     * nothing until subscribed, so each repeated check needs a new subscription.
     */
    @POST("/tlbcPay/queryPayResult.json")
    fun checkTlbcPayResult(@Body params: Map<String, Any>): Observable<WrapResponse<PayResultBean>>
}
