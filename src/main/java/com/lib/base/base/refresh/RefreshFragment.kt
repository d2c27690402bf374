/*
 * Puts the fragment's content view inside the SmartRefreshLayout of a RefreshDelegateImpl and
 * exposes that delegate for starting, ending and listening for refreshes. All three onContentView
 * forms funnel into wrapRefreshView.
 */
package com.lib.base.base.refresh

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralmetec.core_base.base.BaseFragment

abstract class RefreshFragment : BaseFragment() {
    private lateinit var mRefreshDelegate: RefreshDelegateImpl

    override fun onContentView(@LayoutRes layoutResID: Int) {
        // The view is inflated with no parent, so its root layout attributes are dropped and the
        // else branch in wrapRefreshView gives it match-parent size.
        val contentView = layoutInflater.inflate(layoutResID, null)
        wrapRefreshView(contentView, null)
    }

    override fun onContentView(view: View) {
        wrapRefreshView(view, null)
    }

    override fun onContentView(view: View, params: ViewGroup.LayoutParams) {
        wrapRefreshView(view, params)
    }

    private fun wrapRefreshView(view: View, params: ViewGroup.LayoutParams?) {
        // requireContext throws if the fragment is not attached, so the content must be set while
        // it is attached; each call replaces the previous delegate.
        mRefreshDelegate = RefreshDelegateImpl(requireContext())

        if (params !=null) {
            super.onContentView(mRefreshDelegate.getRefreshView(), params)
            mRefreshDelegate.getRefreshView().addView(view, params)
        } else {
            super.onContentView(mRefreshDelegate.getRefreshView())
            mRefreshDelegate.getRefreshView().addView(view, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until a content view has been set.
     */
    fun getRefreshDelegate(): IRefresh {
        return mRefreshDelegate
    }
}
