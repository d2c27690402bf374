/*
 * Lets the signed-in user change their nickname. The field is prefilled from the cached user info,
 * and tapping save sends the trimmed text through MyRepository. On success the screen closes, the
 * cached member record is rewritten with the new nickname, and a LoginSuccessEvent carrying 3 is
 * posted on EventBus. On failure the message is toasted, and a 401 code opens the phone login
 * screen.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import org.greenrobot.eventbus.EventBus

class SetNickNameActivity : BaseActivity() {

    private lateinit var mEt: EditText
    private val mRepository = MyRepository()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_set_nick_name)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false) //状态栏颜色
        mEt = findViewById(R.id.et_nickName)
        mEt.setText(UserManager.instance.getUserInfo().member.nickname)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val nickName = mEt.text.toString().trim()
            // Empty or whitespace-only input is dropped silently: no request is sent and no
            // message is shown.
            if (nickName.isNotEmpty()) {
                mRepository.setNickName(nickName, object : ResponseObserver<String>() {
                    override fun success(data: String) {
                        QToast.show("修改成功")
                        // onBackPressed runs before the cache update, but the rest of this
                        // callback still executes afterwards.
                        onBackPressed()
                        val userInfo = UserManager.instance.getUserInfo()
                        val member = userInfo.member
                        val token = userInfo.token
                        // The cached member object is changed in place, then wrapped with the old
                        // token and jpushAlias, so the saved record keeps the session fields.
                        member.nickname = nickName
                        UserManager.instance.saveUserInfo(UserInfoEntity(member, token, userInfo.jpushAlias))
                        // The event is posted only after saveUserInfo, so a subscriber reading
                        // UserManager gets the new nickname.
                        EventBus.getDefault().post(LoginSuccessEvent(3))
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        // For 401 the phone login screen is opened with isFormWx false, while this
                        // activity stays open.
                        if (code == 401) {
                            val bundle = Bundle()
                            bundle.putBoolean("isFormWx", false)
                            intentTo(
                                LoginByPhoneActivity::class.java, bundle
                            )
                        }
                    }
                })
            }
        }
    }
}
