/*
 * Lets the user switch their profile between private and public, where private is the cached
 * member's isShowNft flag inverted. The switch starts from the cached profile, and each flip by
 * the user sends the new value through SettingRepository.setPrivate. The response then either
 * saves the flag into UserManager or puts the switch back. mIgnoreChange is shared between the
 * listener and the error path so that putting the switch back does not send another request.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

class PrivateActivity : BaseActivity() {

    private val mRepository = SettingRepository()

    private lateinit var mBack: ImageView
    private lateinit var mSwitch: SwitchCompat
    /**
     * This is true only while the error path sets isChecked itself, so the listener can tell that
     * change apart from a tap.
     */
    private var mIgnoreChange = false

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_private)

        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        mBack = findViewById(R.id.iv_back)
        mSwitch = findViewById(R.id.switch_btn)

        mBack.setOnClickListener {
            onBackPressed()
        }

        // The switch is "private" on, i.e. the inverse of showing NFTs
        mSwitch.isChecked = !UserManager.instance.getUserInfo().member.isShowNft

        // This listener is attached after the initial isChecked assignment, so loading the saved
        // state never sends a request.
        mSwitch.setOnCheckedChangeListener { compoundButton, checked ->
            if (mIgnoreChange) return@setOnCheckedChangeListener
            // The server receives the show-NFT value, so it is the inverse of the switch: turning
            // private on (checked = true) sends false.
            mRepository.setPrivate(!checked, object : ResponseObserver<String>() {
                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                    // Setting isChecked fires this same listener again, and the flag makes that
                    // call return early instead of sending a request that would undo the user's
                    // choice.
                    mIgnoreChange = true
                    compoundButton.isChecked = !checked
                    mIgnoreChange = false

                    // A 401 also opens phone login with isFormWx false, after the toast and the
                    // rollback have run.
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }

                // The switch already shows the new state, so success only stores it in the cached
                // profile.
                override fun success(data: String) {
                    val userInfo = UserManager.instance.getUserInfo()
                    userInfo.member.isShowNft = !checked
                    UserManager.instance.saveUserInfo(userInfo)
                }
            })
        }
    }


}
