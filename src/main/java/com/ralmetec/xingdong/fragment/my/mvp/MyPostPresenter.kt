/*
 * Drives a paged list of posted orders. refresh and loadMore set the page counters and ask
 * MyPostViewModel for a page, and the observer registered in onAttach sends each result to the
 * view. Page 1 replaces the list returned by getDataSource and reports a refresh, while later
 * pages go to loadSuccess. onAttach must run before any other method, because it creates both the
 * list and the view model.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity
import com.ralmetec.core_data.cache.UserManager

class MyPostPresenter : OrderPostContract.Presenter() {

    private lateinit var mViewModel: MyPostViewModel
    private lateinit var mOrderList: MutableList<PostOrderEntity>
    /**
     * The page to fall back to when the pending request fails.
     */
    private var lastPageNum = 1

    private var pageNum = 1

    override fun onAttach(view: OrderPostContract.View) {
        super.onAttach(view)
        mOrderList = mutableListOf()
        mViewModel =
            ViewModelProviders.of(mView.fragment).get(MyPostViewModel::class.java)
        mViewModel.mHomeListLiveData.observe(mView.fragment, object :
            ResponseObserver<WrapPageData<PostOrderEntity>>() {
            override fun success(data: WrapPageData<PostOrderEntity>) {
                mView.closeContentLoading()
                // The page number comes from the response, so a result decides for itself whether
                // it is treated as a refresh or as an appended page.
                pageNum = data.currentPage
                if (pageNum == 1) {
                    if (data.result.isEmpty()) {
                        // An empty first page shows the no-data state with an empty hint, but the
                        // list is still cleared and refreshSuccess still runs.
                        mView.showNoData("")
                    }
                    mOrderList.clear()
                    mOrderList.addAll(data.result)
                    mView.refreshSuccess(data.result)
                } else {
                    // haveMore is true only when the page has items, so the first empty page ends
                    // loading.
                    mView.loadSuccess(data.result.isNotEmpty(), data.result)
                }
            }

            override fun error(code: Int, msg: String) {
                mView.closeContentLoading()
                if (pageNum == 1) {
                    mView.refreshError(msg)
                    // The failure hint appears only when nothing was loaded before; otherwise the
                    // earlier rows stay visible.
                    if (mOrderList.isEmpty()) {
                        mView.showNoData("加载失败，请稍后重试")
                    }
                } else {
                    mView.loadError(msg)
                }
                // For example, pageNum is 3, so loadMore sets lastPageNum to 3 and requests page
                // 4. If that fails, pageNum goes back to 3 and the next loadMore asks for page 4
                // again.
                pageNum = lastPageNum
            }
        })

    }

    override fun getDataSource(): MutableList<PostOrderEntity> {
        return mOrderList
    }

    override fun refresh(payStatus: Int) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyOrderList(1, 1, 20, payStatus)
    }

    override fun loadMore(payStatus: Int) {
        // With no user logged in, loadMore sends no request and leaves both counters unchanged.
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
        // Releases repository subscriptions before the base detach, then resets the list and page
        // so a later attach starts from page 1.
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }
}
