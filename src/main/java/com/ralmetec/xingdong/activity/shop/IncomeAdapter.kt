/*
 * Binds each IncomeEntity to an item_income row. It shows the revenueDate milliseconds as a
 * yyyy-MM-dd date and the revenue prefixed with "+ ". The list it holds is the one
 * GoodIncomeActivity fills and then refreshes.
 */
package com.ralmetec.xingdong.activity.shop

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmetec.api.net.moudle.shop.entity.IncomeEntity
import com.ralmetec.xingdong.R

class IncomeAdapter(data: MutableList<IncomeEntity>) :
        BaseQuickAdapter<IncomeEntity, BaseViewHolder>(R.layout.item_income, data) {
    override fun convert(helper: BaseViewHolder, item: IncomeEntity) {
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.revenueDate, "yyyy-MM-dd"))
        helper.setText(R.id.tv_price, "+ " + item.revenue)
    }

}
