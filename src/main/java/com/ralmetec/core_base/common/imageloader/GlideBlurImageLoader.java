/*
 * Loads an image or a drawable resource into an ImageView through Glide with a blur transformation
 * applied. The class is package-private, so code outside this package reaches it through
 * QImageLoader.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.core_base.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

class GlideBlurImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        // Unlike the other loaders, this overload has no empty-path check: a null or empty path
        // goes straight to Glide and ends on the error placeholder.
        Glide.with(context)
                .load(path)
                .error(R.drawable.ic_placeholder)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(70,1)))
                .into(imageView);
    }
    /**
     * Resource overload for local drawables; it sets no error drawable, so a failed load leaves
     * the view without a fallback.
     */
    public void displayImage(Context context, int resId, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        Glide.with(context)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(70,1)))
                .into(imageView);
    }
}
