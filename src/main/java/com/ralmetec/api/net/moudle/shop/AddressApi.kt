/*
 * Declares the Retrofit POST endpoints for a member's receiving addresses: a paged query, plus
 * set-default, add and update calls whose WrapResponse payload is only a String. Each call sends
 * its map as the request body.
 */
package com.ralmetec.api.net.moudle.shop

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AddressApi {

    @POST("/member/recv/address/query.json")
    fun getAddress(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<WrapPageData<AddressEntity>>>

    @POST("/member/recv/address/defaultAddress.json")
    fun setDefaultAddress(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    @POST("/member/recv/address/add.json")
    fun addNewAddress(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

    @POST("/member/recv/address/update.json")
    fun updateAddress(@Body params: Map<String,@JvmSuppressWildcards Any?>): Observable<WrapResponse<String>>

}
