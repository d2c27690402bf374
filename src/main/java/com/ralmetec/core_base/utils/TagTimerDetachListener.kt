package com.ralmetec.core_base.utils

import android.os.CountDownTimer
import android.view.View

/**
 * For list rows that keep their running CountDownTimer in itemView.tag and are never recycled: a
 * row that leaves the window is discarded or its screen is closing, so its countdown stops.
 */
object TagTimerDetachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        (v.tag as? CountDownTimer)?.cancel()
    }
}
