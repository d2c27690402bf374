/*
 * Forwards Ali login requests to an activity-scoped view model and turns the result it publishes
 * into UI and session updates. onAttach must run before aliLogin, because only onAttach sets the
 * lateinit view model.
 */
package com.ralmetec.xingdong.activity.login.mvp

import androidx.lifecycle.ViewModelProviders
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.jpush.PushHelper
import org.greenrobot.eventbus.EventBus

class AliLoginPresent : AliLoginContract.Presenter() {
    private lateinit var mViewModel: AliLoginViewModel

    override fun onAttach(view: AliLoginContract.View) {
        super.onAttach(view)
        // The view model is keyed to the activity, so each attach within one activity reaches the
        // same instance and the same LiveData.
        mViewModel = ViewModelProviders.of(mView.activity).get(AliLoginViewModel::class.java)
        mViewModel.mLoginLiveData.observe(mView.activity, object : ResponseObserver<UserInfoEntity>() {
            override fun success(data: UserInfoEntity) {
                // The view hears of success before the token and user info are stored. After that,
                // a login event is posted and the push alias is registered.
                mView.loginSuccess()
                UserManager.instance.saveToken(data.token)
                UserManager.instance.saveUserInfo(data)
                //登录成功
                EventBus.getDefault().post(LoginSuccessEvent(1))
                //注册下别名
                PushHelper.register(data.jpushAlias)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    override fun  aliLogin(accessToken:String,params: Map<String,Any>){
        mViewModel.aliLogin(accessToken,params)
    }
}
