/*
 * Declares the MVP contract for the NFT detail screen. The model and presenter expose the same two
 * fetch calls, detail by id and owned item by NFT id, token id and seq, and the view receives each
 * result through its own success callback.
 */
package com.ralmetec.xingdong.activity.detail.mvp

import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface NftDetailContract {
    interface Model : IBaseModel {
        fun getNftData(id: Int)
        fun getNftMyData(nftId: Int, nftTokenId: String, seq: Int)



    }

    interface View : IBaseView {
        fun getDataSuccess(nftDetailEntity: NftDetailEntity)
        fun getDataMySuccess(nftDetailEntity: NftMyListEntity)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getNftData(id: Int)
        abstract fun getNftMyData(nftId: Int, nftTokenId: String, seq: Int)



    }
}
