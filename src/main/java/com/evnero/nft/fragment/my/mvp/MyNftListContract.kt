/*
 * Declares the model, view and presenter roles for a paged list of owned NFT entities, filtered by
 * an NFT id and a sequence range. The presenter drives refresh and loadMore through the model,
 * then reports back through the view's success, error and no-data callbacks.
 */
package com.evnero.nft.fragment.my.mvp

import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface MyNftListContract {

    interface Model : IBaseModel {
        fun getMyNftList(orderBy: Int = 1, pageNum: Int, pageSize: Int = 20 ,nftId:String,endSeq:Int,startSeq:Int)
    }

    interface View : IBaseView {
        fun loadSuccess(haveMore: Boolean, newData: MutableList<NftMyListEntity>)

        fun refreshSuccess(advList: MutableList<NftMyListEntity>)

        fun loadError(msg: String)

        fun refreshError(msg: String)

        fun showNoData(hint: String)

        fun getNftId():String

        /**
         * The presenter reads this and getEndSeq from the view on every request as the sequence
         * bounds.
         */
        fun getStartSeq():Int

        fun getEndSeq():Int
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getDataSource(): MutableList<NftMyListEntity>

        abstract fun refresh(nftId:String)

        abstract fun loadMore(nftId: String)
    }

}
