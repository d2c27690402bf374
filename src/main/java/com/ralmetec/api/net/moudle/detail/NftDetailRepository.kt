/*
 * Wraps the calls on mService for NFT details, sequence paging, order creation and checks, TLBC
 * payment, box details and opening, and NFT transfer. Each method puts its arguments into a
 * String-to-Any map and hands the service call to the inherited subscribe together with an
 * anonymous ResponseObserver that unwraps WrapResponse. The first three methods report through a
 * MutableLiveData: they set loading first, then success or error. All later methods forward the
 * outcome to a ResponseObserver supplied by the caller. A response that fails the method's check
 * has its own code and msg passed on as an error, just as transport failures are.
 */
package com.ralmetec.api.net.moudle.detail

import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.NftSeqEntity1
import com.ralmetec.api.net.moudle.detail.entity.OpenBoxEntity
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean

/**
 * Extends NetImpl with DetailApi as the type argument; mService and subscribe are used here but
 * not declared in this class.
 */
class NftDetailRepository : NetImpl<DetailApi>() {

    /**
     * Assigning liveData.value is LiveData's setValue, which must run on the main thread, so this
     * method and its callbacks have to be called there. Loading is set before the request, so
     * observers see it before the result replaces it.
     */
    fun getNftDetail(liveData: MutableLiveData<ResponseResource<NftDetailEntity>>, id: Int) {
        liveData.value = ResponseResource.loading()
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = id
        subscribe(mService.getNftDetail(requestMap), object : ResponseObserver<WrapResponse<NftDetailEntity>>() {
            override fun success(data: WrapResponse<NftDetailEntity>) {
                when {
                    // A success flag alone is not enough: success true with a null payload becomes
                    // error(data.code, data.msg), so observers never receive a success holding
                    // null.
                    data.success && data.data != null -> liveData.value = ResponseResource.success(data.data)
                    else -> liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }

    /**
     * Unlike the other NFT calls, the NFT id travels under the key "id", next to the token id and
     * seq; all three are always sent.
     */
    fun getNftMyDetail(
        liveData: MutableLiveData<ResponseResource<NftMyListEntity>>,
        nftId: Int,
        nftTokenId: String,
        seq: Int
    ) {
        liveData.value = ResponseResource.loading()
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = nftId
        requestMap["nftTokenId"] = nftTokenId
        requestMap["seq"] = seq
        subscribe(mService.getNftMyDetail(requestMap), object : ResponseObserver<WrapResponse<NftMyListEntity>>() {
            override fun success(data: WrapResponse<NftMyListEntity>) {
                when {
                    data.success && data.data != null -> liveData.value = ResponseResource.success(data.data)
                    else -> liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })

    }

    /**
     * A negative endSeq, startSeq or nftSeqStatus means "leave out this filter"; zero is kept
     * because the test is >= 0. For example, endSeq -1, startSeq 0 and status 2 give the map
     * {pageNum, startSeq=0, nftSeqStatus=2, nftId}. pageNum and nftId are always sent.
     */
    fun getNftSeq(
        liveData: MutableLiveData<ResponseResource<NftSeqEntity1>>,
        pageNum: Int,
        endSeq: Int,
        startSeq: Int,
        nftSeqStatus: Int,
        nftId: Int
    ) {
        liveData.value = ResponseResource.loading()
        val requestMap = mutableMapOf<String, Any>()
        requestMap["pageNum"] = pageNum
        if (endSeq >= 0) requestMap["endSeq"] = endSeq
        if (startSeq >= 0) requestMap["startSeq"] = startSeq
        if (nftSeqStatus >= 0) requestMap["nftSeqStatus"] = nftSeqStatus
        requestMap["nftId"] = nftId
        // The request goes to getSeqInfo on the service, and the result is wrapped as
        // NftSeqEntity1.
        subscribe(mService.getSeqInfo(requestMap), object : ResponseObserver<WrapResponse<NftSeqEntity1>>() {
            override fun success(data: WrapResponse<NftSeqEntity1>) {
                when {
                    data.success && data.data != null -> liveData.value = ResponseResource.success(data.data)
                    else -> liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

        })
    }


    /**
     * No loading state is produced here; the caller's observer receives exactly one success or
     * error per response. A negative nftSeq is left out of the request.
     */
    fun createOrder(
        nftId: Int,
        nftType: Int,
        payChannel: String,
        payType: Int,
        nftSeq: Int,
        observer: ResponseObserver<CreateOrderEntity>
    ) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["nftId"] = nftId
        requestMap["nftType"] = nftType
        requestMap["payChannel"] = payChannel
        requestMap["payType"] = payType
        if (nftSeq >= 0) requestMap["nftSeq"] = nftSeq
        // The unwrap rule matches the LiveData methods: both the success flag and a non-null
        // payload are needed before observer.success is called.
        subscribe(mService.createOrder(requestMap), object : ResponseObserver<WrapResponse<CreateOrderEntity>>() {
            override fun success(data: WrapResponse<CreateOrderEntity>) {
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
     * Kotlin tells the two overloads apart by their parameters: this one takes (Int, Int, String,
     * Int, Int, String, observer), the first takes (Int, Int, String, Int, Int, observer). Both
     * call the same mService.createOrder, but this one sends an image type and image string
     * instead of a seq, and sends both unconditionally.
     */
    fun createOrder(
        nftId: Int,
        nftType: Int,
        payChannel: String,
        payType: Int,
        nftImageType: Int,
        nftImage: String,
        observer: ResponseObserver<CreateOrderEntity>
    ) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["nftId"] = nftId
        requestMap["nftType"] = nftType
        requestMap["payChannel"] = payChannel
        requestMap["payType"] = payType
        requestMap["nftImageType"] = nftImageType
        requestMap["nftImage"] = nftImage
        subscribe(mService.createOrder(requestMap), object : ResponseObserver<WrapResponse<CreateOrderEntity>>() {
            override fun success(data: WrapResponse<CreateOrderEntity>) {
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
     * Stricter than its siblings: data.code must also be 0. A response with success true, code 1
     * and a payload still goes to observer.error(1, msg).
     */
    fun queueOrder(requestId: String, observer: ResponseObserver<QueueOrderEntity>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["requestId"] = requestId
        subscribe(mService.queueOrder(requestMap), object : ResponseObserver<WrapResponse<QueueOrderEntity>>() {
            override fun success(data: WrapResponse<QueueOrderEntity>) {
                if (data.success && data.code == 0 && data.data != null) {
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
     * The observer comes before nftSeq in this signature. A negative nftSeq is left out, just as
     * in the first createOrder overload.
     */
    fun checkOrder(id: Int, nftType: Int, observer: ResponseObserver<String>, nftSeq: Int) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = id
        requestMap["nftType"] = nftType
        if (nftSeq >= 0) {
            requestMap["nftSeq"] = nftSeq
        }

        subscribe(mService.checkOrder(requestMap), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
                // Only the success flag is checked; any payload is dropped and the observer gets
                // an empty string, so callers can rely only on the callback branch.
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
     * The parameter order (Int, Int, Int, observer) separates this overload from (Int, Int,
     * observer, Int) above. It sends nftImageType instead of a seq and calls the same checkOrder
     * endpoint.
     */
    fun checkOrder(id: Int, nftImageType: Int, nftType: Int, observer: ResponseObserver<String>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = id
        requestMap["nftImageType"] = nftImageType
        requestMap["nftType"] = nftType
        subscribe(mService.checkOrder(requestMap), object : ResponseObserver<WrapResponse<String>>() {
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
     * Sends only the order number to payWithTlbc. As with checkOrder, success means just the flag,
     * and the observer receives an empty string.
     */
    fun tlbcPay(orderNo: String, observer: ResponseObserver<String>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["orderNo"] = orderNo
        subscribe(mService.payWithTlbc(requestMap), object :
            ResponseObserver<WrapResponse<String>>() {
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
     * The request map is empty; it is passed only because the service call takes a map. Success
     * needs a non-null CheckTlbcEntity.
     */
    fun checkTlbc(observer: ResponseObserver<CheckTlbcEntity>) {
        val requestMap = mutableMapOf<String, Any>()
        subscribe(mService.checkTlbc(requestMap), object :
            ResponseObserver<WrapResponse<CheckTlbcEntity>>() {
            override fun success(data: WrapResponse<CheckTlbcEntity>) {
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
     * Makes one request per call for the given order number; any repeating until the payment
     * settles is left to the caller.
     */
    fun checkTlbcPayResult(orderNo: String, observer: ResponseObserver<PayResultBean>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["orderNo"] = orderNo
        subscribe(mService.checkTlbcPayResult(requestMap), object :
            ResponseObserver<WrapResponse<PayResultBean>>() {
            override fun success(data: WrapResponse<PayResultBean>) {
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
     * Unlike the String calls that pass an empty string, this one passes the server's string
     * through and treats a null payload as an error.
     */
    fun createUrl(url: String, observer: ResponseObserver<String>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["url"] = url
        subscribe(mService.createUrl(requestMap), object : ResponseObserver<WrapResponse<String>>() {
            override fun success(data: WrapResponse<String>) {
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
     * The id is a String here, while the other ids in this class are Int. The service method it
     * calls is spelled getBoxDetailPerSale.
     */
    fun getBoxDetailPreSale(id: String, observer: ResponseObserver<NftBoxEntity>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = id
        subscribe(mService.getBoxDetailPerSale(requestMap), object : ResponseObserver<WrapResponse<NftBoxEntity>>() {
            override fun success(data: WrapResponse<NftBoxEntity>) {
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
     * Box id, seq and token id are all required and always sent; the result type is
     * NftBoxMyEntity, not the NftBoxEntity of the pre-sale call.
     */
    fun getBoxDetailAfterSale(nftBoxId: Int, nftBoxSeq: Int, nftBoxTokenId: String, observer: ResponseObserver<NftBoxMyEntity>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["nftBoxId"] = nftBoxId
        requestMap["nftBoxSeq"] = nftBoxSeq
        requestMap["nftBoxTokenId"] = nftBoxTokenId
        subscribe(mService.getBoxDetailAfterSale(requestMap), object : ResponseObserver<WrapResponse<NftBoxMyEntity>>() {
            override fun success(data: WrapResponse<NftBoxMyEntity>) {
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
     * Success is reported only with a non-null OpenBoxEntity; any other response reaches
     * observer.error with the server's code and msg.
     */
    fun openBox(id: Int, observer: ResponseObserver<OpenBoxEntity>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["id"] = id
        subscribe(mService.openBox(requestMap), object : ResponseObserver<WrapResponse<OpenBoxEntity>>() {
            override fun success(data: WrapResponse<OpenBoxEntity>) {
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
     * Sends the target under the key "to". A success flag yields an empty string and any payload
     * is ignored.
     */
    fun checkSendId(to: String, observer: ResponseObserver<String>) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["to"] = to
        subscribe(mService.checkSendId(requestMap), object : ResponseObserver<WrapResponse<String>>() {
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
     * Sends an empty map; only the success flag decides the outcome, and the observer receives an
     * empty string.
     */
    fun sendTransferSmsCode(observer: ResponseObserver<String>) {
        val requestMap = mutableMapOf<String, Any>()
        subscribe(mService.sendTransferSmsCode(requestMap), object : ResponseObserver<WrapResponse<String>>() {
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
     * 转让nft
     */
    fun sendNft(nftTokenId: String, smsCode: String, to: String, observer: ResponseObserver<String>) {
        // The keys are smsCode, to and nftTokenId, each always sent with no checks here; an empty
        // string is sent as it is.
        val requestMap = mutableMapOf<String, Any>()
        requestMap["smsCode"] = smsCode
        requestMap["to"] = to

        requestMap["nftTokenId"] = nftTokenId
        // As with the other String-returning calls, the payload is ignored and the success flag
        // alone selects observer.success("") or observer.error.
        subscribe(mService.sendNft(requestMap), object : ResponseObserver<WrapResponse<String>>() {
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
