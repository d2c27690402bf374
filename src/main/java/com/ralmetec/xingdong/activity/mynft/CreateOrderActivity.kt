/*
 * Runs the checkout screen for a single NFT (type 0) or a blind box (any other type): it picks a
 * default payment channel, lays out the rmb and tlbc prices, and turns the pay button into a
 * server order. onViewControl loads the entity from the intent, preselects alipay, drops tlbc when
 * the user is the author, binds the channel list and calls initView or initViewBox. Pressing pay
 * sends alipay straight to createOrder. tlbc first passes showTLbcDialog's balance check and
 * confirm dialog. createOrder continues in queueOrder, in tlbcPay then checkPayResult, or in a
 * full-screen web page. Every error path shows the message and routes 401 to phone login.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.CheckTlbcEntity
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.PayChannel
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.my.entity.PayResultBean
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.dialog.TlbcPayDialog
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Keeps the loaded entity, the channel adapter and the price views as fields shared by
 * onViewControl's click handlers, the two init methods and the network callbacks.
 */
class CreateOrderActivity : BaseActivity() {

    /**
     * One repository serves every request made here: checkTlbc, createOrder, tlbcPay,
     * checkTlbcPayResult and queueOrder.
     */
    private val mRepository = NftDetailRepository()

    /**
     * Only one of mNftDetail and mBoxDetail is initialized per instance, chosen by type. Every
     * read of either is therefore guarded by a type check, and reading the other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNftDetail: NftDetailEntity

    /**
     * Set instead of mNftDetail when type is not 0; orders for it are created with nftSeq -1.
     */
    private lateinit var mBoxDetail: NftBoxEntity

    private lateinit var mPayMethod: RecyclerView

    /**
     * Stays -1 when the intent has no extras, which falls into the box branch everywhere because
     * only 0 selects the NFT path.
     */
    private var type = -1

    /**
     * Wraps whichever payChannelList was loaded; the items' isSelect flags are the selection state
     * that the pay button reads.
     */
    lateinit var mAdapter: PayMethodAdapter

    /**
     * Pay button; its text switches to a queueing label while an async order waits and back to the
     * confirm label after a synchronous result.
     */
    lateinit var mPay: TextView

    /**
     * mAnd sits between the rmb price (mPrice) and the tlbc price (mTlbcPrice) in the summary.
     * mPayPrice and mTlbcTotalPrice are the amount-to-pay labels, and the init methods and the
     * channel click handler show one or both of these.
     */
    private lateinit var mAnd: TextView

    private lateinit var mCbTlbc: CheckBox

    private lateinit var mCbAlipay: CheckBox

    private lateinit var mPrice: TextView

    /**
     * Rows for the alipay and tlbc totals; only the channel click handler and the single-channel
     * cases of the init methods change their visibility.
     */
    private lateinit var mPayAlipay: RelativeLayout

    private lateinit var mPayTlbc: RelativeLayout

    private lateinit var mPayPrice: TextView

    private lateinit var mTlbcPrice: TextView

    private lateinit var mTlbcTotalPrice: TextView

    private lateinit var mNftPic: ImageView


    private lateinit var mNftName: TextView

    private lateinit var mAuthorPic: ImageView


