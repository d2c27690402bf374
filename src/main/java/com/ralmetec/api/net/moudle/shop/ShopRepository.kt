/*
 * Wraps shop, order and payment requests in methods that build a parameter map, pass the matching
 * service call to the inherited subscribe helper, and turn the wrapped reply into a result for the
 * caller. Every method follows the same path: arguments go into a String-to-Any map, the mService
 * call is subscribed with an anonymous ResponseObserver, and that observer unwraps WrapResponse
 * into either a success value or an error code and message. Only getShopList reports through
 * MutableLiveData, with a loading state first; every other method forwards to a ResponseObserver
 * supplied by the caller. The class declares no fields of its own, so its methods can be called in
 * any order.
 */
package com.ralmetec.api.net.moudle.shop

import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity
import com.ralmetec.api.net.moudle.shop.entity.CopyrightEntity
import com.ralmetec.api.net.moudle.shop.entity.IncomeEntity
import com.ralmetec.api.net.moudle.shop.entity.MyGoodDetailEntity
import com.ralmetec.api.net.moudle.shop.entity.MyGoodListEntity
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity

/**
 * A reply with success false and a failure in the error callback both reach the caller's error
 * path with a code and message. Callers therefore handle server rejections and transport failures
 * through one channel.
 */
class ShopRepository : NetImpl<ShopApi>() {

