package com.ralmetec.xingdong.activity.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.ChannelEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R

class SelectChannelActivity : BaseActivity(),View.OnClickListener {

    private lateinit var mPic :ImageView
    private lateinit var mName :TextView
    private lateinit var mCopyright : TextView
    private lateinit var mChannelPrice : TextView
    private lateinit var mBuyOfficial : TextView
    private lateinit var mPersonalSale : LinearLayout
    private lateinit var mRvChannel : RecyclerView


    private var id = 0
    private var pic = ""
    private var name = ""

    private val mRepository = ShopRepository()
    /**
     * Set only in getChannel's success callback. onClick checks isInitialized first, so a tap
     * before the response arrives, or after an error, does nothing.
     */
    private lateinit var mOfficialChannel:ChannelEntity
    private lateinit var mAdapter : ChannelAdapter
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_select_channel)
        viewControl.setSupportBarTint(true,false)
        viewControl.setStatusBarLightMode(false)
        // extras!! throws if the activity is started without extras. For a missing name or pic,
        // toString() on the null result gives the text "null", not a null value.
        id = intent.extras!!.getInt("id")

        name = intent.extras!!.getString("name").toString()
        pic = intent.extras!!.getString("pic").toString()
        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener(this@SelectChannelActivity)
        }
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mCopyright = findViewById(R.id.tv_copyright)
        mChannelPrice = findViewById(R.id.tv_channel_price)
        mBuyOfficial = findViewById(R.id.tv_buy)
        mRvChannel = findViewById(R.id.rv_pay_channel)
        mPersonalSale = findViewById(R.id.ll_personal_sale)

        mBuyOfficial.setOnClickListener(this)
        mName.text = name
        QImageLoader.load(this@SelectChannelActivity,pic,mPic)
        // The request runs on every creation. On error only a toast appears, and the buttons keep
        // their layout defaults.
        getChannel()
    }

    private fun getChannel(){
        mRepository.getGoodChannel(id.toString(),object : ResponseObserver<ChannelEntity>(){
            override fun success(data: ChannelEntity) {
                mOfficialChannel = data
                dealData(data)

            }
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }
    private fun dealData(data : ChannelEntity){
        // A null tidePlayGoodsVo or remainSupply throws here. A supply of 0 or less greys out and
        // disables the official button and relabels it as sold out.
        if (data.tidePlayGoodsVo?.remainSupply!! <= 0){
            mBuyOfficial.setBackgroundResource(R.drawable.bcg_blue_btn_uncheck)
            mBuyOfficial.isEnabled = false
            mBuyOfficial.text = "已售罄"
        }
        if (data.tidePlayGoodsVo!!.isNft){
            mCopyright.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            mCopyright.visibility = View.INVISIBLE
        }
        mChannelPrice.text = "¥${data.tidePlayGoodsVo?.officialPrice}"
        // With a null or empty offer list the whole personal-sale section is hidden, and mAdapter
        // is never created.
        if (data.nftOrderGoodsVoList.isNullOrEmpty()){
            mPersonalSale.visibility = View.GONE
        }else{
            mRvChannel.layoutManager = LinearLayoutManager(this@SelectChannelActivity)
            mAdapter = ChannelAdapter(data.nftOrderGoodsVoList!!)
            mRvChannel.adapter = mAdapter
            // Only clicks on an item's tv_buy child act; position indexes the same list that was
            // given to the adapter.
            mAdapter.setOnItemChildClickListener { adapter, view, position -> 
                if (view.id == R.id.tv_buy){
                    val bundle = Bundle()
                    bundle.putInt("id",id)
                    bundle.putInt("channelType",1)
                    bundle.putParcelable("channel",data.nftOrderGoodsVoList!![position])
                    intentTo(CreateGoodOrderActivity::class.java,bundle)
                }
            }
        }
    }
    override fun onClick(p: View) {
        when(p.id){
            // The back icon and the official buy button both use this activity as their click
            // listener, so their ids are told apart here.
            R.id.iv_back ->finish()
            R.id.tv_buy ->{
                if (!::mOfficialChannel.isInitialized) return
                val bundle = Bundle()
                bundle.putInt("id",id)
                bundle.putInt("channelType",2)
                // Deduction values are added only when enableTlbcDeduct is exactly true, and then
                // tlbc and tlbcDeductAmoun must be non-null or !! throws. A false or null flag is
                // sent as false.
                if (mOfficialChannel.enableTlbcDeduct==true){
                    bundle.putDouble("tlbc", mOfficialChannel.tlbc!!)
                    bundle.putDouble("tlbcDeductAmoun", mOfficialChannel.tlbcDeductAmoun!!)
                    bundle.putBoolean("enableTlbcDeduct", mOfficialChannel.enableTlbcDeduct!!)
                }else{
                    bundle.putBoolean("enableTlbcDeduct", mOfficialChannel.enableTlbcDeduct ?: false)
                }
                bundle.putParcelable("channel",mOfficialChannel)
                intentTo(CreateGoodOrderActivity::class.java,bundle)
            }
        }
    }

}
