/*
 * Handles the confirm-receipt reply: shows a success toast and reloads the order detail by
 * activity.orderNo, or shows the error message.
 */
package com.ralmetec.xingdong.activity.shop

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.core_base.common.QToast

class ConfirmReceiptObserver(private val activity: GoodOrderDetailActivity) : ResponseObserver<String>() {
    override fun success(data: String) {
        QToast.show("确认收货成功")
        activity.getOrderDetail(activity.orderNo)
    }

    override fun error(code: Int, msg: String) {
        QToast.show(msg)
    }

}
