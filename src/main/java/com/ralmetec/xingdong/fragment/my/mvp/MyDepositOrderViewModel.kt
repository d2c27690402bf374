/*
 * Acts as the deposit list's model. It forwards page requests to a MyOrderRepository, which
 * delivers results into mHomeListLiveData for the presenter to observe.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity

class MyDepositOrderViewModel(application: Application):AndroidViewModel(application),DepositOrderListContract.Model {

    private val mMyRepository = MyOrderRepository()
    val mHomeListLiveData = MutableLiveData<ResponseResource<WrapPageData<DepositOrderEntity>>>()

    override fun getMyOrderList(
        orderBy: Int,
        pageNum: Int,
        pageSize: Int,
        payStatus: Int
    ) {
        // Passes the LiveData that receives the page, together with payStatus and pageNum.
        mMyRepository.getMyOrderDepositList(mHomeListLiveData,payStatus,pageNum)
    }

    /**
     * 解绑接口
     */
    override fun onDestroy(){
        // Called from the presenter's onDetach to drop the repository's pending subscription.
        mMyRepository.unSubscribe()
    }
}
