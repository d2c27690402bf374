/*
 * Serves as the Model for the posted-orders list. It sends page requests to a MyOrderRepository
 * through getPostOrder and publishes the results on a LiveData field that MyPostPresenter
 * observes.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity

class MyPostViewModel(application: Application) : AndroidViewModel(application), OrderPostContract.Model {

    private val mMyRepository = MyOrderRepository()

    /**
     * Passed into each repository call, so every page result, whether success or failure, arrives
     * through this one field.
     */
    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<PostOrderEntity>>>()
    override fun onDestroy() {
        // Cancels the repository's work when the presenter detaches.
        mMyRepository.unSubscribe()
    }

    override fun getMyOrderList(
        orderBy: Int,
        pageNum: Int,
        pageSize: Int,
        payStatus: Int
    ) {
        mMyRepository.getPostOrder(mHomeListLiveData, payStatus, pageNum)
    }
}
