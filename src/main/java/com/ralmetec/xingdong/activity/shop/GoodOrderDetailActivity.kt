/*
 * Shows one shop order and lets the user act on it. onViewControl reads the order number from the
 * intent, can start polling the payment result, binds every view in initView, and then loads the
 * order. Each successful load stores the order in mOrderDetail and passes it to dealData, which
 * sets text and visibility from payStatus, delivery status, lottery status and deposit flags.
 * Clicks, the confirm dialogs and the EventBus events for address and deposit changes all end by
 * calling getOrderDetail again, so the screen redraws from fresh server data. The two countdown
 * timers are the only long-lived state, and they are cancelled before each redraw and in
 * onDestroy.
 */
package com.ralmetec.xingdong.activity.shop

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.DepositEvent
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.ChangeAddressActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener: every view that gets setOnClickListener(this) in initView is
 * handled by its id in onClick, so a new clickable view needs both a registration there and a
 * branch there.
 */
class GoodOrderDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first use. Order detail, payment check, receipt confirmation and cancellation all
     * go through this one instance.
     */
    private val mRepository: MyOrderRepository by lazy {
        MyOrderRepository()
    }
    /**
     * Set only in getOrderDetail's success callback. The edit, pay, receive, deposit and cancel
     * actions read it, so they need at least one successful load first; a lateinit read before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var mOrderDetail: OrderEntity
    /**
     * All these lateinit views are assigned in initView, and dealData writes to them, so initView
     * must finish before any order response is rendered.
     */
    private lateinit var mOrderStatus: TextView
    private lateinit var mExpressCompany: TextView
    private lateinit var mExpressNum: TextView
    private lateinit var mExpressItem: RelativeLayout//已发货包含运单号
    private lateinit var mAddressItem: RelativeLayout
    private lateinit var mName: TextView//商品名称
    private lateinit var mPhone: TextView//发货地址手机号
    private lateinit var mDetailAddress: TextView//发货地址详细地址
    private lateinit var mEditAddress: ImageView//发货地址编辑按钮
    private lateinit var mAddressName: TextView
    private lateinit var mPic: ImageView
    private lateinit var mSuanliPic: ImageView
    private lateinit var mPrice: TextView
    private lateinit var mNum: TextView
    private lateinit var mSuanliNum: TextView
    private lateinit var mSuanliText: TextView
    private lateinit var mSuanliTip: TextView
    private lateinit var mPayTitle: TextView
    private lateinit var mSureReceive: TextView
    private lateinit var mSurplusTime: TextView
    private lateinit var mRlTotalPrice: RelativeLayout
    private lateinit var mRlExpressFee: RelativeLayout
    private lateinit var mRlNeedPay: RelativeLayout
    private lateinit var mRlOrderNum: RelativeLayout
    private lateinit var mRlCreateTime: RelativeLayout
    private lateinit var mRlPayItem: RelativeLayout//待付款支付按钮
    private lateinit var mRlPayTime: RelativeLayout
    private lateinit var mRlPayMethod: RelativeLayout
    private lateinit var mTvTotalPrice: TextView
    private lateinit var mTvExpressFee: TextView
    private lateinit var mTvNeedPay: TextView
    private lateinit var mTvOrderNum: TextView
    private lateinit var mTvCreateTime: TextView
    private lateinit var mTvPayMethod: TextView
    private lateinit var mTvPayTime: TextView
    private lateinit var mCancelOrder: TextView
    private lateinit var mToPay: TextView
    private lateinit var mRlsend: RelativeLayout
    private lateinit var mllSendItem: LinearLayout
    private lateinit var mPicSend: ImageView
    private lateinit var mEquityName: TextView
    private lateinit var mDeposit: TextView
    private lateinit var mDepositItem: RelativeLayout//免费托存整个item
    private lateinit var mCancelOrder1: TextView
    private lateinit var mDepositTip: TextView//免费托存提示
    private lateinit var mDepositService: TextView//免费托存服务咨询
    private lateinit var mLotteryCodeItem: RelativeLayout//抽签码item
    private lateinit var mLotteryPayItem:RelativeLayout//去支付抽签码
    private lateinit var mLotteryCancelTime:TextView//抽签码支付取消时间
    private lateinit var mLotteryPay:TextView//去支付
    private lateinit var mTvTlbcPay: TextView//tlbc抵扣
    private lateinit var mRlTlbcPrice: RelativeLayout//tlbc抵扣 item
    private lateinit var mLotteryCode: TextView

    /**
     * Whether the tip under mSuanliText is open. Only the tv_suanli_tip click flips it, together
     * with the arrow drawable.
     */
    private var isShowTip = false
    private var payType = -1
    /**
     * Taken from the intent extras. Refreshes and the address change use it, while the receive and
     * cancel requests use mOrderDetail.orderNo instead.
     */
    var orderNo = ""
    /**
     * The timers are kept in fields so dealData can stop the previous countdown before it starts a
     * new one, and onDestroy can stop whatever is still running.
     */
    private var mPayTimer: CountDownTimer? = null
    private var mLotteryTimer: CountDownTimer? = null

    /**
     * The content view comes first because initView looks up views in it. After that come EventBus
     * registration, the intent extras, the optional payment poll, view binding and the first
     * detail request.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.let { it.setContentView(R.layout.activity_good_order_detail);it.setSupportBarTint(true,false);
            it.setStatusBarLightMode(false)}
        // EventBus throws if a subscriber that is already registered registers again, so
        // registration is guarded, and onDestroy mirrors the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The extras bundle must exist because of the !!. If the orderNo key is missing,
        // null.toString() yields the four-letter text "null", and that text is then sent as the
        // order number.
        orderNo = intent.extras!!.getString("orderNo").toString()
        payType = intent.extras!!.getInt("payType", 1)
        // A missing needMultiCheck extra reads as false, so payment polling happens only when the
        // caller asks for it.
        if(intent.extras!!.getBoolean("needMultiCheck")){
            checkOrder(orderNo)
        }
        initView()
        getOrderDetail(orderNo)
    }
    /**
     * Loads one order, stores it in mOrderDetail and renders it with dealData. On error it only
     * shows a toast, so the previous render and the stored order stay as they were. Timer expiry,
     * payment confirmation, receipt, cancellation, address change and deposit events all refresh
     * through this method.
     */
    fun getOrderDetail(orderNo:String){
        mRepository.getOrderDetail(orderNo, object : ResponseObserver<OrderEntity>() {
            override fun success(data: OrderEntity) {
                mOrderDetail = data
                dealData(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    /**
     * Polls the payment result for orderNo. Any payStatus other than 2 sends the same request
     * again as soon as the response arrives, so polling goes on until the status is 2 or a request
     * fails. An error stops the chain.
     */
    private fun checkOrder(orderNo: String) {
        mRepository.checkPayResult(orderNo, object : ResponseObserver<PayResultBean>() {
            override fun success(data: PayResultBean) {
                // With payStatus 2 the order is loaded again, and an OrderCancelEvent is posted so
                // that other subscribers refresh their order lists.
                if(data.payStatus==2){
                    getOrderDetail(orderNo)//刷新订单
                    EventBus.getDefault().post(OrderCancelEvent())
                }else{
                    checkOrder(orderNo)
                }
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                // On a 401 response the phone-login screen opens with isFormWx set to false. Any
                // other error code only shows the toast.
                if(code==401){val bundle=Bundle()
                    bundle.putBoolean("isFormWx",false)
                    intentTo(LoginByPhoneActivity::class.java,bundle)
                }
            }

        })
    }
    //抽签状态：0-未抽签 1-待抽签 2-未中签 3-已中签
    private fun dealData(data: OrderEntity) {
        // Any lotteryStatus other than 0 makes this a lottery order, so the branches below can
        // swap in the lottery-code row and the lottery pay bar. Each branch writes only the views
        // it names; anything it leaves alone keeps the layout default or whatever an earlier call
        // of dealData set.
        val isLottery=!data.lotteryStatus.equals(0)
        // A refresh must not leave an old countdown running, or two timers would write the same
        // label and each would trigger its own reload when it finishes.
        mPayTimer?.cancel()
        mLotteryTimer?.cancel()
        //1-待付款 2-已付款 3-已取消 4-已退款
        when (data.payStatus) {
            // Unpaid order: the address can still be edited, the pay bar and countdown are shown,
            // and payment method and time are hidden because nothing has been paid yet.
            1 -> {//待付款
                mOrderStatus.text = "待付款"
                mExpressItem.visibility = View.GONE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mRlPayItem.visibility = View.VISIBLE
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mEditAddress.visibility = View.VISIBLE
                // Both parts are nullable strings. Kotlin's String?.plus turns a null part into
                // the text "null", so a missing delivery object shows as "nullnull".
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                mName.text = data.tidePlayGoodsVo?.name
                QImageLoader.load(
                    this, data.tidePlayGoodsVo?.coverImage,
                    mPic
                )
                // The express-fee row is only ever hidden here, never made visible again, so it
                // stays as the layout sets it for official goods.
                if (!data.isOfficial) {
                    mRlExpressFee.visibility = View.GONE
                }
                mPayTitle.text = "需付款"
                mPrice.text = "¥" + data.channelPrice
                setSend(data)
                mRlPayMethod.visibility = View.GONE
                mRlPayTime.visibility = View.GONE
                mTvTotalPrice.text = "¥" + data.channelPrice
                mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                // The deduction row appears only when the goods allow tlbc deduction and the
                // amount is positive. For example, enabled with an amount of 0 hides the row,
                // while an amount of 5 shows "¥5". The same check is repeated in every payStatus
                // branch.
                if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                    if (data.tlbcDeductAmount <= 0) {
                        mRlTlbcPrice.visibility = View.GONE
                    } else {
                        mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                        mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                    }
                }else{
                    mRlTlbcPrice.visibility = View.GONE
                }
                mTvNeedPay.text = "¥" + data.payAmount
                mTvOrderNum.text = data.orderNo
                // createTime is epoch milliseconds, formatted with the library's default pattern.
                mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                // The current time is read once, so the pay countdown and the lottery countdown
                // below start from the same remaining time.
                val curT = System.currentTimeMillis()
                // A countdown starts only while the deadline is still ahead. For example, with
                // payTimeoutDate 300000 ms after curT, the timer runs five minutes and ticks each
                // second. With a deadline already past, no timer starts and mSurplusTime keeps its
                // earlier text.
                if (data.payTimeoutDate > curT) {
                    val leftT = data.payTimeoutDate - curT
                    mPayTimer = object : CountDownTimer(leftT, 1000L) {
                        override fun onTick(p0: Long) {
                            mSurplusTime.text =
                                ReleaseTimeUtils.timeConversion(p0) + "后交易将会关闭"
                        }

                        // When time runs out the order is loaded again, so the status the server
                        // now reports replaces this unpaid view.
                        override fun onFinish() {
                            getOrderDetail(data.orderNo)
                        }
                    }.start()
                }
                // Only mCancelOrder is ever shown here; mCancelOrder1 is hidden in both cases, yet
                // it shares the same click handling in onClick.
                if(data.canCancelOrder){
                    mCancelOrder.visibility=View.VISIBLE
                    mCancelOrder1.visibility=View.GONE
                }else{
                    mCancelOrder.visibility=View.GONE
                    mCancelOrder1.visibility=View.GONE
                }
                // For lottery orders the normal pay bar gives way to the lottery pay bar. A second
                // timer then counts down to the same deadline in mLotteryCancelTime and reloads
                // the order when it finishes.
                if(isLottery){
                    mLotteryCodeItem.visibility=View.VISIBLE
                    mDepositTip.text="付款后获得抽签码"
                    mLotteryCode.text="付款后获得抽签码"
                    mRlPayItem.visibility=View.GONE
                    mLotteryPayItem.visibility=View.VISIBLE
                    if (data.payTimeoutDate > curT) {
                        val leftT = data.payTimeoutDate - curT
                        mLotteryTimer = object : CountDownTimer(leftT, 1000L) {
                            override fun onTick(p0: Long) {
                                mLotteryCancelTime.text =
                                    ReleaseTimeUtils.timeConversion(p0) + "后交易将会关闭"
                            }

                            override fun onFinish() {
                                getOrderDetail(data.orderNo)
                            }
                        }.start()
                    }
                }
            }
            // Paid order: the view is then chosen by delieryStatus. A value outside 1 to 4 changes
            // nothing in the inner when, though the lottery block after it still runs.
            2 -> {//已付款
                when (data.delieryStatus) {
                    // Awaiting shipment: the address stays editable, and the express details, the
                    // deposit entry and its service link are hidden.
                    1 -> {//待发货
                        mOrderStatus.text = "待发货"
                        mExpressItem.visibility = View.GONE
                        mAddressName.text = data.nftOrderDeliveryVo?.name
                        mRlPayItem.visibility = View.GONE
                        mPhone.text = data.nftOrderDeliveryVo?.phone
                        mDepositService.visibility = View.GONE
                        mDepositItem.visibility = View.GONE
                        mEditAddress.visibility = View.VISIBLE
                        mDetailAddress.text =
                            data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                        mName.text = data.tidePlayGoodsVo?.name
                        QImageLoader.load(
                            this, data.tidePlayGoodsVo?.coverImage,
                            mPic
                        )
                        mPrice.text = "¥" + data.channelPrice
                        setSend(data)
                        if (!data.isOfficial) {
                            mRlExpressFee.visibility = View.GONE
                        }
                        // Only "alipay" and "tlbc" are mapped. Any other channel leaves the
                        // pay-method text as it was before.
                        when (data.paymentChannel) {
                            "alipay" -> mTvPayMethod.text = "支付宝"
                            "tlbc" -> mTvPayMethod.text = "tlbc"
                        }
                        mTvPayTime.text = TimeUtils.millis2String(data.paymentTime)
                        mTvTotalPrice.text = "¥" + data.channelPrice
                        mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                        if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                            if (data.tlbcDeductAmount <= 0) {
                                mRlTlbcPrice.visibility = View.GONE
                            } else {
                                mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                                mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                            }
                        }else{
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = "¥" + data.payAmount
                        mTvOrderNum.text = data.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                        // For lottery orders, lotteryStatus 1 or 2 replaces the status text. With
                        // status 3 the status text set just above stays.
                        if(isLottery){
                            when (data.lotteryStatus) {
                                1, 2 -> mOrderStatus.text = "已付款"
                            }
                            mDepositItem.visibility = View.GONE
                        }
                    }
                    // Awaiting receipt: the carrier and tracking number are shown, and the
                    // confirm-receipt button becomes visible. The edit icon is not touched here.
                    2 -> {//待收货
                        mOrderStatus.text = "待收货"
                        mExpressItem.visibility = View.VISIBLE
                        mAddressName.text = data.nftOrderDeliveryVo?.name
                        mPhone.text = data.nftOrderDeliveryVo?.phone
                        mRlPayItem.visibility = View.GONE
                        mDetailAddress.text =
                            data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                        mSureReceive.visibility = View.VISIBLE
                        mExpressCompany.text = data.nftOrderDeliveryVo?.logisticsComp
                        mExpressNum.text = data.nftOrderDeliveryVo?.logisticsNo
                        mName.text = data.tidePlayGoodsVo?.name
                        QImageLoader.load(
                            this, data.tidePlayGoodsVo?.coverImage,
                            mPic
                        )
                        mPrice.text = "¥" + data.channelPrice
                        setSend(data)
                        when (data.paymentChannel) {
                            "alipay" -> mTvPayMethod.text = "支付宝"
                            "tlbc" -> mTvPayMethod.text = "tlbc"
                        }
                        if (!data.isOfficial) {
                            mRlExpressFee.visibility = View.GONE
                        }
                        mTvPayTime.text = TimeUtils.millis2String(data.paymentTime)
                        mTvTotalPrice.text = "¥" + data.channelPrice
                        mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                        if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                            if (data.tlbcDeductAmount <= 0) {
                                mRlTlbcPrice.visibility = View.GONE
                            } else {
                                mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                                mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                            }
                        }else{
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = "¥" + data.payAmount//实付款为抵扣后金额
                        mTvOrderNum.text = data.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                    }
                    // Completed, for delivery status 3 or 4. A deposited order has no shipment, so
                    // the express row is hidden and the deposit tip is shown instead.
                    3, 4 -> {//交易成功
                        mOrderStatus.text = "交易成功"
                        if (data.isDeposit) {
                            mExpressItem.visibility = View.GONE
                        } else {
                            mExpressItem.visibility = View.VISIBLE
                            mExpressCompany.text = data.nftOrderDeliveryVo?.logisticsComp
                            mExpressNum.text = data.nftOrderDeliveryVo?.logisticsNo
                        }
                        mAddressName.text = data.nftOrderDeliveryVo?.name
                        mRlPayItem.visibility = View.GONE
                        mSureReceive.visibility = View.GONE
                        mPhone.text = data.nftOrderDeliveryVo?.phone
                        mDetailAddress.text =
                            data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                        mName.text = data.tidePlayGoodsVo?.name
                        QImageLoader.load(
                            this, data.tidePlayGoodsVo?.coverImage,
                            mPic
                        )
                        mPrice.text = "¥" + data.channelPrice
                        if (data.isDeposit) {
                            mDepositTip.visibility = View.VISIBLE
                        }
                        setSend(data)
                        if (!data.isOfficial) {
                            mRlExpressFee.visibility = View.GONE
                        }
                        when (data.paymentChannel) {
                            "alipay" -> mTvPayMethod.text = "支付宝"
                            "tlbc" -> mTvPayMethod.text = "tlbc"
                        }
                        mDepositService.visibility = View.GONE
                        mDepositItem.visibility = View.GONE
                        mTvPayTime.text = TimeUtils.millis2String(data.paymentTime)
                        mTvTotalPrice.text = "¥" + data.channelPrice
                        mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                        if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                            if (data.tlbcDeductAmount <= 0) {
                                mRlTlbcPrice.visibility = View.GONE
                            } else {
                                mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                                mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                            }
                        }else{
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = "¥" + data.payAmount
                        mTvOrderNum.text = data.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                    }
                }
                // This runs after the delivery branch and overrides it for lottery orders. The
                // code gets a suffix for status 1, 2 or 3, and the deposit tip and both pay bars
                // are hidden, even if the completed branch just showed the tip.
                if(isLottery){
                    when (data.lotteryStatus) {
                        1 -> mLotteryCode.text=data.lotteryCode+"(待抽签)"
                        2 -> mLotteryCode.text=data.lotteryCode+"(未中签)"
                        3 -> mLotteryCode.text=data.lotteryCode+"(已中签)"
                    }
                    mLotteryCodeItem.visibility = View.VISIBLE
                    mDepositTip.visibility = View.GONE
                    mRlPayItem.visibility = View.GONE
                    mLotteryPayItem.visibility = View.GONE
                }
            }
            // Cancelled order: payment method and payment time are hidden because nothing was
            // paid.
            3 -> {//已取消
                mOrderStatus.text = "交易取消"
                mExpressItem.visibility = View.GONE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mRlPayItem.visibility = View.GONE
                mDepositService.visibility = View.GONE
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                mName.text = data.tidePlayGoodsVo?.name
                QImageLoader.load(
                    this, data.tidePlayGoodsVo?.coverImage,
                    mPic
                )
                if (!data.isOfficial) {
                    mRlExpressFee.visibility = View.GONE
                }
                mPayTitle.text = "需付款"
                mPrice.text = "¥" + data.channelPrice
                setSend(data)
                mRlPayMethod.visibility = View.GONE
                mTvPayTime.visibility = View.GONE
                mTvTotalPrice.text = "¥" + data.channelPrice
                mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                    if (data.tlbcDeductAmount <= 0) {
                        mRlTlbcPrice.visibility = View.GONE
                    } else {
                        mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                        mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                    }
                }else{
                    mRlTlbcPrice.visibility = View.GONE
                }
                mTvNeedPay.text = "¥" + data.payAmount
                mTvOrderNum.text = data.orderNo
                mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                mRlPayTime.visibility = View.GONE
                // A cancelled lottery order shows "-" for its code in a fixed grey, and hides
                // every pay and shipping element.
                if(isLottery){
                    mLotteryCode.text="-"
                    mLotteryCode.setTextColor(Color.parseColor("#ff777e90"))
                    mLotteryCodeItem.visibility=View.VISIBLE
                    mDepositTip.visibility=View.GONE
                    mRlPayItem.visibility=View.GONE
                    mLotteryPayItem.visibility=View.GONE
                    mExpressItem.visibility=View.GONE
                }
            }
            // Refunded order: the price title reads as amount paid, while payment method and time
            // rows are hidden.
            4 -> {//已退款
                mOrderStatus.text = "已退款"
                mExpressItem.visibility = View.GONE
                mPayTitle.text = "实付款"
                mRlPayItem.visibility = View.GONE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mDepositService.visibility = View.GONE
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                mName.text = data.tidePlayGoodsVo?.name
                QImageLoader.load(
                    this, data.tidePlayGoodsVo?.coverImage,
                    mPic
                )
                mPrice.text = "¥" + data.channelPrice
                setSend(data)
                if (!data.isOfficial) {
                    mRlExpressFee.visibility = View.GONE
                }
                mRlPayMethod.visibility = View.GONE
                mTvPayTime.visibility = View.GONE
                mTvTotalPrice.text = "¥" + data.channelPrice
                mTvExpressFee.text = "¥" + data.tidePlayGoodsVo?.logisticsExpense
                if(data.tidePlayGoodsVo?.enableTlbcDeduct==true){
                    if (data.tlbcDeductAmount <= 0) {
                        mRlTlbcPrice.visibility = View.GONE
                    } else {
                        mRlTlbcPrice.visibility = View.VISIBLE//需要显示tlbc抵扣
                        mTvTlbcPay.text = "¥" + data.tlbcDeductAmount//tlbc抵扣值
                    }
                }else{
                    mRlTlbcPrice.visibility = View.GONE
                }
                mTvNeedPay.text = "¥" + data.payAmount
                mTvOrderNum.text = data.orderNo
                mTvCreateTime.text = TimeUtils.millis2String(data.createTime)
                mRlPayTime.visibility = View.GONE
                if(isLottery){
                    // Only lotteryStatus 2 keeps the real code, with its not-drawn suffix. Every
                    // other status shows "-" in grey.
                    if(data.lotteryStatus==2){
                        mLotteryCode.text=data.lotteryCode+"(未中签)"
                    }else{
                        mLotteryCode.text="-"
                        mLotteryCode.setTextColor(Color.parseColor("#ff777e90"))
                    }
                    // Lottery refunds hide the whole gift section, overriding what setSend showed
                    // a few lines earlier.
                    mllSendItem.visibility = View.GONE
                    mLotteryCodeItem.visibility=View.VISIBLE
                    mDepositTip.visibility=View.GONE
                    mRlPayItem.visibility=View.GONE
                    mLotteryPayItem.visibility=View.GONE
                    mExpressItem.visibility=View.GONE
                }
            }
        }
    }

    /**
     * tidePlayGoodsVo must be non-null, because every read here uses !!. The gift-collectible row
     * (mRlsend) follows isNft, and the green-diamond row follows forceCount > 0.
     */
    private fun setSend(data: OrderEntity) {//赠送藏品及绿钻展示
        // With both present the whole section is shown. For example, isNft true and forceCount 3
        // shows the NFT image and name plus "3绿钻".
        if (data.tidePlayGoodsVo!!.isNft && data.tidePlayGoodsVo!!.forceCount > 0) {
            mllSendItem.visibility = View.VISIBLE
            mRlsend.visibility = View.VISIBLE
            QImageLoader.load(this, data.nftImage, mPicSend)
            mEquityName.text = data.nftName
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = data.tidePlayGoodsVo!!.forceCount.toString() + "绿钻"
        } else {
            // The section is hidden only when there is neither an NFT nor a positive count. In the
            // mixed cases its visibility is not set here, so it keeps its layout or earlier state.
            if (!data.tidePlayGoodsVo!!.isNft && data.tidePlayGoodsVo!!.forceCount <= 0) {
                mllSendItem.visibility = View.GONE
            }
            // isNft false with forceCount 3 hides the collectible row but still shows "3绿钻". isNft
            // true with forceCount 0 shows the collectible and hides the diamond views.
            if(!data.tidePlayGoodsVo!!.isNft){
                mRlsend.visibility=View.GONE
            }else{
                mRlsend.visibility=View.VISIBLE
                QImageLoader.load(this, data.nftImage, mPicSend)
                mEquityName.text = data.nftName
            }

            if (data.tidePlayGoodsVo!!.forceCount <= 0) {
                mSuanliNum.visibility = View.GONE
                mSuanliText.visibility = View.GONE
                mSuanliPic.visibility = View.GONE
            } else {
                mSuanliNum.visibility = View.VISIBLE
                mSuanliText.visibility = View.VISIBLE
                mSuanliPic.visibility = View.VISIBLE
                mSuanliNum.text = data.tidePlayGoodsVo!!.forceCount.toString() + "绿钻"
            }
        }
    }

    /**
     * Binds every lateinit view and registers the click listeners. The back button is not stored;
     * it only gets a listener. Each id assigned to a typed field must match that view's type in
     * the layout, because the generic findViewById casts the result.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mOrderStatus = findViewById(R.id.tv_order_status)
        mDepositTip = findViewById(R.id.tv_deposit_tip)
        mDepositService = findViewById(R.id.tv_deposit_service)
        mLotteryCodeItem=findViewById(R.id.rl_lottery_code_item)
        mLotteryPayItem=findViewById(R.id.rl_lottery_pay_item)
        mLotteryCancelTime=findViewById(R.id.tv_order_cancel_time)
        mLotteryPay=findViewById(R.id.tv_pay_get_code)
        mLotteryCode=findViewById(R.id.tv_lottery_code)
        mSureReceive = findViewById(R.id.tv_sure_receive)
        mExpressCompany = findViewById(R.id.tv_express_company)
        mExpressItem = findViewById(R.id.rl_express_item)

        mExpressNum = findViewById(R.id.tv_express_num)
        mAddressItem = findViewById(R.id.rl_address_item)
        mAddressName = findViewById(R.id.tv_address_name)
        mPhone = findViewById(R.id.tv_phone)
        mDetailAddress = findViewById(R.id.tv_detail_address)
        mEditAddress = findViewById(R.id.iv_edit)
        mPic = findViewById(R.id.iv_pic)
        mPayTitle = findViewById(R.id.tv_pay_title)
        mName = findViewById(R.id.tv_name)
        mPrice = findViewById(R.id.tv_price)
        mNum = findViewById(R.id.tv_num)
        mSuanliPic = findViewById(R.id.iv_suanli)
        mPicSend = findViewById(R.id.iv_pic_send)
        mEquityName = findViewById(R.id.tv_equity_name)
        //费用
        mRlTotalPrice = findViewById(R.id.rl_total_price)
        mRlExpressFee = findViewById(R.id.rl_express_fee)
        mRlTlbcPrice = findViewById(R.id.rl_tlbc_pay)
        mRlNeedPay = findViewById(R.id.rl_need_pay)
        mCancelOrder = findViewById(R.id.tv_cancel)
        mCancelOrder1 = findViewById(R.id.tv_cancel1)
        mRlOrderNum = findViewById(R.id.rl_order_num)
        mRlCreateTime = findViewById(R.id.rl_create_time)
        mRlPayMethod = findViewById(R.id.rl_pay_method)
        mRlPayTime = findViewById(R.id.rl_pay_time)
        mTvTotalPrice = findViewById(R.id.tv_total_price)
        mTvExpressFee = findViewById(R.id.tv_express_fee)
        /*费用抵扣*/
        mTvTlbcPay = findViewById(R.id.tv_tlbc_pay)
        mTvNeedPay = findViewById(R.id.tv_need_pay)
        mTvOrderNum = findViewById(R.id.tv_order_num)
        mTvCreateTime = findViewById(R.id.tv_create_time)
        mTvPayMethod = findViewById(R.id.tv_pay_method)
        mTvPayTime = findViewById(R.id.tv_pay_time)
        mllSendItem = findViewById(R.id.ll_copyright)
        mRlPayItem = findViewById(R.id.tv_pay_item)
        mSurplusTime = findViewById(R.id.tv_surplus_time)
        mToPay = findViewById(R.id.tv_pay_now)
        mDepositItem = findViewById(R.id.rl_deposit_item)
        mDeposit = findViewById(R.id.tv_deposit)
        mSuanliNum = findViewById(R.id.tv_suanli)
        mSuanliText = findViewById(R.id.tv_suanli_tip)
        mSuanliTip = findViewById(R.id.tv_tip)
        mRlsend = findViewById(R.id.rl_send)
        mRlsend.setOnClickListener(this)
        mExpressNum.setOnClickListener(this)
        mTvOrderNum.setOnClickListener(this)
        mDepositService.setOnClickListener(this)
        mSureReceive.setOnClickListener(this)
        mDeposit.setOnClickListener(this)
        mToPay.setOnClickListener(this)
        mEditAddress.setOnClickListener(this)
        mCancelOrder.setOnClickListener(this)
        mCancelOrder1.setOnClickListener(this)
        mLotteryPay.setOnClickListener(this)
        mSuanliText.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. Every branch except back and the two copy actions reads mOrderDetail,
     * so those actions need a loaded order.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.iv_back -> {
                finish()
            }
            // Builds an AddressEntity from the current delivery fields plus the logged-in member's
            // id. Each delivery field is unwrapped with !!, so a missing field throws before the
            // address screen opens. A new address comes back through onEvent(AddressEntity) below.
            R.id.iv_edit -> {//地址编辑
                val address = AddressEntity(
                    mOrderDetail.nftOrderDeliveryVo?.area!!,
                    mOrderDetail.nftOrderDeliveryVo?.detailAddr!!,
                    mOrderDetail.nftOrderDeliveryVo?.id!!,
                    false,
                    UserManager.instance.getUserInfo().member.id,
                    mOrderDetail.nftOrderDeliveryVo?.name!!,
                    false,
                    mOrderDetail.nftOrderDeliveryVo?.phone!!
                )
                val bundle = Bundle()
                bundle.putParcelable("address", address)
                intentTo(ChangeAddressActivity::class.java, bundle)
            }
            // Both pay buttons open the H5 payment page. The URL is appToH5Pay followed by orderNo
            // and the user's token, for example "?orderNo=A1&token=" plus the token for order A1.
            // This screen then finishes, so closing the web view does not return to it.
            R.id.tv_pay_now,R.id.tv_pay_get_code -> {//立即付款
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    mOrderDetail.appToH5Pay + "?orderNo=" + mOrderDetail.orderNo + "&"+"token="+UserManager.instance.getToken()
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
                this.finish()
            }
            // Confirm receipt behind a dialog. The left button only dismisses it. The right button
            // sends the request, and the dialog is dismissed and the order reloaded only on
            // success; on error the dialog stays open and a toast shows.
            R.id.tv_sure_receive -> {//确认收到藏品
                val dialog=HintDialog.newInstance("提示","是否确认已收到潮玩","取消","确定")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        mRepository.sureReceive(mOrderDetail.orderNo, object : ResponseObserver<String>() {
                            override fun success(data: String) {
                                dialog.dismissAllowingStateLoss()
                                getOrderDetail(orderNo)
                            }

                            override fun error(code: Int, msg: String) {
                                QToast.show(msg)
                            }
                        })
                    }
                })
                dialog.show(supportFragmentManager,"")
            }
            // Both cancel buttons open the same confirmation dialog.
            R.id.tv_cancel,R.id.tv_cancel1 -> {
                showCancelTip()
            }
            // Copies whatever the order-number view shows, which dealData sets to data.orderNo.
            R.id.tv_order_num -> {
                ClipboardUtils.copyText(mTvOrderNum.text)
                QToast.show("复制成功")
            }
            R.id.tv_express_num -> {
                ClipboardUtils.copyText(mExpressNum.text)
                QToast.show("复制成功")
            }
            // Toggles the tip and swaps the arrow. setCompoundDrawables draws a drawable only with
            // the bounds already set, so setBounds gives it its intrinsic minimum size first.
            R.id.tv_suanli_tip -> {//显示增强算力提示
                if (isShowTip) {
                    mSuanliTip.visibility = View.GONE
                    isShowTip = false
                    var drawable: Drawable = resources.getDrawable(R.mipmap.ic_arrow_down)
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                } else {
                    mSuanliTip.visibility = View.VISIBLE
                    isShowTip = true
                    var drawable: Drawable = resources.getDrawable(R.mipmap.ic_arrow_up)
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                }
            }
            // Both deposit views open the deposit service screen with the order number and goods
            // id. A DepositEvent, handled below, reloads this order.
            R.id.tv_deposit_service,
            R.id.tv_deposit -> {//免费托存咨询
                var bundle = Bundle()
                bundle.putString("orderNum", mOrderDetail.orderNo)
                bundle.putInt("goodId", mOrderDetail.goodsId)
                intentTo(DepositServiceActivity::class.java, bundle)
            }
        }
    }

    /**
     * In this dialog the left button ("立即取消", cancel now) cancels the order, and the right button
     * ("再想想", think again) only closes the dialog. That is the reverse of the receipt dialog,
     * where the right button confirms.
     */
    private fun showCancelTip() {
        val cancelTip = HintDialog.newInstance("提示", "是否确认取消订单？", "立即取消", "再想想")
        cancelTip.setOnHintListener(object : HintDialog.OnHintListener {
            override fun onLeftButn() {
                cancelOrder(cancelTip)
            }

            override fun onRightButn() {
                cancelTip.dismissAllowingStateLoss()
            }
        })
        cancelTip.show(supportFragmentManager, "")
    }
    /**
     * Cancels mOrderDetail's order. On success the dialog closes, an OrderCancelEvent tells other
     * subscribers, and the order is reloaded so it shows as cancelled. On error only a toast shows
     * and the dialog stays open.
     */
    private fun cancelOrder(cancelTip: HintDialog) {
        mRepository.cancelOrder(
            mOrderDetail.orderNo,
            object : ResponseObserver<String>() {
                override fun success(data: String) {
                    cancelTip.dismissAllowingStateLoss()
                    EventBus.getDefault().post(OrderCancelEvent())
                    getOrderDetail(orderNo)
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                }
            }
        )
    }

    /**
     * Runs on the main thread for every AddressEntity posted while this screen is registered. It
     * sends the address id to change this order's delivery address. On success the new name, phone
     * and address are written right away, then the full order is reloaded; on failure only a toast
     * shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        mShopRepository.changeOrderAddress(
            orderNo,
            addressEntity.id.toString(),
            object : ResponseObserver<String>() {
                override fun success(data: String) {
                    mAddressName.text = addressEntity.name
                    mPhone.text = addressEntity.phone
                    mDetailAddress.text = addressEntity.area + addressEntity.detailAddr
                    getOrderDetail(orderNo)
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                }
            })
    }
    /**
     * Any DepositEvent reloads the order, so deposit state changed on another screen shows up
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent( event: DepositEvent){
        getOrderDetail(orderNo)
    }

    /**
     * Created on first use and used only by the address-change handler.
     */
    val mShopRepository: ShopRepository by lazy {
        ShopRepository()
    }

    /**
     * Matches the guarded registration in onViewControl. Any countdown timers started in dealData
     * are cancelled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPayTimer?.cancel()
        mLotteryTimer?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
