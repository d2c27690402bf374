/*
 * Binds each MyGoodListEntity to an item_my_good_list row: its sequence string, goods name and
 * cover image, plus a tv_saling label that depends on status.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.MyGoodListEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

/**
 * The list passed in is held as the adapter's data, so the activity edits it directly and then
 * calls notifyDataSetChanged.
 */
class MyGoodListAdapter(data: MutableList<MyGoodListEntity>) :
    BaseQuickAdapter<MyGoodListEntity, BaseViewHolder>(R.layout.item_my_good_list, data) {
    override fun convert(helper: BaseViewHolder, item: MyGoodListEntity) {
        helper.getView<TextView>(R.id.tv_num).text = item.nftSeqStr
        helper.setText(R.id.tv_name, item.goodsName)
        QImageLoader.load(mContext, item.goodsCoverImage, helper.getView<ImageView>(R.id.iv_pic))

        // Status 2, 3 or 5 shows tv_saling, and every other status hides it. setGone(id, true)
        // shows the view.
        if (item.status == 3 || item.status == 2 || item.status == 5) {
            helper.setGone(R.id.tv_saling, true)
        } else {
            helper.setGone(R.id.tv_saling, false)

        }
    }
}
