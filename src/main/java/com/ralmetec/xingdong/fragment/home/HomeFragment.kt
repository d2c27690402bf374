/*
 * Builds the home tab: a two-column staggered list of NFT items with a header that holds an ad
 * banner, a search entry and a block of NFT boxes. The presenter owns the list data and reports
 * back through refreshSuccess, loadSuccess, loadBannerSuccess and the error callbacks. The
 * fragment itself calls the repository for the box block, the news popup and the read receipt.
 * setup must run in order: the RecyclerView, then the adapter and the inflated header, then
 * getBox, because each step uses the views made by the one before. Each box countdown timer is
 * kept in mCountDowns so it can be cancelled when the boxes are rebuilt or the view is destroyed.
 */
package com.ralmetec.xingdong.fragment.home

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.lib.base.common.banner.CommonBanner
import com.lib.base.common.banner.CommonBannerAdapter
import com.lib.base.ext.setClipViewCornerRadius
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.home.entity.NewsBean
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.api.net.moudle.home.entity.NftListEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.BarUtils
import com.ralmetec.core_base.utils.ReleaseTimeUtils
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.NftBoxListActivity
import com.ralmetec.xingdong.activity.search.SearchActivity
import com.ralmetec.xingdong.dialog.NewsDialog
import com.ralmetec.xingdong.dialog.SystemGiftDialog
import com.ralmetec.xingdong.fragment.home.mvp.HomeContract
import com.ralmetec.xingdong.fragment.home.mvp.HomePresenter
import com.ralmetec.xingdong.jpush.PushMessageBean
import com.youth.banner.indicator.CircleIndicator

