/*
 * Defines the model, view and presenter roles for a paged, keyword-filtered NFT collection list
 * plus a user-info lookup. The view has separate callbacks for a first page, later pages,
 * failures, the empty state and the loaded Member.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView
import com.ralmetec.core_data.cache.entity.Member

interface MyContract {

    interface Model : IBaseModel {

        /**
         * keyword and pageNum have no defaults and must be passed; orderBy falls back to 1 and
         * pageSize to 20.
         */
        fun getMyNftList(
            keyword: String,
            orderBy: Int = 1,
            pageNum: Int,
            pageSize: Int = 20
        )

        /**
         * 获取用户信息
         */
        fun getPersonalInfo()

    }

    interface View : IBaseView {
        /**
         * 刷新成功
         */
        fun refreshSuccess(advList: List<NftCollectionEntity>)

        /**
         * 刷新失败
         */
        fun refreshError(msg: String)

        /**
         * 加载成功
         */
        fun loadSuccess(haveMore: Boolean, newData: List<NftCollectionEntity>)

        /**
         * 加载失败
         */
        fun loadError(msg: String)

        /**
         * 空白页
         */
        fun showNoData(hint: String)

        /**
         * 获取成功
         */
        fun loadUserDataSuccess(member: Member)
    }

    abstract class Presenter : BasePresenter<View>() {

        /**
         * Unlike the deposit and order contracts, refresh and loadMore here take no payStatus
         * filter.
         */
        abstract fun refresh()

        abstract fun loadMore()

        /**
         * Returns a MutableList, so callers can change the presenter's list in place.
         */
        abstract fun getDataSource(): MutableList<NftCollectionEntity>
    }
}
