/*
 * Defines the model, view and presenter roles for a paged deposit-order list filtered by
 * payStatus. The presenter asks the model for a page, and each result reaches the view through a
 * refresh, load-more, failure or no-data callback.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface DepositOrderListContract {

    interface Model : IBaseModel {
        /**
         * orderBy defaults to 1 and pageSize to 20, so callers need to pass only pageNum and
         * payStatus.
         */
        fun getMyOrderList(orderBy: Int = 1, pageNum: Int, pageSize: Int = 20, payStatus: Int)
    }

    interface View : IBaseView {
        /**
         * 刷新成功
         */
        fun refreshSuccess(advList: List<DepositOrderEntity>)

        /**
         * 刷新失败
         */
        fun refreshError(msg: String)

        /**
         * 加载成功
         */
        fun loadSuccess(haveMore: Boolean, newData: List<DepositOrderEntity>)

        fun loadError(msg: String)

        fun showNoData(hint: String)
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun refresh(payStatus: Int)

        abstract fun loadMore(payStatus: Int)

        /**
         * Gives a read-only view of the orders the presenter currently holds.
         */
        abstract fun getDataSource(): List<DepositOrderEntity>
    }

}
