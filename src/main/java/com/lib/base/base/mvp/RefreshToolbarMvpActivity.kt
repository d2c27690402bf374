/*
 * Uses the same presenter wiring as the plain refresh MVP activity, but on top of a toolbar
 * activity whose content is wrapped in a pull-to-refresh layout. The presenter from
 * createPresenter is attached in onCreate and detached after super.onDestroy. The activity serves
 * as its view and reports no fragment.
 */
package com.lib.base.base.mvp

import android.os.Bundle
import com.lib.base.base.refresh.RefreshToolbarActivity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.base.BaseFragment
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseView

abstract class RefreshToolbarMvpActivity<V : IBaseView, P : BasePresenter<V>> : RefreshToolbarActivity(),
    IBaseView {
    protected lateinit var mPresenter:P

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is attached before super.onCreate, so it is ready before the base classes
        // do their creation work.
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

    override fun getFragment(): BaseFragment? {
        return null
    }

    override fun getActivity(): BaseActivity {
        return this
    }



    protected abstract fun createPresenter(): P



}
