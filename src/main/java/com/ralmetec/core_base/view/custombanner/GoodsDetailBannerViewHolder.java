/*
 * Supplies one banner page as a centre-cropped ImageView and, when bound, loads the page's URL
 * into it through QImageLoader.
 */
package com.ralmetec.core_base.view.custombanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralmetec.core_base.common.imageloader.QImageLoader;

/**
 * Banner page of a goods detail: one image loaded from its URL.
 */
public class GoodsDetailBannerViewHolder implements CustomBannerView.ViewHolder<String> {

    /**
     * Set in createView and used in onBind, so a holder fills only the view it last created.
     * CustomBannerView makes a new holder for each page.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        QImageLoader.load(context, data, mImageView);
    }
}
