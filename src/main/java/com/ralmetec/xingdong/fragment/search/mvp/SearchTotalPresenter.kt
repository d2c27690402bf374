/*
 * Runs the combined search screen through the same cycle as the box search. Attach binds a
 * fragment-scoped view model and observes its LiveData. refresh issues a page-1 query. The
 * observer either replaces the shared list and signals success, or reports the error. Detach ends
 * the view model's subscriptions before the base detach and then empties the list.
 */
package com.ralmetec.xingdong.fragment.search.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.entity.NftListEntity

class SearchTotalPresenter : SearchTotalContract.Presenter() {

    private lateinit var mList: MutableList<NftListEntity>

    private lateinit var mViewModel: SearchTotalViewModel

    override fun onAttach(view: SearchTotalContract.View) {
        super.onAttach(view)

        // Because the view model is obtained per fragment, its LiveData survives while that
        // fragment exists.
        mViewModel = ViewModelProviders.of(mView.getFragment()).get(SearchTotalViewModel::class.java)
        mViewModel.mHomeListLiveData.observe(mView.getFragment(), object : ResponseObserver<WrapPageData<NftListEntity>>() {

            override fun success(data: WrapPageData<NftListEntity>) {
                mView.closeContentLoading()
                // Each success overwrites the list, so a later response never merges with an
                // earlier one.
                mList.clear()
                mList.addAll(data.result)
                mView.refreshSuccess()
            }

            override fun error(code: Int, msg: String) {
                mView.closeContentLoading()
                mView.refreshError(msg)
                if (mList.isEmpty()) {
                    mView.showNoData(clickRefresh = true, hint = "", hint2 = "加载失败，请稍后重试")
                }
            }

        })

        mList = ArrayList()
    }

    override fun onDetach() {
        // Subscriptions end first so no late response can reach the observer during teardown.
        mViewModel.onDestroy()
        super.onDetach()
        mList.clear()
    }

    override fun getDataSource(): MutableList<NftListEntity> {
        return mList
    }

    override fun refresh(isClear: Boolean) {
        if (isClear) {
            mList.clear()
        }
        // With isClear false, the old items stay visible until the response replaces them.
        mViewModel.searchTotal(pageNum = 1, keyword = mView.getKeyWord())
    }

    override fun loadMore() {

    }

}
