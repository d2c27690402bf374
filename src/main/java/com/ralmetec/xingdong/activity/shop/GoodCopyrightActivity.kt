package com.ralmetec.xingdong.activity.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.CopyrightEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.EasyImageGetter
import com.ralmetec.core_base.view.custombanner.CustomBannerView
import com.ralmetec.core_base.view.custombanner.GoodsDetailBannerViewHolder
import com.ralmetec.xingdong.R

class GoodCopyrightActivity : BaseActivity(), View.OnClickListener {
    private val mRepository = ShopRepository()
    private lateinit var homeBannerView: CustomBannerView<String>
    private var id = 0
    private var nftId = 0
    private var name = ""
    private lateinit var mName: TextView
    private lateinit var mAuthorName: TextView
    private lateinit var mAuthorPic: ImageView
    private lateinit var mTotalMoney: TextView
    private lateinit var mSaleNum: TextView
    private lateinit var mSinglePer: TextView
    private lateinit var mCopyrightPic: TextView
    private lateinit var mData: CopyrightEntity


    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_good_copyright)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The extras bundle is required: the !! throws if the activity was started without one.
        id = intent.extras!!.getInt("id")
        nftId = intent.extras!!.getInt("nftId")
        // toString turns a missing name into the text "null" rather than failing.
        name = intent.extras!!.getString("name").toString()

        initView()
        getCopyright()
    }

    private fun getCopyright() {
        mRepository.getCopyright(id.toString(), nftId.toString(), name, object : ResponseObserver<CopyrightEntity>() {
            override fun success(data: CopyrightEntity) {
                // onClick on tv_detail reads mData, so that button only works after this callback
                // has run.
                mData = data
                setData(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    private fun setData(data: CopyrightEntity) {
        val list = ArrayList<String>()
        list.add(data.image)
        // The banner gets a single page holding the item's image, so both indicators are hidden
        // below.
        homeBannerView.setPages(list) { GoodsDetailBannerViewHolder() }
        homeBannerView.start()
        homeBannerView.setIndicatorVisible(false)
        homeBannerView.setTextIndicatorVisible(false)
        mName.text = data.name
        mAuthorName.text = data.authorName
        QImageLoader.load(this, data.authorAvatar, mAuthorPic)
        mTotalMoney.text = "¥" + data.totalNftRevenue
        mSaleNum.text = "发行量: " + data.totalSupply
        // Share of one copyright unit as a percentage of the total supply
        mSinglePer.text = "单个版权份额：" + 100f / data.totalSupply + "%"
        EasyImageGetter.create().loadHtml(data.copyright, mCopyrightPic)
    }

    /**
     * This must run before setData, which writes to these lateinit views.
     */
    private fun initView() {
        homeBannerView = findViewById(R.id.banner_shop)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_detail).setOnClickListener(this)
        mName = findViewById(R.id.tv_good_name)
        mAuthorName = findViewById(R.id.tv_author_name)
        mAuthorPic = findViewById(R.id.iv_author_pic)
        mTotalMoney = findViewById(R.id.tv_total_money)
        mSaleNum = findViewById(R.id.tv_sale_num)
        mSinglePer = findViewById(R.id.tv_single_per)
        mCopyrightPic = findViewById(R.id.iv_copyright)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_detail -> {
                val bundle = Bundle()
                // The revenue total becomes the header price on the income screen.
                bundle.putDouble("price", mData.totalNftRevenue)
                bundle.putInt("nftId", nftId)
                intentTo(GoodIncomeActivity::class.java, bundle)
            }

        }
    }
}
