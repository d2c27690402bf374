/*
 * Context helpers for colours, vibration, screen size and dp/sp/px conversion that accept a null
 * receiver. On null each returns a fixed fallback instead of throwing.
 */
package com.lib.base.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context?.getCompatColor(@ColorRes id: Int): Int {
    // 0 is fully transparent black as an ARGB int.
    if (this == null) return 0
    return ContextCompat.getColor(this, id)
}

fun Context?.getCompatColorStateList(@ColorRes id: Int): ColorStateList {
    val colorState = if (this == null) null else ContextCompat.getColorStateList(this, id)
    // White is returned both for a null context and for a null lookup result.
    return colorState ?: ColorStateList.valueOf(Color.WHITE)
}

/**
 * 设置震动，可输入震动时间
 */
fun Context?.vibrate(milliseconds: Long) {
    if (this == null) return
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(milliseconds)
}

/**
 * 获取屏幕宽度
 */
inline fun Context?.getScreenWidth(): Int {
    // 1080 here and 1920 for the height are fixed pixel fallbacks, used only when there is no
    // context.
    if (this == null) return 1080
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    // If there is no default display, the metrics keep their zero fields and 0 is returned.
    wm.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * 获取屏幕高度
 */
inline fun Context?.getScreenHeight(): Int {
    if (this == null) return 1920
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    wm.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun Context?.px2dp(pxValue: Float): Int {
    // With no context the value is only truncated to Int, as if the density were 1.
    if (this == null) return pxValue.toInt()
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest: 45 px at density 2.0 gives 22.5 + 0.5 = 23
    // dp.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 dp 转成为 px
 */
fun Context?.dp2px(dipValue: Float): Int {
    if (this == null) return dipValue.toInt()
    val scale = resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px（像素）的单位 转成为 sp
 */
fun Context?.px2sp(pxValue: Float): Int {
    if (this == null) return pxValue.toInt()
    // scaledDensity includes the user's font size setting, so sp results can differ from dp ones.
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px（像素）
 */
fun Context?.sp2px(spValue: Float): Int {
    if (this == null) return spValue.toInt()
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
