/*
 * Adapts the contract's model to MyRepository, which receives mHomeListLiveData to post responses
 * into for the presenter's observer.
 */
package com.evnero.nft.fragment.my.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity

class MyNftListViewModel(application: Application) : AndroidViewModel(application), MyNftListContract.Model {

    private val mMyRepository = MyRepository()

    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<NftMyListEntity>>>()

    override fun getMyNftList(orderBy: Int, pageNum: Int, pageSize: Int,nftId:String,endSeq:Int,startSeq:Int) {
        // Only nftId, pageNum, endSeq and startSeq are forwarded, with an empty string in the
        // second slot; orderBy and pageSize do not reach the repository.
        mMyRepository.getMyList(mHomeListLiveData,nftId,"",pageNum,endSeq,startSeq)
    }

    override fun onDestroy() {
        mMyRepository.unSubscribe()
    }
}
