/*
 * Defines the pull-to-refresh controls that each refresh host hands out through
 * getRefreshDelegate; RefreshDelegateImpl implements them.
 */
package com.lib.base.base.refresh

import android.view.ViewGroup
import androidx.annotation.ColorRes

interface IRefresh {

    fun refresh()


    fun refresh(delayed: Int)


    fun refreshEnd()

    fun isRefreshing(): Boolean


    fun setOnRefreshListener(listener: OnRefreshListener)


    fun getRefreshView(): ViewGroup


    fun setPrimaryColorsId(@ColorRes backgroundColorId: Int, @ColorRes themeColorId: Int)
}
