/*
 * Defines the contract for the sales list screen: the callbacks the view must provide, the page
 * request the model serves and the actions the presenter offers. MySalePresenter and
 * MySaleViewModel implement the presenter and model parts.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface MySaleContract {
    interface View : IBaseView {
        /**
         * 下拉刷新成功
         *
         * @param advList
         */
        fun refreshSuccess(advList: MutableList<OrderEntity>)

        /**
         * 下拉刷新失败
         *
         * @param msg
         */
        fun refreshError(msg: String)

        /**
         * 加载更多成功
         *
         * @param haveMore
         * @param newData
         */
        fun loadSuccess(haveMore: Boolean, newData: MutableList<OrderEntity>)

        /**
         * 加载更多失败
         *
         * @param msg
         */
        fun loadError(msg: String)

        /**
         * 没有数据
         *
         * @param hint
         */
        fun showNoData(hint: String)
    }

    /**
     * The model fetches pages only; results are delivered through the implementing view model's
     * LiveData, not returned.
     */
    interface Model : IBaseModel {
        /**
         * When a caller leaves out orderBy and pageSize, they default to 1 and 20.
         */
        fun getMyOrderList(orderBy: Int = 1, pageNum: Int, pageSize: Int = 20, payStatus: Int)
    }

    /**
     * Presenters bind to a MySaleContract.View and must take payStatus on every refresh and
     * loadMore.
     */
    abstract class Presenter :
        BasePresenter<MySaleContract.View>() {
        /**
         * Returns the presenter's own mutable list, so the adapter and presenter share the same
         * rows.
         */
        abstract fun getDataSource(): MutableList<OrderEntity>

        abstract fun refresh(payStatus: Int)

        abstract fun loadMore(payStatus: Int)

    }
}
