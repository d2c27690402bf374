/*
 * Forwards phone-login steps to an activity-scoped view model and observes its three LiveData
 * streams, one per step. onAttach must run before Login, SendSms or startCaptcha, since only
 * onAttach sets the lateinit view model. Every error is shown as a toast, and each success calls
 * the matching view callback.
 */
package com.ralmetec.xingdong.activity.login.mvp

import androidx.lifecycle.ViewModelProviders
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.xingdong.jpush.PushHelper

class LoginByPhonePresent : LoginByPhoneContract.Presenter() {
    private lateinit var mViewModel: LoginByPhoneViewModel

    override fun onAttach(view: LoginByPhoneContract.View) {
        super.onAttach(view)
        mViewModel = ViewModelProviders.of(mView.activity).get(LoginByPhoneViewModel::class.java)
        // LiveData observers are tied to the activity's lifecycle and are removed when it is
        // destroyed.
        mViewModel.mLoginLiveData.observe(mView.activity, object : ResponseObserver<UserInfoEntity>() {
            override fun success(data: UserInfoEntity) {
                // On login the view is told first, then the token and user info are stored and the
                // push alias is registered. Unlike the Ali flow, no login event is posted.
                mView.loginSuccess()
                UserManager.instance.saveToken(data.token)
                UserManager.instance.saveUserInfo(data)
                //注册下别名
                PushHelper.register(data.jpushAlias)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })

        // The data in the SMS reply is not read; only the success itself reaches the view.
        mViewModel.mSendMsmLiveData.observe(mView.activity, object : ResponseObserver<NftMyListEntity>() {
            override fun success(data: NftMyListEntity) {
                mView.SendSmsSuccess()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })

        mViewModel.mJiyanLiveData.observe(mView.activity, object : ResponseObserver<JiYanEntity>() {
            override fun success(data: JiYanEntity) {
                mView.getGeeCodeSuccess(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })

    }

    override fun Login(params: Map<String, Any?>, phone: String, smsCode: String, code: String, inviter: String) {
        mViewModel.Login(params, phone, smsCode, code, inviter)
    }

    override fun SendSms(phone: String, passToken: String, lotNumber: String, genTime: String,captchaOutput: String,captchaId: String) {
        mViewModel.SendSms(phone, passToken, lotNumber, genTime,captchaOutput,captchaId)
    }

    override fun startCaptcha() {
        mViewModel.startCaptcha()
    }
}
