/*
 * Shows one collectible either as a store listing (fromType 1) or as an item the user owns
 * (fromType 2 or 3), and drives buying, sharing, transferring, downloading and choosing a sequence
 * number from that screen. onViewControl reads the intent extras, asks the presenter for the
 * matching data and binds the views. The presenter answers through getDataSuccess, which fills
 * mNftDetail, or getDataMySuccess, which fills mNftMyDetail, and each one toggles which rows are
 * visible. onClick and the EventBus handlers later read those stored entities, so a click that
 * reaches an entity before its callback has run throws on the unset lateinit. One CountDownTimer
 * field is shared between loads and is cancelled on every reload and in onDestroy.
 */
package com.ralmetec.xingdong.activity.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.detail.entity.SeqInfo
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.base.OnPermissionCall
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.mvp.BaseMvpActivity
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_base.utils.EasyImageGetter
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.core_data.cache.FileCacheUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.detail.mvp.NftDetailContract
import com.ralmetec.xingdong.activity.detail.mvp.NftDetailPresenter
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.CreateOrderActivity
import com.ralmetec.xingdong.activity.mynft.SendActivity
import com.ralmetec.xingdong.dialog.ShareNftDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the MVP view and the single click listener for every clickable view. Each click is
 * routed by view id in onClick.
 */
class NftDetailActivity : BaseMvpActivity<NftDetailContract.View, NftDetailContract.Presenter>(), NftDetailContract.View, View.OnClickListener {
    /**
     * Used only by checkOrder, which calls the repository directly instead of going through the
     * presenter.
     */
    private var mRepository: NftDetailRepository = NftDetailRepository()
    /**
     * Assigned only in getDataSuccess, so it stays unset when the screen opens with fromType 2 or
     * 3. Reading an unset lateinit throws UninitializedPropertyAccessException, which is why the
     * share branch checks isInitialized first.
     */
    lateinit var mNftDetail: NftDetailEntity
    /**
     * Assigned only in getDataMySuccess. The download, send and ID-dialog clicks read it without
     * checking whether it is set.
     */
    lateinit var mNftMyDetail: NftMyListEntity
    /**
     * launched and saleStatus are copied from the listing in getDataSuccess and checked by the buy
     * click. Before any load the defaults are true and 0, and 0 matches no branch there, so buying
     * does nothing until data arrives.
     */
    private var launched: Boolean = true
    private var saleStatus: Int = 0
    /**
     * Token id of an owned item. It is sent to getNftMyData and put into the owned-item share URL.
     * The default is an empty string when the extra is missing.
     */
    private var nftTokenId: String = ""
    /**
     * Selects the mode. 1 is a listing. 2 and 3 are owned items, and 3 also hides the owner, send
     * and download rows. Any other value loads nothing.
     */
    private var fromType: Int = 0
    /**
     * Collectible id taken from the intent. It is used for the initial load, for the reload after
     * a failed order check and for the share URLs. The SeqInfo handler does not change it.
     */
    private var id: Int = 0
    /**
     * Sequence number currently chosen. It is replaced by SeqInfo events and sent to checkOrder
     * and NftSeqActivity.
     */
    private var seq: Int = 0
    /**
     * The only running launch countdown, if there is one. It is kept so that a reload or onDestroy
     * can cancel it before another timer writes to mTime.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private lateinit var mPic: ImageView
    private lateinit var mNftName: TextView
    private lateinit var mTag1: TextView
    private lateinit var mTag2: TextView
    private lateinit var mTagNum: TextView
    private lateinit var mAuthor: TextView
    private lateinit var mAuthorPic: ImageView
    private lateinit var mBrand: TextView
    private lateinit var mNftAddress: TextView
    private lateinit var mDesc: TextView
    private lateinit var mRlNotSale: RelativeLayout
    private lateinit var mHomePage: RelativeLayout
    private lateinit var mHomePage2: RelativeLayout
    private lateinit var mProduce: TextView
    private lateinit var mPrice: TextView
    private lateinit var mSendItem: RelativeLayout
    private lateinit var mSendItem1: RelativeLayout
    private lateinit var mSendBtn: TextView
    private lateinit var mPriceLayout: View
    private lateinit var mRlDownload: RelativeLayout
    private lateinit var mDownload: TextView
    private lateinit var mToHomepage: TextView
    private lateinit var mToHomepage2: TextView
    private lateinit var mLaunchTime: TextView
    private lateinit var mTime: TextView
    private lateinit var mBuy: TextView
    private lateinit var mRlProduceName: RelativeLayout
    private lateinit var mRlNftId: RelativeLayout
    private lateinit var mGetTime: TextView
    private lateinit var mTitle: TextView
    private lateinit var mTags: LinearLayoutCompat

    private lateinit var mBrandOut: RelativeLayout
    private lateinit var mBrandOut2: RelativeLayout
    private lateinit var mOwner: RelativeLayout
    private lateinit var mRlCreate: RelativeLayout
    private lateinit var mOwnerName: TextView
    private lateinit var mOwnerPic: ImageView
    private lateinit var mBanHao: TextView
    private lateinit var mRlProduceTime: RelativeLayout

    //我的藏品
    private lateinit var mNftInfo: LinearLayout
    /**
     * Views from here to mSendTime belong to the owned-item layout that getDataMySuccess shows and
     * fills.
     */
    private lateinit var mBrand2: TextView
    private lateinit var mNftId2: TextView
    private lateinit var mProduceTime2: TextView
    private lateinit var mNftDesc: RelativeLayout
    private lateinit var mDesc2: TextView
    private lateinit var mProduceName2: TextView
    private lateinit var mAnd: TextView
    private lateinit var mTlbcPrice: TextView
    private lateinit var mWebView: WebView
    private lateinit var mNftLogo: ImageView
    private lateinit var mNftSeq: RelativeLayout
    private lateinit var mNftSeqNum: TextView
    private lateinit var mDownload1: TextView
    private lateinit var mDownload2: TextView
    private lateinit var mSendTime: TextView

