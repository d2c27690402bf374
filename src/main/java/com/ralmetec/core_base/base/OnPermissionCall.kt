/*
 * Callback that runs once a requested permission or install grant is available.
 */
package com.ralmetec.core_base.base

interface OnPermissionCall {
    fun onPermissionCall()
}
