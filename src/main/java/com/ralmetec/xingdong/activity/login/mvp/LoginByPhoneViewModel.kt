/*
 * Activity-scoped model that passes each phone-login step to one shared repository, handing it the
 * LiveData that should receive that step's result. The presenter observes those three LiveData
 * fields, so each repository call's outcome comes back through them rather than as a return value.
 */
package com.ralmetec.xingdong.activity.login.mvp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.Login.LoginRepository
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_data.cache.entity.UserInfoEntity

class LoginByPhoneViewModel(application: Application) : AndroidViewModel(application),
    LoginByPhoneContract.Model {

    private val mLoginRepository = LoginRepository()

    val mLoginLiveData = MutableLiveData<ResponseResource<UserInfoEntity>>()

    val mSendMsmLiveData = MutableLiveData<ResponseResource<NftMyListEntity>>()

    val mJiyanLiveData = MutableLiveData<ResponseResource<JiYanEntity>>()

    /**
     * Cleanup is handed to the repository's unSubscribe.
     */
    override fun onDestroy() {
        mLoginRepository.unSubscribe()
    }

    override fun SendSms(phone: String, passToken: String, lotNumber: String, genTime: String,captchaOutput: String,captchaId: String) {
        mLoginRepository.sendMsm(mSendMsmLiveData, phone, passToken, lotNumber, genTime,captchaOutput,captchaId)
    }

    override fun Login(params: Map<String, Any?>,phone: String,smsCode: String,code: String,inviter: String) {
        // The repository takes code before params, so the argument order here differs from this
        // method's own.
        mLoginRepository.loginByPhone(mLoginLiveData, code, params, phone, smsCode, inviter)
    }

    override fun startCaptcha() {
        mLoginRepository.startCaptcha(mJiyanLiveData)
    }
}
