/*
 * Defines the real-name verification MVP roles. The presenter takes an ID card and a name, the
 * model reports through a ResponseObserver, and the view receives the success or error callback.
 */
package com.ralmetec.xingdong.activity.setting.mvp

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.core_base.mvp.BasePresenter
import com.ralmetec.core_base.mvp.IBaseModel
import com.ralmetec.core_base.mvp.IBaseView

interface RealNameContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun realName(idCard: String, realName: String)
    }

    interface View : IBaseView{
         fun realNameSuccess()

        fun RealNameError(msg: String)
    }

    interface Model : IBaseModel{
        fun realName(idCard: String, realName: String, observer: ResponseObserver<String>)
    }
}
