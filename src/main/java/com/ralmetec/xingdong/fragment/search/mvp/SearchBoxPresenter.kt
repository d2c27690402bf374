/*
 * Drives the box search screen. On attach it gets a fragment-scoped view model and observes its
 * result LiveData, so each refresh sends a request whose response arrives later in the observer. A
 * successful response replaces the list that the view reads through getDataSource. A failure keeps
 * the list and shows the empty state only when nothing is loaded.
 */
package com.ralmetec.xingdong.fragment.search.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity

class SearchBoxPresenter : SearchBoxContract.Presenter() {

    //盲盒列表list
    private lateinit var mList: MutableList<NftBoxEntity>

    private lateinit var mViewModel: SearchBoxViewModel

    override fun onAttach(view: SearchBoxContract.View) {
        super.onAttach(view)

        // Scoping to the fragment means attaching again to the same fragment reuses this view
        // model and its LiveData.
        mViewModel = ViewModelProviders.of(mView.getFragment()).get(SearchBoxViewModel::class.java)
        mViewModel.mSearchBoxLiveData.observe(mView.getFragment(), object : ResponseObserver<WrapPageData<NftBoxEntity>>() {

            override fun success(data: WrapPageData<NftBoxEntity>) {
                mView.closeContentLoading()
                // Clearing before adding makes each response replace the list instead of
                // appending; a 20-item result leaves exactly 20 entries.
                mList.clear()
                mList.addAll(data.result)
                mView.refreshSuccess()
            }

            override fun error(code: Int, msg: String) {
                mView.closeContentLoading()
                mView.refreshError(msg)
                // Earlier results stay on screen after a failed refresh; the retry empty state
                // appears only when the list holds nothing.
                if (mList.isEmpty()) {
                    mView.showNoData(clickRefresh = true, hint = "", hint2 = "加载失败，请稍后重试")
                }
            }

        })

        mList = ArrayList()
    }

    override fun onDetach() {
        mViewModel.onDestroy()
        super.onDetach()
        mList.clear()
    }

    override fun getDataSource(): MutableList<NftBoxEntity> {
        return mList
    }

    override fun refresh(isClear: Boolean) {
        if (isClear) {
            mList.clear()
        }
        // The page is always 1, and the keyword is read from the view at call time, so it picks up
        // the latest input.
        mViewModel.searchBox(pageNum = 1, keyword = mView.getKeyWord())
    }

    override fun loadMore() {

    }

}
