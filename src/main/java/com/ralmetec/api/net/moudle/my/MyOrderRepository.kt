/*
 * Builds request bodies for the user's order, sale, deposit and post-order queries, sends each
 * through subscribe with the matching OrderApi call, and turns the WrapResponse into a result. The
 * list methods first set loading on the given MutableLiveData, then replace it with success or
 * error. The single-item and action methods report to a caller-supplied ResponseObserver instead
 * and never emit a loading state. A reply with success false is reported as an error carrying the
 * server's code and msg. Every method except cancelOrder and sureReceive also treats null data as
 * an error.
 */
package com.ralmetec.api.net.moudle.my

import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.my.entity.DepositDetailEntity
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity

/**
 * Holds no state of its own and builds a fresh map on every call, so calls are independent. If two
 * overlapping calls share one LiveData, whichever reply is handled last sets its value.
 */
class MyOrderRepository : NetImpl<OrderApi>() {
    /**
     * Returns a page of buy-side orders filtered by both payStatus and delieryStatus. A payStatus
     * of 0 means no filter and also drops delieryStatus, so delieryStatus is only sent alongside a
     * non-zero payStatus. For example, payStatus 0 with delieryStatus 2 sends just pageNum,
     * pageSize 20, isBuy true and excludeNftImageType 1.
     */
    fun getMyOrderList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>,
        payStatus: Int, pageNum: Int,delieryStatus:Int
    ) {
        // Set before the request so observers can show progress. Assigning value directly means
        // this call must be made on the main thread.
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        if(payStatus!= 0) {
            map["payStatus"] = payStatus
            map["delieryStatus"] = delieryStatus
        }
        map["pageNum"] = pageNum
        // The page size is fixed at 20 here and in every other list call, so callers page only
        // through pageNum.
        map["pageSize"] = 20
        map["isBuy"] = true
        map["excludeNftImageType"] = 1

        subscribe(mService.getMyNftOrder(map), object : ResponseObserver<WrapResponse<WrapPageData<OrderEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<OrderEntity>>) {
                // A successful reply with null data is reported as an error rather than as an
                // empty page.
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }

    /**
     * This overload has no delieryStatus. It sends the filter under the key status instead of
     * payStatus and adds orderBy 1, so the two overloads query the same endpoint with different
     * field names.
     */
    fun getMyOrderList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>,
        payStatus: Int, pageNum: Int
    ) {
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        if(payStatus!= 0) {
            map["status"] = payStatus
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        map["isBuy"] = true
        map["orderBy"] = 1
        map["excludeNftImageType"] = 1

        subscribe(mService.getMyNftOrder(map), object : ResponseObserver<WrapResponse<WrapPageData<OrderEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<OrderEntity>>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }

    /**
     * Deposit orders come from a separate endpoint. Here the payStatus argument is sent under the
     * key delieryStatus, and isBuy and excludeNftImageType are not sent.
     */
    fun getMyOrderDepositList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<DepositOrderEntity>>>,
        payStatus: Int, pageNum: Int
    ) {
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        if(payStatus!= 0) {
            map["delieryStatus"] = payStatus
        }
        map["pageNum"] = pageNum
        map["orderBy"] = 1
        map["pageSize"] = 20

        subscribe(mService.getMyDepositOrder(map), object : ResponseObserver<WrapResponse<WrapPageData<DepositOrderEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<DepositOrderEntity>>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }


    /**
     * Queries the same endpoint as getMyOrderList, but with isBuy false instead of true. Unlike
     * the three-argument getMyOrderList, it sends no orderBy.
     */
    fun getMySaleList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<OrderEntity>>>,
        payStatus: Int, pageNum: Int
    ) {
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        if(payStatus!= 0) {
            map["status"] = payStatus
        }
        map["pageNum"] = pageNum
        map["isBuy"] = false
        map["pageSize"] = 20
        map["excludeNftImageType"] = 1

        subscribe(mService.getMyNftOrder(map), object : ResponseObserver<WrapResponse<WrapPageData<OrderEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<OrderEntity>>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }

    /**
     * Only success is checked. The reply's data is discarded and the observer gets an empty
     * string, so callers learn the outcome and nothing else.
     */
    fun cancelOrder(orderNo: String, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        subscribe(mService.cancelOrder(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success) {
                    observer.success("")
                } else {
                    observer.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                observer.error(code, msg)
            }

        })
    }

    /**
     * Follows the same filter pattern as the other lists: a status of 0 leaves the field out. No
     * isBuy, orderBy or excludeNftImageType is sent.
     */
    fun getPostOrder(
        liveData: MutableLiveData<ResponseResource<WrapPageData<PostOrderEntity>>>,
        status: Int, pageNum: Int
    ) {
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any?>()
        if(status!= 0) {
            map["status"] = status
        }
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        subscribe(mService.getPostOrder(map),
            object : ResponseObserver<WrapResponse<WrapPageData<PostOrderEntity>>>() {
                override fun success(data: WrapResponse<WrapPageData<PostOrderEntity>>) {
                    if (data.success && data.data != null) {
                        liveData.value = ResponseResource.success(data.data)
                    } else {
                        liveData.value = ResponseResource.error(data.code, data.msg)
                    }
                }

                override fun error(code: Int, msg: String) {
                    liveData.value = ResponseResource.error(code, msg)
                }

            })
    }

    /**
     * orderNo may be null; it is then put into the body as a null value rather than omitted. The
     * source field is always 2.
     */
    fun getOrderDetail(orderNo: String?,  observer: ResponseObserver<OrderEntity>) {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        map["source"] = 2
        subscribe(mService.getOrderDetail(map), object : ResponseObserver<WrapResponse<OrderEntity>>() {
            override fun success(data: WrapResponse<OrderEntity>) {
                if (data.success && data.data != null) {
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

    /**
     * Looks up a deposit by id rather than by order number.
     */
    fun getDepositDetail( id: String, observer: ResponseObserver<DepositDetailEntity>) {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        subscribe(mService.getDepositDetail(map), object : ResponseObserver<WrapResponse<DepositDetailEntity>>() {
            override fun success(data: WrapResponse<DepositDetailEntity>) {
                if (data.success && data.data != null) {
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

    /**
     * Sends only orderNo and forwards either the PayResultBean or the server's code and msg.
     */
    fun checkPayResult(orderNo:String,observer: ResponseObserver<PayResultBean>){
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        subscribe(mService.checkPayResult(map),object:ResponseObserver<WrapResponse<PayResultBean>>(){
            override fun success(data: WrapResponse<PayResultBean>) {
                if(data.success && data.data!=null)
                    observer.success(data.data)
                else
                    observer.error(data.code,data.msg)
            }

            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }

        })
    }

    /**
     * Confirms receipt of a goods order. Like cancelOrder, the observer receives an empty string.
     */
    fun sureReceive(orderNo: String, observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        // The value 3 matches the status noted on OrderApi.updateOrderMsg for confirming receipt.
        map["delieryStatus"] = 3
        subscribe(mService.updateOrderMsg(map), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                if (data.success) {
                    observer.success("")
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