class HomeFragment() : RefreshMvpFragment<HomeContract.View, HomeContract.Presenter>(),
    HomeContract.View {
    /**
     * Puts the flag into arguments instead of a field, because Android rebuilds fragments with the
     * no-arg constructor and restores only their arguments. The flag therefore survives
     * recreation.
     */
    constructor(mIsShowBox: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isShowBox", mIsShowBox) }
    }

    /**
     * Used directly for the box list, news and read-receipt calls. The NFT list itself goes
     * through the presenter.
     */
    private var mRepository = HomeRepository()

    /**
     * The header_home layout, inflated in initAdapter. getBox and initBox look up fl_box in it,
     * and showBanner attaches it to the adapter as the list header.
     */
    private lateinit var mBannerLayout: View
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: NftListAdapter
    private lateinit var mBanner: CommonBanner<AdPositionEntity>
    private lateinit var mSearchView: View
    private val gson = Gson()
    /**
     * Every running box countdown. Timers are cancelled and cleared at the start of initBox and in
     * onDestroyView, so none keeps writing to views that were removed.
     */
    private val mCountDowns = mutableListOf<CountDownTimer>()
    /**
     * Read from arguments on each access. requireArguments throws when no arguments were set, so
     * this only works for instances built through the Boolean constructor or given arguments some
     * other way.
     */
    private val isShowBox get() = requireArguments().getBoolean("isShowBox")
    /**
     * The order matters. initRecyclerView must assign mRecycleView before the padding call and
     * initAdapter use it, and initAdapter must inflate mBannerLayout before getBox, whose success
     * callback reads fl_box from it.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {

        viewControl.setContentView(R.layout.lib_base_list_recycleview)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        BarUtils.setStatusBarColor(activity, Color.WHITE)
        initRecyclerView()
        viewControl.setSupportBarTintTopPadding(mRecycleView)

        initAdapter()

        getBox()
    }

    /**
     * Fetches the NFT boxes for the header. A 401 error opens phone login with isFormWx false. On
     * success, boxes are rendered only for a logged-in user; otherwise the box container is
     * hidden.
     */
    private fun getBox() {
        mRepository.getNftBox(object : ResponseObserver<List<NftBoxEntity>>() {
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

            override fun success(data: List<NftBoxEntity>) {
                if (UserManager.instance.isLogin()) {
                    initBox(data)
                } else {
                    mBannerLayout.findViewById<FrameLayout>(R.id.fl_box).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Rebuilds the box container from scratch on each call, because getBox runs again on every
     * pull-to-refresh. The layout depends on the count: 0 boxes hides the container, 1 uses
     * nft_box_type1, 2 uses nft_box_type2, and 3 or more use a horizontal RecyclerView in
     * nft_box_type3.
     */
    private fun initBox(data: List<NftBoxEntity>) {
        var mLayout = mBannerLayout.findViewById<FrameLayout>(R.id.fl_box)
        // Cancels the timers left from the previous build before their views are removed.
        // Otherwise an old onTick would keep updating detached TextViews.
        mCountDowns.forEach { it.cancel() }
        mCountDowns.clear()
        mLayout.removeAllViewsInLayout()
        if (!isShowBox) {
            mLayout.visibility = View.GONE
        } else {
            when (data.size) {
                0 -> {
                    mLayout.visibility = View.GONE
                }
                1 -> {
                    mLayout.visibility = View.VISIBLE
                    val view: View = layoutInflater.inflate(R.layout.nft_box_type1, null)
                    var all = view.findViewById<TextView>(R.id.tv_all)
                    var boxName = view.findViewById<TextView>(R.id.tv_box_name)
                    var type = view.findViewById<TextView>(R.id.tv_tag_type)
                    var num = view.findViewById<TextView>(R.id.tv_tag_num)
                    var price = view.findViewById<TextView>(R.id.tv_price)
                    var goto = view.findViewById<TextView>(R.id.tv_saleing)
                    var not_goto = view.findViewById<TextView>(R.id.tv_not_sale)
                    var imageView = view.findViewById<ImageView>(R.id.iv_pic)
                    var imageIV = view.findViewById<ImageView>(R.id.iv_tlbc_pic)
                    var llImage = view.findViewById<RelativeLayout>(R.id.rl_item)
                    var tlbcPrice = view.findViewById<TextView>(R.id.tv_tlbc_price)

                    val boxEntity1: NftBoxEntity = data[0]
                    boxName.text = boxEntity1.name
                    // tags holds a JSON array of strings. Gson returns null for null input, so the
                    // result is nullable, and only the first tag is shown.
                    val list: List<String>? = gson.fromJson(
                        boxEntity1.tags,
                        object : TypeToken<List<String>>() {}.type
                    )
                    // This text is replaced further down by saleSupply, so the label that remains
                    // shows saleSupply rather than totalSupply.
                    num.text = "限量 ${data[0].totalSupply} 份"
                    if (list.isNullOrEmpty() == false) {
                        type.text = list!![0]
                    } else {
                        type.visibility = View.GONE
                    }
                    // A launched box shows the on-sale label. It switches to the sold-out label
                    // when remainSupply is 0 or less.
                    if (data[0].launched) {
                        goto.visibility = View.VISIBLE
                        not_goto.visibility = View.GONE
                        goto.text = "发售中"
                        if (boxEntity1.remainSupply <= 0) {
                            goto.text = "已售罄"
                        }
                    } else {
                        goto.visibility = View.GONE
                        not_goto.visibility = View.VISIBLE

                        // For a box that has not launched, the time left decides the display.
                        // Launching in 90 s gives 90000, which falls inside 1..3599999 (under one
                        // hour), so a live countdown runs. Launching in 2 h gives 7200000, and a
                        // launch time already past gives 0 or less; both fall back to showing the
                        // fixed launch time.
                        var timeMillis = System.currentTimeMillis()
                        if (boxEntity1 != null) {
                            var msUntilLaunch: Long = boxEntity1.launchTime - timeMillis
                            if (msUntilLaunch in 1..3599999) {
                                // Ticks every 1000 ms from the remaining time. Each tick rewrites
                                // the pending label with the formatted remaining milliseconds.
                                // onFinish swaps to the on-sale label without checking
                                // remainSupply.
                                val countDown =
                                    object : CountDownTimer(
                                        boxEntity1.launchTime - timeMillis,
                                        1000
                                    ) {
                                        override fun onTick(p: Long) {
                                            not_goto.text =
                                                "即将发行 \n${ReleaseTimeUtils.timeConversion(p)}"
                                            Log.e(
                                                "time",
                                                "$p------- ${ReleaseTimeUtils.timeConversion(p)}"
                                            )
                                        }

                                        override fun onFinish() {
                                            goto.visibility = View.VISIBLE
                                            not_goto.visibility = View.GONE
                                            goto.text = "发售中"
                                        }
                                    }

                                // Registered before start so the next initBox or onDestroyView can
                                // cancel it.
                                mCountDowns.add(countDown)
                                countDown.start()
                            } else {
                                not_goto.text =
                                    "即将发行 \n${TimeUtils.millis2String(boxEntity1.launchTime)}"
                            }

                        }

                    }
                    // This is the final supply text for the single-box layout. It overrides the
                    // totalSupply text set earlier.
                    num.text = "限量 ${boxEntity1.saleSupply}份"
                    // Chooses the price display. If both prices are positive, the RMB text and the
                    // tlbc icon show. If only tlbcPrice is positive, the icon and the tlbc text
                    // show. If only rmbPrice is positive, only the RMB text shows. The chain has
                    // no else, so the case where both prices are zero or less is handled by the
                    // check below.
                    if (data[0].tlbcPrice > 0 && data[0].rmbPrice > 0) {
                        price.visibility = View.VISIBLE
                        imageIV.visibility = View.VISIBLE
                        tlbcPrice.visibility = View.GONE
                        price.text = "¥" + data[0].rmbPrice
                    } else if (data[0].tlbcPrice > 0) {
                        price.visibility = View.GONE
                        imageIV.visibility = View.VISIBLE
                        tlbcPrice.visibility = View.VISIBLE
                        tlbcPrice.text = "¥" + data[0].tlbcPrice
                    } else if (data[0].rmbPrice > 0) {
                        price.visibility = View.VISIBLE
                        imageIV.visibility = View.GONE
                        tlbcPrice.visibility = View.GONE
                        price.text = "¥" + data[0].rmbPrice
                    }
                    // Covers the case the chain above leaves out. With rmbPrice 0 and tlbcPrice 0,
                    // the RMB field still shows, displaying ¥ followed by the zero value.
                    if (data[0].tlbcPrice <= 0 && data[0].rmbPrice <= 0) {
                        price.visibility = View.VISIBLE
                        imageIV.visibility = View.GONE
                        tlbcPrice.visibility = View.GONE
                        price.text = "¥" + data[0].rmbPrice
                    }
                    QImageLoader.load(context, data[0].image, imageView)
                    all.setOnClickListener {
                        intentTo(NftBoxListActivity::class.java)
                    }

                    // Opens box detail with the box id and fromType 1. The same extras are used
                    // for every box entry on this screen.
                    llImage.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("id", boxEntity1.id)
                        bundle.putInt("fromType", 1)
                        intentTo(BoxDetailActivity::class.java, bundle)
                    }

                    mLayout.addView(view)

                }
                2 -> {
                    mLayout.visibility = View.VISIBLE
                    val view: View = layoutInflater.inflate(R.layout.nft_box_type2, null)
                    var all = view.findViewById<TextView>(R.id.tv_all)
                    var boxName1 = view.findViewById<TextView>(R.id.tv_name1)
                    var num1 = view.findViewById<TextView>(R.id.tv_tag_num1)
                    var price1 = view.findViewById<TextView>(R.id.tv_price1)
                    var goto1 = view.findViewById<TextView>(R.id.tv_saleing1)
                    var not_goto1 = view.findViewById<TextView>(R.id.tv_not_sale1)
                    var tlbcPrice1 = view.findViewById<TextView>(R.id.tv_tlbc_price1)
                    var imageView1 = view.findViewById<ImageView>(R.id.iv_pic1)
                    var cfImageView1 = view.findViewById<ImageView>(R.id.iv_tlbc_pic1)

                    var boxName2 = view.findViewById<TextView>(R.id.tv_name2)
                    var num2 = view.findViewById<TextView>(R.id.tv_tag_num2)
                    var goto2 = view.findViewById<TextView>(R.id.tv_saleing2)
                    var not_goto2 = view.findViewById<TextView>(R.id.tv_not_sale2)
                    var price2 = view.findViewById<TextView>(R.id.tv_price2)
                    var tlbcPrice2 = view.findViewById<TextView>(R.id.tv_tlbc_price2)
                    var imageView2 = view.findViewById<ImageView>(R.id.iv_pic2)
                    var cfImageView2 = view.findViewById<ImageView>(R.id.iv_tlbc_pic2)
                    var llImage1 = view.findViewById<LinearLayout>(R.id.ll_item1)
                    var llImage2 = view.findViewById<LinearLayout>(R.id.ll_item2)


                    // Deferred with post until after layout, so that measuredWidth is no longer
                    // zero. Both images are sized as squares 18 px narrower than the first item.
                    // For example, a 300 px item gives 282×282 images. The layout params are
                    // edited in place.
                    llImage1.post {
                        val imgWidth = llImage1.measuredWidth
                        val layoutParams = imageView1.layoutParams
                        layoutParams.width = imgWidth - 18
                        layoutParams.height = imgWidth - 18
                        val cfLayoutParams = imageView2.layoutParams
                        cfLayoutParams.width = imgWidth - 18
                        cfLayoutParams.height = imgWidth - 18
                    }

                    // Both indexes are valid only because this branch runs only when the list
                    // holds exactly two boxes.
                    val boxEntity1: NftBoxEntity = data[0]
                    val boxEntity2: NftBoxEntity = data[1]
                    boxName1.text = boxEntity1.name
                    num1.text = "限量 ${boxEntity1.saleSupply}份"

                    QImageLoader.load(context, boxEntity1.image, imageView1)
                    if (boxEntity1.tlbcPrice > 0 && boxEntity1.rmbPrice > 0) {
                        price1.visibility = View.VISIBLE
                        cfImageView1.visibility = View.VISIBLE
                        tlbcPrice1.visibility = View.GONE
                        price1.text = "¥" + boxEntity1.rmbPrice
                    } else if (boxEntity1.tlbcPrice > 0) {
                        price1.visibility = View.GONE
                        cfImageView1.visibility = View.VISIBLE
                        tlbcPrice1.visibility = View.VISIBLE
                        tlbcPrice1.text = "¥" + boxEntity1.tlbcPrice
                    } else if (boxEntity1.rmbPrice > 0) {
                        price1.visibility = View.VISIBLE
                        cfImageView1.visibility = View.GONE
                        tlbcPrice1.visibility = View.GONE
                        price1.text = "¥" + boxEntity1.rmbPrice
                    }
                    // Zero or negative prices on both currencies fall through the chain above.
                    // They are shown as the RMB value, for example ¥0.
                    if (boxEntity1.tlbcPrice <= 0 && boxEntity1.rmbPrice <= 0) {
                        price1.visibility = View.VISIBLE
                        cfImageView1.visibility = View.GONE
                        tlbcPrice1.visibility = View.GONE
                        price1.text = "¥" + boxEntity1.rmbPrice
                    }
                    if (boxEntity1.launched) {
                        goto1.visibility = View.VISIBLE
                        not_goto1.visibility = View.GONE
                        goto1.text = "发售中"
                        if (boxEntity1.remainSupply <= 0) {
                            goto1.text = "已售罄"
                        }
                    } else {
                        goto1.visibility = View.GONE
                        not_goto1.visibility = View.VISIBLE


                        var timeMillis = System.currentTimeMillis()
                        if (boxEntity1 != null) {
                            var msUntilLaunch: Long = boxEntity1.launchTime - timeMillis
                            // Uses the same under-one-hour window as the single-box case. Each of
                            // the two boxes gets its own timer in mCountDowns.
                            if (msUntilLaunch in 1..3599999) {
                                val countDown =
                                    object : CountDownTimer(
                                        boxEntity1.launchTime - timeMillis,
                                        1000
                                    ) {
                                        override fun onTick(p: Long) {
                                            not_goto1.text =
                                                "即将发行 \n${ReleaseTimeUtils.timeConversion(p)}"
                                            Log.e(
                                                "time",
                                                "$p------- ${ReleaseTimeUtils.timeConversion(p)}"
                                            )
                                        }

                                        override fun onFinish() {
                                            goto1.visibility = View.VISIBLE
                                            not_goto1.visibility = View.GONE
                                            goto1.text = "发售中"
                                        }
                                    }

                                mCountDowns.add(countDown)
                                countDown.start()
                            } else {

                                not_goto1.text =
                                    "即将发行 \n${TimeUtils.millis2String(boxEntity1.launchTime)}"
                            }
                        }

                    }


                    boxName2.text = boxEntity2.name
                    num2.text = "限量 ${boxEntity2.saleSupply}份"

                    QImageLoader.load(context, boxEntity2.image, imageView2)
                    if (boxEntity2.tlbcPrice > 0 && boxEntity2.rmbPrice > 0) {
                        price2.visibility = View.VISIBLE
                        cfImageView2.visibility = View.VISIBLE
                        tlbcPrice2.visibility = View.GONE
                        price2.text = "¥" + boxEntity2.rmbPrice
                    } else if (boxEntity2.tlbcPrice > 0) {
                        price2.visibility = View.GONE
                        cfImageView2.visibility = View.VISIBLE
                        tlbcPrice2.visibility = View.VISIBLE
                        tlbcPrice2.text = "¥" + boxEntity2.tlbcPrice
                    } else if (boxEntity2.rmbPrice > 0) {
                        price2.visibility = View.VISIBLE
                        cfImageView2.visibility = View.GONE
                        tlbcPrice2.visibility = View.GONE
                        price2.text = "¥" + boxEntity2.rmbPrice
                    }
                    // The same fallback for the second box: with both prices zero or less, only
                    // the RMB text is shown.
                    if (boxEntity2.tlbcPrice <= 0 && boxEntity2.rmbPrice <= 0) {
                        price2.visibility = View.VISIBLE
                        cfImageView2.visibility = View.GONE
                        tlbcPrice2.visibility = View.GONE
                        price2.text = "¥" + boxEntity2.rmbPrice
                    }
                    if (boxEntity2.launched) {
                        goto2.visibility = View.VISIBLE
                        not_goto2.visibility = View.GONE
                        goto2.text = "发售中"
                        if (boxEntity2.remainSupply <= 0) {
                            goto2.text = "已售罄"
                        }
                    } else {
                        goto2.visibility = View.GONE
                        not_goto2.visibility = View.VISIBLE


                        var timeMillis = System.currentTimeMillis()
                        if (boxEntity2 != null) {
                            var msUntilLaunch: Long = boxEntity2.launchTime - timeMillis
                            // The second box's countdown updates only its own pending and on-sale
                            // labels. It runs independently of the first box's timer.
                            if (msUntilLaunch in 1..3599999) {
                                val countDown =
                                    object : CountDownTimer(
                                        boxEntity2.launchTime - timeMillis,
                                        1000
                                    ) {
                                        override fun onTick(p: Long) {
                                            not_goto2.text =
                                                "即将发行 \n${ReleaseTimeUtils.timeConversion(p)}"
                                            Log.e(
                                                "time",
                                                "$p------- ${ReleaseTimeUtils.timeConversion(p)}"
                                            )
                                        }

                                        override fun onFinish() {
                                            goto2.visibility = View.VISIBLE
                                            not_goto2.visibility = View.GONE
                                            goto2.text = "发售中"
                                        }
                                    }

                                mCountDowns.add(countDown)
                                countDown.start()
                            } else {

                                not_goto2.text =
                                    "即将发行 \n${TimeUtils.millis2String(boxEntity2.launchTime)}"
                            }
                        }
                    }


                    all.setOnClickListener {
                        intentTo(NftBoxListActivity::class.java)
                    }


                    llImage1.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("id", boxEntity1.id)
                        bundle.putInt("fromType", 1)
                        intentTo(BoxDetailActivity::class.java, bundle)
                    }

                    llImage2.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("id", boxEntity2.id)
                        bundle.putInt("fromType", 1)
                        intentTo(BoxDetailActivity::class.java, bundle)
                    }
                    mLayout.addView(view)
                }
                else -> {
                    // Used for three or more boxes. The boxes appear in a horizontally scrolling
                    // list instead of fixed slots.
                    mLayout.visibility = View.VISIBLE
                    val view: View = layoutInflater.inflate(R.layout.nft_box_type3, null)
                    var all = view.findViewById<TextView>(R.id.tv_all)
                    var rvBox = view.findViewById<RecyclerView>(R.id.rv_nft_box)

                    rvBox.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    var boxAdapter = NftBoxAdapter(data)
                    rvBox.adapter = boxAdapter

                    all.setOnClickListener {
                        intentTo(NftBoxListActivity::class.java)
                    }

                    // The position indexes data, the same list the NftBoxAdapter was built from,
                    // to get the box id for the detail screen.
                    boxAdapter.setOnItemClickListener { c, v, p ->
                        val bundle = Bundle()
                        bundle.putInt("id", data[p].id)
                        bundle.putInt("fromType", 1)
                        intentTo(BoxDetailActivity::class.java, bundle)
                    }
                    mLayout.addView(view)
                }
            }
        }
    }

    /**
     * Called after each successful list refresh. It fetches one pending message and shows a dialog
     * chosen by bizType: 1 opens NewsDialog, 2 and 3 open SystemGiftDialog. The sender name is
     * passed only for 3; 2 passes an empty string. Other bizType values show nothing.
     */
    private fun getNews() {
        mRepository.getNews(object : ResponseObserver<NewsBean>() {
            override fun error(code: Int, msg: String) {
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

            override fun success(data: NewsBean) {
                when (data.bizType) {
                    1 -> {
                        // body is a JSON string. Fastjson maps it to PushMessageBean, the same
                        // bean used for push payloads.
                        var mBean = JSONObject.parseObject(data.body, PushMessageBean::class.java)
                        NewsDialog.newInstance(
                            mBean.image,
                            mBean.linkUrl,
                            mBean.linkType,
                            mBean.nftId
                        )
                            .show(childFragmentManager, "")
                    }
                    2 -> {
                        var mBean = JSONObject.parseObject(data.body, PushMessageBean::class.java)
                        SystemGiftDialog.newInstance(
                            mBean.nftImage,
                            mBean.nftId,
                            mBean.nftTokenId,
                            mBean.nftSeq,
                            mBean.nftName,
                            ""
                        )
                            .show(childFragmentManager, "")

                    }
                    3 -> {
                        var mBean = JSONObject.parseObject(data.body, PushMessageBean::class.java)
                        SystemGiftDialog.newInstance(
                            mBean.nftImage,
                            mBean.nftId,
                            mBean.nftTokenId,
                            mBean.nftSeq,
                            mBean.nftName,
                            mBean.fromName
                        )
                            .show(childFragmentManager, "")

                    }
                }

                // Marks the message as read using its id and queryTime. This runs for every
                // message fetched, including bizType values that showed no dialog. A successful
                // result is ignored.
                mRepository.msgRead(data.id, data.queryTime, object : ResponseObserver<String>() {
                    override fun error(code: Int, msg: String) {
                        if (code == 401) {
                            val bundle = Bundle()
                            bundle.putBoolean("isFormWx", false)
                            intentTo(LoginByPhoneActivity::class.java, bundle)
                        }
                    }

                    override fun success(data: String) {
                    }
                })

            }
        })
    }

    /**
     * The first load of the list is delegated to the presenter with the app id. The box block was
     * already requested from onViewControl.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh(Config.appid)
    }

    private fun initAdapter() {
        // Inflated with the RecyclerView as parent only to get matching layout params. It is not
        // attached here; showBanner attaches it as header view 0 once banner data arrives.
        mBannerLayout = layoutInflater.inflate(R.layout.header_home, mRecycleView, false)


        // The adapter is built on the presenter's data source list, so the item click below reads
        // the id from that same list by position.
        mAdapter = NftListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id: Int = mPresenter.getDataSource()[position].id
            // Only a logged-in user can open an item. The detail opens as a full-screen web page.
            // For example, id 42 gives Config.nftDetail + "?id=42&nftType=0". A user who is not
            // logged in is sent to phone login.
            if (UserManager.instance.isLogin()) {
                val bundle = Bundle()
                bundle.putString("url", Config.nftDetail + "?id=" + id + "&nftType=0")
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("isFormWx", false)
                intentTo(LoginByPhoneActivity::class.java, bundle)
            }
        }


        //刷新
        getRefreshDelegate().setOnRefreshListener(object :
            OnRefreshListener {
            // Load-more is turned off during a refresh so paging cannot overlap it. refreshSuccess
            // and refreshError turn it back on. Boxes are fetched again alongside the list.
            override fun onRefresh() {
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(Config.appid)
                //NFT 宝盒列表
                getBox()
            }
        })

        //加载
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Reaching the end of the list asks the presenter for the next page. The result comes back
        // through loadSuccess or loadError.
        mAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore() },
            mRecycleView
        )
        //空数据布局
        mAdapter.setHeaderAndEmpty(true)
    }

    /**
     * Sets up a two-column vertical staggered grid. GAP_HANDLING_NONE stops the layout manager
     * from moving items between columns to close gaps while scrolling.
     */
    private fun initRecyclerView() {

        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycleView = findViewById(R.id.recycle_view)
        mRecycleView.layoutManager = layoutManager
    }

    override fun createPresenter(): HomeContract.Presenter {
        return HomePresenter()
    }

    /**
     * The hint argument is not used. A fixed empty layout is installed, and because
     * setHeaderAndEmpty(true) was set, it shows together with the header.
     */
    override fun showNoData(hint: String?) {
        val emptyView: View = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.emptyView = emptyView
    }

    /**
     * New items are appended with addData, and the full notify redraws the grid. The news check is
     * started here, so the popup can appear only after a successful list refresh.
     */
    override fun refreshSuccess(advList: List<NftListEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.addData(advList)
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
        getNews()
    }

    /**
     * Ends the refresh animation and turns load-more back on so paging still works after a failed
     * refresh.
     */
    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        QToast.show(msg)
    }

    /**
     * Stops every box timer before the views go away. Their callbacks hold references to TextViews
     * inside the destroyed layout.
     */
    override fun onDestroyView() {
        mCountDowns.forEach { it.cancel() }
        mCountDowns.clear()
        super.onDestroyView()
    }

    /**
     * haveMore decides the footer state. loadMoreComplete allows a further page, while loadMoreEnd
     * shows the end of the list and stops further load-more calls.
     */
    override fun loadSuccess(haveMore: Boolean, newData: List<NftListEntity>) {
        mAdapter.addData(newData)
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun loadBannerSuccess(banner: MutableList<AdPositionEntity>) {
        showBanner(banner)
    }

    /**
     * Configures the banner and search entry inside the header and then attaches the header to the
     * list. The header, and with it the box block, becomes visible only after banner data has
     * loaded. The banner is registered as a lifecycle observer of this fragment.
     */
    private fun showBanner(banner: MutableList<AdPositionEntity>) {
        mBanner = mBannerLayout.findViewById(R.id.banner)
        mSearchView = mBannerLayout.findViewById(R.id.ll_search)
        mBanner.addBannerLifecycleObserver(this)
        // Rounds the banner to 10 dp. From API 21 on, it clips through the view extension; older
        // versions use the banner's own rounding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBanner.setClipViewCornerRadius(
                SizeUtils.dp2px(10f).toFloat()
            )
        } else {
            mBanner.setBannerRound(
                SizeUtils.dp2px(10f).toFloat()
            )
        }
        mBanner.setIndicator(CircleIndicator(context))
        mBanner.setAdapter(CommonBannerAdapter(if (banner.isEmpty()) listOf() else banner))
        // The clicked entry is read from the original list by position. For linkType 1, setting is
        // JSON that must contain a url string, and an empty url does nothing. For any other
        // linkType, setting must be a numeric NFT id, because toInt throws on anything else.
        mBanner.setOnBannerListener { data, position ->
            val bean: AdPositionEntity = banner[position]
            if (bean.linkType == 1) {  // 跳转网页
                val json = JSONObject.parseObject(bean.setting)
                val url = json["url"] as String
                if (url.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("id", bean.setting.toInt())
                bundle.putInt("fromType", 1)
                intentTo(NftDetailActivity::class.java, bundle)
            }
        }

        mSearchView.setOnClickListener {
            intentTo(SearchActivity::class.java)
        }
        // Adds the header at index 0. The adapter's empty view also shows together with this
        // header.
        mAdapter.setHeaderView(mBannerLayout, 0)
    }

    /**
     * Ends a pending refresh and resets the load-more footer so another page request can be made.
     */
    override fun loadError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.loadMoreComplete()
    }
}
