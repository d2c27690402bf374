/*
 * Binds each owned NFT entry to a card in a staggered grid. convert sets side margins from the
 * item's position parity and tags the image view with its item. It then preloads the bitmap
 * through Glide only to read its size. When the bitmap is ready and the view still holds the same
 * item, the view is sized to half the screen width less the gaps, keeping the image's aspect
 * ratio, and QImageLoader draws the image with rounded corners. Entries without an image get a
 * zero-size image view, and every entry gets its name and sequence text.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Bitmap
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
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ScreenUtils
import com.ralmetec.xingdong.R

/**
 * @describe 数艺藏列表
 */
class CollectionListMyAdapter(data: MutableList<NftMyListEntity>) :
    BaseQuickAdapter<NftMyListEntity, BaseViewHolder>(R.layout.item_nft_collection, data) {
    override fun convert(helper: BaseViewHolder, item: NftMyListEntity) {
        val nftPic = helper.getView<ImageView>(R.id.iv_nft)

        var lp = helper.getView<LinearLayout>(R.id.ll_out).layoutParams
        // The cast throws ClassCastException if the card is not laid out by a
        // StaggeredGridLayoutManager.
        lp = lp as StaggeredGridLayoutManager.LayoutParams
        // Even adapter positions get 15 px on the left and 20 px on the right, and odd positions
        // get the mirror image; setMargins takes raw pixels.
        if (helper.position % 2 == 0) {
            //如果是偶数
            lp.setMargins(15, 30, 20, 0)
        } else {
            lp.setMargins(20, 30, 15, 0)
        }
        helper.itemView.layoutParams = lp
        // The tag records which item this recycled view currently shows, so the asynchronous
        // callback can detect a stale load.
        nftPic.setTag(R.id.iv_nft, item)
        if (item.nft.image.isNotEmpty()) {
            Glide.with(mContext)
                .asBitmap()
                .load(item.nft.image)
                .addListener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, so no resizing
                        // happens.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        //调整图片大小
                        if (nftPic.getTag(R.id.iv_nft) !== item) {
                            // The holder has since been rebound to another item, so this bitmap's
                            // size must not be applied.
                            return false
                        }
                        // Worked example: a 1080 px screen at density 3 gives a 15 px gap, so the
                        // width is (1080 - 45) / 2 = 517.5.
                        val leftMargin = ScreenUtils.dip2px(mContext, 5f).toFloat()
                        val screenWidth =
                            (ScreenUtils.getScreenWidth(mContext) - (3 * leftMargin)) / 2
                        val imageWidth = resource?.width!!
                        // For a 1035×800 bitmap the coefficient is 517.5 / 1035 = 0.5, so the
                        // height becomes 400.
                        val coefficient = screenWidth / imageWidth
                        val layoutParams = nftPic.layoutParams
                        // If the view has no layout params, its size is left unchanged but the
                        // image is still loaded.
                        if (layoutParams != null) {
                            layoutParams.width = screenWidth.toInt()
                            layoutParams.height = (resource!!.height * coefficient).toInt();
                        }

                        // The Glide request above only preloads the bitmap, so this call is what
                        // actually shows it, using the corner values given.
                        QImageLoader.loadRound(
                            mContext,
                            item.nft.image,
                            helper.getView<ImageView>(R.id.iv_nft),
                            16,
                            0,
                            16,
                            0,
                        )
                        return false
                    }
                })
                .preload()
        } else {
            // Zero width and height collapse the image view for entries with an empty image.
            val layoutParams = nftPic.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            QImageLoader.load(
                mContext,
                "", helper.getView<ImageView>(R.id.iv_nft)
            )
        }
        helper.getView<TextView>(R.id.tv_nft_name).text = item.nft.name
        helper.getView<TextView>(R.id.tv_seq).text = item.nftSeqStr

    }
}
