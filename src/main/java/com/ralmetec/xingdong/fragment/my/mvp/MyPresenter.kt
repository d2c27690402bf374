/*
 * Drives the profile screen's paged collection list and its user info. refresh resets paging and
 * requests page 1 from MyViewModel, and also fetches personal info when a user is logged in. Two
 * observers registered in onAttach send results to the view: collection pages update the list
 * returned by getDataSource or go to loadSuccess, and member data goes to loadUserDataSuccess. The
 * page counters follow the same rollback rule on error as the order presenters.
 */
package com.ralmetec.xingdong.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.Member

class MyPresenter : MyContract.Presenter() {

    private lateinit var mViewModel: MyViewModel
    private lateinit var mNftList: MutableList<NftCollectionEntity>
    /**
     * Holds the page number from before the latest request, which error restores.
     */
    private var lastPageNum = 1

    private var pageNum = 1

    override fun onAttach(view: MyContract.View) {
        super.onAttach(view)
        mNftList = mutableListOf()
        mViewModel =
                ViewModelProviders.of(mView.fragment).get(MyViewModel::class.java)
        mViewModel.mHomeListLiveData.observe(mView.fragment, object :
                ResponseObserver<WrapPageData<NftCollectionEntity>>() {
            override fun success(data: WrapPageData<NftCollectionEntity>) {
                mView.closeContentLoading()
                // The response's currentPage, not the requested page, decides which branch runs.
                pageNum = data.currentPage
                if (pageNum == 1) {
                    if (data.result.isEmpty()) {
                        mView.showNoData("")
                    }
                    // Only a first page replaces the cached list; later pages are passed to the
                    // view as they arrive.
                    mNftList.clear()
                    mNftList.addAll(data.result)
                    mView.refreshSuccess(data.result)
                } else {
                    // A non-empty page means more may follow; an empty one tells the view to stop
                    // paging.
                    mView.loadSuccess(data.result.isNotEmpty(), data.result)
                }
            }

            override fun error(code: Int, msg: String) {
                mView.closeContentLoading()
                if (pageNum == 1) {
                    mView.refreshError(msg)
                    if (mNftList.isEmpty()) {
                        mView.showNoData("加载失败，请稍后重试")
                    }
                } else {
                    mView.loadError(msg)
                }
                // Restores the earlier page so a failed loadMore can be retried. For example,
                // going from 2 to 3 and failing leaves pageNum at 2.
                pageNum = lastPageNum
            }
        })

        mViewModel.mPersonalInfoLiveData.observe(mView.fragment, object :
                ResponseObserver<Member>() {
            override fun success(data: Member) {
                mView.loadUserDataSuccess(data)
            }

            override fun error(code: Int, msg: String) {
                // Errors loading personal info are only shown as a toast; the list state is left
                // as it was.
                mView.toast(msg)
            }
        })

    }

    override fun getDataSource(): MutableList<NftCollectionEntity> {
        return mNftList
    }

    override fun refresh() {
        lastPageNum = pageNum
        pageNum = 1
        // The list is requested whether or not a user is logged in; only the personal info call
        // below depends on login.
        mViewModel.getMyNftList("", 1, 1, 20)
        if (UserManager.instance.isLogin()) {
            mViewModel.getPersonalInfo()
        }
    }

    override fun loadMore() {
        // Without a login, loadMore does nothing, so the counters do not advance.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyNftList("", 1, pageNum, 20)
        }
    }


    override fun onDetach() {
        // Unsubscribes the view model's repository first, then resets the list and page so a new
        // attach starts fresh.
        mViewModel.onDestroy()
        super.onDetach()
        mNftList.clear()
        pageNum = 1
    }
}
