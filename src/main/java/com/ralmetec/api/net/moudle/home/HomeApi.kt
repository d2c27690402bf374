/*
 * Declares the Retrofit endpoints for the home screen: banners, NFT and blind-box lists, newest
 * messages, marking a message read, and function switches. Every call is a POST whose parameter
 * map is sent as the @Body. Each returns an RxJava Observable of a WrapResponse envelope, and
 * paged lists are further wrapped in WrapPageData.
 */
package com.ralmetec.api.net.moudle.home

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.home.entity.NewsBean
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.ralmetec.core_data.cache.entity.FunSwitchBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kotlin would expose Map<String, Any> to Java reflection as Map<String, ? extends Object>;
 * suppressing wildcards keeps the generic types that Retrofit reads free of them. The
 * getAllFunSwitch path has no leading slash, so Retrofit resolves it relative to the base URL's
 * path instead of from the host root.
 */
@JvmSuppressWildcards
interface HomeApi {
    /**
    首页Banner列表
     */
    @POST("/adPosition/query.json")
    fun getBanner(@Body params: Map<String, Any>): Observable<WrapResponse<List<AdPositionEntity>>>

    /**
    首页数据列表
     */
    @POST("/nft/query.json")
    fun getHomeList(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<NftListEntity>>>

    /**
    消息获取
     */
    @POST("/appMsg/getNewest.json")
    fun getNews(@Body params: Map<String, Any>): Observable<WrapResponse<NewsBean>>

    /**
    消息已读
     */
    @POST("/appMsg/receive.json")
    fun msgRead(@Body params: Map<String, Any>): Observable<WrapResponse<String>>

    /**
    功能开关查询
     */
    @POST("/funcSwitch/getAll.json")
    fun getFunSwitch(@Body params: Map<String, Any>): Observable<WrapResponse<FunSwitchBean>>

    /**
    功能开关查询 all
     */
    @POST("member/auth/function/getConfig.json")
    fun getAllFunSwitch(@Body params: Map<String, Any>): Observable<WrapResponse<FunSwitchBean>>

    /**
    盲盒列表
     */
    @POST("/nftBox/getHomeList.json")
    fun getHomeBox(@Body params: Map<String, Any>): Observable<WrapResponse<List<NftBoxEntity>>>

    /**
    盲盒分页数据列表
     */
    @POST("/nftBox/query.json")
    fun searchBox(@Body params: Map<String, Any>): Observable<WrapResponse<WrapPageData<NftBoxEntity>>>
}
