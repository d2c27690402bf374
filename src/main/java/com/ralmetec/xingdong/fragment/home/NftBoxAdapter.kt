/*
 * Binds one NftBoxEntity into an item_nft_box row: it sets the image, name and supply label, then
 * shows either the launched-state label or an upcoming-launch label, and finally picks which price
 * views are visible. When a launch is less than an hour away, a one-second CountDownTimer is
 * started and stored as a tag on tv_not_sale. Because rows are recycled, each bind first cancels
 * whatever timer that tag still holds, so only the latest bound item drives the countdown.
 */
package com.ralmetec.xingdong.fragment.home

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.xingdong.R

class NftBoxAdapter(data: List<NftBoxEntity>) :
    BaseQuickAdapter<NftBoxEntity, BaseViewHolder>(R.layout.item_nft_box, data) {
    override fun convert(helper: BaseViewHolder, item: NftBoxEntity) {
        QImageLoader.load(mContext, item.image, helper.getView<ImageView>(R.id.iv_pic))
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_tag_num, "限量 ${item.saleSupply}份")
        val tvNotSale = helper.getView<TextView>(R.id.tv_not_sale)
        val tvSaleing = helper.getView<TextView>(R.id.tv_saleing)
        (tvNotSale.getTag(R.id.tv_not_sale) as? CountDownTimer)?.cancel()
        tvNotSale.setTag(R.id.tv_not_sale, null)
        if (item.launched) {
            tvSaleing.visibility = View.VISIBLE
            tvNotSale.visibility = View.GONE
            tvSaleing.text = "发售中"
            // A launched box with no remaining supply keeps the same view but gets the sold-out
            // text instead of the on-sale text.
            if (item.remainSupply <= 0) {
                tvSaleing.text = "已售罄"
            }
        } else {
            tvSaleing.visibility = View.GONE
            tvNotSale.visibility = View.VISIBLE
            val now = System.currentTimeMillis()
            val launchTime = item.launchTime
            // Count down only when the launch is less than an hour away
            if (1 <= launchTime - now && launchTime - now <= 60 * 60 * 1000L - 1) {
                // The timer counts down the remaining milliseconds and ticks every 1000 ms. The
                // started instance is stored as the tag so the next bind of this view can cancel
                // it.
                tvNotSale.setTag(R.id.tv_not_sale, object : CountDownTimer((item.launchTime - now), 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        tvNotSale.text = "即将发行\n" + ReleaseTimeUtils.timeConversion(millisUntilFinished)
                        Log.e("time","$millisUntilFinished------- "+ReleaseTimeUtils.timeConversion(millisUntilFinished))
                    }

                    // This switches only this row to the on-sale state; item.launched is left
                    // unchanged, so a later rebind decides the state from launchTime again.
                    override fun onFinish() {
                        tvSaleing.visibility = View.VISIBLE
                        tvNotSale.visibility = View.GONE
                        tvSaleing.text = "发售中"
                    }
                }.start())
            } else {
                tvNotSale.text = "即将发行\n" + TimeUtils.millis2String(item.launchTime)
            }
        }

        // In setGone, true makes a view VISIBLE and false makes it GONE. With both prices set, the
        // row shows the tlbc icon next to the yen-prefixed rmbPrice, and the tlbc price text stays
        // hidden.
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
        // This runs only when none of the branches above matched, and it shows the yen sign
        // followed by rmbPrice even when that value is zero or below.
        if (item.tlbcPrice <= 0 && item.rmbPrice <= 0) {
            helper.setGone(R.id.iv_tlbc_pic, false)
                .setGone(R.id.tv_tlbc_price, false)
                .setGone(R.id.tv_price, true)
            helper.getView<TextView>(R.id.tv_price).text = "\u00A5" + item.rmbPrice
        }

    }
}
