/*
 * Runs the paged order list for the box contract. refresh and loadMore request a page through a
 * fragment-scoped view model, and a single LiveData observer set up in onAttach dispatches the
 * results to the view. pageNum tracks the requested page and lastPageNum the previous one, which
 * an error restores. The view model and list are lateinit, so onAttach comes before every other
 * call.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_data.cache.UserManager

class MyOrderBoxPresenter : OrderListBoxContract.Presenter(){

    private var pageNum = 1
    private var lastPageNum = 1
    private lateinit var mViewModel: MyOrderBoxViewModel
    private lateinit var mOrderList: ArrayList<OrderEntity>

    override fun onAttach(view: OrderListBoxContract.View) {
        super.onAttach(view)
        mOrderList = ArrayList()
        // The same fragment always gets the same MyOrderBoxViewModel, and the observer stops
        // receiving results when that fragment is gone.
        mViewModel = ViewModelProviders.of(mView.fragment)[MyOrderBoxViewModel::class.java]
        //监听
        mViewModel.mHomeListLiveData.observe(mView.fragment,
            object : ResponseObserver<WrapPageData<OrderEntity>>() {

                override fun success(data: WrapPageData<OrderEntity>) {
                    mView.closeContentLoading()
                    // pageNum follows the page the server reports; only page 1 resets the list and
                    // can show the blank page.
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
                        // An empty later page tells the view there is no more to load.
                        mView.loadSuccess(!data.result.isEmpty(), data.result)
                    }
                }

                override fun error(code: Int, msg: String) {
                    mView.closeContentLoading()
                    // The check uses pageNum, which refresh has already set to 1, so a failed
                    // refresh takes this branch.
                    if (pageNum == 1) {
                        mView.refreshError(msg)
                        //是否有数据
                        if (mOrderList.isEmpty()) {
                            mView.showNoData("加载失败，请稍后重试")
                        }
                    } else {
                        mView.loadError(msg)
                    }
                    // If a refresh started from page 5 fails, pageNum goes back to 5.
                    pageNum = lastPageNum
                }
            })
    }

    override fun getDataSource(): List<OrderEntity> {
        // Returns the presenter's own list rather than a copy, filled only by first-page
        // responses.
        return mOrderList
    }


    override fun refresh(payStatus: Int) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        // Paging further is skipped for a logged-out user, leaving both page counters unchanged.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
        }
    }

    override fun onDetach() {
        // Drops the repository subscription, then clears the list and returns pageNum to 1.
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }


}
