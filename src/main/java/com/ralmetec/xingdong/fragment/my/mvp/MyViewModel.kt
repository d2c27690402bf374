/*
 * Acts as the model for the My screen. Each contract call hands one of two public LiveData holders
 * to a MyRepository instance, together with the request values, and observers read results from
 * those fields. onDestroy ends the repository's subscriptions.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.core_data.cache.entity.Member

class MyViewModel(application: Application) : AndroidViewModel(application), MyContract.Model {

    private val mMyRepository = MyRepository()

    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<NftCollectionEntity>>>()

    val mPersonalInfoLiveData = MutableLiveData<ResponseResource<Member>>()

    /**
     * Only keyword and pageNum are passed to the repository, along with mHomeListLiveData as the
     * target holder.
     */
    override fun getMyNftList(keyword: String, orderBy: Int, pageNum: Int, pageSize: Int) {

        mMyRepository.getMyList(mHomeListLiveData, keyword, pageNum)
    }

    override fun getPersonalInfo() {

        mMyRepository.getPersonalInfo(mPersonalInfoLiveData)

    }

    override fun onDestroy() {

        mMyRepository.unSubscribe()

    }

}
