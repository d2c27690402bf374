/*
 * Runs the checkout screen for one shop good. The launching intent supplies the good id, a channel
 * type, TLBC amounts and a channel parcel. With those it loads the user's addresses and the good
 * detail in parallel, and the good detail then fetches the NFT detail that backs the pay-method
 * list and the TLBC price checks. The pay button validates the form and calls createOrder, which
 * queues the order, pays by TLBC and checks the result, or opens an H5 pay page in a WebView.
 * Lateinit fields such as mGoodData, mNftDetail and mDefaultAddress are set only inside network
 * callbacks, so any handler that reads them depends on those calls having succeeded first.
 */
package com.ralmetec.xingdong.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.PayChannel
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.api.net.moudle.shop.AddressRepository
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity
import com.ralmetec.api.net.moudle.shop.entity.NftOrderGoodsVo
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.locate.LocateActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.ChangeAddressActivity
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity
import com.ralmetec.xingdong.activity.mynft.PayMethodAdapter
import com.ralmetec.xingdong.dialog.TlbcPayDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * Registers with the default EventBus in onViewControl and unregisters in onDestroy, so
 * AddressEntity posts reach onEvent while the screen is alive.
 */
class CreateGoodOrderActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mAddress: RelativeLayout
    private lateinit var mSelectAddress: RelativeLayout
    private lateinit var mAddressName: TextView
    private lateinit var mPhone: TextView
    private lateinit var mDetailAddress: TextView
    private lateinit var mEditAddress: ImageView
    /**
     * Pay button; createOrder sets its text to the queued label when the server answers
     * asynchronously, and back to the confirm label after a synchronous answer.
     */
    lateinit var mPay: TextView
    private lateinit var mSub: RelativeLayout
    private lateinit var mPlus: RelativeLayout
    private lateinit var mPic: ImageView
    private lateinit var mSendPic: ImageView
    private lateinit var mName: TextView
    private lateinit var mPrice: TextView
    private lateinit var mPayPrice: TextView
    private lateinit var mNum: TextView
    private lateinit var mCbAgree: CheckBox
    private lateinit var mYoufee: TextView
    private lateinit var mRvPayList: RecyclerView
    /**
     * Created in the NFT detail callback of getPayChannel, so it stays uninitialised until that
     * request succeeds.
     */
    lateinit var mAdapter: PayMethodAdapter
    /**
     * Assigned by getAddress when a default exists or by onEvent with a non-zero id; the pay path
     * reads it only after hasDefault is true.
     */
    private lateinit var mDefaultAddress: AddressEntity
    /**
     * Holds payChannelList and tlbcPrice. The pay handler guards it with isInitialized.
     * getTlbcBalance and showTLbcDialog read it directly, and both are reached only after
     * getPayChannel has assigned it.
     */
    lateinit var mNftDetail: NftDetailEntity
    private lateinit var mCheckDeposit: TextView
    private lateinit var mCbDeposit: CheckBox
    private lateinit var mEquityName: TextView
    private lateinit var mUseTlbc: RelativeLayout
    private lateinit var mCbUseTlbc: CheckBox
    private lateinit var mTlbcPrice: TextView
    private lateinit var mTlbcItemPrice: TextView

    private lateinit var mProfit: TextView


    private lateinit var mAddressRepository: AddressRepository
    private lateinit var mRepository:ShopRepository

    /**
     * Only one of these two is initialised, chosen by channelType: 1 fills mChannelPersonal and
     * any other value fills mChannel. Every later read branches on channelType in the same way.
     */
    private lateinit var mChannelPersonal: NftOrderGoodsVo
    private lateinit var mChannel: ChannelEntity

    /**
     * -1 when the extra is missing. 1 selects the personal channel path, 2 also enables the TLBC
     * balance check in getPayChannel, and every other value uses mChannel.
     */
    private var channelType: Int = -1
    private lateinit var mSuanliNum: TextView
    private lateinit var mSuanliText: TextView
    private lateinit var mSuanliTip: TextView

    private lateinit var mSuanliPic: ImageView
    /**
     * Tracks whether mSuanliTip is expanded; flipped by each tap on mSuanliText.
     */
    private var isShowTip = false
    lateinit var mGoodData: ShopHomeListEntity

    /**
     * Both default to -1.0 when the extra is absent. tlbc only appears in the deduction label,
     * while tlbcDeductAmoun is also subtracted from the price in the deduct checkbox listener.
     */
    private var tlbc = -1.0
    private var tlbcDeductAmoun = -1.0
    /**
     * Pay refuses to create an order while this is false. It becomes true from a default address
     * in the list or from an address posted to onEvent.
     */
    private var hasDefault = false

    /**
     * Good id from the intent; getGoodDetail sends it as a string.
     */
    private var id: Int = 0
    private lateinit var mUseTlbcPrice: TextView
    private lateinit var mSendLayout: LinearLayout
    private lateinit var mRlsend: RelativeLayout

    /**
     * Intent flag read in getTlbcBalance; when false the deduct row stays hidden and unchecked
     * even if the balance is high enough.
     */
    private var enableTlbcDeduct = false



    /**
     * Order matters here. The repositories and content view must exist before initView binds the
     * views, and the extras must be read before getGoodDetail, because setData and the listeners
     * branch on channelType and read the channel objects. intent.extras!! throws if the activity
     * is started without extras.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        mRepository = ShopRepository()
        mAddressRepository = AddressRepository()
        viewControl.setContentView(R.layout.activity_create_good_order)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        id = intent.extras!!.getInt("id")
        channelType = intent.extras!!.getInt("channelType", -1)
        tlbc = intent.extras!!.getDouble("tlbc", -1.0)
        tlbcDeductAmoun = intent.extras!!.getDouble("tlbcDeductAmoun", -1.0)
        enableTlbcDeduct = intent.extras!!.getBoolean("enableTlbcDeduct", false)
        // The parcelable under "channel" must be the type that matches channelType, and the !!
        // throws if it is absent.
        if (channelType == 1) {
            mChannelPersonal = intent.extras!!.getParcelable("channel")!!
        } else {
            mChannel = intent.extras!!.getParcelable("channel")!!
        }
        // getAddress and getGoodDetail are independent requests, so their callbacks may arrive in
        // either order.
        initView()
        getAddress()
        getGoodDetail()
    }

    /**
     * Called only from getGoodDetail's success, after mGoodData is stored, so the click listener
     * below can read mGoodData. Loads the NFT detail by the good's nft id, installs the pay-method
     * adapter, preselects alipay and wires the selection behaviour.
     */
    private fun getPayChannel(data: ShopHomeListEntity) {
        mRepository.getNftDetail(data.nft.id.toString(), object : ResponseObserver<NftDetailEntity>() {
            override fun success(entity: NftDetailEntity) {
                mNftDetail = entity
                mRvPayList.layoutManager = LinearLayoutManager(this@CreateGoodOrderActivity)

                mAdapter = PayMethodAdapter(entity.payChannelList)
                mRvPayList.adapter = mAdapter

                // Every alipay entry starts selected. If the list has no alipay entry, nothing is
                // selected and the pay button shows the choose-method toast.
                entity.payChannelList.forEach { i ->
                    if (i.payChannel == "alipay") {
                        i.isSelect = true
                    }
                }

                // Only clicks on the cb_tlbc child change the selection; every child click ends
                // with a full refresh of the list.
                mAdapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.cb_tlbc) {
                        // If the tapped item is currently unselected, all other items are cleared
                        // first, so it becomes the only selection after the toggle. If it is
                        // already selected, the others are left alone and the toggle deselects it.
                        // Example: [alipay=true, tlbc=false] with a tap on index 1 clears index 0,
                        // and index 1 then flips to true.
                        entity.payChannelList.forEachIndexed { i, _ ->
                            if (position != i && !entity.payChannelList[position].isSelect) {
                                entity.payChannelList[i].isSelect = false
                            }
                        }
                        entity.payChannelList[position].isSelect =
                            !entity.payChannelList[position].isSelect
                        // Swaps the price area by the tapped channel. Alipay shows the yuan
                        // prices; any other channel shows the good's TLBC item price and the NFT
                        // detail's TLBC total. The swap follows the tapped entry whether the tap
                        // selected or deselected it.
                        if (entity.payChannelList[position].payChannel == "alipay") {
                            mPayPrice.visibility = View.VISIBLE
                            mPrice.visibility = View.VISIBLE
                            mTlbcItemPrice.visibility = View.GONE
                            mTlbcPrice.visibility = View.GONE
                        } else {
                            mPayPrice.visibility = View.GONE
                            mPrice.visibility = View.GONE
                            mTlbcItemPrice.visibility = View.VISIBLE
                            mTlbcPrice.visibility = View.VISIBLE


                            mTlbcItemPrice.text = mGoodData.nft.tlbcPrice.toString()
                            mTlbcPrice.text = entity.tlbcPrice.toString()


                        }
                    }



                    // Redraws every row so the cleared checkboxes update, not only the tapped one.
                    mAdapter.notifyDataSetChanged()
                }

                // Only channel type 2 asks for the TLBC balance to decide whether the deduct row
                // appears; other types hide the row outright.
                if (channelType == 2) {
                    getTlbcBalance()
                } else {
                    mUseTlbc.visibility = View.GONE
                }

                // Starts another balance request whose result goes to a CheckTlbcCallback built
                // with this activity.
                mRepository.checkTlbc(CheckTlbcCallback(this@CreateGoodOrderActivity))

            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    /**
     * Loads page 1 of the address list and keeps the entry flagged as default. If several are
     * flagged, the last one in the list wins. With an empty list or no default, the select-address
     * prompt shows and hasDefault stays false. onEvent also calls this when it receives an address
     * with id 0.
     */
    private fun getAddress() {
        mAddressRepository.getAddressList(1,
            object : ResponseObserver<WrapPageData<AddressEntity>>() {
                override fun success(data: WrapPageData<AddressEntity>) {
                    val list = data.result
                    // Reset before scanning, so a reload that no longer finds a default hides the
                    // address card instead of keeping the old state.
                    hasDefault = false
                    list.forEach { i ->
                        if (i.isDefault) {
                            hasDefault = true
                            mDefaultAddress = i
                        }
                    }
                    if (hasDefault) {
                        mSelectAddress.visibility = View.GONE
                        mAddress.visibility = View.VISIBLE

                        mAddressName.text = mDefaultAddress.name
                        mPhone.text = mDefaultAddress.phone
                        // Area and detail are joined with no separator between them.
                        val area =
                            mDefaultAddress.area + mDefaultAddress.detailAddr
                        mDetailAddress.text = area
                    } else {
                        mSelectAddress.visibility = View.VISIBLE
                        mAddress.visibility = View.GONE
                    }
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                }

            })
    }

    /**
     * Loads the good by id. On success it stores mGoodData first, because the pay-list click
     * handler and the deduct listener read that field later.
     */
    private fun getGoodDetail() {
        mRepository.getGoodDetail(id.toString(), object : ResponseObserver<ShopHomeListEntity>() {
            override fun success(data: ShopHomeListEntity) {
                mGoodData = data
                setData(data)
                getPayChannel(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    /**
     * Fills the name, images, prices, bonus rows and freight. Prices are built by concatenating
     * Doubles, so they show as 108.0 rather than 108.00. Channel 1 uses mChannelPersonal.price
     * with no freight; other channels use officialPrice plus logisticsExpense. Example:
     * officialPrice 100.0, logisticsExpense 8.0 and the deduct box unchecked give ¥108.0; when
     * checked, tlbcMaxDeductAmount is subtracted as well.
     */
    private fun setData(data: ShopHomeListEntity) {
        mName.text = data.name
        QImageLoader.load(this, data.coverImage, mPic)
        // mSendPic first gets nftImage; the branches below reload it with nft.image whenever the
        // send row is shown.
        QImageLoader.load(this, data.nftImage, mSendPic)

        if (channelType == 1) {
            mPrice.text = "¥" + mChannelPersonal.price
            if (mCbUseTlbc.isChecked) {
                mPayPrice.text = "¥" + (mChannelPersonal.price - data.tlbcMaxDeductAmount)
            } else {
                mPayPrice.text = "¥" + mChannelPersonal.price
            }
        } else {
            mPrice.text = "¥" + mChannel.tidePlayGoodsVo!!.officialPrice
            if (mCbUseTlbc.isChecked) {
                mPayPrice.text =
                    "¥" + (mChannel.tidePlayGoodsVo!!.officialPrice - data.tlbcMaxDeductAmount + data.logisticsExpense)
            } else {
                mPayPrice.text =
                    "¥" + (mChannel.tidePlayGoodsVo!!.officialPrice + data.logisticsExpense)
            }
        }

        // Four cases. An NFT with a positive forceCount shows the whole section. Otherwise
        // mSendLayout hides only when it is neither an NFT nor has a positive count, mRlsend
        // follows isNft, and the count row follows forceCount. Example: isNft false with
        // forceCount 5 keeps mSendLayout, hides mRlsend and shows the count.
        if (data.isNft && data.forceCount > 0) {
            mSendLayout.visibility = View.VISIBLE
            mRlsend.visibility = View.VISIBLE

            mEquityName.text = data.nft.name
            QImageLoader.load(this, data.nft.image, mSendPic)
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            // The count is followed by a fixed unit label.
            mSuanliNum.text = data.forceCount.toString() + "绿钻"
        } else {
            if (!data.isNft && data.forceCount <= 0) {
                mSendLayout.visibility = View.GONE
            }

            if (!data.isNft) {
                mRlsend.visibility = View.GONE
            } else {
                mRlsend.visibility = View.VISIBLE
                mEquityName.text = data.nft.name
                QImageLoader.load(this, data.nft.image, mSendPic)
            }

            if (data.forceCount <= 0) {
                mSuanliNum.visibility = View.GONE
                mSuanliText.visibility = View.GONE
                mSuanliPic.visibility = View.GONE

            } else {
                mSuanliNum.visibility = View.VISIBLE
                mSuanliText.visibility = View.VISIBLE
                mSuanliPic.visibility = View.VISIBLE
                mSuanliNum.text = data.forceCount.toString() + "绿钻"
            }
        }

        // Channel 1 uses INVISIBLE, so the freight view keeps its layout space. Other channels
        // show the fee text when logisticsExpense is positive and the fixed no-fee label when it
        // is zero or negative.
        if (channelType == 1) {
            mYoufee.visibility = View.INVISIBLE
        } else {
            if (data.logisticsExpense > 0) {
                mYoufee.text = "运费: ¥" + data.logisticsExpense
            } else {
                mYoufee.text = "免运费"
            }
        }

    }

    /**
     * Turns tlbc_count into a Double through BigDecimal and compares it with mNftDetail.tlbcPrice.
     * The deduct row shows only when the balance is strictly greater and enableTlbcDeduct is set.
     * Example: balance 50 against price 50 hides the row. Called from getPayChannel for channel
     * type 2, and from createOrder after error 130065.
     */
    private fun getTlbcBalance() {
        mRepository.checkTlbc(object : ResponseObserver<CheckTlbcEntity>(){
            override fun success(data: CheckTlbcEntity) {
                val balance = BigDecimal(data.tlbc_count).toDouble()
                if (balance > mNftDetail.tlbcPrice) {
                    if(enableTlbcDeduct){
                        mUseTlbcPrice.text = "使用" + tlbc + "T" + "LBC可抵现" + "¥" + tlbcDeductAmoun
                        mUseTlbc.visibility = View.VISIBLE
                    }else{
                        mUseTlbc.visibility = View.GONE
                        mCbUseTlbc.isChecked = false
                    }
                } else {
                    mUseTlbc.visibility = View.GONE
                }
            }

            override fun error(code: Int, msg: String) {
               QToast.show(msg)
                // Code 401 opens phone login with isFormWx false; any other code only shows the
                // toast. tlbcPay, checkPayResult and showTLbcDialog handle errors in the same way.
                if(code == 401){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * Binds every view, routes their clicks to onClick, builds the two agreement links and
     * installs the deduct listener. It must run before any callback touches these lateinit views.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mSelectAddress = findViewById(R.id.rl_select_address)
        mAddressName = findViewById(R.id.tv_address_name)
        mPhone = findViewById(R.id.tv_phone)
        mDetailAddress = findViewById(R.id.tv_detail_address)
        mEditAddress = findViewById(R.id.iv_edit)
        mSub = findViewById(R.id.rl_sub)
        mPlus = findViewById(R.id.rl_plus)
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mPrice = findViewById(R.id.tv_price)
        mNum = findViewById(R.id.tv_num)
        mSendPic = findViewById(R.id.iv_pic_send)
        mEquityName = findViewById(R.id.tv_equity_name)
        mCheckDeposit = findViewById(R.id.tv_check_deposit)
        mCbDeposit = findViewById(R.id.cb_deposit)
        mUseTlbc = findViewById(R.id.rl_user_tlbc)
        mCbUseTlbc = findViewById(R.id.cb_use_tlbc)
        mAddress = findViewById(R.id.rl_address_view)
        mSendLayout = findViewById(R.id.ll_copyright)
        mPayPrice = findViewById(R.id.tv_pay_price)
        mPay = findViewById(R.id.tv_pay)
        mCbAgree = findViewById(R.id.cb_agree)
        mYoufee = findViewById(R.id.tv_free_fee)
        mRvPayList = findViewById(R.id.rv_pay_method)
        mTlbcPrice = findViewById(R.id.tv_tlbc_price)
        mTlbcItemPrice = findViewById(R.id.tv_tlbc_item)
        mUseTlbcPrice = findViewById(R.id.tv_user_tlbc_price)
        mProfit = findViewById(R.id.tv_buy_profit)
        mSuanliNum = findViewById(R.id.tv_suanli)
        mSuanliText = findViewById(R.id.tv_suanli_tip)
        mSuanliTip = findViewById(R.id.tv_tip)
        mSuanliPic = findViewById(R.id.iv_suanli)
        mRlsend = findViewById(R.id.rl_send)


        mRlsend.setOnClickListener(this)
        mSuanliText.setOnClickListener(this)
        mSelectAddress.setOnClickListener(this)
        mEditAddress.setOnClickListener(this)
        mSub.setOnClickListener(this)
        mPlus.setOnClickListener(this)
        mCheckDeposit.setOnClickListener(this)
        mPay.setOnClickListener(this)
        mAddress.setOnClickListener(this)

        // Each agreement link opens WebViewActivity full screen with its own Config URL; the two
        // links differ only in the matched text and the URL.
        val tlbcProfitLink =
            Link("《购买服务协议》")
                .setUnderlined(false)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)
                .setOnClickListener(object : Link.OnClickListener {
                    override fun onClick(clickedText: String) {
                        val bundle = Bundle()
                        bundle.putString("url", Config.buyProfit)
                        bundle.putBoolean("fullScreen", true)
                        intentTo(WebViewActivity::class.java, bundle)
                    }
                })
        val processLink =
            Link("《授权协议》")
                .setUnderlined(false)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)
                .setOnClickListener(object : Link.OnClickListener {
                    override fun onClick(clickedText: String) {
                        val bundle = Bundle()
                        bundle.putString("url", Config.processProfit)
                        bundle.putBoolean("fullScreen", true)
                        intentTo(WebViewActivity::class.java, bundle)
                    }
                })

        // Applies both links to the text that mProfit already holds, matching each one by its link
        // string.
        LinkBuilder.on(mProfit)
            .addLink(tlbcProfitLink)
            .addLink(processLink)
            .build()

        // Recomputes the payable amount to two decimals whenever the deduct box changes. Unlike
        // setData, both branches add logisticsExpense and subtract tlbcDeductAmoun from the
        // intent. Example: price 100, tlbcDeductAmoun 10 and freight 8 give ¥98.00 when checked
        // and ¥108.00 when unchecked. It reads mGoodData, which getGoodDetail sets.
        mCbUseTlbc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if(channelType == 1){
                    mPayPrice.text = "¥" + String.format(
                        "%.2f", (mChannelPersonal.price - tlbcDeductAmoun) + mGoodData.logisticsExpense
                    )
                }else{
                    mPayPrice.text = "¥" + String.format(
                        "%.2f", (mChannel.tidePlayGoodsVo!!.officialPrice - tlbcDeductAmoun) + mGoodData.logisticsExpense
                    )
                }
            } else {
                if(channelType == 1){
                    mPayPrice.text = "¥" + String.format("%.2f", mChannelPersonal.price + mGoodData.logisticsExpense)
                }else{
                    mPayPrice.text = "¥" + String.format("%.2f", mChannel.tidePlayGoodsVo!!.officialPrice + mGoodData.logisticsExpense)
                }
            }
        }
    }



    /**
     * Unregistering stops EventBus from delivering addresses to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly. A non-zero id becomes the
     * chosen address and unlocks paying; an id of 0 reloads the list to find the default again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        if(addressEntity.id != 0){
            mDefaultAddress = addressEntity
            hasDefault = true
            mSelectAddress.visibility = View.GONE
            mAddress.visibility = View.VISIBLE

            mAddressName.text = mDefaultAddress.name
            mPhone.text = mDefaultAddress.phone
            val area =
                mDefaultAddress.area + mDefaultAddress.detailAddr
            mDetailAddress.text = area
        }else{
            getAddress()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // The quantity is read by parsing mNum's text as an Int. A value of 1 or less shows
            // the minimum-quantity toast.
            R.id.rl_sub -> {
                val num = mNum.text.toString().toInt()
                if (num > 1) {
                    mNum.text = num.toString()
                } else {
                    QToast.show("数量不能小于1")
                }
            }

            R.id.rl_plus -> {
                val num = mNum.text.toString().toInt()
                mNum.text = (num).toString()
            }

            R.id.tv_check_deposit -> {
                val bundle = Bundle()
                bundle.putString("url", Config.depositProfit)
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }

            // Checks three things in order: the agreement box, a selected pay channel, then a
            // known address. Each failed check toasts and stops before any request is made.
            R.id.tv_pay -> {
                if (!mCbAgree.isChecked) {
                    QToast.show("请先阅读并同意《购买协议》")
                    return
                }

                // Takes the last selected entry. While mNftDetail is not loaded, channel stays
                // null and the choose-method toast shows.
                var channel: PayChannel? = null
                if (::mNftDetail.isInitialized) mNftDetail.payChannelList.forEach { i ->
                    if (i.isSelect) {
                        channel = i
                    }
                }
                if (channel == null) {
                    QToast.show("请选择支付方式")
                    return
                }

                if (hasDefault) {
                    // Alipay orders use payType 2. The non-personal path passes 0, the NFT author
                    // and an empty string where the personal path passes nftSeq, owner and
                    // orderNo; the !! throws if tidePlayGoodsVo or its nft is null.
                    if (channel!!.payChannel == "alipay") {
                        if(channelType == 1){
                            createOrder(
                                mGoodData.nft.id,
                                2,
                                "alipay",
                                mGoodData.id,
                                mCbDeposit.isChecked,
                                mDefaultAddress.id,
                                mChannelPersonal.nftSeq,
                                mChannelPersonal.owner,
                                mChannelPersonal.orderNo,
                                mCbUseTlbc.isChecked
                            )
                        }else{
                            createOrder(
                                mGoodData.nft.id,
                                2,
                                "alipay",
                                mGoodData.id,
                                mCbDeposit.isChecked,
                                mDefaultAddress.id,
                                0,
                                mChannel.tidePlayGoodsVo?.nft!!.author,
                                "",
                                mCbUseTlbc.isChecked
                            )
                        }

                    }
                    // TLBC does not create an order here. showTLbcDialog first re-checks the
                    // balance, and the order is created from the dialog's pay click.
                    if (channel!!.payChannel == "tlbc") {
                        showTLbcDialog()
                    }

                } else {
                    QToast.show("请选择收货地址")
                }
            }

            // Toggles the tip and swaps the arrow. setCompoundDrawables draws using the drawable's
            // bounds, so setBounds must run first or the icon will not show.
            R.id.tv_suanli_tip -> {
                if (isShowTip) {
                    mSuanliTip.visibility = View.GONE
                    isShowTip = false
                    val drawable = resources.getDrawable(R.mipmap.ic_arrow_down)
                    drawable.setBounds(0,0,drawable.minimumWidth, drawable.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                } else {
                    mSuanliTip.visibility = View.VISIBLE
                    isShowTip = true
                    val drawable = resources.getDrawable(R.mipmap.ic_arrow_up)
                    drawable.setBounds(0,0,drawable.minimumWidth, drawable.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                }
            }

            // Opens LocateActivity with isSelect set to true.
            R.id.rl_select_address -> {
                val bundle = Bundle()
                bundle.putBoolean("isSelect", true)
                intentTo(LocateActivity::class.java, bundle)
            }

            // Passes the current address for editing. This assumes mDefaultAddress is set, which
            // is the case whenever the address card is visible.
            R.id.iv_edit -> {
                val bundle = Bundle()
                bundle.putParcelable("address", mDefaultAddress)
                intentTo(ChangeAddressActivity::class.java, bundle)
            }
        }
    }

    /**
     * Fetches the balance again so the dialog shows a current value. A balance below tlbcPrice
     * stops with a toast, and an equal balance is allowed. Example: balance 30 against price 30
     * opens the dialog, while getTlbcBalance would hide the deduct row.
     */
    private fun showTLbcDialog() {
        mRepository.checkTlbc(object : ResponseObserver<CheckTlbcEntity>() {
            override fun success(data: CheckTlbcEntity) {
                val balance = BigDecimal(data.tlbc_count).toDouble()
                if (balance < mNftDetail.tlbcPrice) {
                    QToast.show("余额不足")
                    return
                }
                val dialog = TlbcPayDialog.newInstance(
                    mNftDetail.tlbcPrice,
                    balance.toString()
                )
                dialog.show(supportFragmentManager, "")
                // The pay listener is attached after show. It creates the order with payType 1 and
                // picks the seq, owner and order number by channelType, the same way the alipay
                // path does.
                dialog.setOnPayClick {
                    createOrder(
                        mGoodData.nft.id,
                        1,
                        "tlbc",
                        mGoodData.id,
                        mCbDeposit.isChecked,
                        mDefaultAddress.id,
                        if (channelType == 1) mChannelPersonal.nftSeq else 0,
                        if (channelType == 1) mChannelPersonal.owner else mChannel.tidePlayGoodsVo?.nft!!.author,
                        if (channelType == 1) mChannelPersonal.orderNo else "",
                        mCbUseTlbc.isChecked
                    )
                }
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if(code == 401){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * Channel type 1 calls createOrderPersonal with the ticket seq and orderSn; other types call
     * createOrder without them. The enableTlbcDeduct parameter shadows the field of the same name,
     * and callers pass the checkbox state. Both branches handle results the same way: an async
     * answer switches to queueOrder, a synchronous payType 1 goes to tlbcPay, and any other
     * synchronous answer opens the H5 pay page.
     */
    private fun createOrder(
        nftId: Int,
        payType: Int,
        payChannel: String,
        goodId: Int,
        isSend: Boolean,
        addressNo: Int,
        nftTicketSeq: Int,
        operator: String,
        orderSn: String,
        enableTlbcDeduct: Boolean
    ) {
        if (channelType == 1) {
            mRepository.createOrderPersonal(
                addressNo,
                nftId,
                goodId,
                isSend,
                payChannel,
                payType,
                nftTicketSeq,
                operator,
                orderSn,
                enableTlbcDeduct,
                object : ResponseObserver<CreateOrderEntity>() {
                    override fun success(data: CreateOrderEntity) {
                        if (data.async) {
                            mPay.text = "排队中"
                            queueOrder(data.requestId, data.appToH5Pay, payChannel, payType)
                        } else {
                            if (payType == 1) {
                                tlbcPay(data.orderNo)
                            } else {
                                val bundle = Bundle()
                                bundle.putString(
                                    "url",
                                    data.appToH5Pay + "?orderNo=" + data.orderNo + "&token=" + UserManager.instance.getToken()
                                )
                                bundle.putBoolean("fullScreen", true)
                                intentTo(WebViewActivity::class.java, bundle)
                                // PaySuccessEvent is posted as soon as the pay page opens, and the
                                // screen then finishes.
                                EventBus.getDefault().post(PaySuccessEvent())
                                finish()
                            }
                            mPay.text = "确认支付"
                        }
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        // Error 130065 re-checks the balance and unchecks deduction. If the box
                        // was checked, the checkbox listener also recalculates the displayed
                        // price.
                        if (code == 130065) {
                            getTlbcBalance()
                            mCbUseTlbc.isChecked = false
                        }
                    }

                })
        } else {
            // Same result handling as the personal branch above, without the ticket seq and order
            // number.
            mRepository.createOrder(
                addressNo,
                nftId,
                goodId,
                isSend,
                payChannel,
                payType,
                operator,
                enableTlbcDeduct,
                object : ResponseObserver<CreateOrderEntity>() {
                    override fun success(data: CreateOrderEntity) {
                        if (data.async) {
                            mPay.text = "排队中"
                            queueOrder(data.requestId, data.appToH5Pay, payChannel, payType)
                        } else {
                            if (payType == 1) {
                                tlbcPay(data.orderNo)
                            } else {
                                val bundle = Bundle()
                                bundle.putString(
                                    "url",
                                    data.appToH5Pay + "?orderNo=" + data.orderNo + "&token=" + UserManager.instance.getToken()
                                )
                                bundle.putBoolean("fullScreen", true)
                                intentTo(WebViewActivity::class.java, bundle)
                                EventBus.getDefault().post(PaySuccessEvent())
                                finish()
                            }
                            mPay.text = "确认支付"
                        }
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        if (code == 130065) {
                            getTlbcBalance()
                            mCbUseTlbc.isChecked = false
                        }
                    }

                })
        }

    }

    /**
     * Pays an existing order with TLBC and, on success, hands its order number to checkPayResult.
     * Its internal visibility allows calls from elsewhere in the module.
     */
    internal fun tlbcPay(orderNo: String) {
        mRepository.tlbcPay(orderNo, object : ResponseObserver<String>() {
            override fun success(data: String) {
                checkPayResult(orderNo)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if(code == 401){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * Both outcomes open OrderDetailActivity with payType 1. payStatus 2 passes needMultiCheck
     * false and any other status passes true. A PaySuccessEvent is then posted and this screen
     * finishes.
     */
    private fun checkPayResult(orderNo: String) {
        mRepository.checkTlbcPayResult(orderNo, object : ResponseObserver<PayResultBean>() {
            override fun success(data: PayResultBean) {
                if (data.payStatus == 2) {
                    val bundle = Bundle()
                    bundle.putBoolean("HaveOrderNo", true)
                    bundle.putString("orderNo", data.orderNo)
                    bundle.putBoolean("needMultiCheck", false)
                    bundle.putInt("payType", 1)
                    intentTo(OrderDetailActivity::class.java, bundle)

                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("HaveOrderNo", true)
                    bundle.putString("orderNo", data.orderNo)
                    bundle.putBoolean("needMultiCheck", true)
                    bundle.putInt("payType", 1)
                    intentTo(OrderDetailActivity::class.java, bundle)

                }
                EventBus.getDefault().post(PaySuccessEvent())
                finish()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if(code == 401){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    /**
     * Polls the queued request through a QueueOrderObserver built from the pay type, this
     * activity, the H5 pay URL, the request id and the channel.
     */
    internal fun queueOrder(requestId: String, appToH5: String, payChannel: String, payType: Int) {
        mRepository.queueOrder(requestId, QueueOrderObserver(payType, this, appToH5, requestId, payChannel))
    }


}
