/*
 * Binds each AddressEntity to an item_locate row, showing name, phone and the joined area and
 * detail text. The default flag toggles the row between a default marker and the divider with a
 * set-default button, and two child views are registered for click dispatch.
 */
package com.ralmetec.xingdong.activity.locate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.xingdong.R

class AddressAdapter(data: MutableList<AddressEntity>) : BaseQuickAdapter<AddressEntity, BaseViewHolder>(
    R.layout.item_locate, data) {


    /**
     * The area and detail strings are joined with no separator, so "X" and "Y" display as "XY".
     */
    override fun convert(helper: BaseViewHolder, item: AddressEntity) {
        helper.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_phone,item.phone)
            .setText(R.id.tv_detail_address,item.area+item.detailAddr)
        // The default badge and the divider with its set-default button always receive opposite
        // setGone arguments, so a row shows only one of them.
        if(item.isDefault){
            helper.setGone(R.id.iv_default,true)
            helper.setGone(R.id.v_line,false)
            helper.setGone(R.id.tv_set_default,false)
        }else{
            helper.setGone(R.id.iv_default,false)
            helper.setGone(R.id.v_line,true)
            helper.setGone(R.id.tv_set_default,true)
        }
        // These child clicks reach whatever child click listener is attached to this adapter, not
        // convert itself.
        helper.addOnClickListener(R.id.iv_edit)
        helper.addOnClickListener(R.id.tv_set_default)
    }

}
