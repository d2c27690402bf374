/*
 * Shrinks the banner to 95% of its size over 150 ms while a finger is down, and springs it back to
 * full size on release or cancel. It then passes every touch event on to the base Banner
 * unchanged. The banner holds AdPositionEntity items that CommonBannerAdapter renders.
 */
package com.lib.base.common.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.youth.banner.Banner

class CommonBanner<T>(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : Banner<AdPositionEntity, CommonBannerAdapter>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val scale = 0.95f
    private val scaleDuration = 150L

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                animate().scaleX(scale).scaleY(scale)
                        .setDuration(scaleDuration).start()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                animate().scaleX(1f).scaleY(1f)
                        .setDuration(scaleDuration).start()
            }
        }
        // The scaling is only a side effect, so swipes and clicks still behave as the base class
        // decides.
        return super.dispatchTouchEvent(event)
    }

}
