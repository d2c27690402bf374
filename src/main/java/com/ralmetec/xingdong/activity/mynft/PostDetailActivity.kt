/*
 * Shows one of the user's own transfer postings, and lets the user enter a shipping number, open a
 * profit page or withdraw the posting. onViewControl sets the layout, registers with EventBus,
 * reads the id and orderNo extras and binds the views. It then calls getData, whose success
 * callback stores the detail in mGoodData and calls setData to draw the sections for the current
 * state. A SaveExpressEvent or a successful cancelPost calls getData again, so the screen redraws
 * from fresh data. mGoodData is shared state, written only by a successful fetch and read by
 * setData, onClick and cancelPost. Registration here is paired with unregistration in onDestroy.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.MyGoodDetailEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.Config
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.service.PostSuccessEvent
import com.ralmetec.xingdong.service.SaveExpressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener, and initView routes every clickable view to onClick.
 */
class PostDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * A non-empty value makes getData look up by id; when it is empty, orderNo is used instead.
     */
    private var id: String = ""
    private var orderNo: String = ""
    /**
     * Set only by a successful fetch, and being lateinit, any read before the first fetch succeeds
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mGoodData: MyGoodDetailEntity
    private val mRepository = ShopRepository()
    private lateinit var mPic: ImageView
    private lateinit var mName: TextView
    private lateinit var mSeq: TextView
    private lateinit var mPrice: TextView
    private lateinit var mOrderStatus: TextView
    /**
     * Shipping-entry section, showing the official address and the tap target for entering a
     * tracking number.
     */
    private lateinit var mSaveExpressItem: LinearLayout
    private lateinit var mExpressAddress: TextView
    private lateinit var mSaveExpressNum: TextView
    private lateinit var mOrderMsgItem: LinearLayout
    /**
     * Express-info section, showing the carrier, tracking number and address once the item has
     * been shipped.
     */
    private lateinit var mExpressItem: LinearLayout
    private lateinit var mMsg1: TextView
    private lateinit var mMsg2: TextView
    private lateinit var mDesc: TextView
    private lateinit var mCreateTime: TextView

    private lateinit var mExpressCompany: TextView
    private lateinit var mDeliveryNum: TextView
    private lateinit var mAddressPost: TextView

    private lateinit var mProfit: TextView
    /**
     * Holds exactly one inflated progress layout, which setData swaps for each state.
     */
    private lateinit var mProcess: FrameLayout
    /**
     * Row holding the withdraw button; setData shows it in some states and cancelPost hides it.
     */
    private lateinit var mCancelPostItem: RelativeLayout
    private lateinit var mCancelPost: TextView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_post_order_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The check prevents registering twice; EventBus rejects a duplicate registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Both extras must be present, because the non-null assertion throws if either is missing;
        // a caller can pass an empty id with a real orderNo to pick the order-number lookup.
        id = intent.extras?.getString("id")!!
        orderNo = intent.extras?.getString("orderNo")!!
        // Views are bound before getData because the fetch callback writes into them.
        initView()
        getData()
    }

    /**
     * With a non-empty id it sends the id, an empty order number and true; otherwise it sends an
     * empty id, orderNo and false. Both branches handle the response the same way.
     */
    private fun getData() {
        if (id.length>0){
            mRepository.getMyPostDetail(id.toString(),"",true, object :
                ResponseObserver<MyGoodDetailEntity>() {
                override fun success(data: MyGoodDetailEntity) {
                    mGoodData = data
                    setData()
                }

                override fun error(code: Int, msg: String) {
                    // On failure mGoodData keeps its previous value, or stays uninitialized on the
                    // first load, and the screen is left unchanged.
                    QToast.show(msg)
                }
            })
        }else{
            mRepository.getMyPostDetail("",orderNo,false, object :
                ResponseObserver<MyGoodDetailEntity>() {
                override fun success(data: MyGoodDetailEntity) {
                    mGoodData = data
                    setData()
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                }
            })
        }
    }

    /**
     * Draws the shared header fields first, then switches on status, and on subStatus for 2 and 4,
     * to toggle the three sections and pick the progress layout. A status or subStatus no branch
     * matches leaves those sections as they were.
     */
    private fun setData() {
        QImageLoader.load(this, mGoodData.nftOrderVo.goodsImg, mPic)
        mName.text = mGoodData.goodsName
        mSeq.text = mGoodData.nftSeqStr
        mPrice.text = "转让价格: ¥" + mGoodData.price
        // createTime is taken as epoch milliseconds and formatted with TimeUtils' default pattern.
        mCreateTime.text = TimeUtils.millis2String(mGoodData.createTime)
        if (mGoodData.tidePlayGoodsVo.isNft) {
            mDesc.visibility = View.VISIBLE
        } else {
            mDesc.visibility = View.GONE
        }
        // For example, status 4 with subStatus 1 shows the message section with the
        // personal-withdrawal progress layout and hides both shipping sections.
        when (mGoodData.status) {
            2 -> {
                mOrderStatus.text = "待上架"
                when (mGoodData.subStatus) {
                    // Waiting for the user to ship: the shipping-entry section shows the official
                    // address, and withdrawing is still allowed.
                    0 -> {
                        mSaveExpressItem.visibility = View.VISIBLE
                        mExpressAddress.text = "邮寄地址: " + mGoodData.officialAddress
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.GONE
                        mCancelPostItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        // Inflating with a null root drops the layout's own root layout params;
                        // addView then gives the view the container's defaults.
                        val layout: View = inflater.inflate(R.layout.post_process_delivering, null)
                        // Clearing first matters because setData runs again after every refetch,
                        // and without it progress layouts would stack up.
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                    }
                    // Shipped and being appraised: shows the carrier and number from the first
                    // logistics fields, plus the official address.
                    1 -> {
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.VISIBLE
                        mOrderMsgItem.visibility = View.GONE
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.post_process_appraisaling, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)

                        mCancelPostItem.visibility = View.VISIBLE
                        mExpressCompany.text = mGoodData.logisticsComp1
                        mDeliveryNum.text = mGoodData.logisticsNo1
                        mAddressPost.text = mGoodData.officialAddress
                    }
                    // Appraisal failed: this branch also replaces the status text, and it shows
                    // the message section instead of the shipping sections.
                    2-> {
                        mOrderStatus.text = "已下架"
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.post_process_fail_appraisal, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                        mMsg1.text = "您的转让发布已下架"
                        mMsg2.text = "撤销原因：鉴定不通过"
                    }
                }

            }
            // On sale: only the message section shows, and the withdraw row stays available.
            3 -> {
                mOrderStatus.text = "出售中"
                mSaveExpressItem.visibility = View.GONE
                mExpressItem.visibility = View.GONE
                mOrderMsgItem.visibility = View.VISIBLE
                val inflater = layoutInflater
                val layout: View = inflater.inflate(R.layout.post_process_saling, null)
                mProcess.removeAllViews()
                mCancelPostItem.visibility = View.VISIBLE
                mProcess.addView(layout)
                mMsg1.text = "您的潮玩正在商城出售中"
                mMsg2.text = "成功出售并等待买家确认收货后，相关收入将会转入【我的钱包】中"
            }
            // Every subStatus here shows the delisted text; subStatus 0, 1 and 3 share the same
            // message texts and differ only in the progress layout used.
            4 -> {
                when (mGoodData.subStatus) {
                    0 -> {
                        mOrderStatus.text = "已下架"
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.post_process_fail_cancel3, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                        mMsg1.text = "您的转让发布已下架"
                        mMsg2.text = "撤销原因：自行撤销"
                    }
                    1 -> {
                        mOrderStatus.text = "已下架"
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        val layout = inflater.inflate(R.layout.post_process_fail_personal, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                        mMsg1.text = "您的转让发布已下架"
                        mMsg2.text = "撤销原因：自行撤销"
                    }
                    2 -> {
                        mOrderStatus.text = "已下架"
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        val layout = inflater.inflate(R.layout.post_process_fail_appraisal, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                        mMsg1.text = "您的转让发布已下架"
                        mMsg2.text = "撤销原因：鉴定不通过"

                    }
                    3 -> {
                        mOrderStatus.text = "已下架"
                        mSaveExpressItem.visibility = View.GONE
                        mExpressItem.visibility = View.GONE
                        mOrderMsgItem.visibility = View.VISIBLE
                        val inflater = layoutInflater
                        val layout = inflater.inflate(R.layout.post_process_fail_cancel, null)
                        mProcess.removeAllViews()
                        mProcess.addView(layout)
                        mMsg1.text = "您的转让发布已下架"
                        mMsg2.text = "撤销原因：自行撤销"
                    }
                }
            }
            // Sold: the message section explains that payment follows once the buyer confirms
            // receipt.
            5 -> {
                mOrderStatus.text = "已出售"
                mSaveExpressItem.visibility = View.GONE
                mExpressItem.visibility = View.GONE
                mOrderMsgItem.visibility = View.VISIBLE
                val inflater = layoutInflater
                val layout: View = inflater.inflate(R.layout.post_process_sale_finish, null)
                mProcess.removeAllViews()
                mProcess.addView(layout)
                mMsg1.text = "您的潮玩已完成出售"
                mMsg2.text = "买家确认收货后，相关收入将会转入【我的钱包】中"
            }
        }
    }

    /**
     * Must run after setContentView. Only the back button, tv_save_express_num, tv_profit and
     * tv_cancel_post get click listeners.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mSeq = findViewById(R.id.tv_seq)
        mPrice = findViewById(R.id.tv_price)
        mOrderStatus = findViewById(R.id.tv_order_status)
        mSaveExpressItem = findViewById(R.id.ll_save_express)
        mExpressAddress = findViewById(R.id.tv_express_address)
        mSaveExpressNum = findViewById(R.id.tv_save_express_num)
        mOrderMsgItem = findViewById(R.id.ll_order_msg)
        mExpressItem = findViewById(R.id.ll_express_item)
        mMsg1 = findViewById(R.id.tv_msg1)
        mMsg2 = findViewById(R.id.tv_msg2)
        mDesc = findViewById(R.id.tv_desc)
        mCreateTime = findViewById(R.id.tv_create_time)
        mExpressCompany = findViewById(R.id.tv_company)
        mDeliveryNum = findViewById(R.id.tv_express_num)
        mAddressPost = findViewById(R.id.tv_express_address_post)
        mProfit = findViewById(R.id.tv_profit)
        mProcess = findViewById(R.id.fl_process)
        mCancelPostItem = findViewById(R.id.rl_cancel_post_item)
        mCancelPost = findViewById(R.id.tv_cancel_post)
        mSaveExpressNum.setOnClickListener(this)
        mProfit.setOnClickListener(this)
        mCancelPost.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. The shipping-entry and withdraw branches read mGoodData, so they
     * depend on a fetch having completed.
     */
    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_save_express_num -> {
                // Sends the official address and order number to SaveExpressActivity; a saved
                // number comes back here as a SaveExpressEvent.
                val bundle = Bundle()
                bundle.putString("address",mGoodData.officialAddress)
                bundle.putString("orderNo",mGoodData.orderNo)
                intentTo(SaveExpressActivity::class.java, bundle)
            }
            R.id.tv_profit -> {
                val bundle = Bundle()
                // Opens the configured profit page in WebViewActivity in full-screen mode.
                bundle.putString("url", Config.sendProfit)
                bundle.putBoolean("fullScreen",true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            R.id.tv_cancel_post -> {
                // The left button only dismisses the dialog, while the right button calls
                // cancelPost without dismissing it here.
                val dialog = HintDialog.newInstance("提示",
                    "撤销转让后，潮玩的发布信息将会下架，是否确认撤销转让？", "取消", "确定")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        cancelPost()

                    }

                })
                // Shown with an empty fragment tag, so nothing here looks the dialog up again by
                // tag.
                dialog.show(supportFragmentManager, "")
            }
        }
    }


    /**
     * Delivered on the main thread; it refetches so the screen reflects the saved shipping number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveExpressEvent) {
        getData()
    }

    /**
     * Unregistering stops events from reaching a destroyed activity and its views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Withdraws using the fetched detail's own id, not the intent's id, then refetches, hides the
     * withdraw row and posts PostSuccessEvent for other subscribers. The hide runs before the
     * asynchronous refetch returns, so a state whose branch sets the row visible (status 2 with
     * subStatus 0 or 1, or status 3) would show it again.
     */
    fun cancelPost(){
        mRepository.cancelPost(mGoodData.id.toString(), object : ResponseObserver<String>() {
            override fun success(data: String) {
                getData()
                mCancelPostItem.visibility = View.GONE
                EventBus.getDefault().post(PostSuccessEvent())
            }

            override fun error(code: Int, msg: String) {
                // On failure nothing is refetched, and the withdraw row stays as it was.
                QToast.show(msg)
            }
        })
    }
}
