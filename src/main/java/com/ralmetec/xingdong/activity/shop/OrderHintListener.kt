/*
 * Handles the order detail dialog's buttons. The left button only closes the dialog. The right
 * button sends sureReceiver with the orderNo, the goods id and 3, and leaves the reply to
 * ConfirmReceiptObserver.
 */
package com.ralmetec.xingdong.activity.shop

import com.ralmetec.core_base.dialog.HintDialog

class OrderHintListener(private val tipDialog: HintDialog, private val activity: GoodOrderDetailActivity)
    : HintDialog.OnHintListener {
    override fun onLeftButn() {
        tipDialog.dismissAllowingStateLoss()
    }

    override fun onRightButn() {
        activity.mShopRepository.sureReceiver(activity.orderNo, activity.mOrderDetail.goodsId.toString(),
                3, ConfirmReceiptObserver(activity))
    }

}
