/*
 * Lets a signed-in user delete their account after ticking an agreement box and confirming in a
 * dialog. The checkbox drives the delete button's selected state, and the button's click checks
 * only that flag, so the confirmation dialog opens only while the box is ticked. Confirming calls
 * deleteNetWork, which asks SettingRepository to delete the account. On success it logs out
 * locally, posts an event and closes the page. On failure it shows the server message, and a 401
 * also opens the phone login page.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import org.greenrobot.eventbus.EventBus

/**
 *  注销页
 */
class AccountDeleteActivity : BaseActivity() {
    private lateinit var mBack: ImageView
    private lateinit var mTop: RelativeLayout
    private lateinit var mCheck: CheckBox
    private lateinit var mProfit: TextView
    private lateinit var mSure: Button
    /**
     * Created first in onViewControl, before any listener exists that could reach deleteNetWork,
     * which depends on it.
     */
    private lateinit var mDeleteApi: SettingRepository

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        mDeleteApi = SettingRepository()
        viewControl.setContentView(R.layout.activity_account_delete)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        mBack = findViewById(R.id.iv_back)
        mCheck = findViewById(R.id.check_box)
        mProfit = findViewById(R.id.tv_profit)
        mSure = findViewById(R.id.btn_delete)
        mBack.setOnClickListener { onBackPressed() }
        // Mirrors the checkbox into the button's selected flag instead of disabling the button, so
        // the button stays clickable and its click handler reads isSelected to decide whether to
        // act.
        mCheck.setOnCheckedChangeListener { _, p1 ->
            mSure.isSelected = p1
        }
        // Opens the account deletion agreement address held in Config, full screen, in the web
        // page activity.
        mProfit.setOnClickListener { view ->
            var bun = Bundle()
            bun.putString("url", Config.logoutAgreement)
            bun.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bun)
        }
        mSure.setOnClickListener { view ->
            if (mSure.isSelected) {
                var dialog = HintDialog.newInstance("提示", "是否确认注销账户？", "取消", "立即注销", true)
                dialog.show(supportFragmentManager, "")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        // The request only starts here; the dialog is dismissed right away, and
                        // the result arrives later through the observer in deleteNetWork.
                        deleteNetWork()
                        dialog.dismissAllowingStateLoss()
                    }

                })
            }
        }
    }

    fun deleteNetWork() {
        mDeleteApi.deleteAccount(object : ResponseObserver<String>() {
            override fun success(data: String) {
                // The local session is cleared only after the server confirms the deletion and, as
                // on logout, status 2 resets the "my" page. This page then closes.
                UserManager.instance.logout()
                EventBus.getDefault().post(LoginSuccessEvent(2))
                finish()
            }

            // Only a 401 leads to the login page; for any other code the toast is the only
            // feedback, and this page stays open so the user can try again.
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
