/*
 * Declares the model, view and presenter roles for a paged OrderEntity list selected by payStatus.
 * The view has success and error callbacks for a refresh and for a further page, where haveMore
 * reports whether more data follows. It also has showNoData for an empty result, and getDataSource
 * exposes the presenter's list.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface OrderListContract {

    interface Model : IBaseModel {
        /**
         * 获取订单
         */
        fun getMyOrderList(orderBy: Int = 1, pageNum: Int, pageSize: Int =20, payStatus : Int)

    }


    interface View : IBaseView {

        fun showNoData(hint: String)

        fun refreshSuccess(advList: List<OrderEntity>)

        fun refreshError(msg: String)

        fun loadSuccess(haveMore: Boolean, newData: List<OrderEntity>)

        fun loadError(msg: String)
    }


    abstract class Presenter : BasePresenter<View>() {
        abstract fun refresh(payStatus: Int)

        /**
         * 获取对应的页面数据
         */
        abstract fun loadMore(payStatus: Int)

        /**
         * 获取对应数据源
         */
        abstract fun getDataSource(): List<OrderEntity>
    }


}
