/*
 * A Glide bitmap transformation that gives each corner its own radius in pixels, optionally
 * center-cropping to the requested size first. transform paints the bitmap through a clamped
 * BitmapShader into a pooled ARGB_8888 bitmap. It fills only a rounded-rect path, so the corners
 * stay transparent. equals, hashCode and updateDiskCacheKey let Glide's caches tell instances with
 * different settings apart.
 */
package com.lib.base.common.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RoundTransform(val leftTop: Float = 0f, val leftBottom: Float = 0f, val rightTop: Float = 0f, val rightBottom: Float = 0f, val isCrop: Boolean) : BitmapTransformation() {
    constructor(leftTop: Float = 0f, leftBottom: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f) : this(leftTop, leftBottom, rightTop, rightBottom, true)
    constructor(all: Float = 0f) : this(all, all, all, all, true)
    constructor(all: Float = 0f, isCrop: Boolean) : this(all, all, all, all, isCrop)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Without cropping the output keeps the source size, not outWidth by outHeight.
        val bitmap =
                if (isCrop) TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
                else toTransform
        val width = bitmap.width
        val height = bitmap.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha must be enabled so the pixels outside the path stay transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val path = Path()
        // addRoundRect reads x/y radius pairs clockwise from the top left, so the pairs run
        // top-left, top-right, bottom-right, bottom-left, each corner circular.
        val radii = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return (other is RoundTransform && leftTop == other.leftTop && leftBottom == other.leftBottom &&
                rightTop == other.rightTop && rightBottom == other.rightBottom && isCrop == other.isCrop)
    }

    /**
     * Only leftTop adds to the class-name hash, so instances that differ only in other corners
     * share a hash but still differ under equals.
     */
    override fun hashCode(): Int {
        return ID.hashCode() + leftTop.toBits()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // All five settings are written out, so leftTop 8 with other corners 0 gives
        // "8.0,0.0,0.0,0.0,true", a separate entry from an all-8 transform.
        messageDigest.update("$leftTop,$leftBottom,$rightTop,$rightBottom,$isCrop".toByteArray(Key.CHARSET))
    }

    private val ID = javaClass.name
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
}
