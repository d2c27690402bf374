/*
 * Acts as the real-name model by delegating to a SettingRepository that it owns.
 */
package com.ralmetec.xingdong.activity.setting.mvp

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository

class RealNameViewModel(application: Application) : AndroidViewModel(application), RealNameContract.Model {
    private val mRealNameRepository = SettingRepository()

    override fun realName(idCard: String, realName: String, observer: ResponseObserver<String>) {
        mRealNameRepository.realName(idCard, realName, observer)
    }

    /**
     * Unsubscribes the repository, so a request still pending at teardown does not go on to reach
     * its observer.
     */
    override fun onDestroy() {
        mRealNameRepository.unSubscribe()
    }
}
