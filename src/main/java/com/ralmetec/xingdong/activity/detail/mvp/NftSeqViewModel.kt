/*
 * Holds the LiveData for sequence pages and forwards each request to NftDetailRepository, which
 * posts the result there for NftSeqPresenter to read. Each call returns at once. onDestroy cuts
 * off pending requests, and the presenter calls it on refresh and on detach so that stale pages
 * never reach the observer.
 */
package com.ralmetec.xingdong.activity.detail.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.NftSeqEntity1

class NftSeqViewModel (application: Application) : AndroidViewModel(application) ,NftSeqContract.Model{

    private val mMyRepository = NftDetailRepository()

    val mNftSeqLiveData = MutableLiveData<ResponseResource<NftSeqEntity1>>()

    override fun getNftSeq(
        orderBy:Int,
        pageNum:Int  ,
        pageSize:Int ,
        endSeq:Int ,
        startSeq:Int,
        nftSeqStatus:Int,
        nftId:Int
    ) {
           mMyRepository.getNftSeq(mNftSeqLiveData, pageNum, endSeq, startSeq, nftSeqStatus, nftId)
    }


    override fun onDestroy() {
        // 切断网络请求
        mMyRepository.unSubscribe()
    }
}