    private lateinit var mAuthorName: TextView
    /**
     * Assigns every lateinit view and entity, so it must finish before any click. The order of
     * steps matters: the default selection and the author filtering change payChannelList before
     * the adapter and initView read it.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_create_order)
        viewControl.setSupportBarTint(true)
        val extras = intent.extras
        if (intent != null && intent.extras != null) {
            type = intent?.extras?.getInt("type", -1)!!
        }
        // Only type 0 reads "nftDetail"; any other value, including -1, reads "boxDetail". The !!
        // throws NullPointerException if the selected key is missing from the extras.
        if (type == 0) {
            mNftDetail = extras?.getParcelable<NftDetailEntity>("nftDetail")!!
        } else {
            mBoxDetail = extras?.getParcelable<NftBoxEntity>("boxDetail")!!
        }


        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        mNftPic = findViewById(R.id.iv_nft_pic)

        mNftName = findViewById(R.id.tv_nft_name)

        mPrice = findViewById(R.id.tv_price)

        mAuthorPic = findViewById(R.id.iv_author_pic)

        mAuthorName = findViewById(R.id.tv_author_name)
        mPayPrice = findViewById(R.id.tv_pay_price)

        mPay = findViewById(R.id.tv_pay)

        mTlbcPrice = findViewById(R.id.tv_tlbc_price)

        mCbAlipay = findViewById(R.id.cb_alipay)

        mCbTlbc = findViewById(R.id.cb_tlbc)

        mPayAlipay = findViewById(R.id.rl_alipay)

        mPayTlbc = findViewById(R.id.rl_tlbc)

        mTlbcTotalPrice = findViewById(R.id.tv_tlbc_total_price)

        mAnd = findViewById(R.id.tv_and)

        mPayMethod = findViewById(R.id.rv_pay_method)

        // Declared outside the listener so the lambda can reassign it, and reset on each press so
        // a channel found on an earlier press is not reused.
        var nowPayChannel: PayChannel? = null
        mPay.setOnClickListener {
            nowPayChannel = null
            if (type==0){
                 // The loop does not stop at the first match, so if several entries are selected,
                 // the last one in list order wins.
                 for (datum in mNftDetail.payChannelList) {
                    if (datum.isSelect){
                        nowPayChannel=datum
                    }
                }
            }else{
                 for (datum in mBoxDetail.payChannelList) {
                    if (datum.isSelect){
                        nowPayChannel=datum
                    }
                }
            }

            // Reached when no entry has isSelect set, for example after the user unticks the
            // chosen channel or when the list is empty.
            if (nowPayChannel==null){
                QToast.show("请选择支付方式")
                return@setOnClickListener
            }

            // 检查选择的是什么支付 调对应的接口

            if (nowPayChannel?.payChannel=="alipay"){
                // Alipay goes straight to createOrder with payType 2; a box passes -1 in place of
                // a nftSeq.
                if (type==0){
                    createOrder("alipay",2,type,mNftDetail.id,mNftDetail.nftSeq)
                }else{
                    createOrder("alipay",2,type,mBoxDetail.id,-1)
                }

            }

            // No order is created here for tlbc. showTLbcDialog checks the balance first, and only
            // the dialog's pay click calls createOrder with payType 1. A channel with any other
            // name does nothing.
            if (nowPayChannel?.payChannel=="tlbc"){
                showTLbcDialog()
            }
        }

        // The two branches below run the same steps, one on mNftDetail and one on mBoxDetail.
        if (type == 0) {

            var hasAlipayChannel = false

            // Every alipay entry is marked selected, not just the first. The first entry is the
            // fallback only when there is no alipay entry. Flags that arrived already set in the
            // parcel are not cleared here.
            mNftDetail.payChannelList.forEach {
                if (it.payChannel == "alipay") {
                    hasAlipayChannel = true
                    it.isSelect = true
                }
            }
            if (!hasAlipayChannel) {

                if (mNftDetail.payChannelList.isNotEmpty()) {
                    mNftDetail.payChannelList[0].isSelect = true
                }

            }


            // Filtering runs after the default selection. If the fallback picked a tlbc entry and
            // that entry is removed, no entry stays selected, and the pay button then asks the
            // user to choose.
            val tlId = UserManager.instance.getUserInfo().member.tlId
            if (tlId == mNftDetail.author) {//如果是作者本人，则不显示托罗币交易
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the list.
                val each = mNftDetail.payChannelList.iterator()

                while (each.hasNext()){
                    if (each.next().payChannel=="tlbc"){
                        each.remove()
                    }

                }

            }
            // The adapter gets the same list object, so isSelect changes made in the click handler
            // and read by the pay button are shared with the rows.
            mPayMethod.layoutManager = LinearLayoutManager(this)
            mAdapter = PayMethodAdapter(mNftDetail.payChannelList)
            mPayMethod.adapter = mAdapter
            // Only child clicks on the view with id cb_tlbc are handled, whichever row they come
            // from. Clicking an unselected entry clears all others and selects it; clicking the
            // selected entry unselects it and leaves none selected. Example with [alipay selected,
            // tlbc]: clicking index 1 clears alipay and selects tlbc.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.cb_tlbc -> {

                        // The check reads the clicked entry's flag before the toggle below, which
                        // is why this loop must run first.
                        for (index in 0 until mNftDetail.payChannelList.size){
                            if (position!=index){
                                if (!mNftDetail.payChannelList[position].isSelect){
                                    mNftDetail.payChannelList[index].isSelect=false
                                }
                            }
                        }

                        mNftDetail.payChannelList[position].isSelect= !mNftDetail.payChannelList[position].isSelect


                        // Branches on the clicked entry's channel, not on its new isSelect value,
                        // so unticking alipay still shows the alipay layout.
                        if (mNftDetail.payChannelList[position].payChannel=="alipay"){
                            mPrice.visibility = View.VISIBLE

                            mAnd.visibility = View.VISIBLE

                            mTlbcPrice.visibility = View.VISIBLE

                            mPayPrice.visibility = View.VISIBLE
                            mTlbcTotalPrice.visibility = View.GONE

                            // Only the alipay branch rewrites mPrice; the tlbc branch keeps the
                            // rmb text that initView set.
                            mPrice.text = "¥ ${mNftDetail.rmbPrice}"
                            mPayPrice.text = "¥ ${mNftDetail.rmbPrice}"

                            mPayAlipay.visibility = View.VISIBLE
                            mPayTlbc.visibility = View.GONE

                        }else{

                            mPrice.visibility = View.VISIBLE

                            mAnd.visibility = View.VISIBLE

                            mTlbcPrice.visibility = View.VISIBLE

                            mPayPrice.visibility = View.GONE
                            mTlbcTotalPrice.visibility = View.VISIBLE
                            mTlbcPrice.text = "${mNftDetail.tlbcPrice}"
                            mTlbcTotalPrice.text = "${mNftDetail.tlbcPrice}"
                            mPayTlbc.visibility = View.VISIBLE
                            mPayAlipay.visibility = View.GONE

                        }

                    }

                }
                // Rebinds every row so each checkbox shows the updated flag.
                mAdapter.notifyDataSetChanged()
            }

            // Runs after filtering so the price layout matches the channels actually offered.
            initView(mNftDetail)


        }else{

            // Same steps as the NFT branch, applied to mBoxDetail.
            var hasAlipayChannel = false

            mBoxDetail.payChannelList.forEach {
                if (it.payChannel == "alipay") {
                    hasAlipayChannel = true
                    it.isSelect = true
                }
            }
            if (!hasAlipayChannel) {

                if (mBoxDetail.payChannelList.isNotEmpty()) {
                    mBoxDetail.payChannelList[0].isSelect = true
                }

            }


            val tlId = UserManager.instance.getUserInfo().member.tlId
            if (tlId == mBoxDetail.author) {//如果是作者本人，则不显示托罗币交易
                val each = mBoxDetail.payChannelList.iterator()

                while (each.hasNext()){
                    if (each.next().payChannel=="tlbc"){
                        each.remove()
                    }

                }

            }
            mPayMethod.layoutManager = LinearLayoutManager(this)
            mAdapter = PayMethodAdapter(mBoxDetail.payChannelList)
            mPayMethod.adapter = mAdapter
            // Same toggle and layout switch as the NFT handler above, on the box list.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.cb_tlbc -> {

                        for (index in 0 until mBoxDetail.payChannelList.size) {
                            if (position != index) {
                                if (!mBoxDetail.payChannelList[position].isSelect) {
                                    mBoxDetail.payChannelList[index].isSelect = false
                                }
                            }
                        }

                        mBoxDetail.payChannelList[position].isSelect =
                            !mBoxDetail.payChannelList[position].isSelect


                        if (mBoxDetail.payChannelList[position].payChannel == "alipay") {
                            mPrice.visibility = View.VISIBLE

                            mAnd.visibility = View.VISIBLE

                            mTlbcPrice.visibility = View.VISIBLE

                            mPayPrice.visibility = View.VISIBLE
                            mTlbcTotalPrice.visibility = View.GONE

                            mPrice.text = "¥ ${mBoxDetail.rmbPrice}"
                            mPayPrice.text = "¥ ${mBoxDetail.rmbPrice}"

                            mPayAlipay.visibility = View.VISIBLE
                            mPayTlbc.visibility = View.GONE

                        } else {

                            mPrice.visibility = View.VISIBLE

                            mAnd.visibility = View.VISIBLE

                            mTlbcPrice.visibility = View.VISIBLE

                            mPayPrice.visibility = View.GONE
                            mTlbcTotalPrice.visibility = View.VISIBLE
                            mTlbcPrice.text = "${mBoxDetail.tlbcPrice}"
                            mTlbcTotalPrice.text = "${mBoxDetail.tlbcPrice}"
                            mPayTlbc.visibility = View.VISIBLE
                            mPayAlipay.visibility = View.GONE

                        }

                    }

                }
                mAdapter.notifyDataSetChanged()
            }

            initViewBox(mBoxDetail)
        }

    }

    /**
     * Sets image, name and author, then lays out the price labels in two passes: first by the
     * number of channels, then by which prices are positive. The second pass overrides most
     * visibilities from the first, so the first pass mainly decides mPay, mPayAlipay and mPayTlbc.
     * Mirrors initView for NftBoxEntity.
     */
    private fun initViewBox(item: NftBoxEntity) {
        QImageLoader.loadRound(this, item.image, mNftPic, 12)

        mNftName.text = item.name

        val avatar = item.authorAvatar

        QImageLoader.loadRound(this, avatar, mAuthorPic, 12)

        mAuthorName.text = item.authorName
        var payChannelList = item.payChannelList

        // Two or more channels: show both prices and leave row visibility to the click handler.
        if (payChannelList.isNotEmpty()){
            if (payChannelList.size>=2){
                mAnd.visibility = View.VISIBLE
                mTlbcPrice.visibility = View.VISIBLE
                mTlbcPrice.text = "${item.tlbcPrice}"
                mPrice.text = "¥ ${item.rmbPrice}"
                mPayPrice.text = "¥ ${item.rmbPrice}"
                mTlbcTotalPrice.text = "${item.tlbcPrice}"
            }else{
                // With one channel, payType 1 gets the tlbc-only layout, matching the payType 1
                // that the tlbc callers pass to createOrder; any other payType gets the rmb-only
                // layout.
                if (payChannelList[0].payType==1){
                    mPrice.visibility = View.GONE

                    mAnd.visibility = View.GONE

                    mTlbcPrice.visibility = View.VISIBLE

                    mPayPrice.visibility = View.GONE
                    mTlbcTotalPrice.visibility = View.VISIBLE
                    mTlbcPrice.text = "${item.tlbcPrice}"
                    mTlbcTotalPrice.text = "${item.tlbcPrice}"
                    mPayAlipay.visibility = View.GONE

                }else{
                    mPrice.visibility = View.VISIBLE

                    mAnd.visibility = View.GONE

                    mTlbcPrice.visibility = View.GONE

                    mPayPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.visibility = View.GONE
                    mPrice.text = "¥ ${item.rmbPrice}"
                    mPayPrice.text = "¥ ${item.rmbPrice}"

                    mPayTlbc.visibility = View.GONE
                }

            }
        }else{
            // No channels: both prices are shown with the suffix 或 on the rmb amount, and the pay
            // button is hidden. Nothing later in this method makes it visible again.
            mAnd.visibility = View.VISIBLE
            mTlbcPrice.visibility = View.VISIBLE
            mTlbcPrice.text = "${item.tlbcPrice}"
            mPrice.text = "¥ ${item.rmbPrice}"
            mPayPrice.text = "¥ ${item.rmbPrice} 或"
            mTlbcTotalPrice.visibility = View.VISIBLE
            mTlbcTotalPrice.text = "${item.tlbcPrice}"

            mPay.visibility = View.GONE
        }


        // Second pass. When both prices are positive, both are shown, and the first channel picks
        // the amount row: tlbc first hides mPayPrice and shows mTlbcTotalPrice, and anything else
        // does the opposite. Example: rmbPrice 9.9, tlbcPrice 100 and alipay first show "¥ 9.9 "
        // as the pay amount.
        if (item.rmbPrice>0f && item.tlbcPrice>0f){
            mAnd.visibility = View.VISIBLE
            mTlbcPrice.visibility = View.VISIBLE
            mTlbcTotalPrice.visibility = View.VISIBLE
            mTlbcPrice.text = "${item.tlbcPrice}"
            mPrice.text = "¥ ${item.rmbPrice}"
            mPayPrice.text = "¥ ${item.rmbPrice} 或"
            mTlbcTotalPrice.text = "${item.tlbcPrice}"
            //显示1项

            if (item.payChannelList.size>0){
                if (item.payChannelList[0].payChannel=="tlbc"){

                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                    mPrice.visibility = View.VISIBLE
                    mPayPrice.visibility = View.GONE
                    mTlbcTotalPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.text = "${item.tlbcPrice}"
                    mTlbcPrice.text = "${item.tlbcPrice}"


                }else{

                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                    mPrice.visibility = View.VISIBLE
                    mPayPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.visibility = View.GONE
                    mPrice.text = "¥ ${item.rmbPrice}"
                    mPayPrice.text = "¥ ${item.rmbPrice} "

                }

            }

        }else{
            // At most one price is positive here. The checks below are separate; when both prices
            // are zero or below, only mAnd changes and the first pass's visibilities stand.
            mAnd.visibility = View.VISIBLE//说明有 一项为0
            //都是tlbc
            if (item.tlbcPrice>0f){
                mAnd.visibility = View.GONE//说明有 一项为0

                mTlbcPrice.visibility = View.VISIBLE
                mPrice.visibility = View.GONE
                mPayPrice.visibility = View.GONE
                mTlbcTotalPrice.visibility = View.VISIBLE
                mTlbcTotalPrice.text = "${item.tlbcPrice}"
                mTlbcPrice.text = "${item.tlbcPrice}"
            }


            if (item.rmbPrice>0f){
                mAnd.visibility = View.GONE//说明有 一项为0

                mTlbcPrice.visibility = View.GONE
                mPrice.visibility = View.VISIBLE
                mPayPrice.visibility = View.VISIBLE
                mTlbcTotalPrice.visibility = View.GONE
                mPrice.text = "¥ ${item.rmbPrice}"
                mPayPrice.text = "¥ ${item.rmbPrice} "
            }
        }



        // Hands the item and this activity to NftBoxCheckObserver, which receives the checkTlbc
        // result.
        mRepository.checkTlbc(NftBoxCheckObserver(item, this))

    }

