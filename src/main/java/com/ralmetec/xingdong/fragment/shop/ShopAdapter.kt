/*
 * Binds each shop list entity to a card view: title, optional description, cover image, an
 * optional gift line, price, and a release status area that depends on whether the item is
 * launched and whether it is a lottery item. The release area shows a countdown only during the
 * last hour before launch. Otherwise it shows a static date text or nothing. Each running
 * CountDownTimer is kept in the item view's tag. The next bind of that holder reads the tag and
 * cancels the old timer before anything else, so only one timer updates the card at a time.
 */
package com.ralmetec.xingdong.fragment.shop

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_base.utils.TagTimerDetachListener
import com.ralmetec.xingdong.R

/**
 * The list passed in is handed to the base adapter as its backing data, so whoever owns that list
 * and the adapter see the same items.
 */
class ShopAdapter(data: List<ShopHomeListEntity>) :
    BaseQuickAdapter<ShopHomeListEntity, BaseViewHolder>(R.layout.item_shop, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The same TagTimerDetachListener instance is registered on every created item view, so it
        // works off the view it is told about rather than any per-holder state.
        holder.itemView.addOnAttachStateChangeListener(TagTimerDetachListener)
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: ShopHomeListEntity) {
        // Marking the holder non-recyclable together with cancelling the tagged timer keeps a
        // countdown from writing into a view that has been bound to another item.
        helper.setIsRecyclable(false)
        (helper.itemView.tag as? CountDownTimer)?.cancel()
        helper.setText(R.id.tv_title, item.name)
        val tvDesc = helper.getView<TextView>(R.id.tv_desc)
        // The description is cleared as well as hidden, so a recycled view never keeps the
        // previous item's text.
        if (TextUtils.isEmpty(item.specialDeductDesc)) {
            tvDesc.visibility = View.GONE
            tvDesc.setText("")
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.setText(item.specialDeductDesc)
        }
        val isLottery = item.isLottery
        QImageLoader.load(mContext, item.coverImage, helper.getView<ImageView>(R.id.iv_pic))
        val isNft = item.isNft
        // The gift line appears only for NFT items with non-empty gift text, and the description
        // then shrinks to two lines so the card height stays the same.
        if (isNft && !TextUtils.isEmpty(item.nftText)) {
            helper.setVisible(R.id.tv_send_name, true)
            helper.setText(R.id.tv_send_name, "赠送：" + item.nftText)
            tvDesc.setMaxLines(2)
        } else {
            helper.setVisible(R.id.tv_send_name, false)
            tvDesc.setMaxLines(3)
        }
        // The price is shown as the plain toString of minPrice, with no currency formatting.
        helper.setText(R.id.tv_price, item.minPrice.toString())
        val tvSaleTime = helper.getView<TextView>(R.id.tv_sale_time)
        val layout_surplus_item = helper.getView<LinearLayout>(R.id.ll_surplus_item)
        val tvViewhour = helper.getView<TextView>(R.id.tv_surplus_time)
        // One timestamp is taken per bind, so the range check and the timer duration below use the
        // same remaining time.
        val currentTimeMillis = System.currentTimeMillis()
        // Launched items hide both the countdown block and the sale time text, whatever their
        // lottery status.
        if (item.launched) {
            layout_surplus_item.visibility = View.GONE
            tvSaleTime.visibility = View.GONE
        } else {
            if (isLottery) {
                // Status 1 shows the opening date, 2 shows the presale block, and 3 hides it for the
                // launch time. Any other value leaves every view as the layout defines it.
                when (item.preSaleLotteryStatus) {
                    1 -> {
                        tvSaleTime.visibility = View.VISIBLE
                        layout_surplus_item.visibility = View.GONE
                        tvSaleTime.setText(
                            TimeUtils.millis2String(
                                item.lotteryStartTime,
                                "yyyy-MM-dd"
                            ) + " 开启预售"
                        )
                    }

                    2 -> {
                        tvSaleTime.visibility = View.GONE
                        layout_surplus_item.visibility = View.GONE
                        helper.setGone(R.id.rl_presale, true)
                    }

                    3 -> {
                        // For example, a launch 30 minutes away gives 1,800,000 ms, which starts
                        // the timer. A launch 2 hours away gives 7,200,000 ms, and a launch
                        // already past gives zero or less, and both of those fall to the static
                        // text.
                        val recLen = item.launchTime - currentTimeMillis
                        // Countdown is shown only within the last hour before launch
                        if (1 <= recLen && recLen <= 3599999L) {
                            layout_surplus_item.visibility = View.VISIBLE
                            tvSaleTime.visibility = View.GONE
                            // The timer ticks every second and is stored in the tag so the next
                            // bind can cancel it.
                            helper.itemView.tag = object : CountDownTimer(item.launchTime - currentTimeMillis, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    tvViewhour.text =
                                        ReleaseTimeUtils.timeConversion(millisUntilFinished)
                                }

                                // When the countdown ends both views are hidden, and the card is
                                // not rebound here, so its launched state only appears after new
                                // data arrives.
                                override fun onFinish() {
                                    layout_surplus_item.visibility = View.GONE
                                    tvSaleTime.visibility = View.GONE
                                }
                            }.start()
                        } else {
                            layout_surplus_item.visibility = View.GONE
                            tvSaleTime.visibility = View.VISIBLE
                            tvSaleTime.setText(
                                "即将发行" + "  \n" + TimeUtils.millis2String(
                                    item.launchTime
                                )
                            )
                        }
                        // After either branch of status 3, the presale block is hidden.
                        helper.setGone(R.id.rl_presale, false)
                    }
                }
            } else {
                // Non-lottery items use the same one-hour countdown rule as lottery status 3,
                // without touching the presale block.
                val recLen = item.launchTime - currentTimeMillis
                // Countdown is shown only within the last hour before launch
                if (1 <= recLen && recLen <= 3599999L) {
                    layout_surplus_item.visibility = View.VISIBLE
                    tvSaleTime.visibility = View.GONE
                    helper.itemView.tag = object : CountDownTimer(item.launchTime - currentTimeMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            tvViewhour.text =
                                ReleaseTimeUtils.timeConversion(millisUntilFinished)
                        }

                        override fun onFinish() {
                            layout_surplus_item.visibility = View.GONE
                            tvSaleTime.visibility = View.GONE
                        }
                    }.start()
                } else {
                    layout_surplus_item.visibility = View.GONE
                    tvSaleTime.visibility = View.VISIBLE
                    tvSaleTime.setText(
                        "即将发行" + "  \n" + TimeUtils.millis2String(
                            item.launchTime
                        )
                    )
                }
            }
        }
    }
}
