/*
 * Declares the Ali login triad: the model and the presenter each take an access token plus a
 * request map, and the view hears only of success.
 */
package com.ralmetec.xingdong.activity.login.mvp

import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface AliLoginContract {
    interface Model : IBaseModel {
        fun aliLogin(accessToken:String,params:Map<String,Any>)
    }

    interface View : IBaseView {
        fun loginSuccess()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun  aliLogin(accessToken: String, params: Map<String, Any>)
    }
}
