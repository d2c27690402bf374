/*
 * Declares the phone login triad, in which the model and the presenter share the same three
 * operations: fetch captcha data, send an SMS code with the captcha fields, and log in with the
 * SMS code. The view gets one callback per operation; only getGeeCodeSuccess receives data, and
 * that data may be null.
 */
package com.ralmetec.xingdong.activity.login.mvp

import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface LoginByPhoneContract {
    interface View : IBaseView {
        fun SendSmsSuccess()
        fun getGeeCodeSuccess(data: JiYanEntity?)
        fun loginSuccess()
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun Login(params: Map<String, Any?>,phone: String,smsCode: String,code: String,inviter: String)
        abstract fun SendSms(phone: String, passToken: String, lotNumber: String, genTime: String,captchaOutput: String,captchaId: String)
        abstract fun startCaptcha()
    }

    interface Model : IBaseModel {
        fun Login(params: Map<String, Any?>,phone: String,smsCode: String,code: String,inviter: String)
        fun SendSms(phone: String, passToken: String, lotNumber: String, genTime: String,captchaOutput: String,captchaId: String)
        fun startCaptcha()
    }
}
