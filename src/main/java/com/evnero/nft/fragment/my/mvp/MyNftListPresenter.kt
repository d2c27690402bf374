/*
 * Keeps the paging state for the owned-NFT list and turns the view model's LiveData responses into
 * view callbacks. onAttach must run first, because it creates the list, gets the fragment-scoped
 * view model and registers the observer. refresh and loadMore only send requests. The observer
 * then uses the returned current page to decide whether the result is a refresh or an appended
 * page.
 */
package com.evnero.nft.fragment.my.mvp

import androidx.lifecycle.ViewModelProviders

import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_data.cache.UserManager

class MyNftListPresenter : MyNftListContract.Presenter() {

    private lateinit var mOrderList: MutableList<NftMyListEntity>

    /**
     * Page to fall back to when a request fails; it is saved before every refresh or loadMore.
     */
    private var lastPageNum = 1
    private var pageNum = 1

    private lateinit var mViewModel: MyNftListViewModel

    override fun onAttach(view: MyNftListContract.View) {
        super.onAttach(view)

        mOrderList = arrayListOf()

        mViewModel = ViewModelProviders.of(mView.getFragment()).get(MyNftListViewModel::class.java)

        mViewModel.mHomeListLiveData.observe(mView.getFragment(),
                object : ResponseObserver<WrapPageData<NftMyListEntity>>() {

                    override fun success(data: WrapPageData<NftMyListEntity>) {

                        mView.closeContentLoading()
                        // The server's page number decides the path, so any response with
                        // currentPage 1 is handled as a refresh.
                        pageNum = data.currentPage

                        if (pageNum == 1) {

                            if (data.result.isEmpty()) {
                                mView.showNoData("")
                            }
                            mOrderList.clear()
                            mOrderList.addAll(data.result)
                            mView.refreshSuccess(data.result)

                        } else {
                            // An empty page reports haveMore as false.
                            mView.loadSuccess(data.result.isNotEmpty(), data.result)
                        }
                    }

                    override fun error(code: Int, msg: String) {

                        mView.closeContentLoading()

                        if (pageNum == 1) {
                            mView.refreshError(msg)
                            if (mOrderList.isEmpty()) {
                                mView.showNoData("加载失败，请稍后重试")
                            }
                        } else {
                            mView.loadError(msg)
                        }
                        // Undoes the page move. If loadMore from page 3 fails (pageNum 4), pageNum
                        // returns to 3; if a refresh from page 3 fails, it also returns to 3.
                        pageNum = lastPageNum
                    }
                })

    }

    override fun getDataSource(): MutableList<NftMyListEntity> {
        return mOrderList
    }

    override fun refresh(nftId:String) {
        lastPageNum = pageNum
        pageNum = 1
        mViewModel.getMyNftList(pageNum = 1,pageSize = 20, nftId =  nftId,endSeq =  mView.getEndSeq(),startSeq =  mView.getStartSeq())
    }

    override fun loadMore(nftId: String) {
        // With no logged-in user, no request is sent and pageNum stays unchanged.
        if (UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum++
            mViewModel.getMyNftList(pageNum = pageNum,pageSize = 20,nftId =  nftId,endSeq =  mView.getEndSeq(),startSeq =  mView.getStartSeq())
        }
    }

    override fun onDetach() {
        mViewModel.onDestroy()

        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }

}
