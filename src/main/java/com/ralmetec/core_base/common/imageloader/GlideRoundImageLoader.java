/*
 * Loads images into an ImageView through Glide with rounded corners, using either one uniform
 * radius held in a field or four separate corner values. For remote paths, a rounded copy of the
 * placeholder is requested as the thumbnail, so the rounded placeholder shows while the real image
 * loads. A null or empty path is sent to the resource overloads with the placeholder id. Because
 * the radius is instance state, a setRadius call affects every later uniform-radius load on the
 * same instance.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lib.base.common.imageloader.RoundTransform;
import com.ralmetec.core_base.R;

public class GlideRoundImageLoader {
    /**
     * Radius in dp for the uniform-radius overloads. It keeps its value between calls until
     * setRadius changes it.
     */
    private int radius = 5;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))){
            // Passes the placeholder resource id to the int overload, which rounds it with the
            // current radius but adds no thumbnail.
            displayImage(context,R.drawable.ic_placeholder,imageView);
        } else {
            // The thumbnail request is rounded with the same radius as the main image, so the
            // corners stay the same when the loaded image replaces the placeholder.
            Glide.with(context).load(path)
                    .apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(radius))))
                    .thumbnail(loadTransform(imageView.getContext(), R.drawable.ic_placeholder, radius))
                    .into(imageView);
        }
    }

    public void displayImage(Context context, int resId, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        Glide.with(context).load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(radius))))
                .into(imageView);
    }

    /**
     * Always rounds by a fixed 5 dp and ignores the radius field. The second RoundTransform
     * argument is false here.
     */
    public void displayNoCropImage(Context context, Object path, ImageView imageView){
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(5),false)))
                .into(imageView);
    }

    /**
     * Builds the placeholder request used as a thumbnail. The float radius is converted from dp
     * the same way as in the main request.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int drawableRes,
                                                          float radius) {
        return Glide.with(context)
                .load(drawableRes)
                .apply(new RequestOptions().transform(new RoundTransform(SizeUtils.dp2px(radius))));
    }

    /**
     * The four corner values are treated as dp and converted by SizeUtils.dp2px, so a value of 4
     * becomes 12 px on a density-3.0 screen. The argument order is left-top, left-bottom,
     * right-top, right-bottom, and it must stay the same when passed to RoundTransform.
     */
    public void displayImage(Context context, Object path, ImageView imageView, int pxLeftTop, int pxLeftBottom, int pxRightTop, int pxRightBottom) {

        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))){
            // Passes the placeholder id with the same corner values to the resource overload
            // below.
            displayImage(context,R.drawable.ic_placeholder,imageView,pxLeftTop,pxLeftBottom,pxRightTop,pxRightBottom);
        } else {
            Glide.with(context).load(path)
                    .apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(pxLeftTop), SizeUtils.dp2px(pxLeftBottom), SizeUtils.dp2px(pxRightTop), SizeUtils.dp2px(pxRightBottom))))
                    .thumbnail(loadTransform(imageView.getContext(), R.drawable.ic_placeholder, pxLeftTop,pxLeftBottom,pxRightTop,pxRightBottom))
                    .into(imageView);
        }
    }

    /**
     * This resource overload rounds with a fixed 5 dp and does not read its corner arguments or
     * the radius field.
     */
    public void displayImage(Context context, int resId, ImageView imageView, int pxLeftTop, int pxLeftBottom, int pxRightTop, int pxRightBottom) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        Glide.with(context).load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(5))))
                .into(imageView);
    }

    /**
     * Builds the four-corner thumbnail for the placeholder so that it matches the per-corner shape
     * of the main request.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int drawableRes,
                                                          int pxLeftTop, int pxLeftBottom, int pxRightTop, int pxRightBottom) {
        return Glide.with(context)
                .load(drawableRes)
                .apply(new RequestOptions().transform(new RoundTransform(SizeUtils.dp2px(pxLeftTop), SizeUtils.dp2px(pxLeftBottom), SizeUtils.dp2px(pxRightTop), SizeUtils.dp2px(pxRightBottom))));
    }


}
