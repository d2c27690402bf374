/*
 * Binds each NftCollectionEntity to a card in a two-column staggered grid: convert sets mirrored
 * side margins by position, sizes the picture from the downloaded bitmap, then fills in the name,
 * creator and on-sale label. The image is fetched twice: a Glide bitmap preload only to learn its
 * pixel size, whose listener resizes iv_nft before handing the URL to QImageLoader for display.
 * The cast on ll_out's layout params requires the list to use a StaggeredGridLayoutManager.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ScreenUtils
import com.ralmetec.xingdong.R

class NftListMyAdapter(data: List<NftCollectionEntity>) :
    BaseQuickAdapter<NftCollectionEntity, BaseViewHolder>(R.layout.item_nft_my, data) {

    override fun convert(helper: BaseViewHolder, item: NftCollectionEntity) {
        val nftPic = helper.getView<ImageView>(R.id.iv_nft)
        val params =
            helper.getView<LinearLayout>(R.id.ll_out).layoutParams as StaggeredGridLayoutManager.LayoutParams

        // Even positions get the wider margin on the right and odd positions on the left, so two
        // neighbouring cards are 40 apart while the outer edges get 15; the values go to
        // setMargins unconverted, so they are pixels.
        if (helper.position % 2 == 0) {
            params.setMargins(15, 30, 20, 0)
        } else {
            params.setMargins(20, 30, 15, 0)
        }
        helper.itemView.layoutParams = params

        if (item.image.isNotEmpty()) {
            Glide.with(mContext).asBitmap().load(item.image)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Scale the image height so its width fills one of the two grid columns
                        val expectWidth: Float =
                            (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(
                                mContext, 5F
                            ) * 3) / 2F
                        // Example: on a 1080 px screen where dip2px(5F) gives 15, expectWidth is
                        // (1080 - 45) / 2 = 517.5; a 1000 x 1500 bitmap then gives scaleRate
                        // 0.5175, so the view becomes 517 x 776.
                        val scaleRate: Float = expectWidth / resource!!.width
                        val radioLayParams: ViewGroup.LayoutParams? = nftPic.layoutParams
                        radioLayParams?.width = expectWidth.toInt()
                        radioLayParams?.height =
                            (resource.height * scaleRate).toInt()
                        // The display load starts only once the size is known, so nothing is drawn
                        // through this path if the bitmap fetch fails.
                        QImageLoader.loadRound(mContext, item.image, helper.getView(R.id.iv_nft),16, 0, 16, 0)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed fetch changes nothing, so a recycled view keeps the size and
                        // picture of the item it showed before.
                        return false
                    }
                }).preload()
        } else {
            // With no image URL the picture is collapsed to 0 x 0 rather than keeping a size set
            // for a previously bound item.
            val radioLayParams = nftPic.layoutParams
            radioLayParams.width = 0
            radioLayParams.height = 0
            QImageLoader.load(mContext, "", helper.getView<ImageView>(R.id.iv_nft))
        }

        // Status 0 passes false and 1 passes true to setGone for the on-sale label; any other
        // status leaves the label as the recycled view last had it.
        when (item.saleStatus) {
            0 -> helper.setGone(R.id.tv_saling, false)
            1 -> helper.setGone(R.id.tv_saling, true)
            else -> {}
        }

        helper.getView<TextView>(R.id.tv_nft_name).text = item.name
        helper.getView<TextView>(R.id.tv_author).text = "创作者: ${item.authorName}"
    }
}
