/*
 * Adapter that binds each NftBoxItem to item_box_in by loading only the item's nft image into
 * iv_pic through QImageLoader. No text is set.
 */
package com.ralmetec.xingdong.activity.detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.home.entity.NftBoxItem
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class BoxInNftAdapter: BaseQuickAdapter<NftBoxItem, BaseViewHolder>{
    constructor(data: List<NftBoxItem>) : super(R.layout.item_box_in,data)
    override fun convert(helper: BaseViewHolder, item: NftBoxItem) {
        QImageLoader.load(mContext, item.nft.image, helper.getView<ImageView>(R.id.iv_pic))
    }
}
