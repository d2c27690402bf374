/*
 * Declares the Retrofit endpoints of the "my" section, each sent as an HTTP POST and returned as
 * an RxJava Observable of a WrapResponse around the payload. Nearly every call takes a Map<String,
 * Any> body that Retrofit's converter serializes, so the keys and values come from the caller.
 * @JvmSuppressWildcards keeps Kotlin from turning Map<String, Any> into a wildcard Java type,
 * which Retrofit rejects for method parameters. Paged results come back as WrapPageData, while the
 * other calls return a single object, a string or a plain list. uploadAvatar is the only call that
 * sends a raw RequestBody with an explicit token header.
 */
package com.ralmetec.api.net.moudle.my

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.my.entity.BalanceEntity
import com.ralmetec.api.net.moudle.my.entity.InvitePosterEntity
import com.ralmetec.api.net.moudle.my.entity.NFTImgListBean
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.api.net.moudle.my.entity.NumImageEntity
import com.ralmetec.api.net.moudle.my.entity.WalletLog
import com.ralmetec.core_data.cache.entity.Member

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 我的模块内的接口
 */

@JvmSuppressWildcards
interface MyApi {

    //获得个人信息
    @POST("/member/getPersonnelInfo.json")
    fun getPersonalInfo(@Body params: Map<String, Any>): Observable<WrapResponse<Member>>

    //修改昵称
    @POST("/member/setNickname.json")
    fun setNickName(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //获得流水分页
    @POST("/member/queryWalletLog.json")
    fun getWalletLog(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<WalletLog>>>

    //修改头像接口
    @POST("/file/upload.json")
    fun uploadAvatar(@Header("token") token: String, @Body body: RequestBody): Observable<WrapResponse<String>>

    /**
     * Takes the same map body as the other calls and, unlike uploadAvatar above it, adds no token
     * header of its own.
     */
    @POST("/member/setAvatar.json")
    fun setAvatar(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    //获取余额
    @POST("/member/getBalance.json")
    fun getBalance(@Body params: Map<String, Any>): Observable<WrapResponse<BalanceEntity>>

    // 我的邀请函
    @POST("/sharePoster/getNewest.json")
    fun getInvitePoster(@Body params: Map<String, Any>): Observable<WrapResponse<List<InvitePosterEntity>>>

    // 我的nft列表 接口
    @POST("/nftSeq/queryMyNft.json")
    fun getMyNftList(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<NftMyListEntity>>>
    // 我的nft详情 接口
    @POST("/nft/getById.json")
    fun getNftDetail(@Body params: Map<String, Any>): Observable<WrapResponse<NftDetailEntity>>
    /**
     * Returns a plain list of NFTImgListBean in one response rather than a WrapPageData page.
     */
    @POST("/nftSeq/queryMyNftSeq.json")
    fun getNtfImg(@Body params: Map<String, Any>): Observable<WrapResponse<List<NFTImgListBean>>>
    /**
     * Despite its name, it posts a map body instead of the raw RequestBody that uploadAvatar
     * sends.
     */
    @POST("/nftImage/uploadNftImage.json")
    fun uploadNftImage(@Body params: Map<String, Any>): Observable<WrapResponse<NumImageEntity>>

    /**
     * Comes back paged in WrapPageData, like getWalletLog and getMyNftList.
     */
    @POST("/nftSeq/queryMyNftInfo.json")
    fun getNftCollection(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<NftCollectionEntity>>>
}
