/*
 * Puts every content view the activity sets inside the SmartRefreshLayout of a
 * RefreshDelegateImpl. It exposes that delegate so subclasses can start, end and listen for
 * refreshes. All three onContentView forms funnel into wrapRefreshView.
 */
package com.lib.base.base.refresh

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralmetec.core_base.base.BaseActivity

abstract class RefreshActivity : BaseActivity() {
    private lateinit var mRefreshDelegate: RefreshDelegateImpl

    override fun onContentView(@LayoutRes layoutResID: Int) {
        // The view is inflated with no parent, so its root layout attributes are dropped and the
        // else branch in wrapRefreshView sizes it instead.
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
        // Each call builds a fresh delegate and layout, which replaces any earlier one.
        mRefreshDelegate = RefreshDelegateImpl(this)

        if (params !=null) {
            super.onContentView(mRefreshDelegate.getRefreshView(), params)
            mRefreshDelegate.getRefreshView().addView(view, params)
        } else {
            super.onContentView(mRefreshDelegate.getRefreshView())
            // Both -1 values are MATCH_PARENT, so the page fills the refresh layout.
            mRefreshDelegate.getRefreshView().addView(view, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if no content view has been set yet.
     */
    fun getRefreshDelegate(): IRefresh {
        return mRefreshDelegate
    }

}
