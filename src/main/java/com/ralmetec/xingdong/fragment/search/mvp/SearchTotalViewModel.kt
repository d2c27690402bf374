/*
 * Connects the combined search presenter to HomeRepository. searchTotal lets the repository fill
 * mHomeListLiveData with the page result for the keyword, and onDestroy releases the repository's
 * subscriptions.
 */
package com.ralmetec.xingdong.fragment.search.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.home.entity.NftListEntity

class SearchTotalViewModel(application: Application) : AndroidViewModel(application), SearchTotalContract.Model {

    private val mSearchRepository = HomeRepository()

    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<NftListEntity>>>()

    override fun searchTotal(pageNum: Int, keyword: String) {
        // The keyword goes before the page number in the repository call, the reverse of
        // searchTotal's parameters.
        mSearchRepository.getHomeList(mHomeListLiveData,keyword,pageNum)
    }

    override fun onDestroy() {
        mSearchRepository.unSubscribe()
    }
}
