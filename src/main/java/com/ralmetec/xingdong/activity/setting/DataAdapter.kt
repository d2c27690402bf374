/*
 * Binds each string into one text view: strings of up to two characters get 月 appended, so "3"
 * shows as "3月", while longer ones such as "2023" show unchanged.
 */
package com.ralmetec.xingdong.activity.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.xingdong.R

class DataAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        if(item.length>2){
            helper.setText(R.id.tv_text, item)
        }else{
            helper.setText(R.id.tv_text, item + "月")
        }
    }


}
