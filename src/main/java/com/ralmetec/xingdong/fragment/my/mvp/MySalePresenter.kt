/*
 * Drives the paged sales list. refresh and loadMore update the page counters and ask
 * MySaleViewModel for a page with the given payStatus, and the observer set up in onAttach sends
 * each result to the view. A first page replaces the list shared through getDataSource, while
 * later pages go to loadSuccess. onAttach must run first because it creates the list and the view
 * model.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_data.cache.UserManager

class MySalePresenter : MySaleContract.Presenter() {

    private lateinit var mViewModel: MySaleViewModel
    private lateinit var mOrderList: MutableList<OrderEntity>
    /**
     * The page number saved before each request, restored if that request fails.
     */
    private var lastPageNum = 1

    private var pageNum = 1

    override fun onAttach(view: MySaleContract.View) {
        super.onAttach(view)
        mOrderList = mutableListOf()
        mViewModel =
            ViewModelProviders.of(mView.fragment).get(MySaleViewModel::class.java)
        mViewModel.mHomeListLiveData.observe(mView.fragment, object :
            ResponseObserver<WrapPageData<OrderEntity>>() {
            override fun success(data: WrapPageData<OrderEntity>) {
                mView.closeContentLoading()
                // Taking currentPage from the response keeps pageNum matched to the page that
                // actually arrived.
                pageNum = data.currentPage
                if (pageNum == 1) {
                    if (data.result.isEmpty()) {
                        mView.showNoData("")
                    }
                    mOrderList.clear()
                    mOrderList.addAll(data.result)
                    mView.refreshSuccess(data.result)
                } else {
                    // haveMore follows whether this page had items, so an empty page marks the
                    // end.
                    mView.loadSuccess(data.result.isNotEmpty(), data.result)
                }
            }

            override fun error(code: Int, msg: String) {
                mView.closeContentLoading()
                if (pageNum == 1) {
                    mView.refreshError(msg)
                    // The failure hint replaces the screen only when no rows were loaded before.
                    if (mOrderList.isEmpty()) {
                        mView.showNoData("加载失败，请稍后重试")
                    }
                } else {
                    mView.loadError(msg)
                }
                // Rolls back the advance from loadMore. For example, with pageNum at 5 a failed
                // load of page 6 returns to 5, and a retry asks for 6 again.
                pageNum = lastPageNum
            }
        })

    }

    override fun getDataSource(): MutableList<OrderEntity> {
        return mOrderList
    }

    override fun refresh(payStatus: Int) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyOrderList(1, 1, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        // Logged-out users get no further pages, and the counters stay as they are.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyOrderList(
                1,
                pageNum,
                20,
                payStatus
            )
        }
    }

    override fun onDetach() {
        // Cancels repository work before the base detach, then clears the list and resets the page
        // to 1.
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }
}
