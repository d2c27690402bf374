/*
 * Shows and dismisses dialogs without crashing. guardsShow skips showing while the host Activity
 * is finishing or destroyed, and returns whether show ran without throwing. guardsDismiss logs and
 * swallows any exception.
 */
package com.lib.base.ext

import android.app.Activity
import android.app.Dialog
import android.os.Build

fun Dialog?.guardsShow(): Boolean {
    if (this?.context == null) return false
    var isEnable = true
    val c = this.context
    if (c is Activity) {
        // isDestroyed exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            isEnable = !c.isDestroyed && !c.isFinishing
        else
            isEnable = !c.isFinishing
    }
    if (isEnable) {
        try {
            this.show()
        } catch (e: Exception) {
            e.printStackTrace()
            isEnable = false
        }
    }
    return isEnable
}

fun Dialog?.guardsDismiss() {
    try {
        this?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
