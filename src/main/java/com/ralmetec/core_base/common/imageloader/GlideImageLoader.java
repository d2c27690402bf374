/*
 * Loads a plain image into an ImageView through Glide with no transformation. One overload takes a
 * caller-chosen placeholder resource, which is used both when the path is missing and when the
 * load fails.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))) {
            // A missing path still issues a Glide request into the view instead of returning, so
            // the view's earlier request is replaced.
            Glide.with(context).load("").into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * placePath is a drawable resource id; it is loaded directly for a null or empty path and is
     * registered as the error drawable otherwise.
     */
    public void displayImage(Context context, Object path,int placePath, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))) {
            Glide.with(context).load(placePath).into(imageView);
        } else {
            Glide.with(context).load(path).error(placePath).into(imageView);
        }
    }

}
