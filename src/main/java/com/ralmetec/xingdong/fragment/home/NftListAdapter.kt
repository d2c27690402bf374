/*
 * Binds one NftListEntity into an item_nft card. A Glide bitmap preload measures the image so the
 * picture and its cover overlay can be resized to the image's aspect ratio within half the screen
 * width, and only then is the rounded image loaded into the view. The view carries the image URL
 * as a tag so that late callbacks from a recycled row are ignored. After that, the bind selects
 * the price views (payType 4 shows only the not-for-sale marker) and drives the sale status, using
 * the same hour-window CountDownTimer stored as a tag on tv_not_sale. Finally it fills the name,
 * author, first tag decoded from JSON, and total supply.
 */
package com.ralmetec.xingdong.fragment.home

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_base.utils.ScreenUtils
import com.ralmetec.xingdong.R

class NftListAdapter(data: List<NftListEntity>) :
    BaseQuickAdapter<NftListEntity, BaseViewHolder>(R.layout.item_nft, data) {
    /**
     * One Gson instance is shared across every bind and is used only to decode item.tags.
     */
    private val gson = Gson()

    override fun convert(helper: BaseViewHolder, item: NftListEntity) {
        var nftPic = helper.getView<ImageView>(R.id.iv_nft)
        var cover = helper.getView<TextView>(R.id.tv_cover)
        // This tag records which URL the view should currently show, so the asynchronous listener
        // below can tell whether the row was rebound while the preload was still running.
        nftPic.setTag(R.id.iv_nft, item.image)
        if (item.image.isNotEmpty()) {
            // Preload the bitmap to size the picture and cover to the image's aspect ratio
            Glide.with(mContext)
                .asBitmap()
                .load(item.image)
                .addListener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap?>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // If the view has since been bound to another item, the sizing and rounded
                        // load are skipped, so the stale image never overwrites the newer one.
                        if (nftPic.getTag(R.id.iv_nft) != item.image) {
                            return false
                        }
                        // Three 5 dp gaps are subtracted from the screen width and the rest is
                        // split into two columns. For example, on a 1080 px screen with 5 dp = 15
                        // px, the column is (1080 - 45) / 2 = 517.5 px; a 1000x1500 bitmap gives a
                        // scale of 0.5175 and a height of 776 px.
                        var margin = ScreenUtils.dip2px(mContext, 5.0f) * 3f
                        var widthD =
                            ((ScreenUtils.getScreenWidth(mContext) - margin) / 2) / resource?.width!!
                        var params = nftPic.layoutParams
                        var cParams = cover.layoutParams
                        if (params != null) {
                            params.height = (resource.height * widthD).toInt()
                        }
                        // The cover is given the same height as the picture, so the sold-out
                        // overlay exactly covers the image.
                        if (cParams != null) {
                            cParams.height = (resource.height * widthD).toInt()
                        }
                        // The visible image comes from this second load, which starts only after
                        // the sizes are set. The preload itself is used just to learn the
                        // dimensions.
                        QImageLoader.loadRound(
                            mContext, item.image,
                            helper.getView(R.id.iv_nft), 16, 0, 16, 0
                        )
                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).preload()
        }
        item.payChannelList
        // For payType 4, every price view is hidden and only iv_not_sale is shown. Any other
        // payType hides that marker and picks the price views from tlbcPrice and rmbPrice, using
        // setGone where true means VISIBLE.
        if (item.payType == 4) {
            helper.setGone(R.id.iv_tlbc_pic, false)
                .setGone(R.id.tv_tlbc_price, false)
                .setGone(R.id.tv_price, false)
                .setGone(R.id.iv_not_sale, true)

        } else {
            helper.setGone(R.id.iv_not_sale, false)
            if (item.tlbcPrice > 0 && item.rmbPrice > 0) {
                helper.setGone(R.id.iv_tlbc_pic, true)
                    .setGone(R.id.tv_tlbc_price, false)
                    .setGone(R.id.tv_price, true)
                helper.getView<TextView>(R.id.tv_price).text = "\u00A5" + item.rmbPrice
            } else if (item.tlbcPrice > 0) {
                helper.setGone(R.id.iv_tlbc_pic, true)
                    .setGone(R.id.tv_tlbc_price, true)
                    .setGone(R.id.tv_price, false)
                    .setText(R.id.tv_tlbc_price, item.tlbcPrice.toString())
            } else if (item.rmbPrice > 0) {
                helper.setGone(R.id.iv_tlbc_pic, false)
                    .setGone(R.id.tv_tlbc_price, false)
                    .setGone(R.id.tv_price, true)
                helper.getView<TextView>(R.id.tv_price).text = "\u00A5" + item.rmbPrice
            }
            // This matches only when none of the branches above did, and it still shows the yen
            // sign followed by rmbPrice, which is then zero or negative.
            if (item.tlbcPrice <= 0 && item.rmbPrice <= 0) {
                helper.setGone(R.id.iv_tlbc_pic, false)
                    .setGone(R.id.tv_tlbc_price, false)
                    .setGone(R.id.tv_price, true)
                helper.getView<TextView>(R.id.tv_price).text = "\u00A5" + item.rmbPrice
            }
        }

        val tvNotSale = helper.getView<TextView>(R.id.tv_not_sale)
        val tvSaleing = helper.getView<TextView>(R.id.tv_saleing)
        (tvNotSale.getTag(R.id.tv_not_sale) as? CountDownTimer)?.cancel()
        tvNotSale.setTag(R.id.tv_not_sale, null)
        if (item.launched) {
            tvSaleing.visibility = View.VISIBLE
            tvNotSale.visibility = View.GONE
            tvSaleing.text = "发售中"
            if (item.remainSupply <= 0) {
                tvSaleing.text = "已售罄"
                // The cover overlay appears only for launched items whose remaining supply is zero
                // or less. Both other states explicitly hide it, so a recycled row never keeps a
                // stale overlay.
                cover.visibility = View.VISIBLE
            } else {
                cover.visibility = View.GONE
            }
        } else {
            tvSaleing.visibility = View.GONE
            tvNotSale.visibility = View.VISIBLE
            cover.visibility = View.GONE
            val now = System.currentTimeMillis()
            val launchTime = item.launchTime
            // Count down only when the launch is less than an hour away
            if (1 <= launchTime - now && launchTime - now <= 60 * 60 * 1000L - 1) {
                tvNotSale.setTag(R.id.tv_not_sale, object : CountDownTimer((item.launchTime - now), 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        tvNotSale.text =
                            "即将发行  " + ReleaseTimeUtils.timeConversion(millisUntilFinished)
                        Log.e(
                            "time",
                            "$millisUntilFinished------- " + ReleaseTimeUtils.timeConversion(
                                millisUntilFinished
                            )
                        )
                    }

                    // When the countdown ends, only the labels change; the cover stays hidden,
                    // because it is tied to remainSupply only during a bind.
                    override fun onFinish() {
                        tvSaleing.visibility = View.VISIBLE
                        tvNotSale.visibility = View.GONE
                        tvSaleing.text = "发售中"
                    }
                }.start())
            } else {
                tvNotSale.text = "即将发行  " + TimeUtils.millis2String(item.launchTime)
            }
        }
        helper.getView<TextView>(R.id.tv_nft_name).text = item.name
        helper.getView<TextView>(R.id.tv_author).text = "创作者: ${item.authorName}"
        // item.tags is expected to be a JSON array of strings. Gson returns null for null or empty
        // input and throws on malformed JSON, and only the first element is shown.
        var tagsList: MutableList<String>? =
            gson.fromJson(item.tags, object : TypeToken<List<String>>() {}.type)
        if (tagsList != null && tagsList.isNotEmpty()) {
            helper.getView<TextView>(R.id.tv_tag_type).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_tag_type).text = tagsList?.get(0)
        } else {
            helper.getView<TextView>(R.id.tv_tag_type).visibility = View.GONE
        }
        // This card shows totalSupply, whereas the box adapter's limit label uses saleSupply.
        helper.getView<TextView>(R.id.tv_tag_num).text = "限量 ${item.totalSupply} 份"
    }
}
