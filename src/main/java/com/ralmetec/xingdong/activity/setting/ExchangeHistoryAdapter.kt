/*
 * Binds one redemption record per row: the item image loaded through QImageLoader, its name, and
 * exchangeTime, which TimeUtils.millis2String reads as epoch milliseconds and formats with its
 * default pattern.
 */
package com.ralmetec.xingdong.activity.setting

import android.widget.ImageView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.ExchangeHistoryEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class ExchangeHistoryAdapter(data: MutableList<ExchangeHistoryEntity>) :
    BaseQuickAdapter<ExchangeHistoryEntity, BaseViewHolder>(R.layout.item_exchange_history, data) {
    override fun convert(helper: BaseViewHolder, item: ExchangeHistoryEntity) {
        QImageLoader.load(mContext, item.nftImage, helper.getView<ImageView>(R.id.iv_pic))
        helper.setText(R.id.tv_name, item.nftName)
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.exchangeTime))
    }
}
