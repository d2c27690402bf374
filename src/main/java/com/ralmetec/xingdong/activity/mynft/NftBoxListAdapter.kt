/*
 * Binds NFT box entities into grid cells. Each cell gets an image whose view height follows the
 * bitmap's aspect ratio, a sale-status label that may run a one-second countdown, price views
 * chosen by which prices are positive, a first tag parsed from a JSON string, and a supply label.
 * A countdown timer is kept as a view tag on the not-sale label so that the next bind of the same
 * holder, or its recycling, can cancel it before it writes into a reused view.
 */
package com.ralmetec.xingdong.activity.mynft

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
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_base.utils.ScreenUtils
import com.ralmetec.xingdong.R

class NftBoxListAdapter(data: List<NftBoxEntity>) :
    BaseQuickAdapter<NftBoxEntity, BaseViewHolder>(
        R.layout.item_nft_box_list,
        data
    ) {
    /**
     * One Gson instance is reused by every bind to parse the tags string.
     */
    private val gson = Gson()
    override fun convert(helper: BaseViewHolder, item: NftBoxEntity) {

        val nftPic = helper.getView<ImageView>(R.id.iv_nft)
        // The tag records which URL this view is meant to show, so a preload finishing after the
        // holder was rebound to another item is ignored at the check below.
        nftPic.setTag(R.id.iv_nft, item.image)
        if (item.image.isNotEmpty()) {
            // Scale the image view height to the bitmap's aspect ratio for a two-column grid
            Glide.with(mContext).asBitmap().load(item.image).addListener(object : RequestListener<Bitmap?>{
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (nftPic.getTag(R.id.iv_nft) != item.image) return false
                    // The cell width comes from half the screen minus three 5dp gaps. For example,
                    // at 3x density the padding is 45px, so a 1080px screen gives (1080 - 45) / 2
                    // = 517.5. A 1035x800 bitmap then gives a ratio of 0.5 and a height of 400.
                    val padding = ScreenUtils.dip2px(mContext,5f) * 3
                    val imageViewWidth = (ScreenUtils.getScreenWidth(mContext) - padding) / 2f
                    val ratioWidth: Float =  imageViewWidth/resource!!.width
                    val layoutParams = nftPic.layoutParams
                    layoutParams?.height = (resource.height * ratioWidth).toInt()
                    // preload only fetches the bitmap, so the image is drawn here by the rounded
                    // loader once the height has been set.
                    QImageLoader.loadRound(mContext,item.image,helper.getView(R.id.iv_nft),16,0,16,0)
                    return false
                }
            }).preload()
        }

        val mTvNotSale = helper.getView<TextView>(R.id.tv_not_sale)
        val mTvSaleing = helper.getView<TextView>(R.id.tv_saleing)
        (mTvNotSale.getTag(R.id.tv_not_sale) as? CountDownTimer)?.cancel()
        mTvNotSale.setTag(R.id.tv_not_sale, null)

        if (item.launched) {
            mTvSaleing.visibility = View.VISIBLE
            mTvNotSale.visibility = View.GONE
            mTvSaleing.text = "发售中"
            // When remainSupply is zero or below, the on-sale text is replaced by the sold-out
            // text.
            if (item.remainSupply <= 0) {
                mTvSaleing.text = "已售罄"
            }
        } else {
            mTvSaleing.visibility = View.GONE
            mTvNotSale.visibility = View.VISIBLE
            val timeNow: Long = System.currentTimeMillis()
            val timeRemain: Long = item.launchTime - timeNow
            // Count down only when the launch is less than one hour away
            if (1 <= timeRemain && timeRemain <= 3600 * 1000 - 1) {
                // start() returns the timer itself, so the running timer is what gets stored as
                // the tag.
                mTvNotSale.setTag(R.id.tv_not_sale, object : CountDownTimer(item.launchTime - timeNow, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mTvNotSale.text = "即将发行\n" + ReleaseTimeUtils.timeConversion(millisUntilFinished)
                        Log.e("time", millisUntilFinished.toString() + "------- " + ReleaseTimeUtils.timeConversion(millisUntilFinished))
                    }

                    // On finish, the on-sale text is shown without checking remainSupply.
                    override fun onFinish() {
                        mTvSaleing.visibility = View.VISIBLE
                        mTvNotSale.visibility = View.GONE
                        mTvSaleing.text = "发售中"
                    }
                }.start())
            } else {
                mTvNotSale.text =
                    "即将发行\n" + TimeUtils.millis2String(item.launchTime)
            }
        }

        helper.setText(R.id.tv_nft_name, item.name)
        // With this holder, setGone(id, true) shows a view and false hides it. Both prices shows
        // both, token price only hides the RMB view, and RMB only hides the token icon and price.
        if (item.tlbcPrice > 0 && item.rmbPrice > 0) {
            helper.setGone(R.id.iv_tlbc_pic,true)
            helper.setGone(R.id.tv_tlbc_price,true)
            helper.setGone(R.id.tv_price,true)
            helper.setText(R.id.tv_tlbc_price,item.tlbcPrice.toString())
            helper.getView<TextView>(R.id.tv_price).text = "¥"+item.rmbPrice
        }else if (item.tlbcPrice > 0){
            helper.setGone(R.id.iv_tlbc_pic,true)
            helper.setGone(R.id.tv_tlbc_price,true)
            helper.setGone(R.id.tv_price,false)
            helper.setText(R.id.tv_tlbc_price,item.tlbcPrice.toString())
        }else if (item.rmbPrice > 0){
            helper.setGone(R.id.iv_tlbc_pic,false)
            helper.setGone(R.id.tv_tlbc_price,false)
            helper.setGone(R.id.tv_price,true)
            helper.getView<TextView>(R.id.tv_price).text = "¥"+item.rmbPrice
        }

        // When neither price is positive, the RMB-only layout is used, and it shows ¥ followed by
        // that non-positive value.
        if (item.tlbcPrice <= 0 && item.rmbPrice<=0){
            helper.setGone(R.id.iv_tlbc_pic,false)
            helper.setGone(R.id.tv_tlbc_price,false)
            helper.setGone(R.id.tv_price,true)
            helper.getView<TextView>(R.id.tv_price).text = "¥"+item.rmbPrice
        }

        // tags holds a JSON array of strings, and only its first element is displayed. A null or
        // empty result hides the tag view.
        val tagType : List<String>? = gson.fromJson(
            item.tags,
            object : TypeToken<List<String>>() {}.type
        )

        if (!tagType.isNullOrEmpty()){
            helper.getView<TextView>(R.id.tv_tag_type).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_tag_type).text = tagType[0]
        }else{
            helper.getView<TextView>(R.id.tv_tag_type).visibility = View.GONE
        }

        helper.getView<TextView>(R.id.tv_tag_num).text = "限量 ${item.totalSupply} 份"
    }

    /**
     * Recycling cancels any running countdown so it stops updating a detached view. The tag itself
     * is cleared at the next bind.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder.getView<View>(R.id.tv_not_sale)?.getTag(R.id.tv_not_sale) as? CountDownTimer)?.cancel()
    }
}
