/*
 * Shows the details of one sale order named by the "OrderNo" intent extra, fetched through
 * MyOrderRepository and drawn onto views bound once in initView. dealData picks the layout from
 * payStatus and, for paid orders, from delieryStatus, and setSend decides separately whether the
 * NFT row and the green-diamond count are shown. For unpaid orders a CountDownTimer counts down to
 * payTimeoutDate and fetches the order again when it ends, which sends the data back through
 * dealData. The timer is kept in mCountDownTimer so a refetch can replace it and onDestroy can
 * cancel it. The activity is the single click listener for the back button, the order number and
 * the tip label.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.xingdong.R

/**
 * Activity for one order: onViewControl binds views and starts the fetch, the observer callback
 * hands the result to dealData, and onClick handles user taps.
 */
class MySaleOrderDetailActivity : BaseActivity(), View.OnClickListener {
    private val mRepository = MyOrderRepository()
    private val mShopRepository = ShopRepository()
    private lateinit var mOrderStatus: TextView

    //快递
    private lateinit var mExpressItem: RelativeLayout
    private lateinit var mExpressCompany: TextView
    private lateinit var mExpressNum: TextView

    //地址
    private lateinit var mAddressItem: RelativeLayout
    private lateinit var mAddressName: TextView
    private lateinit var mPhone: TextView
    private lateinit var mDetailAddress: TextView

    //商品信息
    private lateinit var mPic: ImageView
    private lateinit var mName: TextView
    private lateinit var mPrice: TextView
    private lateinit var mNum: TextView

    //版权信息
    private lateinit var mllSendItem: LinearLayout
    private lateinit var mPicSend: ImageView
    private lateinit var mEquityName: TextView
    private lateinit var mSuanliNum: TextView
    private lateinit var mSuanliPic: ImageView

    //付款信息
    private lateinit var mRlPayItem: RelativeLayout
    private lateinit var mRlTotalPrice: RelativeLayout
    private lateinit var mTvTotalPrice: TextView
    private lateinit var mRlExpressFee: RelativeLayout
    private lateinit var mTvExpressFee: TextView
    private lateinit var mRlTlbcPrice: RelativeLayout
    private lateinit var mTvTlbcPay: TextView
    private lateinit var mRlNeedPay: RelativeLayout
    private lateinit var mTvNeedPay: TextView

