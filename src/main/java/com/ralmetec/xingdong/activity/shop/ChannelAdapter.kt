/*
 * Binds each NftOrderGoodsVo to an item_channel_list row showing its ¥-prefixed price and its
 * sequence text.
 */
package com.ralmetec.xingdong.activity.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.NftOrderGoodsVo
import com.ralmetec.xingdong.R

class ChannelAdapter(data: MutableList<NftOrderGoodsVo>) : BaseQuickAdapter<NftOrderGoodsVo, BaseViewHolder>(R.layout.item_channel_list, data) {
    override fun convert(helper: BaseViewHolder, item: NftOrderGoodsVo) {
        helper.setText(R.id.tv_price, "¥${item.price}")
        helper.setText(R.id.tv_seq, item.nftSeqStr)

        // Taps on the buy button go to the adapter's child-click listener, not to the row click.
        helper.addOnClickListener(R.id.tv_buy)
    }
}
