/*
 * Handles the reply to an order-cancel request for GoodOrderDetailActivity. On success it closes
 * the cancel dialog, reloads the order detail and posts an OrderCancelEvent on EventBus. On
 * failure it shows the server message.
 */
package com.ralmetec.xingdong.activity.shop

import android.os.Bundle

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import org.greenrobot.eventbus.EventBus

class CancelOrderObserver(private val cancelTip: HintDialog, private val activity: GoodOrderDetailActivity)
    : ResponseObserver<String>() {
    override fun success(data: String) {
        QToast.show("取消订单成功")

        cancelTip.dismissAllowingStateLoss()
        // Reloads by the orderNo held in mOrderDetail, so the detail must already be loaded.
        activity.getOrderDetail(activity.mOrderDetail.orderNo)
        EventBus.getDefault().post(OrderCancelEvent())
    }

    override fun error(code: Int, msg: String) {
        QToast.show(msg)
        // A 401 code opens phone login with isFormWx set to false.
        if (code == 401) {
            val bundle = Bundle()
            bundle.putBoolean("isFormWx", false)
            activity.intentTo(LoginByPhoneActivity::class.java, bundle)
        }
    }

}
