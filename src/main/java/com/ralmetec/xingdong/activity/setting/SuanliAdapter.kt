/*
 * Binds each arithmetic-force record to an item_tlbc row, showing its description with the app
 * name, its timestamp, and its amount.
 */
package com.ralmetec.xingdong.activity.setting

import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.my.entity.SuanliDetailEntity
import com.ralmetec.xingdong.R
import java.math.BigDecimal

class SuanliAdapter(data: MutableList<SuanliDetailEntity>) : BaseQuickAdapter<SuanliDetailEntity, BaseViewHolder>(R.layout.item_tlbc, data) {

    override fun convert(helper: BaseViewHolder, item: SuanliDetailEntity) {
        helper.setText(R.id.tv_desc, "${item.description}(${item.app_name})")
        // The timestamp is read as milliseconds and formatted by TimeUtils.millis2String with its
        // default pattern.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.timestamp))

        // The sign comes from value, while the digits come from arithmetic_force. A value of 0 or
        // below takes the minus branch, so value 5 with force 3 shows "+3" and value 0 shows "-3",
        // each with its own color.
        if (item.value > 0) {
            helper.setText(R.id.tv_num, "+${item.arithmetic_force}")
            helper.setTextColor(R.id.tv_num, Color.parseColor("#3772FF"))
        } else {
            helper.setText(R.id.tv_num, "-${item.arithmetic_force}")
            helper.setTextColor(R.id.tv_num, Color.parseColor("#EF466F"))
        }
    }

    /**
     * Uses the same half-up, four-decimal rounding as in SuanliActivity.
     */
    private fun doubleToString4(num: Double): String {
        val decimal = BigDecimal(num)
        val decimal1 = decimal.setScale(4, BigDecimal.ROUND_HALF_UP)
        return decimal1.toDouble().toString()
    }
}
