/*
 * Puts a toolbar activity's content inside the SmartRefreshLayout of a RefreshDelegateImpl, so the
 * page can be pulled to refresh while the toolbar comes from ToolbarActivity. All three
 * onContentView forms funnel into wrapRefreshView, which installs the refresh layout and adds the
 * page into it.
 */
package com.lib.base.base.refresh

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralmetec.core_base.toolbar.ToolbarActivity

abstract class RefreshToolbarActivity : ToolbarActivity() {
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
        // Each call builds a fresh delegate and layout, which replaces any earlier one.
        mRefreshDelegate = RefreshDelegateImpl(this)

        if (params !=null) {
            super.onContentView(mRefreshDelegate.getRefreshView(), params)
            mRefreshDelegate.getRefreshView().addView(view, params)
        } else {
            super.onContentView(mRefreshDelegate.getRefreshView())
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
