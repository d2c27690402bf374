/*
 * Holds the network results for the detail screen. Each fetch passes its LiveData to
 * NftDetailRepository, which posts a ResponseResource that NftDetailPresenter observes. Fetch
 * calls return at once, and the data arrives only through the LiveData.
 */
package com.ralmetec.xingdong.activity.detail.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity

class NftDetailViewModel (application: Application) : AndroidViewModel(application) ,NftDetailContract.Model{

    private val mNftDetailRepository = NftDetailRepository()

    val mNftDetailLiveData = MutableLiveData<ResponseResource<NftDetailEntity>>()
    val mNftMyDetailLiveData = MutableLiveData<ResponseResource<NftMyListEntity>>()
    override fun getNftData(id: Int) {
        mNftDetailRepository.getNftDetail(mNftDetailLiveData,id)
    }
    override fun getNftMyData(nftId: Int, nftTokenId: String, seq: Int) {
        mNftDetailRepository.getNftMyDetail(mNftMyDetailLiveData,nftId,nftTokenId,seq)
    }







    override fun onDestroy() {
        // 切断网络请求
        mNftDetailRepository.unSubscribe()
    }

    /**
     * Clearing the view model also runs onDestroy, so the repository's in-flight requests are cut
     * off together with it.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }
}
