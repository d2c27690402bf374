/*
 * Shows the detail screen for an NFT blind box in one of two modes, picked by the fromType extra:
 * 1 loads a box that is for sale and handles buying it, and 2 loads a box the user owns but has
 * not opened and handles opening it. onViewControl reads the extras, binds the views in initView,
 * then starts one repository fetch. That fetch's success callback fills the shared views and
 * stores the entity in mBoxDetailPre or mBoxDetailAfter, which the click handlers read later.
 * Buying passes login, real-name and sale-state checks and a server order check before
 * CreateOrderActivity opens. Opening calls the server, stores the result, plays a Lottie animation
 * and shows the result dialog when the animation ends.
 */
package com.ralmetec.xingdong.activity.detail

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.OpenBoxEntity
import com.ralmetec.api.net.moudle.home.entity.HeadImageBean
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftBoxItem
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.EasyImageGetter
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.CreateOrderActivity
import com.ralmetec.xingdong.activity.setting.RealNameActivity
import com.ralmetec.xingdong.dialog.BoxNftPreViewDialog
import com.ralmetec.xingdong.dialog.BoxOpenDialog
import com.ralmetec.xingdong.dialog.ShareNftBoxDialog
import java.net.URLEncoder

/**
 * NFT盲盒详情 未发售前和已发售未开启  两种状态
 */
class BoxDetailActivity : BaseActivity(), View.OnClickListener {

    //type = 1 未发售的盲盒  2 已拥有未开启的盲盒

    private var fromType = 0

    private lateinit var mPic: ImageView

    private lateinit var mNftName: TextView

    private lateinit var mLavDetail: LottieAnimationView

    private lateinit var mPreViewRv: RecyclerView

    private lateinit var mTag1: TextView

    private lateinit var mTag2: TextView

    private lateinit var mTagNum: TextView

    private lateinit var mAuthor: TextView

    private lateinit var mAuthorPic: ImageView

    private lateinit var mDesc: TextView

    private lateinit var mHomePage: RelativeLayout

    private lateinit var mHomePage2: RelativeLayout

    private lateinit var mProduce: TextView

    private lateinit var mPrice: TextView

    private lateinit var mPriceLayout: View

    private lateinit var mToHomepage: TextView

    private lateinit var mToHomepage2: TextView

    private lateinit var mLaunchTime: TextView

    private lateinit var mTime: TextView

    private lateinit var mBuy: TextView

    private lateinit var mRlProduceName: RelativeLayout

    private lateinit var mGetTime: TextView

    private lateinit var mTags: LinearLayoutCompat


    private lateinit var mBrandOut: RelativeLayout
    private lateinit var mBrandOut2: RelativeLayout
    private lateinit var mOwner: RelativeLayout
    private lateinit var mOwnerName: TextView
    private lateinit var mOwnerPic: ImageView
    private lateinit var mNftLogo: ImageView
    private lateinit var mNftSeq: RelativeLayout
    private lateinit var mNftSeqNum: TextView
    private lateinit var mRlNotSale: RelativeLayout
    private lateinit var mRlCreate: RelativeLayout
    private lateinit var mBanHao: TextView
    private lateinit var mRlProduceTime: RelativeLayout
    private lateinit var mRlDownload: RelativeLayout
    private lateinit var mDownload: TextView
    /**
     * Box id read from the "id" extra; both detail requests and the presale share URL are built
     * from it.
     */
    private var id = 0
    private lateinit var mNftInfo: LinearLayout
    private lateinit var mBrand2: TextView
    private lateinit var mRlNftId: RelativeLayout
    private lateinit var mNftId2: TextView
    private lateinit var mProduceTime2: TextView
    private lateinit var mNftDesc: RelativeLayout
    private lateinit var mDesc2: TextView
    private lateinit var mProduceName2: TextView
    private lateinit var mAnd: TextView
    private lateinit var mTlbcPrice: TextView
    private lateinit var mWebView: WebView
    private lateinit var mLlPreview: LinearLayout
    /**
     * Set only by getPreDataSuccess, so it stays null in mode 2 and until the presale response
     * arrives. The share, preview and buy handlers return early while it is null, so taps made
     * before loading do nothing.
     */
    private var mBoxDetailPre: NftBoxEntity? = null
    /**
     * Set only by getAfterDataSuccess in mode 2; openBoxNetWork and the mode-2 share and preview
     * branches read it.
     */
    private var mBoxDetailAfter: NftBoxMyEntity? = null
    /**
     * Parses the tags field, a JSON array held as a string, into a list of strings.
     */
    private val gson = Gson()

