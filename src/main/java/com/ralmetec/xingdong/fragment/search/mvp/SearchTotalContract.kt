/*
 * Declares the view, presenter and model roles for the combined keyword search over list entities.
 * The view supplies the keyword and receives the refresh outcome, and the presenter exposes the
 * loaded list.
 */
package com.ralmetec.xingdong.fragment.search.mvp

import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface SearchTotalContract {

    interface View : IBaseView {

        fun refreshSuccess()

        fun refreshError(msg: String)

        /**
         * The presenter passes clickRefresh true, an empty hint and a failure text in hint2 when a
         * refresh fails and no data exists.
         */
        fun showNoData(clickRefresh: Boolean, hint: String, hint2: String)

        fun getKeyWord(): String
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun refresh(isClear: Boolean)

        abstract fun loadMore()

        abstract fun getDataSource(): MutableList<NftListEntity>
    }

    interface Model : IBaseModel {

        fun searchTotal(pageNum: Int, keyword: String)
    }
}
