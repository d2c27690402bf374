/*
 * Binds PayChannel rows in item_pay_method: an icon, a name and a checkbox that mirrors isSelect.
 * The canPay flag decides whether the checkbox can be used, and whether a balance tip showing
 * tlbcCount is visible.
 */
package com.ralmetec.xingdong.activity.mynft

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.detail.entity.PayChannel
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.xingdong.R

class PayMethodAdapter(data: MutableList<PayChannel>) : BaseQuickAdapter<PayChannel, BaseViewHolder>(R.layout.item_pay_method, data) {
    override fun convert(helper: BaseViewHolder, item: PayChannel) {
        QImageLoader.load(mContext,item.icon,helper.getView(R.id.iv_pay_ic))
        helper.setText(R.id.tv_pay_name,item.name)
        val checkBox = helper.getView<CheckBox>(R.id.cb_tlbc)
        checkBox.isChecked = item.isSelect

        // Checkbox taps go to the adapter's item-child-click listener; this method only reflects
        // isSelect.
        helper.addOnClickListener(R.id.cb_tlbc)
        //canPay
        if (!item.canPay){
            helper.setVisible(R.id.tv_tlbc_tip,true)
            helper.setText(R.id.tv_tlbc_tip,"（余额不足，剩余${item.tlbcCount}）")
            checkBox.isEnabled = false
        }else{
            helper.setVisible(R.id.tv_tlbc_tip,false)
            helper.setText(R.id.tv_tlbc_tip,"（余额不足，剩余${item.tlbcCount}）")
            checkBox.isEnabled = true
        }

    }
}
