/*
 * Handles the queued-order response for CreateGoodOrderActivity. For points payment it continues
 * with tlbcPay. Otherwise it opens the H5 payment page with the order number and token, posts
 * PaySuccessEvent and closes the activity. The pay button text is reset after every outcome except
 * a 130020 retry.
 */
package com.ralmetec.xingdong.activity.shop

import android.os.Bundle
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import org.greenrobot.eventbus.EventBus

class QueueOrderObserver(private val payType: Int, private val activity: CreateGoodOrderActivity, private val appToH5: String, private val requestId: String, private val payChannel: String) : ResponseObserver<QueueOrderEntity>() {
    override fun success(data: QueueOrderEntity) {
        if (payType == 1) {
            // 积分支付
            activity.tlbcPay(data.orderNo)
        } else {
            activity.intentTo(WebViewActivity::class.java, Bundle().apply {
                // The login token is passed to the payment page in the query string.
                putString("url", "${appToH5}?orderNo=${data.orderNo}&token=${UserManager.instance.getToken()}")
                putBoolean("fullScreen", true)
            })
            EventBus.getDefault().post(PaySuccessEvent())
            activity.finish()
        }
        activity.mPay.text = "确认支付"
    }

    override fun error(code: Int, msg: String) {
        // Code 130020 re-queues with the same request id, URL, channel and pay type, leaving the
        // button text unchanged.
        if (code == 130020) {
            // 重新排队下单
            activity.queueOrder(requestId, appToH5, payChannel, payType)
        }else{
            activity.mPay.text = "确认支付"
        }
        if (code == 401) {
            activity.intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                putBoolean("isFormWx", false)
            })
        }
    }
}
