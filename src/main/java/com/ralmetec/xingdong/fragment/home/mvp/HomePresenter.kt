/*
 * Drives the home page. onAttach obtains a HomeViewModel scoped to the View's fragment and
 * observes its list and banner LiveData, and refresh and loadMore request pages through that
 * ViewModel. The observers then route results to the View. pageNum holds the page last asked for
 * and lastPageNum the one before it, so a failed request can roll back. The observers are
 * registered only in onAttach, so refresh and loadMore must run after attach.
 */
package com.ralmetec.xingdong.fragment.home.mvp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_data.cache.entity.AdPositionEntity

class HomePresenter : HomeContract.Presenter() {

    private lateinit var mNftList: MutableList<NftListEntity>
    private lateinit var mBanner: MutableList<AdPositionEntity>
    /**
     * Page numbers start at 1, and a result for page 1 is handled as a refresh while any higher
     * page is handled as load-more.
     */
    private var pageNum: Int = 1
    private var lastPageNum: Int = pageNum
    private lateinit var mViewModel: HomeViewModel

    override fun onAttach(view: HomeContract.View) {
        super.onAttach(view)
        mNftList = mutableListOf()
        mBanner = mutableListOf()

        mViewModel = ViewModelProviders.of(mView.getFragment()).get(HomeViewModel::class.java)

        mViewModel.mHomeListLiveData
            .observe(mView.getFragment() as LifecycleOwner, object :
                ResponseObserver<WrapPageData<NftListEntity>>() {
                override fun success(data: WrapPageData<NftListEntity>) {
                    mView.closeContentLoading()
                    // The server's currentPage decides the branch, so a response with currentPage
                    // 3 goes to loadSuccess whatever pageNum held before.
                    pageNum = data.currentPage
                    if (pageNum == 1) {
                        if (data.result.isEmpty()) {
                            mView.showNoData("")
                        }
                        mNftList.clear()
                        mView.refreshSuccess(data.result)
                    } else {
                        // haveMore is true whenever the page returned any entries, so the end of
                        // the list is reached only through an empty page.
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
                    // Restores the page held before the failed request. For example, loadMore from
                    // page 2 asks for page 3, and on failure pageNum returns to 2, so the next
                    // loadMore asks for page 3 again.
                    pageNum = lastPageNum
                }
            })


        mViewModel.mHomeAdLiveData.observe(mView.getFragment() as LifecycleOwner, object :
            ResponseObserver<MutableList<AdPositionEntity>>() {
            override fun success(data: MutableList<AdPositionEntity>) {
                mBanner.clear()
                mBanner.addAll(data)
                mView.loadBannerSuccess(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    override fun getDataSource(): MutableList<NftListEntity> {
        return mNftList
    }

    override fun getBannerSource(): MutableList<AdPositionEntity> {
        return mBanner
    }

    override fun refresh(appid: String) {
        lastPageNum = pageNum
        pageNum = 1
        // Always asks for page 1 with an empty keyword and orderBy 1, and reloads the banner
        // alongside it.
        mViewModel.getHomeList("", 1, 1)
        mViewModel.getBanner(appid)
    }

    override fun loadMore() {
        lastPageNum = pageNum
        pageNum = lastPageNum + 1
        mViewModel.getHomeList("", 1, pageNum)
    }

    /**
     * The ViewModel's repository is unsubscribed before the base detach, and then the list, the
     * banner and the page counter are reset.
     */
    override fun onDetach() {
        mViewModel.onDestroy()
        super.onDetach()
        mNftList.clear()
        mBanner.clear()
        pageNum = 1
    }

}
