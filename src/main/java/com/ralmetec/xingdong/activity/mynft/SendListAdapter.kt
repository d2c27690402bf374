/*
 * Binds each transfer record to a row of item_send_order, showing the image, name, serial, time
 * and a tag saying whether the logged-in user gave or received the item. It uses the same
 * direction test as SendDetailActivity, comparing the record's from field with the cached user's
 * tlId.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R

class SendListAdapter(data: MutableList<SendNftEntity>) :
    BaseQuickAdapter<SendNftEntity, BaseViewHolder>(R.layout.item_send_order, data) {
    override fun convert(helper: BaseViewHolder, item: SendNftEntity) {
        item.apply {
            QImageLoader.load(mContext, nftImage, helper.getView(R.id.iv_pic))
            helper.getView<TextView>(R.id.tv_name).text = nftName
            helper.setText(R.id.tv_num, "编号:${nftSeqStr}")
            helper.getView<TextView>(R.id.tv_pay_time).text = TimeUtils.millis2String(createTime)


            val mSendTag = helper.getView<TextView>(R.id.tv_send_tag)
            // Fetched for every bound row. Both branches set the same two views, so a recycled row
            // never keeps the previous row's text, tag or background.
            val userId = UserManager.instance.getUserInfo().member.tlId
            if (userId == from){
                //  发给别人
                helper.getView<TextView>(R.id.tv_send_people).text = "获赠人 :$toName"
                mSendTag.text = "我的赠与"
                mSendTag.setBackgroundResource(R.drawable.bcg_send_out)
            }else{
                //  别人发的
                helper.getView<TextView>(R.id.tv_send_people).text = "赠与人 :$fromName"
                mSendTag.text = "我的获赠"
                mSendTag.setBackgroundResource(R.drawable.bcg_send_in)
            }
        }
    }

}
