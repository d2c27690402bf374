/*
 * Does the same pay-channel check as the box observer, but for an NftDetailEntity. When the
 * returned tlbc_count is below item.tlbcPrice, only the "tlbc" channel is marked unpayable and
 * given that count; otherwise every channel is payable. The updated payChannelList is then pushed
 * into CreateOrderActivity's adapter. A 401 error sends the user to phone login.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

class NftDetailCheckObserver(private val item: NftDetailEntity,
                                  private val activity: CreateOrderActivity
) : ResponseObserver<CheckTlbcEntity>() {
    override fun success(data: CheckTlbcEntity) {
        // With a price of 3 and a balance of 5, the else branch enables every channel. With a
        // price of 8 and the same balance, "tlbc" is disabled and keeps 5.
        if (item.tlbcPrice > data.tlbc_count.toFloat()) {
            for (channel in item.payChannelList) {
                if (channel.payChannel == "tlbc") {
                    channel.canPay = false
                    channel.tlbcCount = data.tlbc_count.toFloat()
                } else channel.canPay = true
            }
            // The adapter is given item.payChannelList itself, so the flags written above decide
            // how each row is drawn.
            activity.mAdapter.setNewData(item.payChannelList)
            activity.mAdapter.notifyDataSetChanged()
        } else {
            for (channel in item.payChannelList) {
                channel.canPay = true
            }
            activity.mAdapter.setNewData(item.payChannelList)
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Errors other than 401 change nothing on screen.
     */
    override fun error(code: Int, msg: String) {
        if (code == 401) {
            val bundle = Bundle()
            bundle.putBoolean("isFormWx", false)
            activity.intentTo(LoginByPhoneActivity::class.java, bundle)
        }
    }
}
