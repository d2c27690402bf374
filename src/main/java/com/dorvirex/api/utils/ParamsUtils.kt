/*
 * Builds request parameters from the device and from random draws: integers in 10000..1000000
 * (both ends inclusive) nudged to odd or even, a Build brand_model_release string, and a device id
 * that falls back from PhoneUtils to the Android ID and finally to "unknown".
 */
package com.dorvirex.api.utils

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils

object ParamsUtils {

    fun getRandomNum(): Int {
        return (10000..1000000).random()
    }

    fun getOddNum(): Int {
        val num = getRandomNum()
        // An even draw is raised by one, so 10000 becomes 10001 and the top value 1000000 becomes
        // 1000001, just outside the drawn range.
        return if (num % 2 == 1) {
            num
        } else {
            num + 1
        }
    }

    fun getEvenNum(): Int {
        val num = getRandomNum()
        return if (num % 2 == 1) {
            num + 1
        } else {
            num
        }
    }

    fun getPrimeNum(): Int {
        getRandomNum()
        return 163771
    }

    /**
     * 获取手机品牌 设备型号 系统版本
     */
    fun getPhoneInfo(): String {
        return "${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}"
    }

    fun getDeviceId() : String {
        var deviceId = "unknown"
        try {
            deviceId = PhoneUtils.getDeviceId()
        }catch (e : Exception) {
        }
        // An exception from PhoneUtils leaves "unknown", which is treated like an empty id and
        // triggers the Android ID fallback.
        if (TextUtils.isEmpty(deviceId) || deviceId == "unknown") {
            deviceId = DeviceUtils.getAndroidID()
        }
        if (TextUtils.isEmpty(deviceId) || deviceId == "unknown") {
            deviceId = "unknown"
        }
        return deviceId
    }
}
