/*
 * Binds each AddressEntity to an item_change_address row: the name, area followed by detailAddr,
 * the phone, and a checked or unchecked box drawn from isCheck. Taps on the box go to the
 * activity's item-child listener.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.xingdong.R

class ChangeAddressAdapter(data: List<AddressEntity>) :
    BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_change_address, data) {

    override fun convert(helper: BaseViewHolder, item: AddressEntity) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_detail_address, item.area + item.detailAddr)
            .setText(R.id.tv_num, item.phone)
        val view = helper.getView<ImageView>(R.id.iv_address)
        // The icon only reflects isCheck; the selection itself is stored in the entity.
        if (item.isCheck) {
            view.setImageResource(R.mipmap.ic_cb_check)
        } else view.setImageResource(R.mipmap.ic_cb_uncheck)
        // Without this, setOnItemChildClickListener in the activity would never fire for the box.
        helper.addOnClickListener(R.id.iv_address)
    }

}
