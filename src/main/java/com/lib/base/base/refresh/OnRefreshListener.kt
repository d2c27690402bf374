/*
 * Callback that RefreshDelegateImpl runs each time its layout begins a refresh.
 */
package com.lib.base.base.refresh

interface OnRefreshListener {
    fun onRefresh()
}