    /**
     * Registers with EventBus before anything else so payment and sequence events can reach this
     * screen. The matching unregister is in onDestroy. The view fields used by the data callbacks
     * are bound in initView, so those callbacks must not run before initView has finished.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        EventBus.getDefault().register(this)
        viewControl.setContentView(R.layout.activity_nft_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The !! calls throw if the intent has no extras. A missing int key reads as 0.
        id = intent.extras!!.getInt("id")
        fromType = intent.extras!!.getInt("fromType")
        nftTokenId = intent.extras!!.getString("nftTokenId", "")
        seq = intent.extras!!.getInt("seq")

        // Listings load through getNftData(id). Both owned modes load through getNftMyData with
        // the same three arguments and differ only in how getDataMySuccess and onClick treat them
        // afterwards.
        when (fromType) {
            1 -> {
                mPresenter.getNftData(id)
            }
            2 -> {
                if (nftTokenId != null) {
                    mPresenter.getNftMyData(id, nftTokenId, seq)
                }
            }
            3 -> {
                if (nftTokenId != null) {
                    mPresenter.getNftMyData(id, nftTokenId, seq)
                }
            }
        }
        initView()
    }

    private lateinit var mLavDetail: LottieAnimationView
    /**
     * Binds every view field once and registers this activity as the listener for each clickable
     * view. tv_buy is registered here by id and also kept as mBuy.
     */
    private fun initView() {
        mLavDetail = findViewById(R.id.lav_detail)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_copy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy).setOnClickListener(this)
        mPic = findViewById(R.id.iv_pic)
        mNftName = findViewById(R.id.tv_nft_name)
        mTag1 = findViewById(R.id.tv_tag1)
        mTag2 = findViewById(R.id.tv_tag2)
        mTagNum = findViewById(R.id.tv_tag_num)
        mAuthor = findViewById(R.id.tv_author)
        mAuthorPic = findViewById(R.id.iv_author_pic)
        mBrand = findViewById(R.id.tv_brand)
        mNftAddress = findViewById(R.id.tv_nft_address)
        mDesc = findViewById(R.id.tv_desc)
        mRlNotSale = findViewById(R.id.rl_not_sale)
        mHomePage = findViewById(R.id.rl_main_page)
        mHomePage2 = findViewById(R.id.rl_main_page2)
        mProduce = findViewById(R.id.tv_produce)
        mPrice = findViewById(R.id.tv_price)
        mSendItem = findViewById(R.id.send_layout)
        mSendItem1 = findViewById(R.id.send_layout1)
        mSendBtn = findViewById(R.id.tv_send)
        mPriceLayout = findViewById(R.id.price_layout)
        mRlDownload = findViewById(R.id.rl_download)
        mDownload = findViewById(R.id.tv_download)
        mToHomepage = findViewById(R.id.tv_to_homepage)
        mToHomepage2 = findViewById(R.id.tv_to_homepage2)
        mLaunchTime = findViewById(R.id.tv_launch_date)
        mTime = findViewById(R.id.tv_time)
        mBuy = findViewById(R.id.tv_buy)
        mRlProduceName = findViewById(R.id.rl_produce_name)
        mRlNftId = findViewById(R.id.rl_nft_id)
        mGetTime = findViewById(R.id.tv_get_time)
        mTitle = findViewById(R.id.tv_title)
        mTags = findViewById(R.id.ll_tag)
        mBrandOut = findViewById(R.id.rl_brand)
        mBrandOut2 = findViewById(R.id.rl_brand_out2)
        mOwner = findViewById(R.id.rl_owner)
        mRlCreate = findViewById(R.id.rl_create)
        mOwnerName = findViewById(R.id.tv_owner)
        mOwnerPic = findViewById(R.id.iv_owner_pic)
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
        mNftLogo = findViewById(R.id.iv_nft_logo)
        mNftSeq = findViewById(R.id.rl_nft_seq)
        mNftSeqNum = findViewById(R.id.tv_nft_seq)
        mDownload1 = findViewById(R.id.btn_download)
        mDownload2 = findViewById(R.id.btn_download2)
        mSendTime = findViewById(R.id.tv_send_time)
        mDownload1.setOnClickListener(this)
        mDownload2.setOnClickListener(this)
        mNftId2.setOnClickListener(this)
        mSendBtn.setOnClickListener(this)
        mNftAddress.setOnClickListener(this)
        mToHomepage.setOnClickListener(this)
        mDownload.setOnClickListener(this)
        mToHomepage2.setOnClickListener(this)
        mNftSeq.setOnClickListener(this)
        // The WebView shows an H5 page rather than a static image, so JavaScript and DOM storage
        // are turned on. A background colour of 0 is fully transparent, and together with the
        // alpha of 0 it lets the layout behind show through the page.
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.allowContentAccess = true
        mWebView.settings.databaseEnabled = true
        mWebView.settings.allowContentAccess = true
        mWebView.settings.domStorageEnabled = true
        mWebView.setBackgroundColor(0)
        mWebView.getBackground().setAlpha(0)
    }

    override fun createPresenter(): NftDetailContract.Presenter {
        return NftDetailPresenter()
    }

    /**
     * One Gson instance parses the tags field, which arrives as a JSON array in a string, in both
     * data callbacks.
     */
    private val gson = Gson()
    /**
     * Fills the listing view. It hides the acquired-time and owner rows and shows the sequence
     * row. It can run more than once, on the first load, after a SeqInfo event and after a failed
     * order check, so the timer state is reset below each time.
     */
    override fun getDataSuccess(nftDetailEntity: NftDetailEntity) {
        mNftDetail = nftDetailEntity
        mGetTime.visibility = View.GONE
        mOwner.visibility = View.GONE
        mNftSeq.visibility = View.VISIBLE

        // The image, background image and extra values are appended to the page URL exactly as
        // received, as query parameters.
        mWebView.loadUrl(
            Config.baseH5Url + "/appDetail?image=" + nftDetailEntity.image + "&bgImage=" + nftDetailEntity.bgImage + "&extra=" + nftDetailEntity.extra
        )
        QImageLoader.loadRound(this, nftDetailEntity.image, mPic, 20)
        QImageLoader.loadAvatar(this, nftDetailEntity.authorAvatar, mAuthorPic)
        mNftName.text = nftDetailEntity.name
        // A tags value of ["a","b","c"] sets mTag1 to "a" and mTag2 to "b", and further tags are
        // ignored. A null or empty result hides both tag views.
        val tagList: List<String>? = gson.fromJson(nftDetailEntity.tags, object : TypeToken<List<String>>() {}.type)
        if (tagList.isNullOrEmpty()) {
            mTag1.visibility = View.GONE
            mTag2.visibility = View.GONE
        } else if (tagList.size == 1) {
            mTag2.visibility = View.GONE
            mTag1.text = tagList[0]
        }else if (tagList.size > 1) {
            mTag1.text = tagList[0]
            mTag2.text = tagList[1]
        }
        // This method only ever shows the homepage row. It never hides it.
        if (!nftDetailEntity.officialWeb.isNullOrEmpty()) {
            mHomePage.visibility = View.VISIBLE
        }
        // A payType of 4 swaps the price area for the not-for-sale block.
        if (nftDetailEntity.payType == 4) {
            mRlNotSale.visibility = View.VISIBLE
            mPriceLayout.visibility = View.GONE
        } else {
            mRlNotSale.visibility = View.GONE
            mPriceLayout.visibility = View.VISIBLE
        }
        // Price display depends on the pay channels. With one channel whose payType is 1, only the
        // tlbc price shows. With one channel of any other type, only "¥" plus the rmb price shows.
        // With two or more channels, both prices show, separated by mAnd.
        val list = nftDetailEntity.payChannelList
        if (!list.isNullOrEmpty()) {
            if (list.size == 1) {
                if (list[0].payType == 1) {
                    mPrice.visibility = View.GONE
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.VISIBLE
                    mTlbcPrice.text = nftDetailEntity.tlbcPrice.toString()
                } else {
                    mPrice.visibility = View.VISIBLE
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.GONE
                    mPrice.text = "¥" + nftDetailEntity.rmbPrice.toString()
                }
            } else {
                mPrice.visibility = View.VISIBLE
                mAnd.visibility = View.VISIBLE
                mTlbcPrice.visibility = View.VISIBLE
                mTlbcPrice.text = nftDetailEntity.tlbcPrice.toString()
                mPrice.text = "¥" + nftDetailEntity.rmbPrice.toString()
            }
        } else {
            // With no channel list, visibility follows which prices are positive. For example,
            // rmbPrice 99 with tlbcPrice 0 shows only the ¥ price, and rmbPrice 0 with tlbcPrice
            // 10 shows only the tlbc price. Both texts are set in every case, even when hidden.
            if (nftDetailEntity.rmbPrice > 0) {
                mPrice.visibility = View.VISIBLE
                if (nftDetailEntity.tlbcPrice > 0) {
                    mAnd.visibility = View.VISIBLE
                    mTlbcPrice.visibility = View.VISIBLE
                } else {
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.GONE
                }
                mPrice.text = "¥" + nftDetailEntity.rmbPrice.toString()
                mTlbcPrice.text = nftDetailEntity.tlbcPrice.toString()
            } else {
                mPrice.visibility = View.GONE
                if (nftDetailEntity.tlbcPrice > 0) {
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.VISIBLE
                } else {
                    mPrice.visibility = View.GONE
                    mAnd.visibility = View.GONE
                    mTlbcPrice.visibility = View.GONE
                }
                mPrice.text = "¥" + nftDetailEntity.rmbPrice.toString()
                mTlbcPrice.text = nftDetailEntity.tlbcPrice.toString()
            }
        }
        // The brand row is hidden when no authorizer is given. Otherwise its visibility is left as
        // it is.
        if (nftDetailEntity.authorizer.isNullOrEmpty()) {
            mBrandOut.visibility = View.GONE
        }
        // Kept in fields so the buy click can check sale state without reading mNftDetail.
        launched = nftDetailEntity.launched
        saleStatus = nftDetailEntity.saleStatus
        mAuthor.text = nftDetailEntity.authorName
        // Shows the total supply as a limited-quantity label, for example "限量 500 份".
        mTagNum.text = "限量 " + nftDetailEntity.totalSupply + " 份"
        if (nftDetailEntity.authorizer.isNullOrEmpty()) {
            mBrandOut.visibility = View.GONE
        }
        mBrand.text = nftDetailEntity.authorizer
        mNftAddress.text = nftDetailEntity.contractAddr
        mProduce.text = nftDetailEntity.launcher
        // The description is HTML and is rendered into mDesc through EasyImageGetter. An empty
        // description hides the whole description block instead.
        if (nftDetailEntity.description.isEmpty()) {
            mNftDesc.visibility = View.GONE
        } else {
            val easyImageGetter = EasyImageGetter.create()
            easyImageGetter.loadHtml(nftDetailEntity.description, mDesc)
        }
        // Any earlier countdown is stopped before the button area is rebuilt, so a reload never
        // leaves two timers updating mTime.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        // Once launched, saleStatus 0 shows a disabled "已下架" button. Status 1 shows the buy
        // button, or a disabled "已售罄" button when remainSupply is 0 or less. Any other status
        // leaves the button as it was.
        if (nftDetailEntity.launched) {
            when (nftDetailEntity.saleStatus) {
                0 -> {
                    mBuy.visibility = View.VISIBLE
                    mLaunchTime.visibility = View.GONE
                    mTime.visibility = View.GONE
                    mBuy.setBackgroundResource(R.drawable.bcg_can_not_buy)
                    mBuy.text = "藏品已下架"
                }
                1 -> {
                    mBuy.visibility = View.VISIBLE
                    mLaunchTime.visibility = View.GONE
                    mTime.visibility = View.GONE
                    mBuy.setBackgroundResource(R.drawable.bcg_blue_btn)
                    mBuy.text = "立即购买"
                    if (nftDetailEntity.remainSupply <= 0) {
                        mBuy.visibility = View.VISIBLE
                        mLaunchTime.visibility = View.GONE
                        mTime.visibility = View.GONE
                        mBuy.setBackgroundResource(R.drawable.bcg_can_not_buy)
                        mBuy.text = "已售罄"
                    }
                }
            }
        } else {
            // For an item not yet launched, a launch under one hour away (1 to 3,599,999 ms) shows
            // a live countdown in place of the buy button. For example, a launch 30 minutes ahead
            // gives a diff of 1,800,000 and starts the timer. A launch 2 hours ahead, or one whose
            // time has already passed, shows "即将发行" with the launch date instead.
            val currentTime = System.currentTimeMillis()
            val diff: Long = nftDetailEntity.launchTime - currentTime
            if (diff in 1..3599999L) {
                mBuy.visibility = View.GONE
                mLaunchTime.visibility = View.GONE
                mTime.visibility = View.VISIBLE
                // Ticks every 1000 ms and formats the remaining time into mTime. onFinish only
                // swaps visibility. launched and saleStatus keep the values from this load.
                val countDownTimer = object : CountDownTimer((nftDetailEntity.launchTime - currentTime), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mTime.text = ReleaseTimeUtils.timeConversion(millisUntilFinished)
                    }

                    override fun onFinish() {
                        mBuy.visibility = View.VISIBLE
                        mLaunchTime.visibility = View.GONE
                        mTime.visibility = View.GONE
                    }
                }
                mCountDownTimer = countDownTimer
                countDownTimer.start()

            } else {
                mBuy.visibility = View.GONE
                mLaunchTime.visibility = View.VISIBLE
                mTime.visibility = View.GONE
                mLaunchTime.text = "即将发行 " + TimeUtils.millis2String(nftDetailEntity.launchTime)
            }
        }
    }

    /**
     * Fills the owned-item view. It hides tags, price and the listing id row, and shows the
     * sequence label (nftSeqStr) and the owned-item info block. The visibility steps further down
     * run in order, and the fromType 3 block overrides the transfer rows set before it.
     */
    override fun getDataMySuccess(nftDetailEntity: NftMyListEntity) {
        mTags.visibility = View.GONE
        mNftMyDetail = nftDetailEntity
        mPriceLayout.visibility = View.GONE
        mRlNftId.visibility = View.GONE
        mBanHao.visibility = View.VISIBLE
        mBanHao.text = nftDetailEntity.nftSeqStr
        mNftInfo.visibility = View.VISIBLE
        mNftDesc.visibility = View.GONE
        if (!nftDetailEntity.nft.officialWeb.isNullOrEmpty()) {
            mHomePage2.visibility = View.VISIBLE
        }
        mWebView.loadUrl(
            Config.baseH5Url + "/appDetail?image=" + nftDetailEntity.nft.nftImage + "&bgImage=" + nftDetailEntity.nft.bgImage + "&extra=" + nftDetailEntity.nft.extra
        )
        mBrandOut.visibility = View.GONE
        // The logo appears only when the logged-in user's avatarType is 1. The owner avatar and
        // nickname also come from the current user, not from the item.
        if (UserManager.instance.getUserInfo().member.avatarType == 1) {
            mNftLogo.visibility = View.VISIBLE
        }

        QImageLoader.loadRound(this, nftDetailEntity.nft.image, mPic, 20)
        QImageLoader.loadAvatar(this, nftDetailEntity.nft.authorAvatar, mAuthorPic)
        QImageLoader.loadAvatar(this, UserManager.instance.getUserInfo().member.avatar, mOwnerPic)
        // When the global transfer switch is on, a transferable item shows the download row.
        // Otherwise it shows the send row with the time from which transfer is allowed. When the
        // switch is off, mSendItem1 is shown instead of both.
        if (DataCache.instance.getAllFunSWitch().isOpenTransferFunc) {
            if (nftDetailEntity.canTransfer) {
                mRlDownload.visibility = View.VISIBLE
                mSendItem.visibility = View.GONE
            } else {
                mRlDownload.visibility = View.GONE
                mSendItem.visibility = View.VISIBLE
                mSendTime.text = TimeUtils.millis2String(nftDetailEntity.transferAvailableTime) + " 后可转赠"
            }
        } else {
            mSendItem1.visibility = View.VISIBLE
            mSendItem.visibility = View.GONE
        }
        // For the item whose nft.id is 285, the user's tlId is appended to the name and the
        // sequence label and the create, produce-time and produce-name rows are hidden.
        if (nftDetailEntity.nft.id == 285) {
            mNftName.text = nftDetailEntity.nft.name + UserManager.instance.getUserInfo().member.tlId
            mBanHao.visibility = View.GONE
            mRlCreate.visibility = View.GONE
            mRlProduceTime.visibility = View.GONE
            mRlProduceName.visibility = View.GONE
        } else {
            mNftName.text = nftDetailEntity.nft.name
        }
        val tagList: List<String>? = gson.fromJson(nftDetailEntity.nft.tags, object : TypeToken<List<String>>() {}.type)
        if (tagList.isNullOrEmpty()) {
            mTag1.visibility = View.GONE
            mTag2.visibility = View.GONE
        } else if (tagList.size == 1) {
            mTag2.visibility = View.GONE
            mTag1.text = tagList[0]
        }else if (tagList.size > 1) {
            mTag1.text = tagList[0]
            mTag2.text = tagList[1]
        }
        if (nftDetailEntity.nft.authorizer.isEmpty()) {
            mBrandOut.visibility = View.GONE
        }
        // Runs after the transfer block so that, in mode 3, the owner, send and download rows stay
        // hidden whatever that block chose.
        if (fromType == 3) {
            mTitle.visibility = View.VISIBLE
            mOwner.visibility = View.GONE
            mSendItem.visibility = View.GONE
            mRlDownload.visibility = View.GONE
        }
        // The same HTML description is rendered into both mDesc2 and mDesc.
        val easyImageGetter = EasyImageGetter.create()
        easyImageGetter.loadHtml(nftDetailEntity.nft.description, mDesc2)
        if (nftDetailEntity.nft.authorizer.isNullOrEmpty()) {
            mBrandOut2.visibility = View.GONE
        } else {
            mBrand2.text = nftDetailEntity.nft.authorizer
        }
        mProduceTime2.text = TimeUtils.millis2String(nftDetailEntity.nft.launchTime)
        mNftId2.text = nftDetailEntity.nftTokenId
        mProduceName2.text = nftDetailEntity.nft.launcher
        mAuthor.text = nftDetailEntity.nft.authorName
        mTagNum.text = "限量 " + nftDetailEntity.nft.totalSupply + " 份"
        mBrand.text = nftDetailEntity.nft.authorizer
        // In owned mode the address view holds the token id instead of a contract address, so the
        // copy button and the address dialog both work on the token id.
        mNftAddress.text = nftDetailEntity.nftTokenId
        val easyImageGetter1 = EasyImageGetter.create()
        easyImageGetter1.loadHtml(nftDetailEntity.nft.description, mDesc)
        mProduce.text = nftDetailEntity.nft.launcher
        mPrice.text = "¥" + nftDetailEntity.rmbPrice.toString()
        mOwnerName.text = UserManager.instance.getUserInfo().member.nickname
        mGetTime.text = "获取时间： " + TimeUtils.millis2String(nftDetailEntity.ownTime)
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.iv_share -> {// 分享
                // This login check appears before share, buy and sequence selection. It opens
                // phone login with isFormWx false and stops the click.
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                // Sharing waits for storage permission. Inside the callback, each mode first
                // checks that its entity is loaded, so a click before data arrives does nothing.
                getStoragePermission(object : OnPermissionCall {
                    override fun onPermissionCall() {
                        when (fromType) {
                            1 -> {
                                if (!this@NftDetailActivity::mNftDetail.isInitialized) return
                                // The listing share URL carries only the collectible id. The
                                // owned-item URLs for modes 2 and 3 are built the same way and
                                // also carry seq and nftTokenId.
                                val shareUrl = Config.nftShare + "?id=" + id + "&share=true&appId=" + Config.appid + "&appName=xd"
                                ShareNftDialog.newInstance(
                                    false,
                                    mNftDetail.shareImage,
                                    mNftDetail.name,
                                    mNftDetail.createTime,
                                    mNftDetail.authorAvatar,
                                    mNftDetail.authorName,
                                    mNftDetail.launcher,
                                    shareUrl,
                                    "",
                                    mNftDetail.id
                                ).show(supportFragmentManager, "x")
                            }
                            2 -> {
                                if (!this@NftDetailActivity::mNftMyDetail.isInitialized) return
                                val shareUrl = Config.nftShareMy + "?nftId=" + id + "&share=true&seq=" + seq + "&nftTokenId=" + nftTokenId + "&appId=" + Config.appid + "&appName=xd"
                                ShareNftDialog.newInstance(
                                    true,
                                    mNftMyDetail.nft.shareImage,
                                    mNftMyDetail.nft.name,
                                    mNftMyDetail.nft.launchTime,
                                    mNftMyDetail.nft.authorAvatar,
                                    mNftMyDetail.nft.authorName,
                                    mNftMyDetail.nft.launcher,
                                    shareUrl,
                                    mNftMyDetail.nftTokenId,
                                    mNftMyDetail.nft.id
                                ).show(supportFragmentManager, "x")
                            }
                            3 -> {
                                if (!this@NftDetailActivity::mNftMyDetail.isInitialized) return
                                val shareUrl = Config.nftShareMy + "?nftId=" + id + "&share=true&seq=" + seq + "&nftTokenId=" + nftTokenId + "&appId=" + Config.appid + "&appName=xd"
                                ShareNftDialog.newInstance(
                                    true,
                                    mNftMyDetail.nft.shareImage,
                                    mNftMyDetail.nft.name,
                                    mNftMyDetail.nft.launchTime,
                                    mNftMyDetail.nft.authorAvatar,
                                    mNftMyDetail.nft.authorName,
                                    mNftMyDetail.nft.launcher,
                                    shareUrl,
                                    mNftMyDetail.nftTokenId,
                                    mNftMyDetail.nft.id
                                ).show(supportFragmentManager, "x")
                            }
                        }

                    }
                })

            }
            // Copies whatever mNftAddress currently shows: the contract address for a listing, or
            // the token id for an owned item.
            R.id.iv_copy -> {// 复制
                ClipboardUtils.copyText(mNftAddress.text)
                QToast.show("已复制到剪贴板")
            }
            // Buying needs login and then real-name verification. After that it calls checkOrder
            // only when the item is launched, saleStatus is 1 and remainSupply is positive. Any
            // other state ignores the click without a message.
            R.id.tv_buy -> {// 购买
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                if (!UserManager.instance.isRealName()) {
                    // What happens when a button is pressed in this dialog is decided by
                    // RealNameHintListener.
                    val hintDialog = HintDialog.newInstance(
                        "提示",
                        "请先完成实名认证后再进行购买",
                        "我知道了",
                        "立即实名"
                    )
                    hintDialog.setOnHintListener(RealNameHintListener(hintDialog, this))
                    hintDialog.show(supportFragmentManager, "")
                    return
                }
                if (launched) {
                    when (saleStatus) {
                        1 -> {
                            if (mNftDetail.remainSupply > 0) {
                                checkOrder()
                            }
                        }
                    }
                }
            }
            // All three download buttons load the original image as a Bitmap through Glide and
            // save it with FileCacheUtils. The success toast appears only once the bitmap is
            // ready.
            R.id.tv_download, R.id.btn_download, R.id.btn_download2 -> { //下载
                Glide.with(this).asBitmap().load(mNftMyDetail.nft.originalImg).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        FileCacheUtils.saveImage(this@NftDetailActivity, resource)
                        QToast.show("下载成功")
                    }
                })
            }
            // Both homepage buttons open the official site full screen. They use the listing's
            // officialWeb in mode 1 and the owned item's officialWeb otherwise.
            R.id.tv_to_homepage -> {//官网
                if (fromType == 1) {
                    val bundle = Bundle()
                    bundle.putString("url", mNftDetail.officialWeb)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("url", mNftMyDetail.nft.officialWeb)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                }
            }
            R.id.tv_to_homepage2 -> { //官网
                if (fromType == 1) {
                    val bundle = Bundle()
                    bundle.putString("url", mNftDetail.officialWeb)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("url", mNftMyDetail.nft.officialWeb)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                }
            }
            // Does nothing unless the item can be transferred. Otherwise it passes the token id,
            // name, image, author avatar and name, and sequence label to SendActivity.
            R.id.tv_send -> {// 赠送
                if (mNftMyDetail.canTransfer) {
                    val bundle = Bundle()
                    bundle.putString("id", mNftMyDetail.nftTokenId)
                    bundle.putString("name", mNftMyDetail.nft.name)
                    bundle.putString("image", mNftMyDetail.nft.image)
                    bundle.putString("CreateImage", mNftMyDetail.nft.authorAvatar)
                    bundle.putString("CreateName", mNftMyDetail.nft.authorName)
                    bundle.putString("seq", mNftMyDetail.nftSeqStr)
                    intentTo(SendActivity::class.java, bundle)
                }
            }
            // The ID dialog shows the contract address in mode 1 and the token id in every other
            // mode. Each case attaches its own listener type for the dialog buttons.
            R.id.tv_nft_address -> { //查看藏品Id
                when (fromType) {
                    1 -> {
                        val hintDialog = HintDialog.newInstance("查看藏品ID", mNftDetail.contractAddr, "关闭", "复制")
                        hintDialog.setOnHintListener(NftAddressHintListener(hintDialog, this))
                        hintDialog.show(supportFragmentManager, "")
                    }
                    2 -> {
                        val hintDialog = HintDialog.newInstance("查看藏品ID", mNftMyDetail.nftTokenId, "关闭", "复制")
                        hintDialog.setOnHintListener(NftMyAddressHintListener(hintDialog, this))
                        hintDialog.show(supportFragmentManager, "")
                    }
                    else -> {
                        val hintDialog = HintDialog.newInstance("查看藏品ID", mNftMyDetail.nftTokenId, "关闭", "复制")
                        hintDialog.setOnHintListener(NftMyAddressHintListener(hintDialog, this))
                        hintDialog.show(supportFragmentManager, "")
                    }
                }
            }
            R.id.tv_nft_id2 -> {
                val hintDialog = HintDialog.newInstance("查看藏品ID", mNftMyDetail.nftTokenId, "关闭", "复制")
                hintDialog.setOnHintListener(NftIdHintListener(hintDialog, this))
                hintDialog.show(supportFragmentManager, "")
            }
            // Opens sequence selection for a listing. It requires login and is refused when
            // saleStatus is 0. A later SeqInfo event, handled by onEvent below, updates the chosen
            // sequence.
            R.id.rl_nft_seq -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                if (mNftDetail.saleStatus == 0) {
                    QToast.show("数字版权非在售状态")
                    return
                }
                val bundle = Bundle()
                bundle.putInt("id", mNftDetail.id)
                bundle.putInt("seq", seq)
                intentTo(NftSeqActivity::class.java, bundle)
            }
        }
    }

    /**
     * A payment success event closes this screen. It is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(paySuccessEvent: PaySuccessEvent) {
        finish()
    }

    /**
     * Reloads the listing for data.nftId and records the new sequence both on the stored listing
     * and in seq, so checkOrder and share use it. It reads mNftDetail, which throws if no listing
     * has loaded yet. The id field is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: SeqInfo) {
        mPresenter.getNftData(data.nftId)
        mNftSeqNum.text = data.nftSeqStr
        mNftDetail.nftSeq = data.nftSeq
        seq = data.nftSeq
    }

    /**
     * The timer is cancelled before super.onDestroy so that no tick can reach views after
     * teardown. The unregister is guarded because unregistering a subscriber that is not
     * registered is rejected.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Checks with the server that an order can be placed for this item and sequence, with seq
     * passed as the last argument. On error it shows the message, reloads the listing with the
     * original id, and sends a 401 to phone login. On success it copies seq into the listing and
     * passes the listing as a Parcelable to CreateOrderActivity with type 0.
     */
    private fun checkOrder() {
        mRepository.checkOrder(mNftDetail.id, 0, object : ResponseObserver<String>() {
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                mPresenter.getNftData(id) //刷新藏品详情
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

            override fun success(data: String) {
                val bundle = Bundle()
                mNftDetail.nftSeq = seq
                bundle.putParcelable("nftDetail", mNftDetail)
                bundle.putInt("type", 0)
                intentTo(CreateOrderActivity::class.java, bundle)
            }

        }, seq)
    }
}
