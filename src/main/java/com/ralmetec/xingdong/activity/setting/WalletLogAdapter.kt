/*
 * Binds each WalletLog entry to an item_wallet_log row with its description, its time, and a
 * coloured signed change amount.
 */
package com.ralmetec.xingdong.activity.setting

import android.graphics.Color

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.WalletLog
import com.ralmetec.xingdong.R

class WalletLogAdapter(data: List<WalletLog>) : BaseQuickAdapter<WalletLog, BaseViewHolder>(R.layout.item_wallet_log, data) {
    override fun convert(helper: BaseViewHolder, item: WalletLog) {
        helper.setText(R.id.tv_log_name, item.description)
        // createTime is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime))
        // Zero and negative amounts print as is and in red. A negative value already carries its
        // minus sign, and zero gets no sign.
        if (item.changeAmount <= 0) {
            helper.setText(R.id.tv_amount, item.changeAmount.toString())
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#EF466F"))
        } else {
            helper.setText(R.id.tv_amount, "+" + item.changeAmount)
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#3772FF"))
        }
    }
}
