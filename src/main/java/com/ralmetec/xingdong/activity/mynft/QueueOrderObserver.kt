/*
 * Handles a queue-order response for CreateOrderActivity. On success, payType 1 hands the order
 * number to activity.tlbcPay. Any other payType opens WebViewActivity full screen on appToH5 with
 * the order number and the user token, posts PaySuccessEvent and closes the activity. On error
 * code 130020 it calls queueOrder again with the arguments it holds, so the request repeats until
 * another result comes back. Other codes reset the pay button label.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.TextView
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import org.greenrobot.eventbus.EventBus

class QueueOrderObserver(private val payType: Int,
                                    private val activity: CreateOrderActivity,
                                    private val appToH5: String,
                                    private val requestId: String,
                                    private val payChannel: String
) : ResponseObserver<QueueOrderEntity>() {
    override fun success(data: QueueOrderEntity) {


        if (payType == 1) {
            activity.tlbcPay(data.orderNo)
        } else {
            val bundle = Bundle()
            // With orderNo 88 and token t, the url is appToH5 followed by ?orderNo=88&token=t.
            bundle.putString("url", "$appToH5?orderNo=${data.orderNo}&token=${UserManager.instance.getToken()}")
            bundle.putBoolean("fullScreen", true)
            activity.intentTo(WebViewActivity::class.java, bundle)
            // PaySuccessEvent is posted before finish, while the web page is being opened.
            EventBus.getDefault().post(PaySuccessEvent())
            activity.finish()
        }
        // Runs on both branches, so the pay button label is reset even after the web page path has
        // called finish.
        activity.mPay.text = "确认支付"
    }

    override fun error(code: Int, msg: String) {
        // The order is still queued: ask again
        if (code == 130020) {
            // Retries right away with the same requestId, appToH5, payChannel and payType; the
            // button label stays unchanged while retrying.
            activity.queueOrder(requestId, appToH5, payChannel, payType)
        } else activity.mPay.text = "确认支付"
        // This check is separate from the retry branch, so a 401 both resets the label and opens
        // phone login.
        if (code == 401){
            val bundle = Bundle()
            bundle.putBoolean("isFormWx", false)
            activity.intentTo(LoginByPhoneActivity::class.java, bundle)
        }
    }
}
