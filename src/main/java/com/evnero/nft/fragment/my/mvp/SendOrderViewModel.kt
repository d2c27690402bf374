/*
 * Bridges the presenter to SendOrderRepository, which posts results into mHomeListLiveData for the
 * presenter's observer.
 */
package com.evnero.nft.fragment.my.mvp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.SendOrderRepository
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity

class SendOrderViewModel(application: Application) :
    AndroidViewModel(application),
    SendListContract.Model {

    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<SendNftEntity>>>()
    private val mMyRepository = SendOrderRepository()

    /**
     * Only payStatus and pageNum reach the repository; orderBy and pageSize are accepted but not
     * forwarded.
     */
    override fun getSendOrderList(orderBy: Int, pageNum: Int, pageSize: Int, payStatus: Int) {
        mMyRepository.getSendOrderList(mHomeListLiveData, payStatus, pageNum)
    }

    /**
     * The presenter calls this from onDetach to end repository subscriptions.
     */
    override fun onDestroy() {
        mMyRepository.unSubscribe()
    }
}
