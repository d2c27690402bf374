/*
 * Screen for redeeming a code that the user types in. Pressing the exchange button first checks
 * real-name status with UserManager and shows a HintDialog if the user is not verified. It then
 * rejects empty input with a toast. Otherwise it sends the code to SettingRepository.checkGood and
 * shows the returned goods in a ScanCodeDialog, or toasts the server's error message. Two separate
 * controls open QRCodeActivity for scanning instead of typing.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.api.net.moudle.my.entity.CheckGoodEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.QRCodeActivity
import com.ralmetec.xingdong.dialog.ScanCodeDialog

class InputCodeActivity :BaseActivity() {
    /**
     * Created with the activity; only the exchange button's click handler uses it.
     */
    private val mRepository = SettingRepository()
    private lateinit var mEt: EditText
    private lateinit var mBtn: Button

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {

        viewControl.setContentView(R.layout.activity_input_code)
        viewControl.setSupportBarTint(true, false)
        // The scan icon opens the scanner and finishes this screen, so leaving the scanner does
        // not come back here.
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            intentTo(QRCodeActivity::class.java)
            finish()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // Unlike the icon above, this text link opens the scanner but keeps this activity on the
        // back stack.
        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            intentTo(QRCodeActivity::class.java)
        }

        mEt = findViewById(R.id.et_change_num)
        mBtn = findViewById(R.id.btn_exchange)
        mBtn.setOnClickListener {
            // The real-name check runs before the input check, so an unverified user gets the
            // dialog even when the field is empty.
            if (!UserManager.instance.isRealName()) {
                val dialog = HintDialog.newInstance(
                    "提示",
                    "请先完成实名认证",
                    "我知道了",
                    "立即实名"
                )
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    // Only opens RealNameActivity; the hint dialog is not dismissed in this
                    // handler.
                    override fun onRightButn() {
                        intentTo(RealNameActivity::class.java)
                    }
                })
                dialog.show(supportFragmentManager, "")
                // Leaves only the click lambda, so no redemption request is sent for an unverified
                // user.
                return@setOnClickListener
            }
            // Uses isEmpty rather than isBlank, so input made only of spaces still reaches the
            // server.
            if (mEt.text.toString().isEmpty()){
                QToast.show("请输入兑换码")
            }else {
                mRepository.checkGood(mEt.text.toString(),object :ResponseObserver<CheckGoodEntity>(){
                    override fun success(data: CheckGoodEntity) {
                        // The entity's fields are passed by position, so their order must match
                        // the parameters of ScanCodeDialog.newInstance.
                        ScanCodeDialog.newInstance(data.goodsImage,data.nftId,data.goodsId,data.nftSeqStr,data.goodsName,data.isNft,data.code).show(supportFragmentManager,"")
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                    }

                })
            }
        }
    }
}
