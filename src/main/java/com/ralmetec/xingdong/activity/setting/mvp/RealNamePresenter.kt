/*
 * Forwards real-name requests to an activity-scoped RealNameViewModel and turns the result into
 * view callbacks.
 */
package com.ralmetec.xingdong.activity.setting.mvp

import androidx.lifecycle.ViewModelProviders

import com.ralmetec.api.net.ResponseObserver

class RealNamePresenter : RealNameContract.Presenter() {
    private lateinit var mViewModel: RealNameViewModel

    /**
     * onAttach must run before realName, because it assigns the lateinit mViewModel. Scoping it to
     * the activity returns the same instance for as long as that activity lives.
     */
    override fun onAttach(view: RealNameContract.View) {
        super.onAttach(view)
        mViewModel = ViewModelProviders.of(mView.activity).get(RealNameViewModel::class.java)
    }

    override fun realName(idCard: String, realName: String) {
        mViewModel.realName(idCard, realName, object : ResponseObserver<String>(){
            override fun success(data: String) {
                mView.realNameSuccess()
                mView.toast("实名成功")
            }

            // Only the message reaches the view, and the error code is dropped.
            override fun error(code: Int, msg: String) {
                mView.RealNameError(msg)
            }
        })
    }
}
