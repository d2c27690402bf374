/*
 * Collects a tracking number and courier name for an order and submits them through
 * ShopRepository.saveExpress. The shipping address and order number arrive as intent extras in
 * onViewControl, which must read them before initView, because initView prints the address. On a
 * successful save a SaveExpressEvent goes out on the default EventBus and the screen closes; on an
 * error only the returned message is shown.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.service.SaveExpressEvent

import org.greenrobot.eventbus.EventBus

class SaveExpressActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mOfficialAddress: String
    private lateinit var mOrderNo: String
    private lateinit var mAddress: TextView
    private lateinit var mExpressNo: EditText
    private lateinit var mExpressCompany: EditText
    private lateinit var mSure: TextView
    /**
     * Created on first use, which is the first confirm tap that gets past both input checks.
     */
    private val mRepository: ShopRepository by lazy { ShopRepository() }
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_save_express)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // Kotlin's toString on a null String? yields the text "null", so a missing extra shows up
        // as that literal rather than failing; the order number below behaves the same way.
        mOfficialAddress = intent.extras?.getString("address").toString()
        mOrderNo = intent.extras?.getString("orderNo").toString()
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mAddress = findViewById(R.id.tv_express_address)
        mExpressNo = findViewById(R.id.et_express_no)
        mExpressCompany = findViewById(R.id.et_express_company)
        mSure = findViewById(R.id.tv_sure_post)
        mSure.setOnClickListener(this)

        mAddress.text = "邮寄地址:$mOfficialAddress"
    }

    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back -> finish()
            R.id.tv_sure_post -> {
                // Both inputs are trimmed, so a value made only of spaces counts as empty and is
                // rejected below before any request is sent.
                val expressNo = mExpressNo.text.toString().trim()
                val expressCompany = mExpressCompany.text.toString().trim()
                if (expressNo.isEmpty()) {
                    QToast.show("请输入快递单号")
                    return
                }
                if (expressCompany.isEmpty()) {
                    QToast.show("请输入物流公司名称")
                    return
                }
                mRepository.saveExpress(mOrderNo,expressCompany,expressNo,object :ResponseObserver<String>(){
                    override fun success(data: String) {
                        QToast.show("保存成功")
                        // The event goes to subscribers on the default bus before finish closes
                        // this screen.
                        EventBus.getDefault().post(SaveExpressEvent())
                        finish()
                    }

                    // On failure the screen stays open with both inputs intact, so the user can
                    // correct them and tap confirm again.
                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                    }

                })
            }
        }
    }
}
