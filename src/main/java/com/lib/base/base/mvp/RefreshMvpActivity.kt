/*
 * Links an MVP presenter to an activity whose content sits inside a pull-to-refresh layout. The
 * subclass supplies the presenter through createPresenter. The presenter is attached in onCreate
 * and detached in onDestroy. The activity acts as the presenter's view: it shows toasts and
 * reports itself as an activity with no fragment.
 */
package com.lib.base.base.mvp

import android.os.Bundle
import com.lib.base.base.refresh.RefreshActivity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.base.BaseFragment
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseView

abstract class RefreshMvpActivity<V : IBaseView, P : BasePresenter<V>> : RefreshActivity(),
    IBaseView {

    protected lateinit var mPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the presenter already holds this view when the base
        // class's creation work starts.
        mPresenter = createPresenter()
        mPresenter.onAttach(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter.onDetach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun toast(msg: String) {
        QToast.show(msg)
    }

    /**
     * Returning null tells the presenter that this view is an activity, not a fragment.
     */
    override fun getFragment(): BaseFragment? {
        return null
    }

    override fun getActivity(): BaseActivity {
        return this
    }

    override fun finish() {
        super.finish()
    }

    protected abstract fun createPresenter(): P
}
