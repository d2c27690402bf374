/*
 * Sends a version check with requestSource set to Android and unwraps the WrapResponse, passing
 * the UpdateBean to the caller's observer or forwarding a code and message.
 */
package com.ralmetec.api.net.moudle.update

import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.update.entity.UpdateBean

class UpdateRepository : NetImpl<UpdateApi>() {

    /**
     * 检测更新
     *
     * requestSource	Y	String	请求来源, Android、IOS
     */
    fun checkUpdate(observer: ResponseObserver<UpdateBean>) {
        val map = linkedMapOf<String, Any?>()
        map["requestSource"] = "Android"
        subscribe(mService.getLastVersion(map), object : ResponseObserver<WrapResponse<UpdateBean>>() {
            override fun success(data: WrapResponse<UpdateBean>) {
                // A success flag with null data still counts as failure, so the observer gets the
                // server's code and msg rather than a null bean.
                if (data.success && data.success && data.data != null) {
                    observer.success(data.data)
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }

        })
    }

}
