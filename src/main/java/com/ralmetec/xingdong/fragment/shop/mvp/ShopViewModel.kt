/*
 * Serves the shop model calls by handing each request to a repository together with the LiveData
 * it should post to. Products go through ShopRepository and banners through HomeRepository.
 */
package com.ralmetec.xingdong.fragment.shop.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_data.cache.entity.AdPositionEntity

class ShopViewModel(application: Application) : AndroidViewModel(application), ShopContract.Model {

    private val mShopRepository = ShopRepository()

    private val mHomeRepository = HomeRepository()

    val mShopListLiveData = MutableLiveData<ResponseResource<WrapPageData<ShopHomeListEntity>>>()

    val mHomeAdLiveData = MutableLiveData<ResponseResource<MutableList<AdPositionEntity>>>()

    override fun getHomeList(keyword: String, orderBy: Int, pageNum: Int, pageSize: Int) {
        // Only the keyword and page number are forwarded; orderBy and pageSize do not reach the
        // repository.
        mShopRepository.getShopList(mShopListLiveData, keyword, pageNum)
    }

    override fun getBanner(appId: String) {
        mHomeRepository.getBanner(mHomeAdLiveData, appId, 1)

    }

    override fun onDestroy() {
        // Calls unSubscribe on ShopRepository; the presenter invokes this from onDetach before the
        // base detach.
        mShopRepository.unSubscribe()

    }

}
