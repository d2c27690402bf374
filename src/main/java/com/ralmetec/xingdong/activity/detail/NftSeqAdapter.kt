/*
 * Binds each SeqInfo into a grid cell: the NFT image, its sequence label, a status badge and a
 * selection marker. The marker is shown only when nftSeqStatus is neither 1 nor 2. Clicks on the
 * picture area and on the marker are registered as child clicks, so the hosting screen decides
 * what they do.
 */
package com.ralmetec.xingdong.activity.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.detail.entity.SeqInfo
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class NftSeqAdapter (data:MutableList<SeqInfo>):BaseQuickAdapter<SeqInfo, BaseViewHolder>(R.layout.item_nft_seq,data){
    override fun convert(helper: BaseViewHolder, item: SeqInfo) {
        QImageLoader.load(mContext, item.nftImage, helper.getView<ImageView>(R.id.iv_pic))
        val cb_nft = helper.getView<ImageView>(R.id.cb_nft)
        // setGone(id, true) shows a view and false hides it; status 1 shows the locked badge and
        // hides the marker, so locked entries cannot be picked.
        if (item.nftSeqStatus==1){
            helper.setGone(R.id.iv_sale_status,true)
            helper.setGone(R.id.rl_holder_msg,false)
            helper.setImageResource(R.id.iv_sale_status,R.mipmap.ic_locked)
            cb_nft.setVisibility(View.GONE)
        }else if (item.nftSeqStatus==2){
            helper.setGone(R.id.iv_sale_status,true)
            helper.setGone(R.id.rl_holder_msg,false)
            helper.setImageResource(R.id.iv_sale_status,R.mipmap.ic_saled)
            cb_nft.setVisibility(View.GONE)
        }else{
            helper.setGone(R.id.iv_sale_status,false)
            helper.setGone(R.id.rl_holder_msg,false)
            cb_nft.setVisibility(View.VISIBLE)
        }
        // Both branches set an image, so a recycled cell never keeps the previous item's selection
        // icon.
        if (item.isCheck){
            cb_nft.setImageResource(R.mipmap.ic_nft_selected)
        }else{
            cb_nft.setImageResource(R.mipmap.ic_nft_unselect)
        }
        helper.getView<TextView>(R.id.tv_num).text=item.nftSeqStr
        helper.addOnClickListener(R.id.rl_pic)
        helper.addOnClickListener(R.id.cb_nft)
    }
}
