/*
 * Shows a user avatar in an ImageView through Glide. When the path is null or an empty string, or
 * when loading a given path fails, it shows the avatar placeholder drawable instead.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmetec.core_base.R;

public class GlideAvatarLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Returns without loading when there is no context or the Activity is already destroyed,
        // because Glide.with rejects a destroyed Activity.
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))){return;}
        if (path == null || (path instanceof String && TextUtils.isEmpty((CharSequence) path))) {
            Glide.with(context).load(R.drawable.ic_avatar_placeholder).into(imageView);
        } else {
             Glide.with(context).load(path).error(R.drawable.ic_avatar_placeholder).into(imageView);
        }
    }
}
