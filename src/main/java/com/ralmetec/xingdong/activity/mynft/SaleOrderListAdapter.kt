/*
 * Binds OrderEntity rows for the seller list in item_order_sale. A status label is chosen from
 * payStatus and, for paid orders, from delieryStatus, with no timers, child clicks or per-holder
 * state. Every path writes each text view, so a rebound row carries nothing over from its previous
 * item.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

/**
 * Seller-side order list. Only nftImageType 3 rows are bound; other rows are left empty.
 */
class SaleOrderListAdapter(data: MutableList<OrderEntity>) : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order_sale, data) {
    override fun convert(helper: BaseViewHolder, item: OrderEntity) {
        if (item.nftImageType == 3){
            // Rounded image with the same radius of 12 that the buyer-side list uses.
            QImageLoader.loadRound(mContext, item.goodsImg, helper.getView(R.id.iv_pic_good), 12)
            helper.getView<TextView>(R.id.tv_name_good).text = item.tidePlayGoodsVo?.name
            helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr

            // If tidePlayGoodsVo or its nft is null, the template prints "null", for example
            // "赠品:null". The isNft check below then hides that text, because a null
            // tidePlayGoodsVo is not equal to true.
            helper.setText(R.id.tv_good_send, "赠品:${item.tidePlayGoodsVo?.nft?.name}")
            if (item.tidePlayGoodsVo?.isNft == true){
                helper.setVisible(R.id.tv_good_send,true)
            }else{
                helper.setVisible(R.id.tv_good_send,false)
            }
            // setVisible(false) would leave the price INVISIBLE but still taking space. Here the
            // price is always made visible.
            helper.setVisible(R.id.tv_price_good,true)
            helper.setText(R.id.tv_price_good,"¥"+item.payAmount)

            // There is no countdown here, and payStatus 3 reads "交易失败". Other payStatus and
            // delieryStatus values clear the status text.
            when (item.payStatus) {
                1 -> {
                    helper.setText(R.id.tv_order_status_good, "待付款")
                }
                2 -> {
                    // For paid orders, delieryStatus 1 is awaiting shipment, 2 awaiting receipt
                    // and 3 success. Unlike the buyer list, 4 falls to the empty label.
                    when (item.delieryStatus) {
                        1 -> {
                            helper.setText(R.id.tv_order_status_good, "待发货")
                        }
                        2 -> {
                            helper.setText(R.id.tv_order_status_good, "待收货")
                        }
                        3 -> {
                            helper.setText(R.id.tv_order_status_good, "交易成功")
                        }
                        else -> {
                            helper.setText(R.id.tv_order_status_good, "")
                        }
                    }
                }
                3 -> {
                    helper.setText(R.id.tv_order_status_good, "交易失败")
                }
                else -> {
                    helper.setText(R.id.tv_order_status_good, "")
                }
            }

        }else{
            // A recycled goods row is cleared, so this row shows only what a new one shows.
            QImageLoader.loadRound(mContext, null, helper.getView(R.id.iv_pic_good), 12)
            helper.setText(R.id.tv_name_good, "")
            helper.setText(R.id.tv_seq_good, "")
            helper.setText(R.id.tv_good_send, "")
            helper.setText(R.id.tv_price_good, "")
            helper.setText(R.id.tv_order_status_good, "")
        }
    }
}
