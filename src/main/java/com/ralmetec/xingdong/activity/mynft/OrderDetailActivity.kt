/*
 * Shows one order's detail screen and drives its payment and cancellation flows. The launching
 * intent supplies either an order number or a parcelled order, and the screen renders the order's
 * state, price, seller, creation time and payment channel. When the launcher asks for a payment
 * check, the pay-result endpoints are polled until they report status 2, and only then are the
 * details fetched. The pay, cancel and view-box clicks and the countdown timer all read
 * mOrderDetail, which is only set once the parcel is read or initView runs. Every server error
 * with code 401 opens phone login with isFormWx false.
 */
package com.ralmetec.xingdong.activity.mynft

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Screen for a single order, built on BaseActivity, which hands view setup to onViewControl.
 */
class OrderDetailActivity : BaseActivity() {
    private lateinit var mCancelOrder: TextView
    private lateinit var mOrderState: TextView
    private lateinit var mNftPic: ImageView
    private lateinit var mNftName: TextView
    private lateinit var mPrice: TextView
    private lateinit var mAuthorPic: ImageView
    private lateinit var mAuthorName: TextView
    private lateinit var mOrderNum: TextView
    private lateinit var mCreateTime: TextView
    private lateinit var mReleaseTime: TextView
    private lateinit var mPay: TextView
    private lateinit var mPayMethod: TextView
    private lateinit var mPayItem: RelativeLayout
    /**
     * Stays -1 until read from the extras, where a missing key yields 1. The value 1 selects the
     * tlbc path for both the pay-result check and the pay button; any other value uses the web pay
     * page.
     */
    private var payType = -1
    private lateinit var mPayMethodItem: RelativeLayout

    private lateinit var mOrderAmount: RelativeLayout
    private lateinit var mCheckBox: TextView
    private lateinit var mCheckBoxItem: RelativeLayout
    /**
     * Holds the last order shown; pay, cancel, view-box and timer handlers read it, so it must be
     * set before any of them runs.
     */
    lateinit var mOrderDetail: OrderEntity
    /**
     * Order number used by tlbcPay and its follow-up check; assigned from the extras or from the
     * parcelled order.
     */
    private var orderNo: String = ""
    private val mRepository = MyOrderRepository()
    /**
     * Two separate NftDetailRepository instances: this one serves queueOrder and
     * checkTlbcPayResult, and mBoxRepository serves checkTlbc, tlbcPay and getBoxDetailAfterSale.
     */
    private var mCreateRepository = NftDetailRepository()
    private var mBoxRepository = NftDetailRepository()

