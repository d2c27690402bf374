/*
 * Drives the shop screen by observing two LiveData streams on a fragment-scoped ShopViewModel: one
 * for paged products and one for banners. onAttach must run before refresh or loadMore, since it
 * creates the lists and the view model. A refresh requests page 1 and the banners together, while
 * loadMore requests only the next product page. The returned current page, not the call that was
 * made, chooses between the refresh and load-more callbacks.
 */
package com.ralmetec.xingdong.fragment.shop.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_data.cache.entity.AdPositionEntity

class ShopPresenter : ShopContract.Presenter() {

    private lateinit var mShopList: MutableList<ShopHomeListEntity>
    private lateinit var mBanner: MutableList<AdPositionEntity>

    private var lastPageNum = 1
    private var pageNum = 1

    private lateinit var mViewModel: ShopViewModel

    override fun onAttach(view: ShopContract.View) {
        super.onAttach(view)

        mShopList = arrayListOf()
        mBanner = arrayListOf()

        mViewModel = ViewModelProviders.of(mView.getFragment()).get(ShopViewModel::class.java)
        mViewModel.mShopListLiveData.observe(mView.getFragment(),
                object : ResponseObserver<WrapPageData<ShopHomeListEntity>>() {

                    override fun success(data: WrapPageData<ShopHomeListEntity>) {

                        mView.closeContentLoading()
                        // A response with currentPage 1 takes the refresh path; any other page is
                        // passed on as appended data.
                        pageNum = data.currentPage

                        if (pageNum == 1) {

                            if (data.result.isEmpty()) {
                                mView.showNoData("")
                            }
                            mShopList.clear()
                            mView.refreshSuccess(data.result)

                        } else {
                            // An empty page reports haveMore as false.
                            mView.loadSuccess(data.result.isNotEmpty(), data.result)
                        }
                    }

                    override fun error(code: Int, msg: String) {

                        mView.closeContentLoading()

                        if (pageNum == 1) {
                            mView.refreshError(msg)
                            if (mShopList.isEmpty()) {
                                mView.showNoData("加载失败，请稍后重试")
                            }
                        } else {
                            mView.loadError(msg)
                        }
                        // Restores the page saved before the request, so a failed loadMore from
                        // page 2 leaves pageNum at 2 again.
                        pageNum = lastPageNum
                    }
                })

        mViewModel.mHomeAdLiveData.observe(mView.getFragment(),object :ResponseObserver<Any>(){
            override fun success(data: Any) {
                // The stream is observed as Any, so this override casts the value and hands it to
                // the typed overload below.
                success(data as MutableList<AdPositionEntity>)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

            // Replaces the cached banners with the new list and passes the same list on to the
            // view.
            fun success(data: MutableList<AdPositionEntity>){
                mBanner.clear()
                mBanner.addAll(data)
                mView.loadBannerSuccess(data)
            }

        })
    }

    override fun getDataSource(): MutableList<ShopHomeListEntity> {
        return mShopList
    }

    override fun getBannerSource(): MutableList<AdPositionEntity> {
        return mBanner
    }

    override fun refresh() {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getHomeList("",pageNum = 1,pageSize = 20)
        mViewModel.getBanner("appid")
    }

    override fun loadMore() {
        lastPageNum = pageNum
        pageNum++
        mViewModel.getHomeList("",pageNum = pageNum,pageSize = 20)
    }

    override fun onDetach() {
        mViewModel.onDestroy()

        super.onDetach()
        mShopList.clear()
        mBanner.clear()
        pageNum = 1
    }

}
