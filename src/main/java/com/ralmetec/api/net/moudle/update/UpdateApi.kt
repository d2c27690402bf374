/*
 * Retrofit interface that posts a parameter map to the latest-version endpoint and emits the
 * wrapped UpdateBean result as an RxJava Observable.
 */
package com.ralmetec.api.net.moudle.update

import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.moudle.update.entity.UpdateBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface UpdateApi {
    @POST("/version/getLatestVersion.json")
    fun getLastVersion(@Body params: Map<String, Any?>): Observable<WrapResponse<UpdateBean>>
}
