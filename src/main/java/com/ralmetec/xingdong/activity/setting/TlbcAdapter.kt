/*
 * Binds each Tlbc record to an item_tlbc row: "appName(description)", the creation time, and a
 * signed amount rounded to four places.
 */
package com.ralmetec.xingdong.activity.setting

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.Tlbc
import com.ralmetec.xingdong.R

import java.math.BigDecimal

class TlbcAdapter(data: List<Tlbc>) : BaseQuickAdapter<Tlbc, BaseViewHolder>(R.layout.item_tlbc, data) {
    override fun convert(helper: BaseViewHolder, item: Tlbc) {
        helper.setText(R.id.tv_desc, "${item.appName}(${item.description})")
        helper.setText(R.id.tv_time, item.createdTime)
        // The sign and colour come from item.value, while the digits come from tlbcNumber. A value
        // of zero or below takes the red minus branch.
        if (item.value > 0) {
            helper.setText(R.id.tv_num, "+" + doubleToString4(item.tlbcNumber))
            helper.setTextColor(R.id.tv_num, Color.parseColor("#3772FF"))
        } else {
            helper.setText(R.id.tv_num, "-" + doubleToString4(item.tlbcNumber))
            helper.setTextColor(R.id.tv_num, Color.parseColor("#EF466F"))
        }
    }

    // Rounds half up to four decimal places.
    private fun doubleToString4(num: Double): String {
        // Same conversion as in TlbcActivity: 0.03125 shows as 0.0313, 2.0 shows as "2.0", and
        // 0.0001 shows as "1.0E-4".
        val bigDecimal = BigDecimal(num)
        var deNum = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).toDouble()
        return deNum.toString()
    }
}