    private var saleStatus = 0

    //正在发售
    private var launched = true

    //藏品标识
    private var boxSeq = -1

    //藏品tokenId
    private var boxTokenId = ""

    //开盒
    private lateinit var mOpenItem: RelativeLayout
    private lateinit var mOpen: TextView

    //开盒获得的对象
    private lateinit var mOpenBoxEntity: OpenBoxEntity

    /**
     * One repository instance serves every request on this screen: presale detail, owned detail,
     * open and order check.
     */
    private var mRepository = NftDetailRepository()

    /**
     * Holds the running launch countdown so that a new one can cancel the old one and onDestroy
     * can stop it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.apply {
            setContentView(R.layout.activity_box_detail)

            setSupportBarTint(true, false)

            setStatusBarLightMode(false)

            // extras must be present or the !! throws; getInt returns 0 for a missing key, and a
            // fromType of 0 matches neither branch below, so no data is loaded.
            id = intent.extras!!.getInt("id")

            fromType = intent.extras!!.getInt("fromType")

            // Views must be bound before either fetch starts, because the success callbacks write
            // straight into these lateinit fields.
            initView()

            when (fromType) {

                //购买盲盒
                1 -> {
                    getDataPreSale()
                }

                //未开启盲盒
                2 -> {
                    // Mode 2 also needs the box serial and token id, which the owned-box request
                    // uses to pick the exact copy.
                    boxSeq = intent.extras!!.getInt("boxSeq")
                    boxTokenId = intent.extras!!.getString("boxTokenId").toString()
                    getDataAfterSale(boxSeq, boxTokenId)
                }
            }
        }
    }


    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Share, buy, NFT id, both homepage links, preview and open all go to the single onClick
        // below, which dispatches on view id.
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_buy).setOnClickListener(this)

        mPic = findViewById(R.id.iv_pic)

        mNftName = findViewById(R.id.tv_box_name)

        mLavDetail = findViewById(R.id.lav_detail)

        mPreViewRv = findViewById(R.id.rv_preview)

        mTag1 = findViewById(R.id.tv_tag1)

        mTag2 = findViewById(R.id.tv_tag2)

        mTagNum = findViewById(R.id.tv_tag_num)

        mAuthor = findViewById(R.id.tv_author)

        mAuthorPic = findViewById(R.id.iv_author_pic)

        mDesc = findViewById(R.id.tv_desc)

        mHomePage = findViewById(R.id.rl_main_page)

        mHomePage2 = findViewById(R.id.rl_main_page2)

        mProduce = findViewById(R.id.tv_produce)

        mPrice = findViewById(R.id.tv_price)

        mPriceLayout = findViewById(R.id.price_layout)

        mToHomepage = findViewById(R.id.tv_to_homepage)

        mToHomepage2 = findViewById(R.id.tv_to_homepage2)

        mLaunchTime = findViewById(R.id.tv_launch_date)

        mTime = findViewById(R.id.tv_time)

        mBuy = findViewById(R.id.tv_buy)

        mRlProduceName = findViewById(R.id.rl_produce_name)

        mGetTime = findViewById(R.id.tv_get_time)

        mTags = findViewById(R.id.ll_tag)

        mBrandOut2 = findViewById(R.id.rl_brand_out2)

        mRlCreate = findViewById(R.id.rl_create)

        mBanHao = findViewById(R.id.tv_banhao)

        mRlProduceTime = findViewById(R.id.rl_create_time)

        mNftInfo = findViewById(R.id.ll_nft_info)

        mBrand2 = findViewById(R.id.tv_brand2)

        mNftId2 = findViewById(R.id.tv_nft_id2)

        mProduceTime2 = findViewById(R.id.tv_produce_time2)

        mNftDesc = findViewById(R.id.rl_nft_desc)

        mDesc2 = findViewById(R.id.tv_desc2)

        mProduceName2 = findViewById(R.id.tv_produce_name2)

        mAnd = findViewById(R.id.tv_and)

        mTlbcPrice = findViewById(R.id.tv_tlbc_price)

        mWebView = findViewById(R.id.wv_pic)

        mLlPreview = findViewById(R.id.ll_preview)

        mOpenItem = findViewById(R.id.rl_open)

        mOpen = findViewById(R.id.tv_open)

        mNftId2.setOnClickListener(this)

        mToHomepage.setOnClickListener(this)

        mToHomepage2.setOnClickListener(this)

        mLlPreview.setOnClickListener(this)

        mOpen.setOnClickListener(this)

        //webView的配置
        mWebView.settings.run {
            // JavaScript and DOM storage are turned on for the page that renders the box preview
            // loaded in the success callbacks.
            javaScriptEnabled = true

            useWideViewPort = true

            setSupportZoom(true)

            builtInZoomControls = true

            allowContentAccess = true

            databaseEnabled = true

            allowContentAccess = true

            domStorageEnabled = true
        }
        mWebView.run {
            // A colour of 0 is fully transparent, and the background alpha is also set to 0, so
            // the layout behind the WebView shows through wherever the page draws nothing.
            setBackgroundColor(0)
            background.alpha = 0
        }

        // Lottie loads the gift.json animation from assets and resolves the images it references
        // from the assets "images" folder.
        mLavDetail.setImageAssetsFolder("images")

        mLavDetail.setAnimation("gift.json")

        //开启动画监听
        mLavDetail.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // This runs only after openBoxNetWork has stored mOpenBoxEntity and started the
            // animation. It hides the animation view and passes the opened NFT's image, id, token
            // id, serial and name to BoxOpenDialog.
            override fun onAnimationEnd(animation: Animator?) {
                mLavDetail.visibility = View.GONE

                val headImg = mOpenBoxEntity.nftImage
                val nftId = mOpenBoxEntity.nft.id
                val nftTokenId = mOpenBoxEntity.nftTokenId
                val nftSeq = mOpenBoxEntity.nftSeq
                val name = mOpenBoxEntity.nft.name
                BoxOpenDialog.newInstance(headImg, nftId, nftTokenId, nftSeq, name)
                    .show(supportFragmentManager, "")
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    /**
     * 未发售 预售盒
     */
    private fun getDataPreSale() {
        // The id is sent as a string here, while the owned-box request takes it as an Int.
        mRepository.getBoxDetailPreSale(id.toString(), object :
            ResponseObserver<NftBoxEntity>() {
            override fun success(data: NftBoxEntity) {
                getPreDataSuccess(data)
            }

            // Every request error shows the server message. Code 401 also opens phone login with
            // isFormWx false, and the current screen stays open underneath.
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                when (code) {
                    //未登录
                    401 -> {
                        intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                            putBoolean("isFormWx", false)
                        })
                    }
                }
            }
        })
    }

    /**
     * 已拥有 未开启
     */
    private fun getDataAfterSale(boxSeq: Int, boxTokenId: String) {
        // Unlike the presale request, this one identifies the copy with boxSeq and boxTokenId as
        // well as the box id.
        mRepository.getBoxDetailAfterSale(id, boxSeq, boxTokenId, object :
            ResponseObserver<NftBoxMyEntity>() {
            override fun success(data: NftBoxMyEntity) {
                getAfterDataSuccess(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                when (code) {
                    //未登录
                    401 -> {
                        intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                            putBoolean("isFormWx", false)
                        })
                    }
                }
            }
        })
    }

    /**
     * 加载数据
     */
    @SuppressLint("SetTextI18n")
    private fun getAfterDataSuccess(mData: NftBoxMyEntity) {
        mBoxDetailAfter = mData

        // An owned box shows no acquisition time, no price row and the open row, which is the
        // opposite of the buy layout.
        mGetTime.visibility = View.GONE

        mNftName.text = mData.nftBox.name

        mPriceLayout.visibility = View.GONE

        mOpenItem.visibility = View.VISIBLE

        //预览图数据的加载
        val headImgList: ArrayList<HeadImageBean> = arrayListOf()
        // Each box item becomes a HeadImageBean of its extra and image plus an empty third field.
        // The list is serialised to JSON with fastjson and URL-encoded into the nftBoxItemList
        // query parameter, so the page at Config.boxHead gets every item in a single GET.
        mData.nftBoxItemList.forEach {
            headImgList.add(HeadImageBean(it.nft.extra, it.nft.image, ""))
        }
        val bodyPram = JSON.toJSONString(headImgList)
        mWebView.loadUrl(Config.boxHead + "?nftBoxItemList=" + URLEncoder.encode(bodyPram, "UTF-8"))

        //预览图加载
        mPreViewRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Horizontal strip of the box's items. Tapping one opens NftDetailActivity for that item's
        // nftId with fromType 1; the position indexes the same list the adapter was built from.
        val adapter = BoxInNftAdapter(mData.nftBoxItemList)
        mPreViewRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            intentTo(NftDetailActivity::class.java, Bundle().apply {
                putInt("id", mData.nftBoxItemList[position].nftId)
                putInt("fromType", 1)
            })

        }

        //加载标签

        val tagStr = gson.fromJson<List<String>>(
            mData.nftBox.tags, object : TypeToken<List<String>>() {
            }.type
        )

        // Only the first two tags are shown. For example, ["A","B","C"] fills mTag1 with A and
        // mTag2 with B, ["A"] hides mTag2, and a null or empty result hides both.
        if (tagStr != null && tagStr.isNotEmpty()) {
            when {
                tagStr.size == 1 -> {
                    mTag1.text = tagStr[0]
                    mTag2.visibility = View.GONE
                }
                tagStr.size > 1 -> {
                    mTag1.text = tagStr[0]
                    mTag2.text = tagStr[1]
                }
            }
        } else {
            mTag1.visibility = View.GONE
            mTag2.visibility = View.GONE
        }

        // saleSupply goes into a fixed "限量 N份" label; for example, 100 shows as 限量 100份.
        mTagNum.text = "限量 ${mData.nftBox.saleSupply}份"

        mProduce.text = mData.nftBox.launcher

        //藏品价格
        if (mData.payType == 4) {
            mPriceLayout.visibility = View.GONE
        } else {
            mPriceLayout.visibility = View.GONE
        }

        // An empty description hides the whole description row. Otherwise the text is treated as
        // HTML and EasyImageGetter renders it into mDesc.
        if (mData.nftBox.description.isEmpty()){
            mNftDesc.visibility = View.GONE
        } else {
            EasyImageGetter.create().loadHtml(mData.nftBox.description, mDesc)
        }

    }

    /**
     * 加载数据
     */
    @SuppressLint("SetTextI18n")
    private fun getPreDataSuccess(mData: NftBoxEntity) {
        mBoxDetailPre = mData

        //只是购买盲盒打开不显示获取时间
        mGetTime.visibility = View.GONE

        mNftName.text = mData.name

        //预览图数据的加载
        val headImgList: ArrayList<HeadImageBean> = arrayListOf()
        // Same preview pipeline as the owned-box path, except the item list comes straight from
        // the presale entity rather than from nftBox.
        mData.nftBoxItemList.forEach {
            headImgList.add(HeadImageBean(it.nft.extra, it.nft.image, ""))
        }
        val bodyPram = JSON.toJSONString(headImgList)
        mWebView.loadUrl(Config.boxHead + "?nftBoxItemList=" + URLEncoder.encode(bodyPram, "UTF-8"))

        //预览图加载
        mPreViewRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = BoxInNftAdapter(mData.nftBoxItemList)
        mPreViewRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            intentTo(NftDetailActivity::class.java, Bundle().apply {
                putInt("id", mData.nftBoxItemList[position].nftId)
                putInt("fromType", 1)
            })

        }

        /**
         * 加载各项文本
         */

        //标签加载
        val tagStr = gson.fromJson<List<String>>(
            mData.tags, object : TypeToken<List<String>>() {
            }.type
        )

        if (tagStr != null && tagStr.isNotEmpty()) {
            when {
                tagStr.size == 1 -> {
                    mTag1.text = tagStr[0]
                    mTag2.visibility = View.GONE
                }
                tagStr.size > 1 -> {
                    mTag1.text = tagStr[0]
                    mTag2.text = tagStr[1]
                }
            }
        } else {
            mTag1.visibility = View.GONE
            mTag2.visibility = View.GONE
        }

        mProduce.text = mData.launcher

        //藏品价格
        if (mData.payType == 4) {
            mPriceLayout.visibility = View.GONE
        } else {
            mPriceLayout.visibility = View.VISIBLE
        }

        // With pay channels present, the channel count decides the display. One channel with
        // payType 1 shows only the tlbc price. One channel of any other type shows only ¥rmbPrice.
        // Two or more channels show both prices joined by mAnd.
        if (mData.payChannelList != null && mData.payChannelList.isNotEmpty()) {

            when (mData.payChannelList.size) {

                1 -> {
                    if (mData.payChannelList[0].payType == 1) {
                        mPrice.visibility = View.GONE
                        mAnd.visibility = View.GONE
                        mTlbcPrice.visibility = View.VISIBLE
                        mTlbcPrice.text = mData.tlbcPrice.toString()
                    } else {
                        mPrice.visibility = View.VISIBLE
                        mAnd.visibility = View.GONE
                        mTlbcPrice.visibility = View.GONE
                        mPrice.text = "¥" + mData.rmbPrice
                    }
                }

                else -> {
                    mPrice.visibility = View.VISIBLE
                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                    mTlbcPrice.text = mData.tlbcPrice.toString()
                    mPrice.text = "¥" + mData.rmbPrice
                }
            }


        } else {
            // With no channel list, the display falls back to which prices are positive. For
            // example, rmbPrice 9.9 with tlbcPrice 0 shows ¥9.9 alone; rmbPrice 0 with tlbcPrice 5
            // shows only 5; if both are 0, all three views are hidden. Both texts are set either
            // way, so visibility alone decides what the user sees.
            if (mData.rmbPrice > 0) {
                mPrice.visibility = View.VISIBLE
                if (mData.tlbcPrice > 0) {
                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                } else {
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.GONE
                }
                mPrice.text = "¥" + mData.rmbPrice
                mTlbcPrice.text = mData.tlbcPrice.toString()
            } else {
                mPrice.visibility = View.GONE
                if (mData.tlbcPrice > 0) {
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.VISIBLE
                } else {
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.GONE
                    mPrice.visibility = View.GONE
                }
                mPrice.text = "¥" + mData.rmbPrice
                mTlbcPrice.text = mData.tlbcPrice.toString()
            }
        }

        //描述
        if (mData.description.isEmpty()){
            mNftDesc.visibility = View.GONE
        } else {
            EasyImageGetter.create().loadHtml(mData.description, mDesc)
        }

        mTagNum.text = "限量 ${mData.saleSupply}份"

        //发布时间判断是否显示
        if (mData.launched) {

            //正在发售

            when (mData.saleStatus) {

                //下架
                0 -> {
                    mBuy.visibility = View.VISIBLE
                    mLaunchTime.visibility = View.GONE
                    mTime.visibility = View.GONE
                    mBuy.setBackgroundResource(R.drawable.bcg_can_not_buy)
                    mBuy.text = "已下架"
                }

                //正常
                1 -> {
                    mBuy.visibility = View.VISIBLE
                    mLaunchTime.visibility = View.GONE
                    mTime.visibility = View.GONE
                    mBuy.setBackgroundResource(R.drawable.bcg_blue_btn)
                    mBuy.text = "立即购买"
                }
            }

            //售罄
            if (mData.remainSupply <= 0) {
                mBuy.visibility = View.VISIBLE
                mLaunchTime.visibility = View.GONE
                mTime.visibility = View.GONE
                mBuy.setBackgroundResource(R.drawable.bcg_can_not_buy)
                mBuy.text = "已售罄"
            }

        } else {

            //未发售
            val nowTime = System.currentTimeMillis()

            // The gap between launch time and now, in milliseconds, picks the layout. For example,
            // a launch 30 minutes away gives 1,800,000, which falls in 1..3,599,999 (under one
            // hour) and starts the countdown. Two hours away, or a gap of zero or less, shows the
            // launch date instead.
            when (mData.launchTime - nowTime) {

                //一个小时以内
                in 1L..3599999L -> {
                    mBuy.visibility = View.GONE
                    mLaunchTime.visibility = View.GONE
                    mTime.visibility = View.VISIBLE

                    //启动计时器
                    mCountDownTimer?.cancel()
                    // Ticks every second from the remaining gap. ReleaseTimeUtils.timeConversion
                    // formats the milliseconds left; onFinish only shows the buy button and hides
                    // the countdown, and it changes neither the button's text nor the loaded data.
                    mCountDownTimer = object : CountDownTimer(mData.launchTime - nowTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            mTime.text = ReleaseTimeUtils.timeConversion(millisUntilFinished)
                        }

                        override fun onFinish() {
                            mBuy.visibility = View.VISIBLE
                            mLaunchTime.visibility = View.GONE
                            mTime.visibility = View.GONE
                        }

                    }.start()
                }

                //其他情况显示发行时间
                else -> {
                    mBuy.visibility = View.GONE
                    mLaunchTime.visibility = View.VISIBLE
                    mTime.visibility = View.GONE
                    // TimeUtils.millis2String formats the launch timestamp in the default pattern
                    // of that library.
                    mLaunchTime.text = "即将发行 " + TimeUtils.millis2String(mData.launchTime)
                }

            }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            //分享
            R.id.iv_share -> {

                // Sharing needs a logged-in user; without one, phone login opens and nothing is
                // shared.
                if (!UserManager.instance.isLogin()) {
                    intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                        putBoolean("isFormWx", false)
                    })
                    return
                }

                when (fromType) {

                    //预售的购买页面来的 生成分享
                    1 -> {
                        // Mode 1 shares the presale URL built from the box id. The last argument,
                        // 1, tells ShareNftBoxDialog which mode it came from.
                        mBoxDetailPre ?: return
                        val headImg = mBoxDetailPre!!.image
                        val name = mBoxDetailPre!!.name
                        val url =
                            Config.boxShare + "?id=${mBoxDetailPre!!.id}&share=true&appId=${Config.appid}&appName=xd&nftType=1"

                        ShareNftBoxDialog.newInstance(headImg, name, url, mBoxDetailPre!!.id, 1)
                            .show(supportFragmentManager, "")
                    }

                    //未开启
                    else -> {
                        // Every mode other than 1 shares the waiting-to-open URL, which carries
                        // the owned copy's nftBoxSeq and nftBoxTokenId, and passes 2 to the
                        // dialog.
                        mBoxDetailAfter ?: return
                        val headImg = mBoxDetailAfter!!.nftBox.image
                        val name = mBoxDetailAfter!!.nftBox.name
                        val url =
                            Config.boxWaitOpenShare + "?id=${mBoxDetailAfter!!.id}&share=true&appId=${Config.appid}&appName=xd&nftType=1&nftBoxseq=${mBoxDetailAfter!!.nftBoxSeq}&nftBoxTokenId=${mBoxDetailAfter!!.nftBoxTokenId}"

                        ShareNftBoxDialog.newInstance(
                            headImg,
                            name,
                            url,
                            mBoxDetailAfter!!.id,
                            2
                        ).show(supportFragmentManager, "")
                    }
                }
            }

            //盒内藏品预览
            R.id.ll_preview -> {
                when (fromType) {
                    1 -> {
                        mBoxDetailPre ?: return
                        // The cast needs the list to be an ArrayList at runtime; any other List
                        // type throws ClassCastException here.
                        BoxNftPreViewDialog.newInstance(mBoxDetailPre!!.nftBoxItemList as ArrayList<NftBoxItem>)
                            .show(supportFragmentManager, "")
                    }

                    else -> {
                        mBoxDetailAfter ?: return
                        BoxNftPreViewDialog.newInstance(mBoxDetailAfter!!.nftBoxItemList as ArrayList<NftBoxItem>)
                            .show(supportFragmentManager, "")
                    }
                }
            }


            //购买
            R.id.tv_buy -> {

                // Buying only applies once presale data has loaded; in mode 2 this field stays
                // null, so the tap is ignored.
                mBoxDetailPre ?: return

                if (!UserManager.instance.isLogin()) {
                    intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                        putBoolean("isFormWx", false)
                    })
                    return
                }

                //没实名
                if (!UserManager.instance.isRealName()) {
                    val dialog = HintDialog.newInstance(
                        "提示",
                        "请先完成实名认证后再进行购买",
                        "我知道了",
                        "立即实名"
                    )
                    dialog.setOnHintListener(object : HintDialog.OnHintListener {
                        override fun onLeftButn() {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onRightButn() {
                            intentTo(RealNameActivity::class.java)
                        }
                    })
                    dialog.show(supportFragmentManager, "")
                    return
                }

                //未发行
                if (!launched) {
                    return
                }

                //已下架
                if (mBoxDetailPre!!.saleStatus != 1) {
                    return
                }

                //已售罄
                if (mBoxDetailPre!!.remainSupply <= 0) {
                    return
                }

                // All local checks have passed; the server still has to approve the order before
                // the order screen opens.
                checkOrder()
            }

            R.id.tv_open -> {
                openBoxNetWork()
            }
        }
    }

    /**
     * 盲盒开启
     */
    private fun openBoxNetWork() {
        // Needs mBoxDetailAfter to be set, and getAfterDataSuccess sets it before it shows the
        // open row. The result must be stored before playAnimation, because the animation end
        // listener reads mOpenBoxEntity.
        mRepository.openBox(mBoxDetailAfter!!.id, object : ResponseObserver<OpenBoxEntity>() {
            override fun success(data: OpenBoxEntity) {
                //开启动画展示
                mOpenBoxEntity = data
                mLavDetail.visibility = View.VISIBLE
                mLavDetail.playAnimation()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                when (code) {
                    //未登录
                    401 -> {
                        intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                            putBoolean("isFormWx", false)
                        })
                    }
                }
            }

        })
    }

    /**
     * 下单校验
     */
    private fun checkOrder() {
        // If the server accepts, the whole presale entity is passed as a Parcelable under
        // "boxDetail" with type 1 to CreateOrderActivity.
        mRepository.checkOrder(mBoxDetailPre!!.id, 1, object : ResponseObserver<String>() {

            override fun success(data: String) {
                intentTo(CreateOrderActivity::class.java, Bundle().apply {
                    putParcelable("boxDetail", mBoxDetailPre!!)
                    putInt("type", 1)
                })
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                // On any rejection the presale detail is fetched again, so price, status and
                // remaining supply show the server's current values before the user retries.
                getDataPreSale()
                when (code) {
                    401 -> {
                        intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                            putBoolean("isFormWx", false)
                        })
                    }
                }
            }
        }, -1)
    }

    override fun onDestroy() {
        // Stops the countdown so that no tick or finish callback writes to views after the
        // activity is destroyed.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
