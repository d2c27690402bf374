/*
 * Declares the MVP contract for the paged sequence list of one NFT. The view supplies the filter
 * values (seq range, status and NFT id) that the presenter reads for each request, and it gets
 * separate callbacks for the first page (refresh) and for later pages (load).
 */
package com.ralmetec.xingdong.activity.detail.mvp

import com.ralmetec.api.net.moudle.detail.entity.SeqInfo
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface NftSeqContract {
    interface Model : IBaseModel {
        fun getNftSeq(
         orderBy:Int =1,
         pageNum:Int  ,
         pageSize:Int =20 ,
         endSeq:Int ,
         startSeq:Int,
         nftSeqStatus:Int,
         nftId:Int

        )

    }

    interface View : IBaseView {
        fun refreshSuccess(advList: MutableList<SeqInfo>, )
        fun refreshError(msg: String?)
        fun loadSuccess(haveMore: Boolean, newData: MutableList<SeqInfo>)
        fun loadError(msg: String?)
        /**
         * These values are read on every refresh and loadMore, so a refresh picks up whatever
         * filter the view holds at that moment.
         */
        val endSeq:Int
        val startSeq:Int
        val nftId:Int
        val nftSeqStatus:Int
        fun showNoData(hint: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun refresh()
        abstract fun loadMore()

        abstract val dataSource:  MutableList<SeqInfo>



    }
}