    private lateinit var mTlbcPrice: TextView
    /**
     * Countdown for an unpaid order; initView cancels and replaces it on every refresh, and
     * onDestroy cancels it.
     */
    private var mPayTimer: CountDownTimer? = null
    /**
     * Binds every view first, because the routing below may start requests whose callbacks write
     * into these views.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_order_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        mCancelOrder = findViewById(R.id.tv_cancel)
        mOrderState = findViewById(R.id.tv_order_state)
        mNftPic = findViewById(R.id.iv_nft_pic)
        mNftName = findViewById(R.id.tv_nft_name)
        mPrice = findViewById(R.id.tv_price)
        mAuthorPic = findViewById(R.id.iv_auther_pic)
        mAuthorName = findViewById(R.id.tv_auther_name)
        mPayMethodItem = findViewById(R.id.rl_pay_method)
        mOrderNum = findViewById(R.id.tv_order_num)
        mOrderAmount = findViewById(R.id.rl_order_amount)
        mPayMethod = findViewById(R.id.tv_pay_method)
        mTlbcPrice = findViewById(R.id.tv_tlbc_price)
        mCreateTime = findViewById(R.id.tv_create_time)
        mPayItem = findViewById(R.id.pay_item)
        mReleaseTime = findViewById(R.id.tv_release_time)
        mPay = findViewById(R.id.tv_pay)
        mCheckBox = findViewById(R.id.tv_check_box)
        mCheckBoxItem = findViewById(R.id.rl_check_box)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // With no extras nothing is fetched, and the views keep their layout defaults.
        val bundle = intent?.extras
        if (bundle != null) {
            val isHaveOrderNo = bundle.getBoolean("HaveOrderNo")
            val isNeedCheckPayResult =
                bundle.getBoolean("needMultiCheck")
            payType = bundle.getInt("payType", 1)
            if (isHaveOrderNo) {
                //获取到orderNo
                orderNo = bundle.getString("orderNo")!!
                orderNo?.let {
                    // needMultiCheck means a payment may have just been made, so the screen polls
                    // the pay result before showing details; tlbc orders use the tlbc endpoint
                    // first.
                    if (isNeedCheckPayResult) {
                        if (payType == 1) {
                            checkOrderTlbc(orderNo)
                        } else {
                            checkOrder(orderNo)
                        }

                    } else {
                        getOrderDetail(it)
                    }

                }
            } else {
                // Without an order number the whole order arrives as a Parcelable, which makes
                // mOrderDetail usable at once while a fresh copy is fetched; the !! throws if the
                // extra is missing.
                mOrderDetail =
                    bundle.getParcelable("orderDetail")!!
                getOrderDetail(mOrderDetail.orderNo)
                orderNo = mOrderDetail.orderNo
            }
        }
        // For tlbc, checks the balance before paying; otherwise opens the order's web pay page.
        findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            if (payType == 1) {
                mBoxRepository.checkTlbc(object : ResponseObserver<CheckTlbcEntity>() {
                    override fun success(data: CheckTlbcEntity) {
                        // The server balance is parsed as a BigDecimal and compared as a Double
                        // with the order's NFT tlbcPrice. For example, a balance "10.5" against a
                        // price of 12.0 shows the insufficient-balance toast, while 12.0 against
                        // 12.0 proceeds to tlbcPay. The !! throws if nft or tlbcPrice is null.
                        val bigDecimal = BigDecimal(data.tlbc_count)
                        if (bigDecimal.toDouble() < mOrderDetail.nft?.tlbcPrice!!) {
                            QToast.show("余额不足")
                        } else {
                            tlbcPay()
                        }
                    }

                    override fun error(code: Int, msg: String) {
                        if (code == 401) {
                            val bundle = Bundle()
                            bundle.putBoolean("isFormWx", false)
                            intentTo(LoginByPhoneActivity::class.java, bundle)
                        }
                    }

                })

            } else {
                // The URL is appToH5Pay with the order number and the current user token as query
                // parameters. The activity then finishes, so leaving the web page does not return
                // to this screen.
                val url =
                    "${mOrderDetail.appToH5Pay}?orderNo=${mOrderDetail.orderNo}&token=${UserManager.instance.getToken()}"
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
                finish()
            }

        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            showCancelTip()
        }
        // Asks the server whether the box bought in this order has been opened. If it has, the
        // opened NFT's id, tokenId and seq go to NftDetailActivity with fromType 3; if not, the
        // order's own ids go to BoxDetailActivity with fromType 2.
        mCheckBox.setOnClickListener {
            //查看详情
            mBoxRepository.getBoxDetailAfterSale(mOrderDetail.nftId, mOrderDetail.nftSeq, mOrderDetail.nftTokenId, object :ResponseObserver<NftBoxMyEntity>(){
                override fun success(data: NftBoxMyEntity) {
                    if (data.opened) {
                        //已开启
                        val bundle = Bundle()
                        bundle.putInt("id", data.openResult.nftId)       //nft id
                        bundle.putString("nftTokenId", data.openResult.nftTokenId)    //tokenId
                        bundle.putInt("fromType", 3)
                        bundle.putInt("seq", data.openResult.nftSeq)       //编号
                        val i = Intent(this@OrderDetailActivity, NftDetailActivity::class.java)
                        i.putExtras(bundle)
                        startActivity(i)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("id", mOrderDetail.nftId)
                        bundle.putInt("boxSeq", mOrderDetail.nftSeq)
                        bundle.putString("boxTokenId", mOrderDetail.nftTokenId)
                        bundle.putInt("fromType", 2)
                        intentTo(BoxDetailActivity::class.java, bundle)
                    }
                }

                override fun error(code: Int, msg: String) {
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            })
        }
    }

    /**
     * tlbc支付
     */
    fun tlbcPay() {
        // Pays with the orderNo field; a successful reply only starts the pay-result polling, and
        // the screen refreshes once that reports status 2.
        mBoxRepository.tlbcPay(orderNo, object : ResponseObserver<String>() {
            override fun success(data: String) {
                checkOrderTlbc(orderNo)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })

    }

    /**
     * Status 2 loads the details; any other status hands over to checkOrder. Each non-2 reply
     * starts another request immediately from the callback, so the loop ends only on status 2 or
     * an error.
     */
    private fun checkOrderTlbc(orderNo: String) {
        mCreateRepository.checkTlbcPayResult(orderNo, object : ResponseObserver<PayResultBean>() {
            override fun success(data: PayResultBean) {
                //支付状态 2-已支付
                if (data.payStatus == 2) {
                    getOrderDetail(orderNo)
                } else {
                    checkOrder(orderNo)
                }
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * 下单
     */
    fun queueOrder(requestId: String, appToH5Pay: String) {
        // On success, opens the web pay page for the queued order's number. Code 130020 resends
        // the same requestId at once. Any other code, including 401, resets the pay button text;
        // 401 then also opens login.
        mCreateRepository.queueOrder(requestId, object : ResponseObserver<QueueOrderEntity>() {
            override fun success(data: QueueOrderEntity) {
                val url =
                    "${appToH5Pay}?orderNo=${data.orderNo}&token=${UserManager.instance.getToken()}"
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }

            override fun error(code: Int, msg: String) {
                if (code == 130020) {
                    queueOrder(requestId, appToH5Pay)
                } else {
                    mPay.text = "确认支付"
                }
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * 查询支付结果
     */
    private fun checkOrder(orderNo: String) {
        // Polls the general pay-result endpoint, re-requesting from its own success callback until
        // payStatus is 2; an error toasts and stops the loop.
        mRepository.checkPayResult(orderNo, object : ResponseObserver<PayResultBean>() {
            override fun success(data: PayResultBean) {
                //支付状态 2-已支付
                if (data.payStatus == 2) {
                    getOrderDetail(orderNo)
                } else {
                    checkOrder(orderNo)
                }
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    fun getOrderDetail(orderNo: String) {
        // The single path into initView: polling, cancellation, the countdown end and screen entry
        // all refresh through here.
        mRepository.getOrderDetail(orderNo, object : ResponseObserver<OrderEntity>() {
            override fun success(data: OrderEntity) {
                initView(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * 显示取消订单弹窗
     */
    private fun showCancelTip() {
        // The left button runs the cancel request and passes the dialog along, so the dialog is
        // dismissed only after the server accepts; the right button just dismisses.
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
     * 取消订单
     */
    private fun cancelOrder(cancelTip: HintDialog) {
        // Uses mOrderDetail.orderNo. On success it closes the dialog, re-fetches so the state
        // shows as cancelled, and posts OrderCancelEvent for any EventBus subscribers. On failure
        // the dialog stays open.
        mRepository.cancelOrder(mOrderDetail.orderNo, object : ResponseObserver<String>() {
            override fun success(data: String) {
                QToast.show("取消订单成功")
                cancelTip.dismissAllowingStateLoss()
                getOrderDetail(mOrderDetail.orderNo)
                EventBus.getDefault().post(OrderCancelEvent())
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * Stores the order first, so later clicks and the timer act on the latest server copy.
     */
    private fun initView(item: OrderEntity) {
        mOrderDetail = item
        // Stops any earlier countdown so a refresh never leaves two timers writing mReleaseTime or
        // firing duplicate fetches.
        mPayTimer?.cancel()
        when (item.payStatus) {
            // Statuses 0 and 2 both render as a completed trade; the view-box row appears only for
            // nftType 1.
            0, 2 -> {
                //已支付
                mPayMethodItem.visibility = View.VISIBLE
                mPayItem.visibility = View.GONE
                mOrderState.text = "交易成功"
                if (item.nftType == 1) mCheckBoxItem.visibility = View.VISIBLE
                else mCheckBoxItem.visibility = View.GONE
            }
            1 -> {
                //待支付
                mOrderState.text = "待支付"
                mPayMethodItem.visibility = View.GONE
                mPayItem.visibility = View.VISIBLE
                mCheckBoxItem.visibility = View.GONE
                val orderPayTimeOut = item.payTimeoutDate
                val currentTime = System.currentTimeMillis()
                // A countdown starts only when the pay deadline is still ahead. For example, a
                // deadline 90,000 ms away ticks about 90 times, once a second, then re-fetches the
                // order to show its new status. A deadline already passed starts no timer and no
                // re-fetch, so mReleaseTime keeps its previous text.
                if (orderPayTimeOut > currentTime) {
                    val orderTime = (orderPayTimeOut - currentTime)
                    mPayTimer = object : CountDownTimer(orderTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val orderTokenNum =
                                ReleaseTimeUtils.timeConversion(millisUntilFinished)
                            mReleaseTime.text = "$orderTokenNum" + "后交易将会关闭"
                        }

                        override fun onFinish() {
                            getOrderDetail(mOrderDetail.orderNo)
                        }
                    }.start()
                }
                // The cancel button's visibility is set only for unpaid orders; other statuses
                // leave it as the layout or an earlier render left it.
                if (item.canCancelOrder) {
                    mCancelOrder.visibility = View.VISIBLE
                } else {
                    mCancelOrder.visibility = View.GONE
                }
            }
            // Statuses 3 and 4 render as cancelled without touching the pay-method row. A status
            // outside 0–4 matches no branch and leaves all status views unchanged.
            3, 4 -> {
                mPayItem.visibility = View.GONE
                mOrderState.text = "交易取消"
                mCheckBoxItem.visibility = View.GONE
            }
        }
        QImageLoader.loadRound(this, item.nftImage, mNftPic, 12)
        mNftName.text = item.nftName
        // payType 1 shows the raw amount in the tlbc view; other types show it in the price view
        // with a yuan sign.
        if (item.payType == 1) {
            mPrice.visibility = View.GONE
            mTlbcPrice.visibility = View.VISIBLE
            mTlbcPrice.text = item.payAmount.toString()
        } else {
            mPrice.visibility = View.VISIBLE
            mTlbcPrice.visibility = View.GONE
            mPrice.text = "¥${item.payAmount}"
        }

        QImageLoader.loadRound(this, item.sellerAvatar, mAuthorPic, 12)
        mAuthorName.text = item.sellerName
        mOrderNum.text = item.orderNo
        // createTime is taken as epoch milliseconds and formatted with TimeUtils' default pattern.
        mCreateTime.text = TimeUtils.millis2String(item.createTime)
        // Channels other than these three leave the pay-method text unchanged.
        when (item.paymentChannel) {
            "balance" -> mPayMethod.text = "现金支付"
            "alipay" -> mPayMethod.text = "支付宝"
            "tlbc" -> mPayMethod.text = "tlbc"
        }
    }

    override fun onDestroy() {
        // Cancels the countdown so its onFinish cannot start a fetch and call initView after the
        // activity is gone.
        mPayTimer?.cancel()
        super.onDestroy()
    }

}