    /**
     * Loads one page of shop listings for a keyword. The outcome goes into the given liveData as
     * loading, then either success or error, rather than through a callback.
     */
    fun getShopList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<ShopHomeListEntity>>>,
        keyword: String,
        pageNum: Int
    ) {
        // Loading is set at once, before the request is made, so observers see the pending state
        // even when the call fails straight away. LiveData's value setter must run on the main
        // thread, so this method has to be called from there.
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any>()
        map["keyword"] = keyword
        map["pageNum"] = pageNum
        // Source is always 1 in this request. The keyword is sent as given, including an empty
        // string, and is not trimmed or checked.
        map["source"] = 1
        subscribe(mService.getShopHomeList(map), object :
            ResponseObserver<WrapResponse<WrapPageData<ShopHomeListEntity>>>() {

            override fun success(data: WrapResponse<WrapPageData<ShopHomeListEntity>>) {
                // Success with null data counts as an error and carries the server's code and msg.
                // The LiveData therefore never holds a success with a null payload.
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                // Transport-level failures replace the loading state with an error, so observers
                // never stay stuck on loading.
                liveData.value = ResponseResource.error(code, msg)
            }
        })
    }
    /**
     * Fetches one listing by id. The observer's success gets the unwrapped entity only when the
     * wrapper reports success and carries data.
     */
    fun getGoodDetail(id: String,observer: ResponseObserver<ShopHomeListEntity>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        subscribe(mService.getGoodDetail(map), object :
            ResponseObserver<WrapResponse<ShopHomeListEntity>>() {

            override fun success(data: WrapResponse<ShopHomeListEntity>) {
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
     * Same unwrap rule as getGoodDetail, but it uses the NFT detail endpoint and entity type.
     */
    fun getNftDetail(id: String,observer: ResponseObserver<NftDetailEntity>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        subscribe(mService.getNftDetail(map), object :
            ResponseObserver<WrapResponse<NftDetailEntity>>() {

            override fun success(data: WrapResponse<NftDetailEntity>) {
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
     * Fetches channel data for an item id, with the usual rule: success plus non-null data, or
     * else an error with the server's code and msg.
     */
    fun getGoodChannel(id: String,observer: ResponseObserver<ChannelEntity>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        subscribe(mService.getGoodChannel(map), object :
            ResponseObserver<WrapResponse<ChannelEntity>>() {

            override fun success(data: WrapResponse<ChannelEntity>) {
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
     * Fetches the caller's own item by id and unwraps it into MyGoodDetailEntity, just like
     * getGoodDetail.
     */
    fun getMyGoodDetail(id: String,observer: ResponseObserver<MyGoodDetailEntity>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        subscribe(mService.getMyGoodDetail(map), object :
            ResponseObserver<WrapResponse<MyGoodDetailEntity>>() {

            override fun success(data: WrapResponse<MyGoodDetailEntity>) {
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
     * Exactly one lookup key is sent, and useId picks it. For example, useId false sends only
     * orderNo, and id is ignored even when it is non-empty.
     */
    fun getMyPostDetail(id: String,orderNo: String,useId:Boolean,observer: ResponseObserver<MyGoodDetailEntity>) {
        val map = mutableMapOf<String, Any>()
        if(useId){
            map["id"] = id
        }else{
            map["orderNo"] = orderNo
        }
        // The service method name is spelled getMyPOstDetail here and must match the ShopApi
        // declaration.
        subscribe(mService.getMyPOstDetail(map), object :
            ResponseObserver<WrapResponse<MyGoodDetailEntity>>() {

            override fun success(data: WrapResponse<MyGoodDetailEntity>) {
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
     * The reply body is never read. On success the observer gets an empty string, which callers
     * should treat only as a completion signal.
     */
    fun cancelPost(id: String,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        subscribe(mService.cancelPost(map), object :
            ResponseObserver<WrapResponse<String>>() {

            override fun success(data: WrapResponse<String>) {
                // There is no null check on data here because the payload is discarded. Only the
                // success flag decides the outcome.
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
     * Updates a deposit record. Each flag is sent only when true, so the server never receives an
     * explicit false from this method.
     */
    fun updateDepositMsg(
        id: String,
        isConfirmReceipt: Boolean,
        sendGoods: Boolean,
        observer: ResponseObserver<String>
    ) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        // For example, isConfirmReceipt true with sendGoods false sends just id and
        // isConfirmReceipt. Both false sends only id.
        if (isConfirmReceipt) {
            map["isConfirmReceipt"] = isConfirmReceipt
        }
        if (sendGoods) {
            map["sendGoods"] = sendGoods
        }

        subscribe(mService.updateDepositMsg(map), object :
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
     * This request takes no parameters and sends an empty map.
     */
    fun checkTlbc(observer: ResponseObserver<CheckTlbcEntity>) {
        val map = mutableMapOf<String, Any>()
        subscribe(mService.checkTlbc(map), object :
            ResponseObserver<WrapResponse<CheckTlbcEntity>>() {

            override fun success(data: WrapResponse<CheckTlbcEntity>) {
                // A null payload is reported as an error, so callers can use the CheckTlbcEntity
                // result without a null check.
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
     * Polls the state of a queued order by requestId. The acceptance rule is stricter than in the
     * other methods.
     */
    fun queueOrder(requestId: String,observer: ResponseObserver<QueueOrderEntity>) {
        val map = mutableMapOf<String, Any>()
        map["requestId"] = requestId
        subscribe(mService.queueOrder(map), object :
            ResponseObserver<WrapResponse<QueueOrderEntity>>() {

            override fun success(data: WrapResponse<QueueOrderEntity>) {
                // Besides the success flag, code must be exactly 0. For example, success true with
                // code 3 goes to error(3, msg) even when data is present.
                if (data.success &&
                    data.code==0) {
                    // Code 0 with null data is still an error, passed on with the server's code
                    // and msg.
                    if(data.data!=null){
                        observer.success(data.data)
                    }else{
                        observer.error(data.code, data.msg)
                    }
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
     * Pays an existing order by orderNo through payWithTlbc. Completion is signalled with an empty
     * string and any payload is ignored.
     */
    fun tlbcPay(orderNo: String,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        // The final payment state is not taken from this reply. checkTlbcPayResult asks for it
        // separately by the same orderNo.
        subscribe(mService.payWithTlbc(map), object :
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
     * Sends an order update to the updateOrderMsg endpoint. saveExpress, sureReceiver and postSend
     * call the same endpoint, and the keys in the map are the only difference between them.
     */
    fun depositServer(orderNo: String,goodsId: String,isDeposit: Boolean,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["goodsId"] = goodsId
        // Unlike updateDepositMsg, isDeposit is always included here, so false is sent explicitly.
        map["isDeposit"] = isDeposit
        subscribe(mService.updateOrderMsg(map), object :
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
     * Records shipping details for an order on updateOrderMsg. The keys logisticsComp1 and
     * logisticsNo1 are sent exactly as named, with values passed through unchecked.
     */
    fun saveExpress(orderNo: String,logisticsComp1: String,logisticsNo1: String,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["logisticsComp1"] = logisticsComp1
        map["logisticsNo1"] = logisticsNo1
        subscribe(mService.updateOrderMsg(map), object :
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
     * Moves an order to another saved address on its own changeOrderAddress endpoint. Completion
     * is signalled with an empty string.
     */
    fun changeOrderAddress(orderNo: String,addressId: String,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["addressId"] = addressId
        subscribe(mService.changeOrderAddress(map), object :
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
     * Also uses updateOrderMsg, this time with a numeric status. The map key is spelled
     * delieryStatus and is sent under that exact name.
     */
    fun sureReceiver(orderNo: String,goodsId: String,delieryStatus: Int,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["goodsId"] = goodsId
        map["delieryStatus"] = delieryStatus
        subscribe(mService.updateOrderMsg(map), object :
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
     * Also uses updateOrderMsg, with a price. The price stays a String and is sent without parsing
     * or formatting, so callers must pass it in the form the server expects.
     */
    fun postSend(orderNo: String,goodsId: String,price: String,observer: ResponseObserver<String>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["goodsId"] = goodsId
        map["price"] = price
        subscribe(mService.updateOrderMsg(map), object :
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
     * Queries the payment result for orderNo. A null PayResultBean is an error, so
     * observer.success always gets a non-null result.
     */
    fun checkTlbcPayResult(orderNo: String,observer: ResponseObserver<PayResultBean>) {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        subscribe(mService.checkTlbcPayResult(map), object :
            ResponseObserver<WrapResponse<PayResultBean>>() {

            override fun success(data: WrapResponse<PayResultBean>) {
                if (data.success && data.data!=null) {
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


    fun getCopyright(id: String,nftId: String,name: String,observer: ResponseObserver<CopyrightEntity>) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["nftId"] = nftId
        map["name"] = name
        subscribe(mService.getGoodCopyright(map), object :
            ResponseObserver<WrapResponse<CopyrightEntity>>() {

            override fun success(data: WrapResponse<CopyrightEntity>) {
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
     * Loads one page of income for an NFT. orderBy 1 and pageSize 20 are fixed, so callers page by
     * changing pageNum only.
     */
    fun getIncome(nftId: String,pageNum: Int,observer: ResponseObserver<WrapPageData<IncomeEntity>>) {
        val map = mutableMapOf<String, Any>()
        map["nftId"] = nftId
        map["pageNum"] = pageNum
        map["orderBy"] = 1
        // Because the page size is always 20, a caller can treat a page with fewer items as the
        // last one when it builds incremental loading.
        map["pageSize"] = 20
        subscribe(mService.getTotalIncome(map), object :
            ResponseObserver<WrapResponse<WrapPageData<IncomeEntity>>>() {

            override fun success(data: WrapResponse<WrapPageData<IncomeEntity>>) {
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
     * Loads the caller's own items with the same fixed paging as getIncome (orderBy 1, pageSize
     * 20) but with no nftId filter.
     */
    fun getMyGoodList(pageNum: Int,observer: ResponseObserver<WrapPageData<MyGoodListEntity>>) {
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = pageNum
        map["orderBy"] = 1
        map["pageSize"] = 20
        subscribe(mService.getMyGoodList(map), object :
            ResponseObserver<WrapResponse<WrapPageData<MyGoodListEntity>>>() {

            override fun success(data: WrapResponse<WrapPageData<MyGoodListEntity>>) {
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
     * Creates an order for one unit. The ids are Int here, while most other methods take String
     * ids, and the data is sent to createOrder as a flat map.
     */
    fun createOrder(addressId:Int,
                    nftId:Int,
                    goodsId:Int,
                    isDeposit:Boolean,
                    payChannel:String,
                    payType:Int,
                    seller:String,
                    enableTlbcDeduct:Boolean,
                    observer: ResponseObserver<CreateOrderEntity>) {
        val map = mutableMapOf<String, Any>()
        map["nftId"] = nftId
        map["addressId"] = addressId
        // nftType 0, nftImageType 3 and orderQty 1 are the same in every call, so this method
        // cannot order more than one unit at a time.
        map["nftType"] = 0
        map["nftImageType"] = 3
        map["goodsId"] = goodsId
        map["isDeposit"] = isDeposit
        map["orderQty"] = 1
        map["seller"] = seller
        map["payChannel"] = payChannel
        map["payType"] = payType
        // The enableTlbcDeduct flag is always sent, false included.
        map["enableTlbcDeduct"] = enableTlbcDeduct
        subscribe(mService.createOrder(map), object :
            ResponseObserver<WrapResponse<CreateOrderEntity>>() {

            override fun success(data: WrapResponse<CreateOrderEntity>) {
                // On success the caller gets the CreateOrderEntity. A reply without data is an
                // error, even when success is true.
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
     * Builds the same request as createOrder, plus nftSeq and an optional sellerOrderNo. Both
     * calls go to the same createOrder service method.
     */
    fun createOrderPersonal(addressId:Int,nftId:Int,goodsId:Int,isDeposit:Boolean,payChannel:String,payType:Int,nftSeq:Int,seller:String,sellerOrderNo:String,enableTlbcDeduct:Boolean,
                    observer: ResponseObserver<CreateOrderEntity>) {
        val map = mutableMapOf<String, Any>()
        map["nftId"] = nftId
        map["addressId"] = addressId
        map["nftType"] = 0
        map["nftImageType"] = 3
        map["goodsId"] = goodsId
        map["isDeposit"] = isDeposit
        map["orderQty"] = 1
        // nftSeq is always included. sellerOrderNo is the only key this method can leave out.
        map["nftSeq"] = nftSeq
        map["seller"] = seller
        map["payChannel"] = payChannel
        map["payType"] = payType
        map["enableTlbcDeduct"] = enableTlbcDeduct
        // An empty sellerOrderNo leaves the key out entirely. For example, "" sends no
        // sellerOrderNo key, while "A1" sends sellerOrderNo=A1.
        if (sellerOrderNo.isNotEmpty()) {
            map["sellerOrderNo"] = sellerOrderNo
        }
        subscribe(mService.createOrder(map), object :
            ResponseObserver<WrapResponse<CreateOrderEntity>>() {

            override fun success(data: WrapResponse<CreateOrderEntity>) {
                // The reply is handled the same way as in createOrder: success needs both the
                // success flag and non-null data.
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



}
