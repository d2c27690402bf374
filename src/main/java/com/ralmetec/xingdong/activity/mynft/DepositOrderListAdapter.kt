/*
 * Binds each deposit order to a row of the item_order_deposit layout: a cover image with rounded
 * corners, the goods name, the sequence text and a status label chosen from delieryStatus. The
 * confirm-receipt button stays visible only for status 2, and its clicks go through
 * BaseQuickAdapter's child-click listener, so the hosting screen handles the action using the row
 * position.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class DepositOrderListAdapter(data: List<DepositOrderEntity>) :
    BaseQuickAdapter<DepositOrderEntity, BaseViewHolder>(
        R.layout.item_order_deposit, data
    ) {

    override fun convert(helper: BaseViewHolder, item: DepositOrderEntity) {
        QImageLoader.loadRound(mContext, item.goodsCoverImage, helper.getView<ImageView>(R.id.iv_pic_good), 12)
        helper.getView<TextView>(R.id.tv_name_good).text=item.goodsName
        helper.getView<TextView>(R.id.tv_seq_good).text=item.nftSeqStr
        // Statuses 0, 3 and 4 all show the same finished label. A value outside 0–4 matches no
        // branch, so a recycled holder keeps the label text and button visibility of its previous
        // row.
        when (item.delieryStatus) {
            0 -> {
                helper.setText(R.id.tv_order_status_good, "已完成")
                helper.setGone(R.id.tv_sure_receive, false)
            }
            1 -> {
                helper.setText(R.id.tv_order_status_good, "待发货")
                helper.setGone(R.id.tv_sure_receive, false)
            }
            2 -> {
                helper.setText(R.id.tv_order_status_good, "待收货")
                helper.setGone(R.id.tv_sure_receive, true)
            }
            3 -> {
                helper.setText(R.id.tv_order_status_good, "已完成")
                helper.setGone(R.id.tv_sure_receive, false)
            }
            4 -> {
                helper.setText(R.id.tv_order_status_good, "已完成")
                helper.setGone(R.id.tv_sure_receive, false)
            }
        }
        helper.addOnClickListener(R.id.tv_sure_receive)
    }
}