    //交易信息
    private lateinit var mRlOrderNum: RelativeLayout
    private lateinit var mTvOrderNum: TextView
    private lateinit var mRlCreateTime: RelativeLayout
    private lateinit var mTvCreateTime: TextView
    private lateinit var mRlPayMethod: RelativeLayout
    private lateinit var mTvPayMethod: TextView
    private lateinit var mRlPayTime: RelativeLayout
    private lateinit var mTvPayTime: TextView
    private lateinit var mRlsend: RelativeLayout
    private lateinit var mSurplusTime: TextView
    private lateinit var mToPay: TextView
    private lateinit var mDepositItem: RelativeLayout
    private lateinit var mDeposit: TextView
    private lateinit var mDepositTip: TextView
    private lateinit var mDepositService: TextView
    private lateinit var mSellerName: TextView
    private lateinit var mSellerPic: ImageView
    private lateinit var mPayTitle: TextView
    private lateinit var mSureReceive: TextView
    private lateinit var mSuanliText: TextView
    /**
     * Set once in onViewControl from the launching intent and used only for the first fetch;
     * refetches use the orderNo of the returned entity.
     */
    private var orderNo = ""
    /**
     * Holds the last order the server returned successfully; it is written in the success callback
     * and stays null until then.
     */
    private var mOrderDetail: OrderEntity? = null
    private lateinit var mSuanliTip: TextView
    /**
     * Whether mSuanliTip is shown. It starts false, so the first tap on the tip label opens the
     * tip.
     */
    private var isShowTip = false
    /**
     * The only reference to the running payment countdown. Without it the timer could not be
     * cancelled, and its ticks would keep writing into mDeposit, and its finish would keep
     * refetching, after the screen is gone.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * The order matters: the content view must exist before initView's findViewById calls, and
     * initView must run before getOrderDetail, because the callback writes into lateinit fields
     * that would throw UninitializedPropertyAccessException if still unassigned.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_sale_order_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        val bundle = intent.extras
        // Requires the intent to carry extras; with none, the !! throws NullPointerException
        // before any view is bound.
        orderNo = bundle!!.getString("OrderNo").toString()
        initView()
        getOrderDetail(orderNo)
    }

    /**
     * Binds every lateinit view field from activity_sale_order_detail and registers this activity
     * as click listener; it must run exactly once before any data is drawn.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mOrderStatus = findViewById(R.id.tv_order_status)
        mDepositTip = findViewById(R.id.tv_deposit_tip)
        mDepositService = findViewById(R.id.tv_deposit_service)
        mSureReceive = findViewById(R.id.tv_sure_receive)
        //快递
        mExpressCompany = findViewById(R.id.tv_express_company)
        mExpressItem = findViewById(R.id.rl_express_item)
        mExpressNum = findViewById(R.id.tv_express_num)

        //地址
        mAddressItem = findViewById(R.id.rl_address_item)
        mAddressName = findViewById(R.id.tv_address_name)
        mPhone = findViewById(R.id.tv_phone)
        mDetailAddress = findViewById(R.id.tv_detail_address)

        //商品信息
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mPrice = findViewById(R.id.tv_price)
        mNum = findViewById(R.id.tv_num)

        //版权信息
        mPicSend = findViewById(R.id.iv_pic_send)
        mEquityName = findViewById(R.id.tv_equity_name)
        mPayTitle = findViewById(R.id.tv_pay_title)

        //付款信息
        mRlTotalPrice = findViewById(R.id.rl_total_price)
        mRlExpressFee = findViewById(R.id.rl_express_fee)
        mRlTlbcPrice = findViewById(R.id.rl_tlbc_pay)
        mRlNeedPay = findViewById(R.id.rl_need_pay)
        mRlOrderNum = findViewById(R.id.rl_order_num)
        mRlCreateTime = findViewById(R.id.rl_create_time)
        mRlPayMethod = findViewById(R.id.rl_pay_method)
        mRlPayTime = findViewById(R.id.rl_pay_time)
        mTvTotalPrice = findViewById(R.id.tv_total_price)
        mTvExpressFee = findViewById(R.id.tv_express_fee)
        mTvTlbcPay = findViewById(R.id.tv_tlbc_pay)
        mTvNeedPay = findViewById(R.id.tv_need_pay)
        mTvOrderNum = findViewById(R.id.tv_order_num)
        mTvCreateTime = findViewById(R.id.tv_create_time)
        mTvPayMethod = findViewById(R.id.tv_pay_method)
        mTvPayTime = findViewById(R.id.tv_pay_time)
        mllSendItem = findViewById(R.id.ll_copyright)
        mRlPayItem = findViewById(R.id.tv_pay_item)
        mRlPayItem = findViewById(R.id.tv_pay_item)
        mSurplusTime = findViewById(R.id.tv_surplus_time)
        mToPay = findViewById(R.id.tv_pay_now)
        mDepositItem = findViewById(R.id.rl_deposit_item)
        mDeposit = findViewById(R.id.tv_deposit)

        //卖家信息
        mSellerName = findViewById(R.id.tv_seller)
        mSellerPic = findViewById(R.id.iv_head_pic)

        //算力
        mSuanliNum = findViewById(R.id.tv_suanli)
        mSuanliText = findViewById(R.id.tv_suanli_tip)
        mSuanliTip = findViewById(R.id.tv_tip)
        mSuanliPic = findViewById(R.id.iv_suanli)

        mRlsend = findViewById(R.id.rl_send)
        mRlsend.setOnClickListener(this)
        // Taps on the green-diamond label open and close mSuanliTip through onClick.
        mSuanliText.setOnClickListener(this)

        //交易信息
        mTvOrderNum.setOnClickListener(this)
    }

    //订单详情
    private fun getOrderDetail(orderNo: String?) {
        // The first call comes from onViewControl and later calls from the countdown's onFinish.
        // Either way success stores the entity and redraws through dealData, while error only
        // shows the server message and leaves the current views untouched.
        mRepository.getOrderDetail(orderNo, object : ResponseObserver<OrderEntity>() {
            override fun success(orderDetail: OrderEntity) {
                mOrderDetail = orderDetail
                //处理数据
                dealData(orderDetail)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    //处理版权的显示
    private fun setSend(orderDetail: OrderEntity) {
        if (orderDetail.tidePlayGoodsVo?.isNft == true && orderDetail.tidePlayGoodsVo?.forceCount!! > 0) {
            mllSendItem.visibility = View.VISIBLE
            mRlsend.visibility = View.VISIBLE
            QImageLoader.load(this, orderDetail.nftImage, mPicSend)
            mEquityName.text = orderDetail.nftName
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = orderDetail.tidePlayGoodsVo?.forceCount.toString() + "绿钻"
            return
        } else if (orderDetail.tidePlayGoodsVo?.isNft!! == false
            && orderDetail.tidePlayGoodsVo?.forceCount!! <= 0) {
          mllSendItem.visibility = View.GONE
        }

        // From here on the mixed cases are handled one after another: the NFT row follows isNft
        // alone, and the green rows follow forceCount alone.
        if (orderDetail.tidePlayGoodsVo?.isNft == false) {
            mRlsend.visibility = View.GONE
        } else {
            mRlsend.visibility = View.VISIBLE
            QImageLoader.load(this, orderDetail.nftImage, mPicSend)
            mEquityName.text = orderDetail.nftName
        }
        // Example: isNft false with forceCount 3 reaches this point with the NFT row hidden, and
        // this branch then shows "3绿钻".
        if (orderDetail.tidePlayGoodsVo?.forceCount!! <= 0) {
            mSuanliNum.visibility = View.GONE
            mSuanliText.visibility = View.GONE
            mSuanliPic.visibility = View.GONE
        } else {
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = orderDetail.tidePlayGoodsVo?.forceCount.toString() + "绿钻"
        }

    }

    /**
     * 处理界面数据
     */
    private fun dealData(orderDetail: OrderEntity) {
        // payStatus 1 is unpaid, 2 is paid (split further by delieryStatus) and 3 is failed. Any
        // other value, or an unlisted delieryStatus, leaves the views as the layout left them.
        // Every branch fills the same product, person, price and transaction fields. They differ
        // only in the status text, which rows are hidden, and whether the pay method, pay time and
        // countdown appear.
        when (orderDetail.payStatus) {
            1 -> {
                // 待付款   payStatus == 1
                mOrderStatus.text = "待付款"

                //商品信息
                mName.text = orderDetail.tidePlayGoodsVo?.name
                QImageLoader.load(this, orderDetail.tidePlayGoodsVo?.coverImage, mPic)
                // The display price is payAmount with a "¥" prefix; the same payAmount also fills
                // the total and the amount-to-pay rows.
                mPrice.text = "¥" + orderDetail.payAmount
                setSend(orderDetail)

                //卖家信息
                mSellerName.text = orderDetail.buyerName
                // mPayTitle is set only for unpaid and failed orders; paid branches keep the
                // layout's title.
                mPayTitle.text = "需付款"
                QImageLoader.load(this, orderDetail.buyerAvatar, mSellerPic)

                //支付信息
                mRlPayMethod.visibility = View.GONE
                mRlPayTime.visibility = View.GONE
                mTvTotalPrice.text = orderDetail.payAmount.toString()
                mTvExpressFee.text = orderDetail.tidePlayGoodsVo?.logisticsExpense.toString()
                if (orderDetail.tidePlayGoodsVo?.enableTlbcDeduct == true) {
                    mRlTlbcPrice.visibility = View.GONE
                    mTvTlbcPay.text =
                        orderDetail.tidePlayGoodsVo!!.tlbcMaxDeductAmount.toString()
                } else {
                    mRlTlbcPrice.visibility = View.GONE
                }
                mTvNeedPay.text = orderDetail.payAmount.toString()

                //交易信息
                mTvOrderNum.text = orderDetail.orderNo
                // TimeUtils.millis2String formats epoch milliseconds with the library's default
                // date pattern.
                mTvCreateTime.text = TimeUtils.millis2String(orderDetail.createTime)

                // The deposit row becomes visible only in this branch, and it carries the
                // countdown text.
                mDepositItem.visibility = View.VISIBLE

                //付款倒计时
                val currentTime = System.currentTimeMillis()
                // The countdown starts only while the deadline is ahead. Example: a payTimeoutDate
                // 90,000 ms after now gives a 90 s timer that updates about once per 1000 ms. If
                // the deadline has already passed, no timer starts and mDeposit keeps its earlier
                // text.
                if (orderDetail.payTimeoutDate > currentTime) {
                    val countDownTimer = object : CountDownTimer(
                        orderDetail.payTimeoutDate - currentTime,
                        1000
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            val stringTime =
                                ReleaseTimeUtils.timeConversion(millisUntilFinished)
                            // Each tick rewrites the remaining time followed by a suffix meaning
                            // the trade will close after that time.
                            mDeposit.text = stringTime + "后交易将会关闭"
                        }

                        override fun onFinish() {
                            // When time runs out the order is fetched again, so the screen shows
                            // whatever status the server now reports. If it is still unpaid, the
                            // deadline is now past and no new timer starts.
                            getOrderDetail(orderDetail.orderNo)
                        }
                    }
                    // Any earlier timer is cancelled before it is replaced so that only one timer
                    // writes to mDeposit; a refetch can re-enter this branch while an old timer
                    // still exists.
                    mCountDownTimer?.cancel()
                    mCountDownTimer = countDownTimer
                    countDownTimer.start()
                }
            }
            2 -> {
                // For paid orders the layout depends on delieryStatus: 1 is awaiting shipment, 2
                // is awaiting receipt and 3 is completed.
                when (orderDetail.delieryStatus) {
                    1 -> {
                        // 待发货  payStatus = 2 &&     deliveryStatus =1
                        mOrderStatus.text = "待发货"
                        //商品信息
                        mName.text = orderDetail.tidePlayGoodsVo?.name
                        QImageLoader.load(this, orderDetail.tidePlayGoodsVo?.coverImage, mPic)
                        mPrice.text = "¥" + orderDetail.payAmount
                        setSend(orderDetail)

                        //卖家信息
                        mSellerName.text = orderDetail.buyerName
                        QImageLoader.load(this, orderDetail.buyerAvatar, mSellerPic)

                        //支付信息
                        when (orderDetail.paymentChannel) {
                            "alipay" -> {
                                // "alipay" is shown under its local name and "tlbc" is shown
                                // as-is. Any other channel leaves mTvPayMethod with whatever text
                                // it already had.
                                mTvPayMethod.text = "支付宝"
                            }
                            "tlbc" -> {
                                mTvPayMethod.text = "tlbc"
                            }
                        }
                        // For paid orders the payment time comes from paymentTime, formatted the
                        // same way as the creation time.
                        mTvPayTime.text = TimeUtils.millis2String(orderDetail.paymentTime)
                        mTvTotalPrice.text = orderDetail.payAmount.toString()
                        mTvExpressFee.text =
                            orderDetail.tidePlayGoodsVo?.logisticsExpense.toString()
                        if (orderDetail.tidePlayGoodsVo?.enableTlbcDeduct == true) {
                            mRlTlbcPrice.visibility = View.GONE
                            mTvTlbcPay.text =
                                orderDetail.tidePlayGoodsVo!!.tlbcMaxDeductAmount.toString()
                        } else {
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = orderDetail.payAmount.toString()

                        //交易信息
                        mTvOrderNum.text = orderDetail.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(orderDetail.createTime)
                    }
                    // Same fields as the awaiting-shipment branch; only the status text differs.
                    2 -> {
                        // 待收货   payStatus = 2 &&     deliveryStatus =2
                        mOrderStatus.text = "待收货"

                        //卖家信息
                        mSellerName.text = orderDetail.buyerName
                        QImageLoader.load(this, orderDetail.buyerAvatar, mSellerPic)

                        //商品信息
                        mName.text = orderDetail.tidePlayGoodsVo?.name
                        QImageLoader.load(this, orderDetail.tidePlayGoodsVo?.coverImage, mPic)
                        mPrice.text = "¥" + orderDetail.payAmount
                        setSend(orderDetail)

                        //支付信息
                        when (orderDetail.paymentChannel) {
                            "alipay" -> {
                                mTvPayMethod.text = "支付宝"
                            }
                            "tlbc" -> {
                                mTvPayMethod.text = "tlbc"
                            }
                        }
                        mTvPayTime.text = TimeUtils.millis2String(orderDetail.paymentTime)
                        mTvTotalPrice.text = orderDetail.payAmount.toString()
                        mTvExpressFee.text =
                            orderDetail.tidePlayGoodsVo?.logisticsExpense.toString()
                        if (orderDetail.tidePlayGoodsVo?.enableTlbcDeduct == true) {
                            mRlTlbcPrice.visibility = View.GONE
                            mTvTlbcPay.text =
                                orderDetail.tidePlayGoodsVo!!.tlbcMaxDeductAmount.toString()
                        } else {
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = orderDetail.payAmount.toString()

                        //交易信息
                        mTvOrderNum.text = orderDetail.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(orderDetail.createTime)
                    }
                    // Completed trade: the fields are filled exactly as in the two other paid
                    // branches.
                    3 -> {
                        // 交易成功            deliveryStatus =3
                        mOrderStatus.text = "交易成功"

                        //卖家信息
                        mSellerName.text = orderDetail.buyerName
                        QImageLoader.load(this, orderDetail.buyerAvatar, mSellerPic)

                        //商品信息
                        mName.text = orderDetail.tidePlayGoodsVo?.name
                        QImageLoader.load(this, orderDetail.tidePlayGoodsVo?.coverImage, mPic)
                        mPrice.text = "¥" + orderDetail.payAmount
                        setSend(orderDetail)

                        //支付信息
                        when (orderDetail.paymentChannel) {
                            "alipay" -> {
                                mTvPayMethod.text = "支付宝"
                            }
                            "tlbc" -> {
                                mTvPayMethod.text = "tlbc"
                            }
                        }
                        mTvPayTime.text = TimeUtils.millis2String(orderDetail.paymentTime)
                        mTvTotalPrice.text = orderDetail.payAmount.toString()
                        mTvExpressFee.text =
                            orderDetail.tidePlayGoodsVo?.logisticsExpense.toString()
                        if (orderDetail.tidePlayGoodsVo?.enableTlbcDeduct == true) {
                            mRlTlbcPrice.visibility = View.GONE
                            mTvTlbcPay.text =
                                orderDetail.tidePlayGoodsVo!!.tlbcMaxDeductAmount.toString()
                        } else {
                            mRlTlbcPrice.visibility = View.GONE
                        }
                        mTvNeedPay.text = orderDetail.payAmount.toString()

                        //交易信息
                        mTvOrderNum.text = orderDetail.orderNo
                        mTvCreateTime.text = TimeUtils.millis2String(orderDetail.createTime)
                    }
                }
            }
            // Failed trade: the payment method row and the pay time are removed, since no payment
            // completed, and the title is set to the amount-to-pay wording.
            3 -> {
                // 交易失败      payStatus == 3
                mOrderStatus.text = "交易失败"
                //卖家信息
                mSellerName.text = orderDetail.buyerName
                QImageLoader.load(this, orderDetail.buyerAvatar, mSellerPic)

                //商品信息
                mName.text = orderDetail.tidePlayGoodsVo?.name
                QImageLoader.load(this, orderDetail.tidePlayGoodsVo?.coverImage, mPic)
                mPrice.text = "¥" + orderDetail.payAmount
                setSend(orderDetail)

                //支付信息
                mRlPayMethod.visibility = View.GONE
                mPayTitle.text = "需付款"
                mTvPayTime.visibility = View.GONE
                mTvTotalPrice.text = orderDetail.payAmount.toString()
                mTvExpressFee.text = orderDetail.tidePlayGoodsVo?.logisticsExpense.toString()
                if (orderDetail.tidePlayGoodsVo?.enableTlbcDeduct == true) {
                    mRlTlbcPrice.visibility = View.GONE
                    mTvTlbcPay.text =
                        orderDetail.tidePlayGoodsVo!!.tlbcMaxDeductAmount.toString()
                } else {
                    mRlTlbcPrice.visibility = View.GONE
                }
                mTvNeedPay.text = orderDetail.payAmount.toString()

                //交易信息
                mTvOrderNum.text = orderDetail.orderNo
                mTvCreateTime.text = TimeUtils.millis2String(orderDetail.createTime)
                // The pay time text is hidden above; here its whole row is removed too, so no
                // empty label remains.
                mRlPayTime.visibility = View.GONE
            }
        }
    }

    /**
     * The timer is cancelled before super.onDestroy so no tick or refetch runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

    /**
     * Dispatches by view id; ids without a case reach the empty else branch and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_order_num -> {
                // Copies whatever the order number view currently shows: the fetched orderNo after
                // dealData has run, or the layout text before the response arrives.
                ClipboardUtils.copyText(mTvOrderNum.text)
                QToast.show("复制成功")
            }
            R.id.tv_suanli_tip -> {
                // Flips between the tip being shown and hidden, with the arrow pointing up while
                // it is open and down while it is closed.
                if (isShowTip) {
                    mSuanliTip.visibility = View.GONE
                    isShowTip = false
                    val arrow = resources.getDrawable(R.mipmap.ic_arrow_down)
                    // setCompoundDrawables draws nothing useful unless the drawable already has
                    // bounds, so the bounds are set to its minimum size first.
                    arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, arrow, null)
                } else {
                    mSuanliTip.visibility = View.VISIBLE
                    isShowTip = true
                    val arrow = resources.getDrawable(R.mipmap.ic_arrow_up)
                    arrow.setBounds(0, 0, arrow.minimumWidth, arrow.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, arrow, null)
                }
            }
            else -> {
            }
        }
    }
}
