/*
 * Fetches a paged list of send orders, cancels an order and loads one order's detail through the
 * SendApi service inherited from NetImpl. Each method builds a string-keyed parameter map, passes
 * the service call to subscribe with an anonymous ResponseObserver, and unwraps the WrapResponse
 * envelope. The list method pushes loading, then success or error, into a caller-owned
 * MutableLiveData, while the other two forward results to a caller-supplied observer. A response
 * counts as success only when its success flag is set, and for list and detail also when its data
 * is non-null; otherwise its code and msg are reported as an error.
 */
package com.ralmetec.api.net.moudle.my

import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_data.cache.UserManager

class SendOrderRepository : NetImpl<SendApi>() {

    fun getSendOrderList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<SendNftEntity>>>,
        payStatus: Int,
        pageNum: Int
    ) {
        // Loading is published before the request starts, so observers see it first;
        // LiveData.setValue must run on the main thread, and the later assignments in the observer
        // replace this state.
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        // payStatus picks which key carries the current user's tlId: 0 gives fromOrTo, 1 gives
        // from, 2 gives to, and any other value sends only paging keys; for example payStatus 1
        // and pageNum 3 send {from: tlId, pageNum: 3, pageSize: 20}.
        when (payStatus) {
            0 -> {
                map["fromOrTo"] = UserManager.instance.getUserInfo().member.tlId
            }

            1 -> {
                map["from"] = UserManager.instance.getUserInfo().member.tlId
            }

            2 -> {
                map["to"] = UserManager.instance.getUserInfo().member.tlId
            }
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        subscribe(
            mService.getMySendOrder(map),
            object : ResponseObserver<WrapResponse<WrapPageData<SendNftEntity>>>() {
                override fun success(data: WrapResponse<WrapPageData<SendNftEntity>>) {
                    // A success flag with null data is still reported as an error, using the
                    // server's code and msg.
                    if (data.success && data.data != null) {
                        liveData.value = ResponseResource.success(data.data)
                    } else {
                        liveData.value = ResponseResource.error(data.code, data.msg)
                    }
                }

                override fun error(code: Int, msg: String) {
                    liveData.value = ResponseResource.error(code, msg)
                }

            }
        )
    }

    fun cancelOrder(orderNo: String, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        subscribe(
            mService.cancelOrder(map),
            object : ResponseObserver<WrapResponse<String>>() {
                override fun success(data: WrapResponse<String>) {
                    if (data.success) {
                        // Cancellation yields no payload, so the caller's observer receives an
                        // empty string whatever data the server returned.
                        observer.success("")
                    } else {
                        observer.error(data.code, data.msg)
                    }
                }

                override fun error(code: Int, msg: String) {
                    observer.error(code, msg)
                }

            }
        )
    }

    fun getOrderDetail(id: String, observer: ResponseObserver<SendNftEntity>) {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        subscribe(
            mService.getSendOrderDetail(map),
            object : ResponseObserver<WrapResponse<SendNftEntity>>() {
                override fun success(data: WrapResponse<SendNftEntity>) {
                    if (data.success && data.data != null) {
                        observer.success(data.data)
                    } else {
                        observer.error(data.code, data.msg)
                    }
                }

                override fun error(code: Int, msg: String) {
                    observer.error(code, msg)
                }

            }
        )
    }
}
