/*
 * Defines the MVP contract for the home screen. The View receives list, banner, error and
 * empty-state callbacks, and the Model fetches the home list and the top banner. The Presenter
 * drives pull refresh and load-more and exposes the list and banner it holds, and it is bound to a
 * View through BasePresenter.
 */
package com.ralmetec.xingdong.fragment.home.mvp

import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView
import com.ralmetec.core_data.cache.entity.AdPositionEntity

interface HomeContract {

    interface View : IBaseView {

        /**
         * 刷新成功
         */
        fun refreshSuccess(advList: List<NftListEntity>)

        /**
         * 刷新错误
         */
        fun refreshError(msg: String)

        /**
         * 加载成功
         */
        fun loadSuccess(haveMore: Boolean, newData: List<NftListEntity>)

        /**
         * 加载Banner成功
         */
        fun loadBannerSuccess(banner: MutableList<AdPositionEntity>)

        /**
         * 加载错误
         */
        fun loadError(msg: String)

        /**
         * 数据为空
         * @param hint 空数据提示
         */
        fun showNoData(hint: String?)
    }

    interface Model : IBaseModel {

        /**
         * 获取首页数据
         */
        fun getHomeList(keyword: String, orderBy: Int = 1, pageNum: Int, pageSize: Int = 20)

        /**
         * 获取顶部广告位
         */
        fun getBanner(appId: String)
    }

    /**
     * Subclasses own the list and banner state, and getDataSource and getBannerSource give the
     * View read access to it.
     */
    abstract class Presenter : BasePresenter<View>() {

        abstract fun getDataSource(): List<NftListEntity>

        abstract fun getBannerSource(): List<AdPositionEntity>?

        /**
         * 外层下拉刷新 - 获取最新数据
         * @param appid 广告位id
         */
        abstract fun refresh(appid: String)

        /**
         * 上拉加载更多
         */
        abstract fun loadMore()
    }
}
