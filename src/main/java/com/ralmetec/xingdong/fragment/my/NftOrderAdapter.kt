/*
 * Binds each OrderEntity to an order row whose status label and picture come from a per-row
 * request for the item's after-sale box detail, and whose click repeats that request to pick a
 * detail screen. One NftDetailRepository is shared by all rows, and every bind and every click
 * starts a new request. Errors from both requests are ignored, so the row keeps whatever the
 * recycled view showed and a failed click opens nothing.
 */
package com.ralmetec.xingdong.fragment.my

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.detail.NftDetailActivity

class NftOrderAdapter(data: List<OrderEntity>) :
    BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_nft_box_order, data) {

    private val mRepository = NftDetailRepository()

    override fun convert(helper: BaseViewHolder, item: OrderEntity) {
        helper.setText(R.id.tv_nft_name, item.nftName)

        val llOut: LinearLayoutCompat = helper.getView(R.id.ll_item)

        val nftState: TextView = helper.getView(R.id.tv_saleing)
        // The bound item is stored on the label as a tag so the asynchronous reply below can tell
        // whether the view has since been rebound to another order.
        nftState.setTag(R.id.tv_saleing, item)
        mRepository.getBoxDetailAfterSale(item.id, item.nftSeq, item.nftTokenId,
            object : ResponseObserver<NftBoxMyEntity>() {
                override fun success(data: NftBoxMyEntity) {
                    // Identity check: a reply arriving after the row was recycled for a different
                    // item is dropped instead of overwriting that item's label and image.
                    if (nftState.getTag(R.id.tv_saleing) !== item) return
                    if (data.opened) {
                        nftState.text = "已开启"
                        nftState.setBackgroundResource(R.drawable.bcg_saleing)
                        // The picture is loaded only inside the reply, so until it arrives, or if
                        // it fails, the row shows whatever image the view already had.
                        QImageLoader.load(mContext, item.nftImage, helper.getView(R.id.iv_nft))
                    } else {
                        nftState.text = "待开启"
                        nftState.setBackgroundResource(R.drawable.bcg_wait_open)
                        QImageLoader.load(mContext, item.nftImage, helper.getView(R.id.iv_nft))
                    }
                }

                override fun error(code: Int, msg: String) {
                }

            })

        llOut.setOnClickListener {
            // The click does not reuse the reply from binding; it asks again, so the destination
            // follows the opened state at click time.
            mRepository.getBoxDetailAfterSale(item.id, item.nftSeq, item.nftTokenId,
                object : ResponseObserver<NftBoxMyEntity>() {
                    override fun success(data: NftBoxMyEntity) {
                        if (data.opened) {
                            // An opened box leads to NftDetailActivity with the ids taken from
                            // openResult and fromType 3.
                            val bundle = Bundle()
                            bundle.putInt("id", data.openResult.nftId)
                            bundle.putString("nftTokenId", data.openResult.nftTokenId)
                            bundle.putInt("fromType", 3)
                            bundle.putInt("seq", data.openResult.nftSeq)
                            val intent = Intent(mContext, NftDetailActivity::class.java)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        } else {
                            // An unopened box leads to BoxDetailActivity with the box's own id,
                            // seq and token id and fromType 2.
                            val bundle = Bundle()
                            bundle.putInt("id", data.nftBoxId)
                            bundle.putInt("boxSeq", data.nftBoxSeq)
                            bundle.putString("boxTokenId", data.nftBoxTokenId)
                            bundle.putInt("fromType", 2)
                            val intent = Intent(mContext, BoxDetailActivity::class.java)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    }

                    override fun error(code: Int, msg: String) {

                    }

                })


        }
    }
}
