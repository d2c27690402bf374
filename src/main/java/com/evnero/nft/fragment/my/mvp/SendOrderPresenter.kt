/*
 * Loads a paged list of send orders for a fragment view and routes each result to the refresh or
 * load-more callbacks. onAttach creates the list and subscribes to the ViewModel's LiveData, so it
 * must run before refresh, loadMore or getDataSource touch the lateinit fields. Both request
 * methods save the page in lastPageNum, and the shared observer restores it on failure.
 */
package com.evnero.nft.fragment.my.mvp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_data.cache.UserManager

class SendOrderPresenter : SendListContract.Presenter() {

    private lateinit var mViewModel: SendOrderViewModel
    /**
     * Holds only first-page results, because success replaces it when the page is 1.
     */
    private lateinit var mOrderList: MutableList<SendNftEntity>
    private var pageNum = 1
    private var lastPageNum = 1

    override fun onAttach(view: SendListContract.View) {
        super.onAttach(view)
        mOrderList = ArrayList()
        mViewModel = ViewModelProviders
            .of(mView.fragment)
            .get(SendOrderViewModel::class.java)
        mViewModel.mHomeListLiveData.observe(mView.fragment as LifecycleOwner,
            object : ResponseObserver<WrapPageData<SendNftEntity>>() {

                override fun success(data: WrapPageData<SendNftEntity>) {
                    mView.closeContentLoading()
                    // The server's currentPage overrides the locally advanced number, so the
                    // page-1 or later-page branch follows the response.
                    pageNum = data.currentPage
                    if (pageNum == 1) {
                        if (data.result.isEmpty()) {
                            mView.showNoData("")
                        }
                        mOrderList.clear()
                        mOrderList.addAll(data.result)
                        mView.refreshSuccess(data.result)
                    } else {
                        // A non-empty page is passed as the more-data flag, so an empty page ends
                        // loading more.
                        mView.loadSuccess(data.result.isNotEmpty(), data.result)
                    }
                }

                override fun error(code: Int, msg: String) {
                    mView.closeContentLoading()
                    if (pageNum == 1) {
                        mView.refreshError(msg)
                        // The fixed message appears only when no earlier first page is still held.
                        if (mOrderList.isEmpty()) {
                            mView.showNoData("加载失败，请稍后重试")
                        }
                    } else {
                        mView.loadError(msg)
                    }
                    // Roll back to the page number in effect before the failed request
                    pageNum = lastPageNum
                }
            })
    }

    override fun getDataSource(): MutableList<SendNftEntity> {
        return mOrderList
    }

    override fun refresh(payStatus: Int) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getSendOrderList(1, 1, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            // For example, from page 3 lastPageNum becomes 3 and page 4 is requested; if it fails,
            // 3 is restored so the next call asks for 4 again.
            pageNum++
            mViewModel.getSendOrderList(1, pageNum, 20, payStatus)
        }
    }

    override fun onDetach() {
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }
}