    /**
     * The callers pass payType 1 for tlbc and 2 for alipay, and nftSeq -1 for boxes. The
     * repository takes the arguments in a different order, with boxId first and nftType second.
     */
    private fun createOrder(payChannel: String, payType: Int,nftType:Int ,boxId: Int, nftSeq: Int) {
        mRepository.createOrder(
            boxId,//NFT ID 或nft盲盒id
            nftType,
            payChannel,// 支付渠道
            payType,//支付方式 1,2
            nftSeq,//藏品线ID
            object : ResponseObserver<CreateOrderEntity>() {
                override fun success(data: CreateOrderEntity) {
                    // Async orders go to queueOrder with the requestId and the H5 pay URL, and the
                    // button keeps the queueing label.
                    if (data.async) {
                        mPay.text = "排队中"
                        // 排队中
                        queueOrder(data.requestId, data.appToH5Pay, payChannel, payType)
                    } else {
                        // payType 1 charges tlbc through tlbcPay. Otherwise the order is paid in a
                        // full-screen WebViewActivity at appToH5Pay, with orderNo and the user's
                        // token as query parameters. For order 42, the URL is appToH5Pay plus
                        // "?orderNo=42&token=" plus the token.
                        if (payType == 1) {
                            tlbcPay(data.orderNo)
                        } else {
                            val bundle = Bundle()

                            bundle.putString(
                                "url",
                                data.appToH5Pay
                                        + "?orderNo=" + data.orderNo + "&token=" + UserManager.instance.getToken()
                            )
                            bundle.putBoolean("fullScreen", true)
                            intentTo(WebViewActivity::class.java, bundle)
                            // PaySuccessEvent is posted as soon as the web page opens, before any
                            // payment result is known, and this screen then closes.
                            EventBus.getDefault().post(PaySuccessEvent())
                            finish()
                        }

                        // Runs on both synchronous paths, including right after finish() on the
                        // web path.
                        mPay.text = "确认支付"
                    }
                }

                // On 401 the phone login screen opens with isFormWx false; this screen is not
                // finished.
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
     * The success payload is ignored; the outcome is read back through checkPayResult with the
     * same orderNo.
     */
    internal fun tlbcPay(orderNo: String) {

        mRepository.tlbcPay(orderNo, object : ResponseObserver<String>() {
            override fun success(data: String) {
                checkPayResult(orderNo)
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
     * Fetches the current tlbc balance before showing the confirm dialog. A balance below the
     * price aborts with a toast, while an equal balance is enough: with price 100, a balance of
     * 100 proceeds and 99.5 does not. tlbc_count must be a value that BigDecimal accepts.
     */
    private fun showTLbcDialog() {
        mRepository.checkTlbc(object : ResponseObserver<CheckTlbcEntity>() {
            override fun success(data: CheckTlbcEntity) {
                if (BigDecimal(data.tlbc_count).toDouble() < if (type == 0) mNftDetail.tlbcPrice else mBoxDetail.tlbcPrice) {
                    QToast.show("余额不足")
                    return
                }
                if (type == 0) {
                    val dialog =
                        TlbcPayDialog.newInstance(mNftDetail.tlbcPrice, "${BigDecimal(data.tlbc_count).toDouble()}")
                    // Each successful check builds a new dialog; its pay click creates the tlbc
                    // order with payType 1 for whichever entity type is loaded.
                    dialog.show(supportFragmentManager, "")
                    dialog.setOnPayClick {
                        if (type == 0) {

                            createOrder("tlbc", 1,type, mNftDetail.id,mNftDetail.nftSeq)
                        } else {
                            createOrder("tlbc", 1,type, mBoxDetail.id,-1)
                        }
                    }
                } else {
                    val dialog =
                        TlbcPayDialog.newInstance(mBoxDetail.tlbcPrice, "${BigDecimal(data.tlbc_count).toDouble()}")
                    dialog.show(supportFragmentManager, "")
                    dialog.setOnPayClick {
                        if (type == 0) {

                            createOrder("tlbc", 1,type, mNftDetail.id,mNftDetail.nftSeq)
                        } else {
                            createOrder("tlbc", 1,type, mBoxDetail.id,-1)
                        }
                    }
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
     * Whatever payStatus comes back, the user is sent to OrderDetailActivity for data.orderNo with
     * payType 1. payStatus 2 sets needMultiCheck false and every other value sets it true.
     * PaySuccessEvent is then posted and this screen closes.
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
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * The follow-up for an async order is left to QueueOrderObserver, which receives payType, this
     * activity, the H5 URL, requestId and payChannel.
     */
    internal fun queueOrder(requestId: String, appToH5: String, payChannel: String, payType: Int) {
        mRepository.queueOrder(requestId, QueueOrderObserver(payType, this, appToH5, requestId, payChannel))
    }

    /**
     * Same two-pass price layout as initViewBox, for NftDetailEntity; the two must change together
     * to keep both screens consistent.
     */
    private fun initView(item: NftDetailEntity) {
        QImageLoader.loadRound(this, item.image, mNftPic, 12)

        mNftName.text = item.name

        val avatar = item.authorAvatar

        QImageLoader.loadRound(this, avatar, mAuthorPic, 12)

        mAuthorName.text = item.authorName
        var payChannelList = item.payChannelList

        // First pass, by channel count; see initViewBox for each case.
        if (payChannelList.isNotEmpty()){
            if (payChannelList.size>=2){
                mAnd.visibility = View.VISIBLE
                mTlbcPrice.visibility = View.VISIBLE
                mTlbcPrice.text = "${item.tlbcPrice}"
                mPrice.text = "¥ ${item.rmbPrice}"
                mPayPrice.text = "¥ ${item.rmbPrice}"
                mTlbcTotalPrice.text = "${item.tlbcPrice}"
            }else{
                if (payChannelList[0].payType==1){
                    mPrice.visibility = View.GONE

                    mAnd.visibility = View.GONE

                    mTlbcPrice.visibility = View.VISIBLE

                    mPayPrice.visibility = View.GONE
                    mTlbcTotalPrice.visibility = View.VISIBLE
                    mTlbcPrice.text = "${item.tlbcPrice}"
                    mTlbcTotalPrice.text = "${item.tlbcPrice}"
                    mPayAlipay.visibility = View.GONE

                }else{
                    mPrice.visibility = View.VISIBLE

                    mAnd.visibility = View.GONE

                    mTlbcPrice.visibility = View.GONE

                    mPayPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.visibility = View.GONE
                    mPrice.text = "¥ ${item.rmbPrice}"
                    mPayPrice.text = "¥ ${item.rmbPrice}"

                    mPayTlbc.visibility = View.GONE
                }

            }
        }else{
            mAnd.visibility = View.VISIBLE
            mTlbcPrice.visibility = View.VISIBLE
            mTlbcPrice.text = "${item.tlbcPrice}"
            mPrice.text = "¥ ${item.rmbPrice}"
            mPayPrice.text = "¥ ${item.rmbPrice} 或"
            mTlbcTotalPrice.visibility = View.VISIBLE
            mTlbcTotalPrice.text = "${item.tlbcPrice}"

            mPay.visibility = View.GONE
        }


        // Second pass, by which prices are positive; see initViewBox for the cases and a worked
        // example.
        if (item.rmbPrice>0f && item.tlbcPrice>0f){
            mAnd.visibility = View.VISIBLE
            mTlbcPrice.visibility = View.VISIBLE
            mTlbcTotalPrice.visibility = View.VISIBLE
            mTlbcPrice.text = "${item.tlbcPrice}"
            mPrice.text = "¥ ${item.rmbPrice}"
            mPayPrice.text = "¥ ${item.rmbPrice} 或"
            mTlbcTotalPrice.text = "${item.tlbcPrice}"
            //显示1项

            if (item.payChannelList.size>0){
                if (item.payChannelList[0].payChannel=="tlbc"){

                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                    mPrice.visibility = View.VISIBLE
                    mPayPrice.visibility = View.GONE
                    mTlbcTotalPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.text = "${item.tlbcPrice}"
                    mTlbcPrice.text = "${item.tlbcPrice}"


                }else{

                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                    mPrice.visibility = View.VISIBLE
                    mPayPrice.visibility = View.VISIBLE
                    mTlbcTotalPrice.visibility = View.GONE
                    mPrice.text = "¥ ${item.rmbPrice}"
                    mPayPrice.text = "¥ ${item.rmbPrice} "

                }

            }

        }else{
            mAnd.visibility = View.VISIBLE//说明有 一项为0
            //都是tlbc
            if (item.tlbcPrice>0f){
                mAnd.visibility = View.GONE//说明有 一项为0

                mTlbcPrice.visibility = View.VISIBLE
                mPrice.visibility = View.GONE
                mPayPrice.visibility = View.GONE
                mTlbcTotalPrice.visibility = View.VISIBLE
                mTlbcTotalPrice.text = "${item.tlbcPrice}"
                mTlbcPrice.text = "${item.tlbcPrice}"
            }


            if (item.rmbPrice>0f){
                mAnd.visibility = View.GONE//说明有 一项为0

                mTlbcPrice.visibility = View.GONE
                mPrice.visibility = View.VISIBLE
                mPayPrice.visibility = View.VISIBLE
                mTlbcTotalPrice.visibility = View.GONE
                mPrice.text = "¥ ${item.rmbPrice}"
                mPayPrice.text = "¥ ${item.rmbPrice} "
            }
        }

        // Hands the item and this activity to NftDetailCheckObserver, which receives the checkTlbc
        // result.
        mRepository.checkTlbc(NftDetailCheckObserver(item, this))
    }
}
