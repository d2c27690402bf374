/*
 * Builds the banner's pages. For each page it inflates banner_layout into an ImageHolder that
 * keeps the view with id image. On bind, one GlideBannerLoader shared by all pages shows the
 * item's coverUrl in that view. The base BannerAdapter receives the list and calls onCreateHolder
 * and onBindView.
 */
package com.lib.base.common.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralmetec.core_base.R
import com.ralmetec.core_base.common.imageloader.GlideBannerLoader
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.youth.banner.adapter.BannerAdapter

class CommonBannerAdapter(datas: List<AdPositionEntity>) :
        BannerAdapter<AdPositionEntity, CommonBannerAdapter.ImageHolder>(datas) {

    private val imageLoader = GlideBannerLoader()

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.image)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.banner_layout, parent, false)
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder?, data: AdPositionEntity?, position: Int, size: Int) {
        holder?.let {
            // A null data item is not skipped: the loader is called with a null URL.
            imageLoader.displayImage(it.imageView.context, data?.coverUrl, it.imageView)
        }
    }

}
