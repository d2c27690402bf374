/*
 * Loads banner images into an ImageView through Glide and rounds their corners only when a
 * positive radius has been set. A null or empty path falls back to the generic placeholder through
 * a second call to the same method.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lib.base.common.imageloader.RoundTransform;
import com.ralmetec.core_base.R;

public class GlideBannerLoader {
    /**
     * Corner radius in dp; it is converted to pixels at load time, and zero or a negative value
     * turns rounding off.
     */
    private int radius = 0;
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))){
            // The int resource id is boxed to an Integer, so this recursion takes the non-empty
            // branch once and loads the placeholder with the same rounding rule as real images.
            displayImage(context,R.drawable.ic_placeholder,imageView);
        } else {
            if(radius<=0){
                Glide.with(context).load(path).into(imageView);
            }else{
                // SizeUtils.dp2px scales by screen density, so a radius of 8 on a density-2.0
                // screen rounds by 16 px.
                Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new RoundTransform(SizeUtils.dp2px(radius)))).into(imageView);
            }
        }
    }

}
