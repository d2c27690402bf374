/*
 * Links an MVP presenter to a fragment whose content sits inside a pull-to-refresh layout. The
 * presenter from createPresenter lives from onAttach to onDetach, with the fragment as its view.
 * Calling finish closes the host activity rather than the fragment itself.
 */
package com.lib.base.base.mvp

import android.content.Context
import android.os.Bundle
import com.lib.base.base.refresh.RefreshFragment
import com.ralmetec.core_base.base.BaseFragment
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseView

abstract class RefreshMvpFragment<V : IBaseView, P : BasePresenter<V>> : RefreshFragment(),
    IBaseView {

    lateinit var mPresenter: P
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach, so the presenter exists and holds this view before the
        // base fragment's attach work.
        mPresenter = createPresenter()
        mPresenter.onAttach(this as V)
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        if (mPresenter != null) {
            mPresenter.onDetach()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun toast(msg: String) {
        QToast.show(msg)
    }

    override fun getFragment(): BaseFragment? {
        return this
    }

    override fun finish() {
        // Finishes the host activity, and does nothing while mFragmentActivity is null.
        if (mFragmentActivity != null) mFragmentActivity!!.finish()
    }


    protected abstract fun createPresenter(): P
}
