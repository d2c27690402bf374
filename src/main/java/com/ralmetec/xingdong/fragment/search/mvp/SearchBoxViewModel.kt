/*
 * Connects the box search presenter to HomeRepository. searchBox passes the LiveData to the
 * repository, which publishes the response into it, and onDestroy ends the repository's
 * subscriptions when the presenter detaches.
 */
package com.ralmetec.xingdong.fragment.search.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity

class SearchBoxViewModel(application: Application) : AndroidViewModel(application), SearchBoxContract.Model {

    private val mSearchRepository = HomeRepository()

    val mSearchBoxLiveData = MutableLiveData<ResponseResource<WrapPageData<NftBoxEntity>>>()

    override fun searchBox(pageNum: Int, keyword: String) {
        // The repository takes the keyword before the page number, the reverse of this method's
        // own parameter order.
        mSearchRepository.searchBoxByKeyword(mSearchBoxLiveData,keyword,pageNum)
    }

    override fun onDestroy() {
        mSearchRepository.unSubscribe()
    }

}
