/*
 * Acts as the model for the box order list, handing page requests to a MyOrderRepository that
 * fills mHomeListLiveData.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.OrderEntity

class MyOrderBoxViewModel(application: Application):AndroidViewModel(application),OrderListBoxContract.Model {

    private val mMyRepository = MyOrderRepository()
    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>()

    override fun getMyOrderList(
        orderBy: Int,
        pageNum: Int,
        pageSize: Int,
        payStatus: Int
    ) {
        // Hands the repository the LiveData to fill, plus payStatus and pageNum.
        mMyRepository.getMyOrderList(mHomeListLiveData,payStatus,pageNum)
    }

    /**
     * 解绑接口
     */
    override fun onDestroy(){
        // Invoked from the presenter's onDetach to release the repository subscription.
        mMyRepository.unSubscribe()
    }
}
