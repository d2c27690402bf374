/*
 * Serves as the Model for the sales list. It passes each page request to a MyOrderRepository
 * through getMySaleList and publishes the results on a LiveData field that MySalePresenter
 * observes.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.OrderEntity

class MySaleViewModel(application: Application) :
    AndroidViewModel(application), MySaleContract.Model {

    private val mMyRepository = MyOrderRepository()

    /**
     * Given to the repository on each call, so all sales pages and errors reach observers through
     * this field.
     */
    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>()
    override fun onDestroy() {
        // Releases the repository's subscriptions; MySalePresenter calls this when it detaches.
        mMyRepository.unSubscribe()
    }

    override fun getMyOrderList(
        orderBy: Int,
        pageNum: Int,
        pageSize: Int,
        payStatus: Int
    ) {
        mMyRepository.getMySaleList(mHomeListLiveData, payStatus, pageNum)
    }
}
