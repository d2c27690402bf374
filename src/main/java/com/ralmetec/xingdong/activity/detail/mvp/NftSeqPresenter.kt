/*
 * Pages through an NFT's sequence list. refresh and loadMore set pageNum and ask NftSeqViewModel
 * for that page, and a single observer decides from pageNum whether a response is the first page
 * or a later one. Before passing rows on, it copies the response's nftImage and nftId onto every
 * SeqInfo. lastPageNum keeps the previous page so a failure can roll pageNum back. onAttach must
 * run first, because it creates the view model scoped to the view's fragment.
 */
package com.ralmetec.xingdong.activity.detail.mvp

import androidx.lifecycle.ViewModelProviders

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.NftSeqEntity1
import com.ralmetec.api.net.moudle.detail.entity.SeqInfo
import com.ralmetec.core_data.cache.UserManager

class NftSeqPresenter : NftSeqContract.Presenter() {
    private lateinit var mViewModel: NftSeqViewModel
    private var pageNum = 1
    private var lastPageNum = 1
    private lateinit var mOrderList: MutableList<SeqInfo>
    override fun onAttach(view: NftSeqContract.View) {
        super.onAttach(view)
        mOrderList =  ArrayList()
        mViewModel = ViewModelProviders.of(view.fragment!!).get(NftSeqViewModel::class.java)
        mViewModel.mNftSeqLiveData.observe(view.fragment!!,
            object : ResponseObserver<NftSeqEntity1>() {
                override fun success(data: NftSeqEntity1) {
                    mView.closeContentLoading()
                    // pageNum is read when the response arrives rather than when the request was
                    // made, so the current page number chooses the branch.
                    if (pageNum == 1) {
                        if (data.seqInfoList.isEmpty()) {
                            mView.showNoData("")
                        }
                        mOrderList.clear()
                        for (info: SeqInfo in data.seqInfoList){
                              info.nftImage = data.nftImage
                               info.nftId = data.nftId
                        }

                        mView.refreshSuccess(data.seqInfoList )

                    } else {
                       for (info: SeqInfo in data.seqInfoList){
                            info.nftImage = data.nftImage
                            info.nftId = data.nftId
                        }
                        // An empty page reports haveMore as false. For example, a third page with
                        // no rows ends further loading.
                        mView.loadSuccess(
                            !data.seqInfoList.isEmpty(),
                            data.seqInfoList
                        )
                    }
                }

                override fun error(code: Int, msg: String) {
                    mView.closeContentLoading()
                    if (pageNum == 1) {
                            mView.refreshError(msg)
                        if (mOrderList.isEmpty()) {
                            mView.showNoData( "加载失败，请稍后重试")
                        }
                    } else {
                        mView.loadError(msg)
                    }
                    // Example: after page 2 succeeds, loadMore sets pageNum to 3. If that request
                    // fails, pageNum returns to 2, so the next loadMore asks for page 3 again.
                    pageNum = lastPageNum
                }

            })

    }

    override val dataSource: MutableList<SeqInfo>
        get() = mOrderList



    override fun refresh() {
        lastPageNum = pageNum
        pageNum = 1
        // A page still loading would land as page 1: drop it.
        mViewModel.onDestroy()
        mViewModel.getNftSeq(1,pageNum, 20, mView.endSeq,mView.startSeq,mView.nftSeqStatus,mView.nftId)
    }

    override fun loadMore() {
        // Paging past the first page happens only for a logged-in user; otherwise the call does
        // nothing.
        if(UserManager.instance.isLogin()) {
            lastPageNum = pageNum
            pageNum = lastPageNum+1
            mViewModel.getNftSeq(1,pageNum, 20, mView.endSeq,mView.startSeq,mView.nftSeqStatus,mView.nftId)
        }
    }


    override fun onDetach() {
        mViewModel.onDestroy()
        super.onDetach()
        mOrderList.clear()
        pageNum = 1
    }
}
