/*
 * Declares a SmartRefreshLayout header view built on the library's InternalAbstract base. It
 * reports the Translate spinner style, so the header moves along with the pulled content. Drawing
 * and finish handling are passed to the base class. The release step has an empty body, so nothing
 * extra happens when the user lets go.
 */
package com.lib.base.base.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class TLCJRefreshHeader : InternalAbstract, RefreshHeader {

    private val mTextPaint: Paint by lazy {
        Paint().apply {
            color = 0xff000000.toInt()
        }
    }


    /**
     * Passes 0 as the default style to the base view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context) : this(context,null)


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }
}
