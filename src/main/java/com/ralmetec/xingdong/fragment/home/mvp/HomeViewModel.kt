/*
 * Acts as the home Model by forwarding each request to HomeRepository, which writes results into
 * the two LiveData fields that HomePresenter observes. Because it is an AndroidViewModel fetched
 * per fragment, the same instance and its LiveData are shared by every presenter attached to that
 * fragment.
 */
package com.ralmetec.xingdong.fragment.home.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_data.cache.entity.AdPositionEntity

class HomeViewModel(application: Application) : AndroidViewModel(application), HomeContract.Model {

    /**
     * 主页列表
     */
    val mHomeListLiveData: MutableLiveData<ResponseResource<WrapPageData<NftListEntity>>> =
        MutableLiveData()

    /**
     * 主页广告位列表
     */
    val mHomeAdLiveData: MutableLiveData<ResponseResource<MutableList<AdPositionEntity>>> =
        MutableLiveData()

    private val mHomeRepository = HomeRepository()

    override fun getHomeList(keyword: String, orderBy: Int, pageNum: Int, pageSize: Int) {
        // Only keyword and pageNum are passed on, so orderBy and pageSize do not reach the
        // repository.
        mHomeRepository.getHomeList(mHomeListLiveData, keyword, pageNum)
    }

    override fun getBanner(appId: String) {
        mHomeRepository.getBanner(mHomeAdLiveData, appId, 0)
    }

    /**
     * Called from HomePresenter.onDetach before the presenter's base detach.
     */
    override fun onDestroy() {
        mHomeRepository.unSubscribe()
    }

}
