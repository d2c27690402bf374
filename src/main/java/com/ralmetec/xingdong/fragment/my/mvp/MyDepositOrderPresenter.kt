/*
 * Drives the deposit-order list. refresh and loadMore ask a fragment-scoped view model for a page,
 * and one LiveData observer registered in onAttach routes every result to the view. pageNum holds
 * the page in flight and lastPageNum the one before it, so a failed request rolls back. onAttach
 * must run first, because the view model and the list are lateinit.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.core_data.cache.UserManager

class MyDepositOrderPresenter : DepositOrderListContract.Presenter(){

    private var pageNum = 1
    private var lastPageNum = 1
    private lateinit var mViewModel: MyDepositOrderViewModel
    private lateinit var mOrderList: ArrayList<DepositOrderEntity>

    override fun onAttach(view: DepositOrderListContract.View) {
        super.onAttach(view)
        mOrderList = ArrayList()
        // ViewModelProviders.of ties the view model to the fragment, and observe stops delivering
        // once that fragment's lifecycle ends.
        mViewModel = ViewModelProviders.of(mView.fragment)[MyDepositOrderViewModel::class.java]
        //监听
        mViewModel.mHomeListLiveData.observe(mView.fragment,
            object : ResponseObserver<WrapPageData<DepositOrderEntity>>() {

                override fun success(data: WrapPageData<DepositOrderEntity>) {
                    mView.closeContentLoading()
                    // Trusts the server's currentPage, so a page-1 response replaces the stored
                    // list.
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
                        // haveMore is false when a later page comes back empty.
                        mView.loadSuccess(!data.result.isEmpty(), data.result)
                    }
                }

                override fun error(code: Int, msg: String) {
                    mView.closeContentLoading()
                    if (pageNum == 1) {
                        mView.refreshError(msg)
                        //是否有数据
                        if (mOrderList.isEmpty()) {
                            mView.showNoData("加载失败，请稍后重试")
                        }
                    } else {
                        mView.loadError(msg)
                    }
                    // Rolls back a failed request; for example, loadMore from page 3 sets pageNum
                    // to 4, and a failure returns it to 3.
                    pageNum = lastPageNum
                }
            })
    }

    override fun getDataSource(): List<DepositOrderEntity> {
        // Holds only first-page results; later pages reach the view through loadSuccess.
        return mOrderList
    }


    override fun refresh(payStatus: Int) {
        // Keeps the old page so a failed refresh can restore it.
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        // Only a logged-in user can request further pages; otherwise nothing is sent and pageNum
        // is left unchanged.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyOrderList(1, pageNum, 20, payStatus)
        }
    }

    override fun onDetach() {
        // Unsubscribes the pending repository call before the base detach. pageNum is reset so a
        // later attach starts again at page 1.
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }


}
