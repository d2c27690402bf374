/*
 * Activity-scoped model that hands Ali login to the repository, which publishes the outcome into
 * mLoginLiveData for the presenter's observer.
 */
package com.ralmetec.xingdong.activity.login.mvp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.Login.LoginRepository
import com.ralmetec.core_data.cache.entity.UserInfoEntity

class AliLoginViewModel(application: Application) : AndroidViewModel(application),
    AliLoginContract.Model {
    private val mLoginRepository = LoginRepository()
    val mLoginLiveData = MutableLiveData<ResponseResource<UserInfoEntity>>()
    /**
     * Cleanup is handed to the repository's unSubscribe.
     */
    override fun onDestroy() {
        mLoginRepository.unSubscribe()
    }

    override fun  aliLogin(accessToken:String,params: Map<String,Any>){
        // The repository takes its arguments in a different order from this method: live data
        // first, token last.
        mLoginRepository.loginByAli(mLoginLiveData,params,accessToken)
    }
}
