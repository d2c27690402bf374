/*
 * Extension helpers for views, list adapters and text views. The four setOnClickListener2 and
 * setOnItemClickListener2 overloads wrap a listener in one that drops taps that come within a
 * second of the previous tap. The other helpers set uniform text auto-sizing, draw a view into a
 * bitmap, clip a view to rounded corners and add a press-scale animation that still lets normal
 * touch handling run.
 */
package com.lib.base.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @description:View的扩展类
 *
 */
/**
 * 带拦截点击事件的点击
 */
fun View.setOnClickListener2(listener: (clickListener: View.OnClickListener?, v: View?) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each wrapper keeps its own clickTime. It starts at 0, so the first tap always passes
        // because the current epoch millis is far above 1000.
        var clickTime = 0L
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Math.abs also lets a tap through when the clock has moved backwards by more than a
            // second.
            if (Math.abs(clickTime - currentTimeMillis) > 1000) {
                // The first argument is the wrapping listener, not the one the caller supplied.
                listener(this, v)
            }
            // The time is updated even when a tap is dropped. With taps at 0, 600 and 1200 ms,
            // only the first fires: 600 is dropped, and 1200 is 600 ms after the dropped tap, so
            // it is dropped too.
            clickTime = System.currentTimeMillis()
        }
    })
}

/**
 * 带拦截点击事件的点击
 */
fun View.setOnClickListener2(listener: View.OnClickListener) {
    setOnClickListener(object : View.OnClickListener {
        var clickTime = 0L
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (Math.abs(clickTime - currentTimeMillis) > 1000) {
                listener.onClick(v)
            }
            clickTime = System.currentTimeMillis()
        }
    })
}


fun BaseQuickAdapter<*, *>.setOnItemClickListener2(itemClickListener: (listener: BaseQuickAdapter.OnItemClickListener?, rv: BaseQuickAdapter<*, *>?, view: View?, position: Int) -> Unit) {
    setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
        var clickTime = 0L
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            if (Math.abs(clickTime - currentTimeMillis) > 1000) {
                // The same rule applies per adapter, not per position, so taps on different rows
                // inside a second are dropped too.
                itemClickListener(this, adapter, view, position)
            }
            clickTime = System.currentTimeMillis()
        }
    })
}

fun BaseQuickAdapter<*, *>.setOnItemClickListener2(itemClickListener: BaseQuickAdapter.OnItemClickListener) {
    setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
        var clickTime = 0L
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            if (Math.abs(clickTime - currentTimeMillis) > 1000) {
                itemClickListener.onItemClick(adapter, view, position)
            }
            clickTime = System.currentTimeMillis()
        }
    })
}

// 动态设置文字大小（单位sp，步长1sp）
fun TextView.setAutoTextSize(
    autoSizeMinTextSize: Int,
    autoSizeMaxTextSize: Int
) {
    // 设置自动调整的类型  Note: Only provide a single dimension type
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )

    // 设置自动调整的范围,如15sp~55sp~1sp
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        autoSizeMinTextSize, // 这个如果小于最小值是无法生效的，而且报错：Minimum auto-size text size (%dpx) is less than 5px
        autoSizeMaxTextSize,
        1,
        TypedValue.COMPLEX_UNIT_SP
    )
}

/**
 * 获取视图截图
 */
fun View.getBitmapFromView(): Bitmap {
    // The bitmap takes the last measured size, so the view must already be measured. A zero width
    // or height makes createBitmap throw. RGB_565 keeps no alpha.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * 手动绘制获取View截图
 */
fun View.getBitmapFromViewNoMeasure(): Bitmap {
    // makeMeasureSpec(0, 0) gives UNSPECIFIED mode, so the view reports its own desired size with
    // no parent limit.
    this.measure(
        View.MeasureSpec.makeMeasureSpec(0, 0),
        View.MeasureSpec.makeMeasureSpec(0, 0)
    )
    // Layout at the origin gives children positions before draw runs.
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    return this.getBitmapFromView()
}

/**
 * 设置任意View圆角
 * @param radius Float 圆角半径
 */
fun View.setClipViewCornerRadius(radius: Float) {
    // A radius of zero or less returns early, which leaves any existing outline and clipping
    // unchanged.
    if (radius <= 0f) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The width and height are read each time the outline is rebuilt, so the rounded
                // rect follows later size changes.
                outline.setRoundRect(
                    0, 0,
                    view.width,
                    view.height, radius
                )
            }
        }
        clipToOutline = true
    }
}


// 绑定一个点击效果0.95f，会修改onTouchEvent，但是不影响事件触发
fun View.addClickScale(
    scale: Float = 0.95f,
    duration: Long = 150L
) {
    // This replaces any touch listener that was set before on this view.
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            }

            // Both a release and a cancel restore full size, so the view never stays shrunk when a
            // gesture is aborted.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
        }
        // The listener returns the view's own onTouchEvent result, so click listeners and pressed
        // states still work.
        onTouchEvent(event)
    }
}
