/*
 * Binds PostOrderEntity rows in item_order_post: sequence, goods name, gift NFT name, price and
 * cover image, plus a status label chosen from item.status. Nothing else is kept between binds.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class OrderPostAdapter(data: List<PostOrderEntity>) : BaseQuickAdapter<PostOrderEntity, BaseViewHolder>(R.layout.item_order_post, data) {
    override fun convert(helper: BaseViewHolder, item: PostOrderEntity) {
        helper.getView<TextView>(R.id.tv_seq_good).text = item.nftSeqStr
        helper
            .setText(R.id.tv_name_good, item.goodsName)
            .setText(R.id.tv_good_send, "赠品:${item.tidePlayGoodsVo.nft.name}")
            .setText(R.id.tv_price_good, "¥${item.price}")
        QImageLoader.load(mContext, item.goodsCoverImage, helper.getView(R.id.iv_pic_good))

        // setGone(false) removes the gift line from the layout when the goods item is not flagged
        // as NFT.
        if (item.tidePlayGoodsVo.isNft){
            helper.setGone(R.id.tv_good_send,true)
        }else{
            helper.setGone(R.id.tv_good_send,false)
        }

        // Only statuses 2 to 5 set a label: awaiting listing, on sale, delisted and sold. Any
        // other value sets no label in this bind.
        when(item.status){
            2->{
                helper.setText(R.id.tv_order_status_good, "待上架")
            }
            3->{
                helper.setText(R.id.tv_order_status_good, "出售中")
            }
            4->{
                helper.setText(R.id.tv_order_status_good, "已下架")
            }
            5->{
                helper.setText(R.id.tv_order_status_good, "已出售")
            }
        }
    }
}
