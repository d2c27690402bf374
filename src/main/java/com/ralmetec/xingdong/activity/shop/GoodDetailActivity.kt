/*
 * Shows the detail page of a shop item in one of two modes picked by the launching intent: an
 * owned item loaded with getMyGoodDetail, or a store listing loaded with getGoodDetail.
 * onViewControl reads the "id" and "isBuy" extras, binds the views in initView, then starts one
 * request whose success callback stores the entity in a lateinit field and calls setMyData or
 * setView to fill the shared views. For a listing whose launch is less than an hour away, a
 * CountDownTimer rewrites the remaining time each second and reveals the buy button when it ends.
 * Clicks are routed by view id in onClick, and a PostSuccessEvent from EventBus swaps the send
 * button for the send-detail link; onDestroy cancels the timer and unregisters.
 */
package com.ralmetec.xingdong.activity.shop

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
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.MyGoodDetailEntity
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.EasyImageGetter
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_base.view.custombanner.CustomBannerView
import com.ralmetec.core_base.view.custombanner.GoodsDetailBannerViewHolder
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.PostDetailActivity
import com.ralmetec.xingdong.activity.mynft.PostSendActivity
import com.ralmetec.xingdong.activity.setting.RealNameActivity
import com.ralmetec.xingdong.service.PostSuccessEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Product id from the "id" extra; it is sent as a string to both repository calls and
     * forwarded to the pages opened from onClick.
     */
    private var id: Int = 0
    private val mRepository = ShopRepository()
    /**
     * Assigned only in getDetail's success callback, so reading it before that response arrives
     * throws, as with any unset lateinit property.
     */
    private lateinit var mGoodDetail: ShopHomeListEntity
    private lateinit var mGoodSeq: TextView
    private lateinit var mGoodName: TextView
    private lateinit var mEquityName: TextView
    private lateinit var mDesc: TextView
    private lateinit var mEquityPic: ImageView
    private lateinit var homeBannerView: CustomBannerView<String>
    private lateinit var mPriceLayout: RelativeLayout
    private lateinit var mPrice: TextView
    private lateinit var mBuy: TextView
    private lateinit var mSale: TextView
    private lateinit var mllSeq: LinearLayout
    private lateinit var mSendTitle: TextView
    private lateinit var mSeqText: TextView
    private lateinit var mSaleLayout: RelativeLayout
    private lateinit var mCopyright: LinearLayout
    private lateinit var mSend: RelativeLayout
    private lateinit var mSurplusTime: TextView
    private lateinit var mSaleTime: TextView
    private lateinit var mSendBtn: TextView
    private lateinit var mllPrice: LinearLayout
    private lateinit var mExpressFee: TextView
    private lateinit var mSendDetail: TextView
    /**
     * True selects the owned-item mode: getMyDetail and setMyData run instead of getDetail and
     * setView, and onEvent and the rl_send_nft click branch on it.
     */
    private var isBuy: Boolean = false
    /**
     * Assigned only in getMyDetail's success callback; the click branches that read it first check
     * ::mMyGoodDetail.isInitialized, so taps before the response do nothing.
     */
    private lateinit var mMyGoodDetail: MyGoodDetailEntity
    private lateinit var mSuanliNum: TextView
    private lateinit var mSuanliText: TextView
    private lateinit var mSuanliPic: ImageView
    /**
     * Tracks whether mSuanliTip is expanded, so each tap on mSuanliText flips both the tip and the
     * arrow icon together.
     */
    private var isShowTip: Boolean = false
    private lateinit var mSuanliTip: TextView
    private lateinit var mRlSendNft: RelativeLayout
    /**
     * Holds the launch countdown so onDestroy can cancel it; it stays null when setView never
     * started one.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Registers with EventBus before the request starts; the isRegistered check is needed because
     * EventBus throws when the same subscriber registers twice.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_good_detail)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // The !! throws if the intent carries no extras at all; a missing "id" reads as 0 and a
        // missing "isBuy" as false, which selects listing mode.
        id = intent.extras!!.getInt("id")
        isBuy = intent.extras!!.getBoolean("isBuy")
        // Must run before either request, because the success callbacks write into the view fields
        // that initView assigns.
        initView()
        if(isBuy) {
            getMyDetail(id)
        }else{
            getDetail(id)
        }
    }

    private fun getMyDetail(id: Int) {
        // On success the entity is stored before setMyData reads it; on error only the message is
        // toasted, so the views keep their layout defaults and mMyGoodDetail stays unset.
        mRepository.getMyGoodDetail(id.toString(),object :ResponseObserver<MyGoodDetailEntity>(){
            override fun success(data: MyGoodDetailEntity) {
                mMyGoodDetail = data
                setMyData()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    private fun getDetail(id: Int) {
        // Same flow as getMyDetail for the listing: store the entity, then render it with setView;
        // errors only show a toast.
        mRepository.getGoodDetail(id.toString(),object :ResponseObserver<ShopHomeListEntity>(){
            override fun success(data: ShopHomeListEntity) {
                mGoodDetail = data
                setView()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }
    /**
     * Fills the views from the owned item, taking product fields from the nested tidePlayGoodsVo
     * and the sequence text, status and order number from the top-level entity.
     */
    private fun setMyData() {
        // gallery is one comma-separated string, so "a.jpg,b.jpg" becomes two banner pages; an
        // empty string is skipped because split would still return one empty page.
        if (mMyGoodDetail.tidePlayGoodsVo.gallery.isNotEmpty()) {
            val bannerList =
                mMyGoodDetail.tidePlayGoodsVo.gallery.split(",")
            homeBannerView.setPages(
                bannerList
            ) { GoodsDetailBannerViewHolder() }
            homeBannerView.start()
            homeBannerView.setIndicatorVisible(false)
            homeBannerView.setTextIndicatorVisible(false)
        }
        // Example traces: isNft true with forceCount 0 takes the else path, shows rl_send_nft with
        // the nft image and name, and hides the count views; isNft false with forceCount 5 hides
        // rl_send_nft and shows "5" plus the fixed suffix.
        if(mMyGoodDetail.tidePlayGoodsVo.isNft&&mMyGoodDetail.tidePlayGoodsVo.forceCount>0){
            mCopyright.visibility = View.VISIBLE
            mRlSendNft.visibility = View.VISIBLE
            QImageLoader.load(this,mMyGoodDetail.tidePlayGoodsVo.nft.image,mEquityPic)
            mEquityName.text = mMyGoodDetail.tidePlayGoodsVo.nft.name
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = mMyGoodDetail.tidePlayGoodsVo.forceCount.toString()+"绿钻"
        }else{
            // mCopyright is hidden only when neither condition holds; when exactly one holds, this
            // method leaves its visibility as the layout set it.
            if(!mMyGoodDetail.tidePlayGoodsVo.isNft&&mMyGoodDetail.tidePlayGoodsVo.forceCount<=0){
                mCopyright.visibility = View.GONE
            }
            if(!mMyGoodDetail.tidePlayGoodsVo.isNft){
                mRlSendNft.visibility = View.GONE
            }else{
                mRlSendNft.visibility = View.VISIBLE
                QImageLoader.load(this,mMyGoodDetail.tidePlayGoodsVo.nft.image,mEquityPic)
                mEquityName.text = mMyGoodDetail.tidePlayGoodsVo.nft.name
            }
            if(mMyGoodDetail.tidePlayGoodsVo.forceCount<=0){
                mSuanliNum.visibility = View.GONE
                mSuanliText.visibility = View.GONE
                mSuanliPic.visibility = View.GONE
            }else{
                mSuanliNum.visibility = View.VISIBLE
                mSuanliText.visibility = View.VISIBLE
                mSuanliPic.visibility = View.VISIBLE
                mSuanliNum.text = mMyGoodDetail.tidePlayGoodsVo.forceCount.toString()+"绿钻"
            }
        }
        // Owned mode hides the price row and instead shows the sequence row and the send area.
        mllPrice.visibility = View.GONE
        mGoodName.text = mMyGoodDetail.tidePlayGoodsVo.name
        mllSeq.visibility = View.VISIBLE
        mSeqText.text = mMyGoodDetail.nftSeqStr
        // The description is HTML and is rendered into mDesc through EasyImageGetter rather than
        // set as plain text.
        EasyImageGetter.create().loadHtml(mMyGoodDetail.tidePlayGoodsVo.description,mDesc)
        mSend.visibility = View.VISIBLE
        // Status 1 or 4 shows the send button; every other status shows the send-detail link
        // instead, the same state onEvent switches to.
        if(mMyGoodDetail.status==1||mMyGoodDetail.status==4){
            mSendBtn.visibility = View.VISIBLE
            mSendDetail.visibility = View.GONE
        }else{
            mSendBtn.visibility = View.GONE
            mSendDetail.visibility = View.VISIBLE
        }
        // The send area's header text is set per mode; setView writes a different title.
        mSendTitle.text = "权益"

    }

    /**
     * Fills the views from the listing entity, using the same banner and nft visibility rules as
     * setMyData, then the price, shipping fee and launch state.
     */
    private fun setView() {
        if (mGoodDetail.gallery.isNotEmpty()) {
            val bannerList =
                mGoodDetail.gallery.split(",")
            homeBannerView.setPages(
                bannerList
            ) { GoodsDetailBannerViewHolder() }
            homeBannerView.start()
            homeBannerView.setIndicatorVisible(false)
            homeBannerView.setTextIndicatorVisible(false)
        }
        mGoodName.text = mGoodDetail.name
        // mGoodSeq shows the price here, "¥" joined to minPrice's toString; a minPrice of 9.9
        // gives "¥9.9".
        mGoodSeq.text = "¥"+mGoodDetail.minPrice.toString()

        if(mGoodDetail.isNft&&mGoodDetail.forceCount>0){
            mCopyright.visibility = View.VISIBLE
            mRlSendNft.visibility = View.VISIBLE
            QImageLoader.load(this,mGoodDetail.nft.image,mEquityPic)
            mEquityName.text = mGoodDetail.nft.name
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = mGoodDetail.forceCount.toString()+"绿钻"
        }else{
            if(!mGoodDetail.isNft&&mGoodDetail.forceCount<=0){
                mCopyright.visibility = View.GONE
            }
            if(!mGoodDetail.isNft){
                mRlSendNft.visibility = View.GONE
            }else{
                mRlSendNft.visibility = View.VISIBLE
                QImageLoader.load(this,mGoodDetail.nft.image,mEquityPic)
                mEquityName.text = mGoodDetail.nft.name
            }
            if(mGoodDetail.forceCount<=0){
                mSuanliNum.visibility = View.GONE
                mSuanliText.visibility = View.GONE
                mSuanliPic.visibility = View.GONE
            }else{
                mSuanliNum.visibility = View.VISIBLE
                mSuanliText.visibility = View.VISIBLE
                mSuanliPic.visibility = View.VISIBLE
                mSuanliNum.text = mGoodDetail.forceCount.toString()+"绿钻"
            }
        }
        if(mGoodDetail.forceCount<=0){
            mSuanliNum.visibility = View.GONE
            mSuanliText.visibility = View.GONE
            mSuanliPic.visibility = View.GONE
        }else{
            mSuanliNum.visibility = View.VISIBLE
            mSuanliText.visibility = View.VISIBLE
            mSuanliPic.visibility = View.VISIBLE
            mSuanliNum.text = mGoodDetail.forceCount.toString()+"绿钻"
        }
        EasyImageGetter.create().loadHtml(mGoodDetail.description,mDesc)
        mPrice.text = "¥"+mGoodDetail.minPrice.toString()
        if(isBuy){
            mllSeq.visibility = View.VISIBLE
            mSend.visibility = View.VISIBLE
            mSaleLayout.visibility = View.GONE
            mPriceLayout.visibility = View.GONE
            mllPrice.visibility = View.GONE
            mExpressFee.visibility = View.GONE

        }else{
            // Listing mode shows the price row and shipping fee and hides the sequence row and
            // send area.
            mllSeq.visibility = View.GONE
            mPriceLayout.visibility = View.VISIBLE
            mSend.visibility = View.GONE
            mllPrice.visibility = View.VISIBLE
            mExpressFee.visibility = View.VISIBLE
            // A fee above zero is shown with its amount, so 12.0 gives "运费: ¥12.0"; zero or a
            // negative value shows the fixed no-fee text.
            if(mGoodDetail.logisticsExpense>0.toDouble()){
                mExpressFee.text = "运费: ¥${mGoodDetail.logisticsExpense}"
            }else{
                mExpressFee.text = "免运费"
            }
            // Read once so the window check and the timer length use the same instant.
            val time =System.currentTimeMillis()
            if(!mGoodDetail.nft.launched){
                // launchTime and the clock are both epoch milliseconds; a launch 30 minutes away
                // gives diff 1,800,000, inside the window, while 3,600,000 or more, or a diff of
                // zero or less, falls to the dated text below.
                val diff = mGoodDetail.nft.launchTime-time
                // less than an hour to launch: show a countdown
                if(diff in 1..3599999){
                    mBuy.visibility = View.GONE
                    mSaleTime.visibility = View.GONE
                    mSurplusTime.visibility = View.VISIBLE
                    // Counts down the same diff in 1000 ms ticks, and each tick formats the
                    // remaining milliseconds with ReleaseTimeUtils.timeConversion.
                    val timer = object : CountDownTimer(mGoodDetail.nft.launchTime-time, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            mSurplusTime.text ="${ReleaseTimeUtils.timeConversion(millisUntilFinished)}后发售"
                        }
                        //节点达成后处理操作
                        override fun onFinish() {
                            // Only the views change when the countdown ends; mGoodDetail is not
                            // fetched again, so its launched flag stays false.
                            mBuy.visibility = View.VISIBLE
                            mSaleTime.visibility = View.GONE
                            mSurplusTime.visibility = View.GONE

                        }
                    }
                    timer.start()
                    // Kept so onDestroy can stop the ticks, which would otherwise keep writing to
                    // this activity's views.
                    mTimer = timer
                }else{
                    mBuy.visibility = View.GONE
                    mSaleTime.visibility = View.VISIBLE
                    mSurplusTime.visibility = View.GONE
                    // TimeUtils.millis2String formats launchTime with the library's default
                    // pattern.
                    mSaleTime.text = "即将发行  ${TimeUtils.millis2String(mGoodDetail.nft.launchTime)}"
                }

            }else{
                // An item that has launched shows the buy button together with both time views.
                mBuy.visibility = View.VISIBLE
                mSaleTime.visibility = View.VISIBLE
                mSurplusTime.visibility = View.VISIBLE
            }

        }
        mSendTitle.text = "赠送"


    }

    /**
     * Binds each lateinit view from the layout and registers this activity as the click listener
     * of the tappable ones, so onClick tells them apart only by view id.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        homeBannerView = findViewById(R.id.banner_shop)
        mGoodSeq = findViewById(R.id.tv_seq)
        mGoodName = findViewById(R.id.tv_good_name)
        mEquityName = findViewById(R.id.tv_equity_name)
        mDesc = findViewById(R.id.tv_desc)
        mEquityPic = findViewById(R.id.iv_pic_equity)
        mPriceLayout = findViewById(R.id.price_layout)
        mSaleLayout = findViewById(R.id.sale_layout)
        mPrice = findViewById(R.id.tv_price)
        mBuy = findViewById(R.id.tv_buy)
        mllSeq = findViewById(R.id.ll_seq)
        mSendTitle = findViewById(R.id.tv_send_title)
        mSeqText = findViewById(R.id.tv_nft_seq)
        mRlSendNft = findViewById(R.id.rl_send_nft)
        mSale = findViewById(R.id.tv_sale)
        mBuy.setOnClickListener(this)
        mCopyright = findViewById(R.id.ll_copyright)
        mSend = findViewById(R.id.rl_send)
        mSurplusTime = findViewById(R.id.tv_surplus_time)
        mSaleTime = findViewById(R.id.tv_sale_time)
        mSendBtn = findViewById(R.id.tv_send)
        mllPrice = findViewById(R.id.ll_price)
        mExpressFee = findViewById(R.id.tv_express_fee)
        mSendDetail = findViewById(R.id.tv_send_detail)
        mSuanliNum = findViewById(R.id.tv_suanli)
        mSuanliText = findViewById(R.id.tv_suanli_tip)
        mSuanliTip = findViewById(R.id.tv_tip)
        mSuanliPic = findViewById(R.id.iv_suanli)
        mRlSendNft.setOnClickListener(this)
        mSuanliText.setOnClickListener(this)
        mCopyright.setOnClickListener(this)
        mSendBtn.setOnClickListener(this)
        mSendDetail.setOnClickListener(this)
    }

    /**
     * Delivered on the main thread, so it can touch views directly; only owned mode reacts, moving
     * to the post-send state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostSuccessEvent) {
        if(isBuy) {
            mSendBtn.visibility = View.GONE
            mSendDetail.visibility = View.VISIBLE
        }
    }

    /**
     * A null view matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_buy -> {
                // Buying checks login first, then real-name status, and only then opens
                // SelectChannelActivity with the listing's id, name and cover image.
                if(!UserManager.instance.isLogin()){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx",false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }else{
                    if(!UserManager.instance.isRealName()){
                        // The left button only dismisses; the right one opens RealNameActivity and
                        // leaves the dialog in place.
                        val dialog = HintDialog.newInstance("提示","请先完成实名认证后再进行购买","我知道了","立即实名")
                        dialog.setOnHintListener(object : HintDialog.OnHintListener{
                            override fun onLeftButn() {
                                dialog.dismissAllowingStateLoss()
                            }

                            override fun onRightButn() {
                                intentTo(RealNameActivity::class.java)
                            }

                        })
                        dialog.show(supportFragmentManager,"")
                    }else {
                        val bundle = Bundle()
                        bundle.putInt("id", id)
                        bundle.putString("name", mGoodDetail.name)
                        bundle.putString("pic", mGoodDetail.coverImage)
                        intentTo(SelectChannelActivity::class.java, bundle)
                    }
                }
            }
            R.id.rl_send_nft ->{
                if(isBuy) {
                    // Does nothing while the owned-item response is still pending.
                    if(!::mMyGoodDetail.isInitialized) return
                    val bundle = Bundle()
                    // Owned mode forwards goodsId and the nested nft id, while listing mode
                    // forwards the intent id and the listing's nftId.
                    bundle.putInt("id", mMyGoodDetail.goodsId)
                    bundle.putInt("nftId", mMyGoodDetail.tidePlayGoodsVo.nft.id)
                    bundle.putString("name", mMyGoodDetail.tidePlayGoodsVo.nft.name)
                    intentTo(GoodCopyrightActivity::class.java, bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putInt("id", id)
                    bundle.putInt("nftId", mGoodDetail.nftId)
                    bundle.putString("name", mGoodDetail.name)
                    intentTo(GoodCopyrightActivity::class.java, bundle)
                }
            }
            R.id.tv_send -> {
                if(!UserManager.instance.isLogin()){
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx",false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }else{
                    val bundle = Bundle()
                    // The send page receives the intent id, whichever mode this page is in.
                    bundle.putInt("id",id)
                    intentTo(PostSendActivity::class.java,bundle)

                }
            }
            R.id.tv_send_detail -> {
                // Does nothing until the owned item has loaded, since its orderNo is what the
                // detail page receives.
                if(!::mMyGoodDetail.isInitialized) return
                val bundle = Bundle()
                bundle.putString("orderNo",mMyGoodDetail.orderNo)
                bundle.putString("id","")
                intentTo(PostDetailActivity::class.java,bundle)
            }
            R.id.tv_suanli_tip ->{
                // Each tap flips the tip and swaps the right-hand arrow between down and up.
                if(isShowTip){
                    mSuanliTip.visibility = View.GONE
                    isShowTip = false
                    val drawable: Drawable = resources.getDrawable(R.mipmap.ic_arrow_down)
                    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                }else{
                    mSuanliTip.visibility = View.VISIBLE
                    isShowTip = true
                    val drawable: Drawable = resources.getDrawable(R.mipmap.ic_arrow_up)
                    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mSuanliText.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled after the base class's onDestroy so no tick lands on a finished
        // activity, and the subscriber is removed so later events are not delivered here.
        mTimer?.cancel()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
}
