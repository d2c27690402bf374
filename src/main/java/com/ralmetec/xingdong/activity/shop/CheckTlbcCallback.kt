/*
 * Compares the item's tlbc price with the user's tlbc balance and marks which pay channels
 * CreateGoodOrderActivity may offer. It then pushes the channel list back into that activity's
 * adapter.
 */
package com.ralmetec.xingdong.activity.shop

import android.os.Bundle

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

class CheckTlbcCallback(private val activity: CreateGoodOrderActivity) : ResponseObserver<CheckTlbcEntity>() {
    override fun success(data: CheckTlbcEntity) {
        // With tlbcPrice 100 and a balance of 80, 100 > 80, so only the tlbc channel is disabled
        // and given the balance. A balance equal to the price counts as enough.
        if (activity.mGoodData.nft.tlbcPrice > data.tlbc_count.toFloat()) {
            activity.mNftDetail.payChannelList.forEach {
                // 积分不足时禁用 tlbc 渠道
                if (it.payChannel.equals("tlbc")) {
                    it.canPay = false
                    // 自己的tlbc积分
                    it.tlbcCount = data.tlbc_count.toFloat()
                } else {
                    it.canPay = true
                }

            }
            activity.mAdapter.setNewData(activity.mNftDetail.payChannelList)
            activity.mAdapter.notifyDataSetChanged()
        } else {
            activity.mNftDetail.payChannelList.forEach {
                it.canPay = true

            }
            activity.mAdapter.setNewData(activity.mNftDetail.payChannelList)
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    override fun error(code: Int, msg: String) {
        // Only a 401 sends the user to phone login. Any other error leaves the channel list as it
        // was.
        if (code == 401) {
            activity.intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                putBoolean("isFormWx", false)
            })
        }
    }
}
