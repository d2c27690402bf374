/*
 * Redeems a code typed by the user for an item and links to the redemption history. A tap on the
 * exchange button first requires real-name verification, then a non-empty code, and only then
 * calls SettingRepository.exchange. Success opens a dialog built from the returned item fields and
 * clears the input. Failure shows the server message and, on 401, opens the phone login page.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.api.net.moudle.my.entity.ExchangeEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.dialog.ExchangeSuccessDialog

/**
 * 兑换页
 *
 */
class ExchangeActivity : BaseActivity() {
    lateinit var mEt: EditText
    private lateinit var mBtn: Button
    private val mRepository = SettingRepository()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_exchange)
        viewControl.setSupportBarTint(true, false)
        findViewById<TextView>(R.id.tv_change_history).setOnClickListener {
            intentTo(ExchangeHistoryActivity::class.java)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        mEt = findViewById(R.id.et_change_num)
        mBtn = findViewById(R.id.btn_exchange)
        mBtn.setOnClickListener {
            // Checked before the code is read, so an unverified user gets the verification prompt
            // even when the field is empty, and no request is sent.
            if (!UserManager.instance.isRealName()) {
                var dialog = HintDialog.newInstance("提示", "请先完成实名认证", "我知道了", "立即实名")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    // This button opens the verification page but does not dismiss the dialog.
                    override fun onRightButn() {
                        intentTo(RealNameActivity::class.java)
                    }

                })
                dialog.show(supportFragmentManager, "")
                return@setOnClickListener
            }
            // Only an empty field is rejected; any other text, including spaces, is sent exactly
            // as typed.
            if (mEt.text.toString().isEmpty()) {
                QToast.show("请输入兑换码")
            } else {
                mRepository.exchange(mEt.text.toString(), object : ResponseObserver<ExchangeEntity>() {
                    override fun success(data: ExchangeEntity) {
                        ExchangeSuccessDialog.newInstance(data.nftImage, data.nftId, data.nftTokenId, data.nftSeq, data.nftName)
                            .show(supportFragmentManager, "")
                        // Clearing the field means a second tap hits the empty-code check instead
                        // of sending the same code again.
                        mEt.setText("")
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        if (code == 401) {
                            intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                                putBoolean("isFormWx", false)
                            })
                        }
                    }
                })
            }
        }
    }
}
