/*
 * Turns an HTML string into TextView text. Each image tag gets an empty placeholder drawable at
 * once, and the loaded bitmap is swapped in when Glide delivers it.
 */
package com.ralmetec.core_base.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows HTML in a TextView; each <img> is loaded with Glide and drawn at the view's width.
 */
class EasyImageGetter private constructor() {

    companion object {
        @JvmStatic
        fun create() = EasyImageGetter()
    }

    fun loadHtml(html: String?, textView: TextView) {
        // A null html is shown as empty text.
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, { source ->
            val holder = LevelListDrawable()
            Glide.with(textView).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Before layout the view width is zero, so the bitmap's own width is used. The
                    // height keeps the aspect ratio: a 540x300 bitmap in a 1080-wide view gets
                    // 300*1080/540 = 600.
                    val width = if (textView.width > 0) textView.width else resource.width
                    val height = resource.height * width / resource.width
                    holder.addLevel(1, 1, BitmapDrawable(textView.resources, resource))
                    holder.setBounds(0, 0, width, height)
                    holder.level = 1
                    // Reassigning the text makes the view lay out again, so the drawable's new
                    // bounds show.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            holder
        }, null)
    }
}
