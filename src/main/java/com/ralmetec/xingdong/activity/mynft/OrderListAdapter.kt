/*
 * Binds each OrderEntity to an item_order row, which holds two blocks in one layout: nftImageType
 * 3 shows the goods block (rl_good_*), and every other type shows the NFT block (rl_nft_*).
 * convert reads payStatus first, then delieryStatus, isDeposit and lotteryStatus, to fill the
 * status, message and sequence views. It also registers child clicks, which reach the adapter's
 * item-child-click listener. An unpaid order whose payTimeoutDate is still ahead gets a
 * CountDownTimer kept in itemView.tag. onCreateViewHolder adds TagTimerDetachListener to every row
 * before any bind, and convert cancels the timer left by the previous bind before it fills the
 * row.
 */
package com.ralmetec.xingdong.activity.mynft

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_base.utils.TagTimerDetachListener
import com.ralmetec.xingdong.R

class OrderListAdapter(data: List<OrderEntity>) : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order, data) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The listener is added once per holder here rather than in convert, because convert runs
        // on every bind and each addOnAttachStateChangeListener call would add the listener again.
        holder.itemView.addOnAttachStateChangeListener(TagTimerDetachListener)
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: OrderEntity) {
        // Recycling is disabled so that a holder is never shown again without being bound again:
        // the row's CountDownTimer, kept in itemView.tag, stops when the row is bound again or its
        // view leaves the window, and only a new bind starts one.
        helper.setIsRecyclable(false)
        (helper.itemView.tag as? CountDownTimer)?.cancel()
        // Type 3 rows use the goods block; the else branch fills the NFT block, with its own price
        // and status views.
        if (item.nftImageType == 3){
            // Any nonzero lotteryStatus marks a lottery order. Those rows show tv_presale and
            // replace the sequence text further down; rows with 0 hide tv_presale.
            var isLot = item.lotteryStatus != 0
            if (item.lotteryStatus!=0){
                helper.setGone(R.id.tv_presale,true)
            }else{
                helper.setGone(R.id.tv_presale,false)
            }
            // In this adapter library, setGone(id, true) makes a view VISIBLE and setGone(id,
            // false) makes it GONE, so these four calls show the goods block and hide the NFT
            // block.
            helper.setGone(R.id.rl_nft_top,false)
            helper.setGone(R.id.rl_good_top,true)
            helper.setGone(R.id.rl_nft_bottom,false)
            helper.setGone(R.id.rl_good_bottom,true)
            QImageLoader.loadRound(mContext,item.goodsImg,helper.getView(R.id.iv_pic_good),12)
            helper.getView<TextView>(R.id.tv_name_good).text = item.tidePlayGoodsVo?.name

            // This value is the default. The payStatus branches below overwrite it for lottery
            // rows.
            helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr

            helper.getView<TextView>(R.id.tv_good_send).text = "赠品: "+item.nftName

            // The gift text is always set but shown only when the goods item is flagged as NFT.
            // setVisible(false) makes the view INVISIBLE, so it keeps its space.
            if (item.tidePlayGoodsVo?.isNft == true){
                helper.setVisible(R.id.tv_good_send,true)
            }else{
                helper.setVisible(R.id.tv_good_send,false)
            }
            helper.setText(R.id.tv_price_good,"¥"+item.payAmount)


            // The status values map to these labels: 1 awaiting payment, 2 paid, 3 cancelled, 4
            // refunded. Any other value sets no status text in this bind.
            when (item.payStatus) {
                1 -> {
                    helper.setGone(R.id.tv_msg_good, true)
                    var tv_msg= helper.getView<TextView>(R.id.tv_msg_good)

                    var time = System.currentTimeMillis()
                    //订单交易关闭时间-当前时间
                    if (item.payTimeoutDate>time){
                        // Remaining time in milliseconds. For example, a timeout 90,000 ms ahead
                        // gives a 90-second timer that ticks about once per 1000 ms.
                        val mm = item.payTimeoutDate-time
                        // The timer goes in itemView.tag, so the cancel at the top of the next
                        // convert call can find and stop it.
                        helper.itemView.tag = object : CountDownTimer(mm, 1000) {
                            override fun onFinish() {
                                // Expiry leaves the row in the same state as the already-expired
                                // branch below: no message and the cancelled label.
                                helper.setGone(R.id.tv_msg_good, false)
                                helper.setText(R.id.tv_order_status_good, "交易取消")
                            }

                            // The colour and the awaiting-payment label are set again on every
                            // tick, along with the remaining time text.
                            override fun onTick(millisUntilFinished: Long) {
                                val msg = ReleaseTimeUtils.timeConversion(millisUntilFinished)
                                helper.setTextColor(R.id.tv_msg_good, Color.parseColor("#3772FF"))
                                tv_msg.text = msg+"后交易将会关闭"
                                helper.setText(R.id.tv_order_status_good, "待付款")
                            }
                        }.start()
                    }else{
                        helper.setGone(R.id.tv_msg_good, false)
                        helper.setText(R.id.tv_order_status_good, "交易取消")
                    }



                    // An unpaid lottery order has no draw code yet, so a placeholder replaces
                    // nftSeqStr.
                    if (isLot){
                        helper.setText(R.id.tv_seq_good, "抽签码：付款后获得抽签码")
                    }
                }
                2 -> {
                    // For delieryStatus, 1 means awaiting shipment, 2 awaiting receipt, and 3 and
                    // 4 mean success. Whenever isDeposit is set, a deposit message is shown
                    // instead of the action buttons.
                    when (item.delieryStatus) {
                        1 -> {
                            if (item.isDeposit) {
                                helper.setText(R.id.tv_order_status_good, "交易成功")
                                var tv_msg = helper.getView<TextView>(R.id.tv_msg_good)
                                helper.setGone(R.id.tv_msg_good, true)
                                helper.setTextColor(R.id.tv_msg_good, Color.parseColor("#CED0DE"))
                                tv_msg.text = "已使用寄存服务"
                            } else {
                                helper.setText(R.id.tv_order_status_good, "待发货")


                                helper.setGone(R.id.tv_msg_good, false)
                                helper.setGone(R.id.tv_change_address, true)
                                helper.setGone(R.id.tv_deposit, false)
                                // Both ids are registered so their taps reach the item-child-click
                                // listener, whether or not the view is currently shown.
                                helper.addOnClickListener(R.id.tv_change_address)
                                helper.addOnClickListener(R.id.tv_deposit)
                                helper.setGone(R.id.tv_msg_good, false)
                            }
                            // For lottery orders awaiting shipment, lotteryStatus 1 or 2 replaces
                            // the label with the paid label. Status 3 keeps the label set above.
                            if (isLot){
                                when(item.lotteryStatus ){
                                    1->{
                                        helper.setText(R.id.tv_order_status_good, "已付款")
                                    }
                                    2->{
                                        helper.setText(R.id.tv_order_status_good, "已付款")
                                    }
                                }
                            }
                        }
                        2 -> {
                            helper.setText(R.id.tv_order_status_good, "待收货")
                            helper.setGone(R.id.tv_sure_receive, true)
                            helper.addOnClickListener(R.id.tv_sure_receive)
                            helper.setGone(R.id.tv_msg_good, false)
                        }
                        3 -> {
                            if (item.isDeposit) {
                                helper.setText(R.id.tv_order_status_good, "交易成功")
                                var tv_msg = helper.getView<TextView>(R.id.tv_msg_good)
                                helper.setGone(R.id.tv_msg_good, true)
                                helper.setTextColor(R.id.tv_msg_good, Color.parseColor("#CED0DE"))
                                tv_msg.text = "已使用寄存服务"
                            } else {
                                helper.setText(R.id.tv_order_status_good, "交易成功")
                                helper.setGone(R.id.tv_msg_good, false)
                                // This case differs from 1 and 4 only in that tv_change_address
                                // stays GONE.
                                helper.setGone(R.id.tv_change_address, false)
                                helper.setGone(R.id.tv_deposit, false)
                                helper.addOnClickListener(R.id.tv_change_address)
                                helper.addOnClickListener(R.id.tv_deposit)
                                helper.setGone(R.id.tv_msg_good, false)
                            }
                        }
                        4 -> {
                            if (item.isDeposit) {
                                helper.setText(R.id.tv_order_status_good, "交易成功")
                                var tv_msg = helper.getView<TextView>(R.id.tv_msg_good)
                                helper.setGone(R.id.tv_msg_good, true)
                                helper.setTextColor(R.id.tv_msg_good, Color.parseColor("#CED0DE"))
                                tv_msg.text = "已使用寄存服务"
                            } else {
                                helper.setText(R.id.tv_order_status_good, "交易成功")
                                helper.setGone(R.id.tv_msg_good, false)
                                helper.setGone(R.id.tv_change_address, true)
                                helper.setGone(R.id.tv_deposit, false)
                                helper.addOnClickListener(R.id.tv_change_address)
                                helper.addOnClickListener(R.id.tv_deposit)
                                helper.setGone(R.id.tv_msg_good, false)
                            }
                        }
                    }
                    // For lottery rows, 1 shows the draw code as pending, 2 shows it as not drawn,
                    // and 3 shows nftSeqStr with tv_presale relabelled as won. Any other nonzero
                    // value keeps the default text from the top of the method.
                    if (isLot){
                        when(item.lotteryStatus ){
                            1->{
                                helper.setText(R.id.tv_seq_good, "抽签码：" + item.lotteryCode + " · 待抽签")
                            }
                            2->{
                                helper.setText(R.id.tv_seq_good, "抽签码：" + item.lotteryCode + " · 未中签")
                            }
                            3->{
                                helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr
                                helper.setText(R.id.tv_presale,"已中签")
                            }
                        }
                    }else{
                        helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr
                    }
                }
                // A cancelled payment hides the message; a lottery row shows a dash in place of
                // the code.
                3 -> {
                    //支付取消
                    helper.setGone(R.id.tv_msg_good, false)
                    helper.setText(R.id.tv_order_status_good, "交易取消")
                    helper.setGone(R.id.tv_msg_good, false)

                    if (isLot){
                        helper.setText(R.id.tv_seq_good, "抽签码：-")
                    }else{
                        helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr
                    }
                }
                // A refunded lottery order shows its code marked as not drawn.
                4 -> {//退款
                    helper.setGone(R.id.tv_msg_good, false)
                    helper.setText(R.id.tv_order_status_good, "已退款")
                    helper.setGone(R.id.tv_msg_good, false)

                    if (isLot){
                        helper.setText(R.id.tv_seq_good, "抽签码："+item.lotteryCode+" · 未中签")
                    }else{
                        helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr
                    }
                }
            }



        }else{
            // The same setGone pairs, reversed: the NFT block is shown and the goods block is
            // hidden.
            helper.setGone(R.id.rl_nft_top,true)
            helper.setGone(R.id.rl_good_top,false)
            helper.setGone(R.id.rl_nft_bottom,true)
            helper.setGone(R.id.rl_good_bottom,false)

            QImageLoader.loadRound(mContext,item.nftImage,helper.getView(R.id.iv_pic),12)
            helper.getView<TextView>(R.id.tv_name).text = item.nftName
            val currentTlbcPrice = helper.getView<TextView>(R.id.tv_tlbc_price)
            val currentPrice = helper.getView<TextView>(R.id.tv_price)
            // When payType is 1, the amount goes in tv_tlbc_price with no currency sign. Any other
            // payType shows it in tv_price with "¥".
            if (item.payType==1){
                currentTlbcPrice.visibility = View.VISIBLE
                currentPrice.visibility = View.GONE
                currentTlbcPrice.text = "${item.payAmount}"
            }else{
                currentTlbcPrice.visibility = View.GONE
                currentPrice.visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_price).text = "¥" + item.payAmount
            }

            QImageLoader.loadRound(mContext, item.sellerAvatar, helper.getView(R.id.pic_user))
            helper.getView<TextView>(R.id.tv_user_name).text = item.sellerName

            val tv_status = helper.getView<TextView>(R.id.tv_order_status)
            // The NFT block has a single status text view. The status 1 branch sets it to white on
            // every path, and statuses 2 to 4 set it to white as well.
            when (item.payStatus) {
                1 -> {
                    var time = System.currentTimeMillis()
                    //订单交易关闭时间-当前时间
                    if (item.payTimeoutDate>time){
                        // For example, 30,000 ms left gives tick texts that start with the
                        // awaiting-payment label, followed by ReleaseTimeUtils' remaining time and
                        // the closing notice.
                        val mm = item.payTimeoutDate-time
                        helper.itemView.tag = object : CountDownTimer(mm, 1000) {
                            override fun onFinish() {
                                tv_status.text = "交易取消"
                                tv_status.setTextColor(Color.parseColor("#FFFFFF"))
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                val msg = ReleaseTimeUtils.timeConversion(millisUntilFinished)
                                tv_status.text = "待付款" + msg + "后交易将会关闭"
                            }
                        }.start()
                    }else{
                        tv_status.text = "交易取消"
                        tv_status.setTextColor(Color.parseColor("#FFFFFF"))

                    }
                    // This runs after both the timer path and the expired path, so the status ends
                    // up white either way.
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"))
                }
                2 -> {
                    tv_status.text ="交易成功"
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"))
                }
                3 -> {
                    tv_status.text ="交易取消"
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"))
                }
                // In this block, a refunded order reads as cancelled, while the goods block labels
                // it as refunded.
                4 -> {
                    tv_status.text ="交易取消"
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

        }
    }
}
