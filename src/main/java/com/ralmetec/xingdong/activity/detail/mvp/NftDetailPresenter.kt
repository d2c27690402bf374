/*
 * Connects the detail view to an NftDetailViewModel scoped to the view's activity. onAttach
 * creates the view model and subscribes to its two LiveData streams, and the fetch methods only
 * forward their arguments, so results arrive later through those observers. onAttach must run
 * before either fetch, because mViewModel is lateinit.
 */
package com.ralmetec.xingdong.activity.detail.mvp

import androidx.lifecycle.ViewModelProviders

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.common.QToast

class NftDetailPresenter : NftDetailContract.Presenter() {

    private lateinit var mViewModel: NftDetailViewModel
    override fun onAttach(view: NftDetailContract.View) {
        super.onAttach(view)
        view.let {
            // Scoping to the activity hands every presenter attached in that activity the same
            // view model instance, along with its LiveData.
            mViewModel = ViewModelProviders.of(view.getActivity()).get(NftDetailViewModel::class.java)
            mViewModel.mNftDetailLiveData.observe(view.getActivity(),
                object : ResponseObserver<NftDetailEntity>() {
                    override fun success(data: NftDetailEntity) {
                        mView.getDataSuccess(data)
                    }
                    override fun error(code: Int, msg: String) {
                        // A failure is shown only as a toast, and the view gets no callback.
                        QToast.show(msg)
                    }
                })
            mViewModel.mNftMyDetailLiveData.observe(view.getActivity(),
                object : ResponseObserver<NftMyListEntity>() {
                    override fun success(data: NftMyListEntity) {
                        mView.getDataMySuccess(data)
                    }
                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                    }
                })

        }
    }

    override fun getNftData(id: Int) {
        mViewModel.getNftData(id)
    }

    override fun getNftMyData(nftId: Int, nftTokenId: String, seq: Int) {
        mViewModel.getNftMyData(nftId,nftTokenId,seq)
    }


}
