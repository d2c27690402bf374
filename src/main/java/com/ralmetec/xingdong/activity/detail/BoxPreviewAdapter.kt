/*
 * Adapter for the box preview list that shows each NftBoxItem's image, name, creator, chance and
 * price.
 */
package com.ralmetec.xingdong.activity.detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.home.entity.NftBoxItem
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class BoxPreviewAdapter : BaseQuickAdapter<NftBoxItem, BaseViewHolder> {

    constructor(data: MutableList<NftBoxItem>) : super(R.layout.item_dialog_preview,data)

    override fun convert(helper: BaseViewHolder, item: NftBoxItem) {
        QImageLoader.load(mContext, item.nft.image, helper.getView<ImageView>(R.id.iv_pic))
        // The chance is truncated, not rounded: a probability of 0.125 shows "概率: 12%".
        helper.setText(R.id.tv_name,item.nft.name)
                .setText(R.id.tv_create, "创作者: ${item.nft.authorName}")
                .setText(R.id.tv_chance, "概率: ${(item.probability * 100).toInt()}%")
                .setText(R.id.tv_price, "¥${item.nft.rmbPrice}")
        // A positive tlbc price adds "或" after the RMB price and fills the second field. Otherwise
        // that field is cleared, so a recycled row does not keep an earlier item's value.
        if(item.nft.tlbcPrice > 0){
            helper.setText(R.id.tv_price, "¥${item.nft.rmbPrice} 或")
                    .setText(R.id.tv_tlbc_price, item.nft.tlbcPrice.toString())
        } else {
            helper.setText(R.id.tv_tlbc_price, "")
        }
    }
}
