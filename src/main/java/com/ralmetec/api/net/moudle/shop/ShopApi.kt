/*
 * Declares the Retrofit endpoints for goods listing and detail, revenue, order creation and result
 * polling, TLBC payment, owned goods, and their address, deposit and revoke updates. Every method
 * POSTs a map as the request body and returns an RxJava Observable of a WrapResponse envelope. No
 * request runs until the Observable is subscribed to. Callers must check the envelope's success
 * flag themselves, as AddressRepository does for its own API.
 */
package com.ralmetec.api.net.moudle.shop

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity
import com.ralmetec.api.net.moudle.shop.entity.CopyrightEntity
import com.ralmetec.api.net.moudle.shop.entity.IncomeEntity
import com.ralmetec.api.net.moudle.shop.entity.MyGoodDetailEntity
import com.ralmetec.api.net.moudle.shop.entity.MyGoodListEntity
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ShopApi {

    /**
     * This endpoint is paged and returns a WrapPageData of goods; the paging keys go in the
     * caller's map.
     */
    @POST("/tidePlayGoods/query.json")
    fun getShopHomeList(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<WrapPageData<ShopHomeListEntity>>>

    /**
     * The detail call returns the same ShopHomeListEntity type as the list items, so one model
     * serves both screens.
     */
    @POST("/tidePlayGoods/detail.json")
    fun getGoodDetail(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<ShopHomeListEntity>>

    @POST("/tidePlayGoods/getNftRevenue.json")
    fun getTotalIncome(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<WrapPageData<IncomeEntity>>>

    /**
     * By its path, this call polls the outcome of an order started with createOrder, so callers
     * run it after createOrder and may repeat it until QueueOrderEntity reports a final state.
     */
    @POST("/nftOrder/pollingCreateOrderResult.json")
    fun queueOrder(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<QueueOrderEntity>>

    @POST("/nftOrder/create.json")
    fun createOrder(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<CreateOrderEntity>>

    /**
     * payWithTlbc below returns only a String. The payment outcome is read here as a
     * PayResultBean.
     */
    @POST("/tlbcPay/queryPayResult.json")
    fun checkTlbcPayResult(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<PayResultBean>>

    @POST("/tlbcPay/payByTlbc.json")
    fun payWithTlbc(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    @POST("/nftOrderGoods/queryMyTidePlayGood.json")
    fun getMyGoodList(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<WrapPageData<MyGoodListEntity>>>

    /**
     * getMyGoodDetail and getMyPOstDetail hit different paths but decode into the same
     * MyGoodDetailEntity.
     */
    @POST("/nftOrderGoods/myGoodsDetail.json")
    fun getMyGoodDetail(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<MyGoodDetailEntity>>

    @POST("/nftOrderGoods/goodsChannel.json")
    fun getGoodChannel(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<ChannelEntity>>

    @POST("/tidePlayGoods/getNftId.json")
    fun getGoodCopyright(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<CopyrightEntity>>

    /**
     * This call and the update, deposit and revoke calls below return only a String, so their
     * outcome lies in the envelope's success flag.
     */
    @POST("/nftOrderGoods/updateAddress.json")
    fun changeOrderAddress(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    @POST("/nftOrderGoods/update.json")
    fun updateOrderMsg(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    /**
     * This is the one call here under the member path; it returns the member's TLBC account data
     * as CheckTlbcEntity.
     */
    @POST("/member/getTLbcUserInfo.json")
    fun checkTlbc(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<CheckTlbcEntity>>

    @POST("/nftOrderGoods/sendDetail.json")
    fun getMyPOstDetail(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<MyGoodDetailEntity>>

    /**
     * This call uses the nft path rather than tidePlayGoods and decodes into NftDetailEntity.
     */
    @POST("/nft/getById.json")
    fun getNftDetail(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<NftDetailEntity>>

    @POST("/nftOrderGoods/updateDeposit.json")
    fun updateDepositMsg(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    @POST("/nftOrderGoods/revokeTransfer.json")
    fun cancelPost(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

}
