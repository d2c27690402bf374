/*
 * Declares the model, view and presenter roles for a paged list of send records filtered by a
 * payment status. Presenters page through it with refresh and loadMore for a given payStatus. They
 * report back through the view's load, refresh, error and no-data callbacks.
 */
package com.evnero.nft.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface SendListContract {

    interface Model : IBaseModel {
        fun getSendOrderList(orderBy: Int = 1, pageNum: Int, pageSize: Int = 20 , payStatus: Int)
    }

    interface View : IBaseView {
        fun loadSuccess(haveMore: Boolean, newData: MutableList<SendNftEntity>)

        fun refreshSuccess(advList: MutableList<SendNftEntity>)

        fun loadError(msg: String)

        fun refreshError(msg: String)

        fun showNoData(hint: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getDataSource(): MutableList<SendNftEntity>

        abstract fun refresh(payStatus: Int)

        abstract fun loadMore(payStatus: Int)
    }

}
