/*
 * Static entry point that sends image loading to one shared instance of each Glide loader: avatar,
 * plain, rounded and blurred. It also provides batch download to disk with a single completion
 * callback, a callback-based load that hands back the Drawable instead of filling a view, and
 * decoding of base64 text to a Bitmap. The rounded loader is shared, so a radius set by one call
 * carries into later calls.
 */
package com.ralmetec.core_base.common.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QImageLoader {
    /**
     * These loaders are created once and shared by all callers. Only the rounded loader holds
     * mutable state.
     */
    private static final GlideAvatarLoader avatarLoader = new GlideAvatarLoader();
    private static final GlideImageLoader imageLoader = new GlideImageLoader();
    private static final GlideRoundImageLoader roundImageLoader = new GlideRoundImageLoader();
    private static final GlideBlurImageLoader blurImageLoader = new GlideBlurImageLoader();

    /**
     * Starts one download-only preload per url and collects the results in a map from url to the
     * absolute path of the file on disk, or "" on failure. A callback fires only after every url
     * has reported. Completion is counted by distinct map keys, so duplicate urls collapse into
     * one entry. An empty list starts no requests and gets no callback.
     */
    public static void downloadImages(Context context, List<String> urls, DownloadImageCallback callback) {
        Map<String, String> paths = new HashMap<>();
        RequestManager requestManager = Glide.with(context);
        for (String url : urls) {
            requestManager.downloadOnly().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // A failure is recorded as an empty path. If this is the last url to report,
                    // onFailure is sent even when the earlier urls succeeded.
                    paths.put(url, "");
                    if (paths.size() == urls.size()) {
                        if (callback != null) callback.onFailure();
                    }
                    // Returning false lets Glide continue its normal handling of the failure on
                    // the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    paths.put(url, resource.getAbsolutePath());
                    // On the last result, any empty path among the entries means at least one url
                    // failed, so onFailure is sent instead of onSuccess. For example, with three
                    // urls where one failed, onFailure is sent.
                    if (paths.size() == urls.size()) {
                        boolean failure = false;
                        for (String s : paths.values())
                            if (TextUtils.isEmpty(s)) failure = true;
                        if (callback != null) {
                            if (failure) callback.onFailure();
                            else callback.onSuccess(paths);
                        }
                    }
                    return false;
                }
            }).preload();
        }
    }

    /**
     * Loads the url as a Drawable into a CustomViewTarget bound to the given view, so the request
     * follows that view's lifecycle, and reports the result through the callback instead of
     * setting the image. Without a callback, no request is started.
     */
    public static void loadBitmapCallback(Context context, String url,View view, LoadBitmapCallback callback){
        if (context == null || (context instanceof Activity && (((Activity) context).isDestroyed()))) return;
        if(callback==null) return;
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onFailure();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onSuccess(resource);
            }
        });
    }


    public static void loadAvatar(Context context, String url, ImageView imageView) {
        avatarLoader.displayImage(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        imageLoader.displayImage(context, url, imageView);
    }

    public static void load(Context context, String url,int placePath, ImageView imageView) {
        imageLoader.displayImage(context, url,placePath, imageView);
    }

    public static void loadRound(Context context, String url, ImageView imageView) {
        // Uses a radius of 5 dp and writes it into the shared loader, which resets any radius set
        // by an earlier call.
        loadRound(context, url, imageView, 5);
    }

    public static void loadRound(Context context, int resId, ImageView imageView) {
        loadRound(context, resId, imageView, 5);
    }

    public static void loadRound(Context context, String url, ImageView imageView, int radius) {
        // A radius of zero or less leaves the shared radius as it was. For example, loadRound with
        // 12 followed by loadRound with 0 rounds the second image by 12 dp.
        if (radius > 0)
            roundImageLoader.setRadius(radius);
        roundImageLoader.displayImage(context, url, imageView);
    }

    public static void loadRound(Context context, int resId, ImageView imageView, int radius) {
        if (radius > 0)
            roundImageLoader.setRadius(radius);
        roundImageLoader.displayImage(context, resId, imageView);
    }

    /**
     * The corner overload does not read or change the shared radius.
     */
    public static void loadRound(Context context, String url, ImageView imageView, int pxLeftTop, int pxLeftBottom, int pxRightTop, int pxRightBottom) {
        roundImageLoader.displayImage(context, url, imageView, pxLeftTop, pxLeftBottom, pxRightTop, pxRightBottom);
    }

    public static void loadRoundNoCrop(Context context, String url, ImageView imageView) {
        roundImageLoader.displayNoCropImage(context, url, imageView);
    }

    public static void loadBlur(Context context, String url, ImageView imageView) {
        blurImageLoader.displayImage(context, url, imageView);
    }

    public static void loadBlur(Context context, int resId, ImageView imageView) {
        blurImageLoader.displayImage(context, resId, imageView);
    }

    /**
     * Returns null when decoding fails for any reason, including null input or a missing second
     * segment, because every exception is caught and printed. When the text contains commas, only
     * the segment after the first comma is decoded, and anything after a second comma is dropped.
     */
    public static Bitmap stringToBitmap(String encodeData) {
        Bitmap bitmap = null;
        try {
            // Accepts both raw base64 and data-URI style "prefix,base64" input
            if (!encodeData.contains(",")) encodeData = "base64," + encodeData;
            String base64 = encodeData.split(",")[1];
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * onSuccess receives a map from each url to the absolute path of its downloaded file. It is
     * sent only when every url succeeded.
     */
    public interface DownloadImageCallback {
        void onSuccess(Map<String, String> paths);

        void onFailure();
    }

    public interface LoadBitmapCallback {
        void onSuccess(Drawable drawable);

        void onFailure();
    }
}
