/*
 * Manages the general order list. refresh and loadMore go through a fragment-scoped
 * MyOrderViewModel, and the observer registered in onAttach turns each LiveData result into view
 * callbacks. pageNum is the page being fetched and lastPageNum the fallback kept for errors.
 * Because the view model and the list are lateinit, onAttach must run before anything else.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_data.cache.UserManager

class MyOrderPresenter : OrderListContract.Presenter() {

    private var pageNum = 1
    private var lastPageNum = 1
    private lateinit var mViewModel: MyOrderViewModel
    private lateinit var mOrderList: ArrayList<OrderEntity>

    override fun onAttach(view: OrderListContract.View) {
        super.onAttach(view)
        mOrderList = ArrayList()
        // The view model instance is tied to the fragment, and the observer is removed when the
        // fragment's lifecycle ends.
        mViewModel = ViewModelProviders.of(mView.fragment)[MyOrderViewModel::class.java]
        //监听
        mViewModel.mHomeListLiveData.observe(mView.fragment,
            object : ResponseObserver<WrapPageData<OrderEntity>>() {

                override fun success(data: WrapPageData<OrderEntity>) {
                    mView.closeContentLoading()
                    // currentPage from the response decides the branch: page 1 means refresh,
                    // anything higher means load-more.
                    pageNum = data.currentPage
                    if (pageNum == 1) {
                        //是否有数据
                        if (data.result.isEmpty()) {
                            mView.showNoData("")
                        }
                        mOrderList.clear()
                        mOrderList.addAll(data.result)
                        mView.refreshSuccess(data.result)
                    } else {
                        // haveMore is just whether this page had any entries.
                        mView.loadSuccess(!data.result.isEmpty(), data.result)
                    }
                }

                override fun error(code: Int, msg: String) {
                    mView.closeContentLoading()
                    if (pageNum == 1) {
                        mView.refreshError(msg)
                        //是否有数据
                        if (mOrderList.isEmpty()) {
                            // The blank page appears only if nothing was loaded earlier; otherwise
                            // the old list stays visible.
                            mView.showNoData("加载失败，请稍后重试")
                        }
                    } else {
                        mView.loadError(msg)
                    }
                    // Restores the page from before the request; for example, a failed load of
                    // page 2 leaves pageNum at 1.
                    pageNum = lastPageNum
                }
            })
    }

    override fun getDataSource(): List<OrderEntity> {
        return mOrderList
    }


    override fun refresh(payStatus: Int) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        // loadMore sends nothing for a logged-out user.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
        }
    }

    override fun onDetach() {
        // Unsubscribes first, then resets the list and page for a later attach.
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }


}
