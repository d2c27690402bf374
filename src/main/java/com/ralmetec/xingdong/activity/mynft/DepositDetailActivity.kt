/*
 * Shows the detail of one deposit order and lets the user act on it. onViewControl reads the order
 * number from the launching intent, binds the views in initView, then fetches the order through
 * MyOrderRepository. The result is stored in mOrderDetail and drawn by dealData, which picks
 * labels and visibility from the delivery status and then the order status. Clicks can open
 * address editing, copy the tracking number, or confirm ending the deposit or receipt of the goods
 * through a HintDialog and ShopRepository, and each success fetches the order again. Address
 * changes arrive as AddressEntity events on the default EventBus, which the activity joins at
 * start and leaves in onDestroy.
 */
package com.ralmetec.xingdong.activity.mynft

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.DepositDetailEntity
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the single click listener for every view wired in initView, dispatching on view id in
 * onClick.
 */
class DepositDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Supplies the order detail request, while mShopRepository below sends the writes: address
     * change and deposit updates.
     */
    private val mRepository = MyOrderRepository()
    private lateinit var mOrderStatus: TextView
    private lateinit var mAddressItem: RelativeLayout
    private lateinit var mAddressName: TextView
    private lateinit var mPhone: TextView
    private lateinit var mDetailAddress: TextView
    private lateinit var mPicSend: ImageView
    private lateinit var mEquityName: TextView
    private lateinit var mPic: ImageView
    private lateinit var mName: TextView
    private lateinit var mPrice: TextView
    private lateinit var mNum: TextView
    private lateinit var mSurplusTime: TextView
    private lateinit var mRlOrderNum: RelativeLayout
    private lateinit var mRlCreateTime: RelativeLayout
    private lateinit var mRlPayMethod: RelativeLayout
    private lateinit var mRlPayTime: RelativeLayout
    private lateinit var mTvPayMethod: TextView
    private lateinit var mTvPayTime: TextView
    private lateinit var mTvOrderNum: TextView
    private lateinit var mTvCreateTime: TextView
    private lateinit var mRlTotalPrice: RelativeLayout
    private lateinit var mRlExpressFee: RelativeLayout
    private lateinit var mRlTlbcPrice: RelativeLayout
    private lateinit var mRlNeedPay: RelativeLayout
    private lateinit var mTvTotalPrice: TextView
    private lateinit var mTvExpressFee: TextView
    private lateinit var mTvTlbcPay: TextView
    private lateinit var mTvNeedPay: TextView
    private lateinit var mToPay: TextView
    private lateinit var mExpressCompany: TextView
    private lateinit var mExpressNum: TextView
    private lateinit var mllSendItem: LinearLayout
    private lateinit var mRlPayItem: RelativeLayout
    private lateinit var mExpressItem: RelativeLayout
    private lateinit var mEditAddress: ImageView
    /**
     * Set only by a successful detail request. The edit-address, address-event, end-deposit and
     * confirm-receipt paths all read it, so reaching them before the first load completes throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mOrderDetail: DepositDetailEntity
    internal lateinit var mSureReceive: TextView
    var mShopRepository = ShopRepository()
    internal lateinit var mDepositItem: RelativeLayout
    private lateinit var mDepositTip: TextView
    private lateinit var mDepositService: TextView
    private lateinit var mDeposit: TextView
    /**
     * Order number taken from the intent; every refresh after an action reuses this value rather
     * than mOrderDetail.orderNo.
     */
    var orderNo = ""

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_deposit_order_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The check keeps a second register call from throwing when the bus already holds this
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bundle = intent.extras
        // Throws if the intent has no extras. A missing "OrderNo" key gives null, whose toString
        // is the text "null", so the request then goes out with that string.
        orderNo = bundle!!.getString("OrderNo").toString()

        // Views must be bound before the request starts, because its success callback writes to
        // them.
        initView()
        getOrderDetail(orderNo)
    }

    /**
     * Fetches the order and redraws it. It runs at start and again after every successful change,
     * so dealData may be drawing on top of an earlier state.
     */
    fun getOrderDetail(orderNo: String) {
        mRepository.getDepositDetail(orderNo, object : ResponseObserver<DepositDetailEntity>() {
            override fun success(data: DepositDetailEntity) {
                mOrderDetail = data
                dealData(data)
            }

            // On failure the screen and mOrderDetail keep their previous values; only a toast is
            // shown.
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    /**
     * Binds views and points their clicks at onClick. Ids that onClick does not match, such as the
     * order number, deposit service and pay views, fall through its when and do nothing.
     */
    @SuppressLint("CutPasteId")
    private fun initView() {
        val back = findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener(this)
        mOrderStatus = findViewById(R.id.tv_order_status)
        mDepositTip = findViewById(R.id.tv_deposit_tip)
        mDepositService = findViewById(R.id.tv_deposit_service)
        mSureReceive = findViewById(R.id.tv_sure_receive)
        mExpressCompany = findViewById(R.id.tv_express_company)
        mExpressItem = findViewById(R.id.rl_express_item)
        mExpressNum = findViewById(R.id.tv_express_num)
        mAddressItem = findViewById(R.id.rl_address_item)
        mAddressName = findViewById(R.id.tv_address_name)
        mEditAddress = findViewById(R.id.iv_edit)
        mPhone = findViewById(R.id.tv_phone)
        mDetailAddress = findViewById(R.id.tv_detail_address)
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mPrice = findViewById(R.id.tv_price)
        mNum = findViewById(R.id.tv_num)
        mPicSend = findViewById(R.id.iv_pic_send)
        mEquityName = findViewById(R.id.tv_equity_name)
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
        mExpressNum.setOnClickListener(this)
        mTvOrderNum.setOnClickListener(this)
        mDepositService.setOnClickListener(this)
        mSureReceive.setOnClickListener(this)
        mDeposit.setOnClickListener(this)
        mToPay.setOnClickListener(this)
        mEditAddress.setOnClickListener(this)
    }

    /**
     * Draws the order in two passes. First a when on delieryStatus sets the status text, address,
     * tracking and goods rows; then an order status of 5 hides the address and express rows
     * whatever the first pass showed. Each branch touches only some views, so a view left visible
     * or gone by an earlier draw keeps that state unless the new branch sets it. A delieryStatus
     * outside 0 to 3 changes nothing in the first pass.
     */
    private fun dealData(data: DepositDetailEntity) {
        when (data.delieryStatus) {
            0 -> {
                // Shows the completed label and, unlike status 3, hides the whole address row
                // while still filling its text fields.
                mOrderStatus.text = "已完成"
                mAddressItem.visibility = View.GONE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mPhone.text = data.nftOrderDeliveryVo?.phone
                // Nullable strings are joined with plus, so a null part appears as the text
                // "null"; for example, area "A" with a null detailAddr gives "Anull".
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                // An empty company name hides the tracking row. Otherwise company and number are
                // shown, and the number can be copied through onClick.
                if (data.nftOrderDeliveryVo.logisticsComp.isEmpty()) {
                    mExpressItem.visibility = View.GONE
                } else {
                    mExpressItem.visibility = View.VISIBLE
                    mExpressCompany.text = data.nftOrderDeliveryVo?.logisticsComp
                    mExpressNum.text = data.nftOrderDeliveryVo?.logisticsNo
                }
                mName.text = data.goodsName
                QImageLoader.load(this, data.goodsCoverImage, mPic)
                mEditAddress.visibility = View.VISIBLE
            }

            // Awaiting shipment: there is no tracking row yet, the deposit service view is hidden,
            // the end-deposit row is shown, and the address can still be edited.
            1 -> {
                mOrderStatus.text = "待发货"
                mExpressItem.visibility = View.GONE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mDepositService.visibility = View.GONE
                mDepositItem.visibility = View.VISIBLE
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                mName.text = data.goodsName
                QImageLoader.load(this, data.goodsCoverImage, mPic)
                mDepositItem.visibility = View.VISIBLE
                mEditAddress.visibility = View.VISIBLE
            }

            // Awaiting receipt: the confirm-receipt button appears and the address edit icon is
            // hidden.
            2 -> {
                mOrderStatus.text = "待收货"
                // Made visible first, then hidden again below if no logistics company is set.
                mExpressItem.visibility = View.VISIBLE
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mSureReceive.visibility = View.VISIBLE
                mEditAddress.visibility = View.GONE
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                if (data.nftOrderDeliveryVo.logisticsComp.isEmpty()) {
                    mExpressItem.visibility = View.GONE
                } else {
                    mExpressItem.visibility = View.VISIBLE
                    mExpressCompany.text = data.nftOrderDeliveryVo?.logisticsComp
                    mExpressNum.text = data.nftOrderDeliveryVo?.logisticsNo
                }
                mName.text = data.goodsName
                QImageLoader.load(this, data.goodsCoverImage, mPic)
            }

            // Also shows the completed label, but the address row keeps whatever visibility it
            // already had.
            3 -> {
                mOrderStatus.text = "已完成"
                mAddressName.text = data.nftOrderDeliveryVo?.name
                mPhone.text = data.nftOrderDeliveryVo?.phone
                mDetailAddress.text =
                    data.nftOrderDeliveryVo?.area + data.nftOrderDeliveryVo?.detailAddr
                if (data.nftOrderDeliveryVo.logisticsComp.isEmpty()) {
                    mExpressItem.visibility = View.GONE
                } else {
                    mExpressItem.visibility = View.VISIBLE
                    mExpressCompany.text = data.nftOrderDeliveryVo?.logisticsComp
                    mExpressNum.text = data.nftOrderDeliveryVo?.logisticsNo
                }
                mName.text = data.goodsName
                QImageLoader.load(this, data.goodsCoverImage, mPic)
                mEditAddress.visibility = View.VISIBLE
            }
        }

        // Placed after the when so that order status 5 overrides any branch's choice for these two
        // rows.
        if (data.status == 5){
            mAddressItem.visibility = View.GONE
            mExpressItem.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread for each AddressEntity posted to the default bus while this activity
     * is registered. It sends the chosen address id for the loaded order, then fetches the order
     * again so the new address is drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        mShopRepository.changeOrderAddress(
            mOrderDetail.orderNo, addressEntity.id.toString(),
            object : ResponseObserver<String>() {
                override fun success(data: String) {
                    getOrderDetail(orderNo)
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                }
            })
    }

    /**
     * Unregistering here pairs with the register in onViewControl, so the bus stops holding and
     * calling this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // Packs the current delivery address, together with the signed-in member's id, into an
            // AddressEntity under "address" for ChangeAddressActivity. The !! calls throw if the
            // order has no delivery info.
            R.id.iv_edit -> {
                var bundle = Bundle()
                bundle.putParcelable(
                    "address", AddressEntity(
                        mOrderDetail.nftOrderDeliveryVo!!.area,
                        mOrderDetail.nftOrderDeliveryVo!!.detailAddr,
                        mOrderDetail.nftOrderDeliveryVo!!.id,
                        true,
                        UserManager.instance.getUserInfo().member.id,
                        mOrderDetail.nftOrderDeliveryVo!!.name,
                        false,
                        mOrderDetail.nftOrderDeliveryVo!!.phone
                    )
                )
                intentTo(ChangeAddressActivity::class.java, bundle)
            }

            // Ending the deposit asks for confirmation first; the left button only closes the
            // dialog.
            R.id.tv_deposit -> {
                var dialog = HintDialog.newInstance(
                    "提示",
                    "结束寄存后，您的潮玩将会尽快邮寄至您的收货地址，请务必确保您的收货地址准确无误",
                    "取消",
                    "确定"
                )
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        // Sends the order id with the flags false, true; the confirm-receipt path
                        // sends true, false to the same call.
                        mShopRepository.updateDepositMsg(
                            mOrderDetail.id.toString(),
                            false,
                            true,
                            object :
                                ResponseObserver<String>() {
                                override fun success(data: String) {
                                    getOrderDetail(orderNo)
                                    // The fetch is asynchronous, so this hide runs first. If the
                                    // reloaded order still has delivery status 1, dealData shows
                                    // the row again.
                                    mDepositItem.visibility = View.GONE
                                    // Posted on the default bus so that other subscribers to
                                    // OrderCancelEvent can react to the change.
                                    EventBus.getDefault().post(OrderCancelEvent())
                                }

                                override fun error(code: Int, msg: String) {
                                    QToast.show(msg)
                                }
                            })


                    }
                })
                dialog.show(supportFragmentManager, "")
            }
            R.id.tv_express_num -> {
                // Copies whatever the view shows at that moment, which is only a tracking number
                // once dealData has filled it.
                ClipboardUtils.copyText(mExpressNum.text)
                QToast.show("已复制到粘贴板")
            }

            // Follows the same dialog flow as ending the deposit, but the confirm button reports
            // that the goods were received.
            R.id.tv_sure_receive -> {
                var dialog = HintDialog.newInstance(
                    "提示",
                    "是否确认已收到潮玩",
                    "取消",
                    "确定"
                )
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        mShopRepository.updateDepositMsg(
                            mOrderDetail.id.toString(),
                            true,
                            false,
                            object :
                                ResponseObserver<String>() {
                                override fun success(data: String) {
                                    QToast.show("确认收货成功")
                                    getOrderDetail(orderNo)
                                    // Hidden right away. dealData for delivery status 2 shows it
                                    // again if the reloaded order still has that status.
                                    mSureReceive.visibility = View.GONE
                                    EventBus.getDefault().post(OrderCancelEvent())
                                }

                                override fun error(code: Int, msg: String) {
                                    QToast.show(msg)
                                }
                            })


                    }
                })
                dialog.show(supportFragmentManager, "")

            }

        }
    }
}
