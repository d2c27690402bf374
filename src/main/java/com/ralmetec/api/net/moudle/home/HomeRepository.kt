/*
 * Wraps HomeApi calls for the home screen, and each method follows the same steps. It builds a
 * request-body map, hands the HomeApi Observable to the inherited subscribe with an anonymous
 * ResponseObserver, and unwraps the WrapResponse envelope. getHomeList, searchBoxByKeyword and
 * getBanner push loading, success and error states into a caller's MutableLiveData; the rest
 * forward results to a caller's ResponseObserver with no loading step. A reply counts as success
 * only when its success flag is set and, except in msgRead, its data is non-null; anything else
 * takes the error path with the server's code and msg.
 */
package com.ralmetec.api.net.moudle.home

import androidx.lifecycle.MutableLiveData
import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.home.entity.NewsBean
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.ralmetec.core_data.cache.entity.FunSwitchBean

/**
 * mService is the HomeApi instance supplied through the NetImpl<HomeApi> superclass, and subscribe
 * is inherited from it as well.
 */
class HomeRepository : NetImpl<HomeApi>() {
    fun getHomeList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<NftListEntity>>>,
        keyword: String,
        pageNum: Int
    ) {
        // Loading is published before the request is built, so an observer sees the pending state
        // even if the reply arrives at once; assigning value rather than posting it requires the
        // main thread.
        liveData.value = ResponseResource.loading()
        val params = mutableMapOf<String, Any>()
        params["keyword"] = keyword
        params["pageNum"] = pageNum
        // These two fixed values go out with every home-list request regardless of the caller's
        // arguments.
        params["excludeNftImageType"] = 1
        params["source"] = 1
        subscribe(mService.getHomeList(params), object :
            ResponseObserver<WrapResponse<WrapPageData<NftListEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<NftListEntity>>) {
                // A reply flagged successful but carrying null data is turned into an error
                // resource, so observers never receive success with a null payload.
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data!!)
                } else {
                    liveData.value = ResponseResource.error(code = data.code, msg = data.msg)
                }
            }

            // Reached when the observer itself reports failure rather than the server's envelope;
            // the code and message are passed through unchanged.
            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code = code, msg = msg)
            }
        })
    }

    fun searchBoxByKeyword(
        liveData: MutableLiveData<ResponseResource<WrapPageData<NftBoxEntity>>>,
        keyword: String,
        pageNum: Int
    ) {
        // Unlike searchBox, this variant always sends the keyword, even when it is empty, and
        // reports through LiveData instead of a callback.
        liveData.value = ResponseResource.loading()
        val params = mutableMapOf<String, Any>()
        params["keyword"] = keyword
        params["pageNum"] = pageNum
        // The page size is fixed at 20 here and in searchBox, so callers control only the page
        // number.
        params["pageSize"] = 20
        params["orderBy"] = 1
        subscribe(mService.searchBox(params), object :
            ResponseObserver<WrapResponse<WrapPageData<NftBoxEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<NftBoxEntity>>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data!!)
                } else {
                    liveData.value = ResponseResource.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code = code, msg = msg)
            }
        })
    }

    fun getBanner(
        liveData: MutableLiveData<ResponseResource<MutableList<AdPositionEntity>>>,
        appId: String,
        position: Int
    ) {
        liveData.value = ResponseResource.loading()
        val params = mutableMapOf<String, Any>()
        params["appId"] = appId
        params["position"] = position
        subscribe(mService.getBanner(params), object :
            ResponseObserver<WrapResponse<List<AdPositionEntity>>>() {
            override fun success(data: WrapResponse<List<AdPositionEntity>>) {
                if (data.success && data.data != null) {
                    // The API declares a read-only List while the LiveData holds a MutableList, so
                    // the list is converted before publishing.
                    liveData.value = ResponseResource.success(data.data!!.toMutableList())
                } else {
                    liveData.value = ResponseResource.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code = code, msg = msg)
            }
        })
    }

    /**
     * Sends an empty parameter map; the unwrapped NewsBean goes straight to the caller's observer,
     * with no loading state emitted.
     */
    fun getNews(observer: ResponseObserver<NewsBean>) {
        val params = mutableMapOf<String, Any>()
        subscribe(mService.getNews(params), object :
            ResponseObserver<WrapResponse<NewsBean>>() {
            override fun success(data: WrapResponse<NewsBean>) {
                if (data.success && data.data != null) {
                    observer.success(data.data!!)
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)
            }
        })
    }

    fun msgRead(
        id: Int,
        queryTime: String,
        observer: ResponseObserver<String>
    ) {
        val params = mutableMapOf<String, Any>()
        params["id"] = id
        params["queryTime"] = queryTime
        // The id and queryTime from the caller are the only request parameters.
        subscribe(mService.msgRead(params), object :
            ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                // Only the success flag is checked here, and the caller receives an empty string
                // instead of whatever data the server returned.
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)

            }
        })
    }

    /**
     * Uses the /funcSwitch/getAll.json endpoint; getAllFunSwitch below unwraps the same
     * FunSwitchBean type from a different endpoint.
     */
    fun getFunSwitch(observer: ResponseObserver<FunSwitchBean>) {
        val params = mutableMapOf<String, Any>()
        subscribe(mService.getFunSwitch(params), object :
            ResponseObserver<WrapResponse<FunSwitchBean>>() {
            override fun success(data: WrapResponse<FunSwitchBean>) {
                if (data.success && data.data != null) {
                    observer.success(data.data!!)
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)
            }
        })
    }

    /**
     * Identical handling to getFunSwitch, differing only in the HomeApi method called.
     */
    fun getAllFunSwitch(observer: ResponseObserver<FunSwitchBean>) {
        val params = mutableMapOf<String, Any>()
        subscribe(mService.getAllFunSwitch(params), object :
            ResponseObserver<WrapResponse<FunSwitchBean>>() {
            override fun success(data: WrapResponse<FunSwitchBean>) {
                if (data.success && data.data != null) {
                    observer.success(data.data!!)
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)
            }
        })
    }

    /**
     * Requests the home blind-box list with an empty body and forwards the unpaged list to the
     * caller.
     */
    fun getNftBox(observer: ResponseObserver<List<NftBoxEntity>>) {
        val params = mutableMapOf<String, Any>()
        subscribe(mService.getHomeBox(params), object :
            ResponseObserver<WrapResponse<List<NftBoxEntity>>>() {
            override fun success(data: WrapResponse<List<NftBoxEntity>>) {
                if (data.success && data.data != null) {
                    observer.success(data.data!!)
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)
            }
        })
    }

    /**
     * The keyword is left out of the request when empty, whereas searchBoxByKeyword sends it as an empty
     * string.
     */
    fun searchBox(
        pageNum: Int,
        keyword: String,
        observer: ResponseObserver<WrapPageData<NftBoxEntity>>
    ) {
        val params = mutableMapOf<String, Any>()
        // The same fixed orderBy and pageSize as searchBoxByKeyword, so both searches page
        // identically apart from how the keyword is sent.
        params["orderBy"] = 1
        params["pageNum"] = pageNum
        params["pageSize"] = 20
        if (keyword.isNotEmpty()) {
            params["keyword"] = keyword
        }
        // Results are forwarded to the caller's observer as the whole WrapPageData, leaving paging
        // decisions to the caller.
        subscribe(mService.searchBox(params), object :
            ResponseObserver<WrapResponse<WrapPageData<NftBoxEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<NftBoxEntity>>) {
                if (data.success && data.data != null) {
                    observer.success(data.data!!)
                } else {
                    observer.error(code = data.code, msg = data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code = code, msg = msg)
            }
        })
    }
}
