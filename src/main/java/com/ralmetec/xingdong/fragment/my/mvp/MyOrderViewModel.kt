/*
 * Serves as the Model for the order list. It forwards each page request to its own
 * MyOrderRepository and exposes the results through one LiveData field, which the presenter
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

class MyOrderViewModel(application: Application) : AndroidViewModel(application), OrderListContract.Model {

    private val mMyRepository = MyOrderRepository()

    /**
     * The repository receives this LiveData on every call, so first pages and later pages reach
     * the same observer.
     */
    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>()
    override fun onDestroy() {
        // Releases the repository's subscriptions; presenters call this from onDetach.
        mMyRepository.unSubscribe()
    }

    override fun getMyOrderList(
        orderBy: Int,
        pageNum: Int,
        pageSize: Int,
        payStatus: Int
    ) {
        mMyRepository.getMyOrderList(mHomeListLiveData, payStatus, pageNum)
    }
}
