/*
 * Declares the roles for a shop screen that combines a paged product list, searched by keyword,
 * with a banner list loaded by app id. The presenter keeps both lists and exposes them through
 * getDataSource and getBannerSource. The view gets separate callbacks for product pages and for
 * banners.
 */
package com.ralmetec.xingdong.fragment.shop.mvp

import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView
import com.ralmetec.core_data.cache.entity.AdPositionEntity

interface ShopContract {

    interface Model : IBaseModel {
        fun getHomeList(keyword: String, orderBy: Int = 1, pageNum: Int, pageSize: Int = 20)
        fun getBanner(appId: String)
    }

    interface View : IBaseView {
        fun loadSuccess(haveMore: Boolean, newData: MutableList<ShopHomeListEntity>)

        fun refreshSuccess(advList: MutableList<ShopHomeListEntity>)

        fun loadError(msg: String)

        fun refreshError(msg: String)

        fun showNoData(hint: String)

        fun loadBannerSuccess(banner: MutableList<AdPositionEntity>)

    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getDataSource(): MutableList<ShopHomeListEntity>

        abstract fun getBannerSource():  MutableList<AdPositionEntity>

        abstract fun refresh()

        abstract fun loadMore()
    }

}
