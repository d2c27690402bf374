/*
 * Lets the user list an owned item for resale at a price they type. onViewControl sets the layout,
 * reads the integer "id" extra, requests the item detail and binds the views. The request's
 * success callback fills the labels, stores the detail in mGoodDetail, and only then attaches the
 * post button listener and the price watcher, which recomputes fees and estimated income on each
 * edit. The success callback writes to views that initView assigns, so it relies on arriving after
 * initView returns. onClick checks the price and the agreement box before calling postSend, then
 * posts a PostSuccessEvent and opens PostDetailActivity.
 */
package com.ralmetec.xingdong.activity.mynft

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.lib.base.ext.setOnClickListener2
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.MyGoodDetailEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.service.PostSuccessEvent
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PostSendActivity : BaseActivity(), View.OnClickListener {
    private var id = 0
    private val mRepository = ShopRepository()
    private lateinit var mName: TextView
    private lateinit var mPrice: TextView
    private lateinit var mServiceFee: TextView
    private lateinit var mPer: TextView
    private lateinit var mExpressFee: TextView
    private lateinit var mTecFee: TextView
    private lateinit var mDesc: TextView
    private lateinit var mEtPrice: EditText
    private lateinit var mProfit:TextView
    private lateinit var mPic:ImageView
    private lateinit var mSeq:TextView
    private lateinit var mCbAgree:CheckBox
    private lateinit var mPost:TextView
    private lateinit var mGoodDetail:MyGoodDetailEntity
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_post_send)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // getInt yields 0 when the key is absent; the !! throws only when the intent carries no
        // extras at all.
        id = intent.extras?.getInt("id")!!
        getData()

        initView()
    }

    private fun getData() {
        mRepository.getMyGoodDetail(id.toString(),object :ResponseObserver<MyGoodDetailEntity>() {
            @SuppressLint("SetTextI18n")
            override fun success(data: MyGoodDetailEntity) {
                mGoodDetail = data
                mName.text = data.goodsName
                mSeq.text = data.nftSeqStr
                // Only source 1 shows the purchase price from nftOrderVo; INVISIBLE, unlike GONE,
                // keeps the row's space in the layout.
                if(data.source == 1){
                    mPrice.visibility = VISIBLE
                    mPrice.text = "买入价格：¥"+data.nftOrderVo.payAmount
                }else{
                    mPrice.visibility = INVISIBLE
                }
                // Rates are fractions turned into whole percents, e.g. 0.05 becomes 5 and shows
                // "5%"; toInt truncates, so 0.055 also shows 5%.
                mPer.text =  "操作服务费"+BigDecimal.valueOf(mGoodDetail.goodsServeFee).movePointRight(2).toInt()+"%"
                mTecPer.text =   "技术服务费"+BigDecimal.valueOf(mGoodDetail.technicalServiceFee).movePointRight(2).toInt()+"%"
                if(mGoodDetail.postage >0){
                    mExpressFee.text = mGoodDetail.postage.toString()
                }else{
                    mExpressFee.text = "免邮费"
                }
                if(data.tidePlayGoodsVo.isNft){
                    mDesc.visibility = VISIBLE
                }else{
                    mDesc.visibility = GONE
                }
                QImageLoader.load(this@PostSendActivity, data.tidePlayGoodsVo.coverImage, mPic)


                // Attaching the listener only here means tv_post clicks cannot reach onClick
                // before mGoodDetail is set.
                mPost.setOnClickListener2(this@PostSendActivity)
                mEtPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    // Each setText below re-enters this watcher, so every correction returns at
                    // once and the re-entrant call does the fee math on the cleaned text.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val s1 = s.toString()
                        if (s1.isNotEmpty()) {
                            val index = s1.indexOf(".")
                            val lastIndex = s1.lastIndexOf(".")
                            if (index > 0) {
                                if (index != lastIndex) { //如果第一次出现小数点的位置不等于最后一次出现小数点的位置，则说明多次输入小数点
                                    // Cuts at the last dot, e.g. "12.3." becomes "12.3".
                                    val subString = s1.substring(0, lastIndex)
                                    mEtPrice.setText(subString)
                                    mEtPrice.setSelection(subString.length)
                                    return
                                } else if (index == lastIndex) {
                                    if (s1.length - index > 3) { //如果小数点后面字符超过两个数字，截断
                                        // E.g. "3.456": index 1, length 5, 5 - 1 = 4 > 3, so the
                                        // text becomes "3.45".
                                        val subString = s1.substring(0, index + 3)
                                        mEtPrice.setText(subString)
                                        mEtPrice.setSelection(subString.length)
                                        return
                                    }
                                }
                            } else if (index == 0) { //如果第一位为小数点，则清空输入
                                mEtPrice.setText("")
                                return
                            }
                        }

                        // An emptied field resets the service fee, technical fee and income labels
                        // to 0.
                        if(s1.isEmpty()){
                            mServiceFee.text = "0"
                            mTecFee.text = "0"
                            mEstimateIncome.text = "0"
                        }else{
                            val toDouble = s1.toDouble()
                            // Fee is price times rate, e.g. 100 × 0.05 = 5.0.
                            val serviceFee = toDouble *mGoodDetail.goodsServeFee
                            val tecFee = toDouble *mGoodDetail.technicalServiceFee
                            mServiceFee.text =getNoMoreThanTwoDigits(serviceFee)
                            mTecFee.text = getNoMoreThanTwoDigits(tecFee)
                            // The floored display strings are subtracted, not the raw fees, so
                            // income matches what is shown: 99.99 at rates 0.05 and 0.01 gives
                            // 4.9995 → 4.99 and 0.9999 → 0.99, so 99.99 - 4.99 - 0.99 - 0 = 94.01.
                            val estimateIncome = toDouble -getNoMoreThanTwoDigits(serviceFee)?.toDouble()!! -getNoMoreThanTwoDigits(tecFee)!!.toDouble() - data.postage  // 预估收入 = 出售价格 - 操作服务费 - 技术服务费 - 邮费
                            mEstimateIncome.text = String.format(Locale.ROOT, "%.2f",estimateIncome)

                            // The cap applies after the labels are set; writing "50000" re-runs
                            // the watcher, which recomputes them for the capped price.
                            if(s1.toDouble() >50000){
                                mEtPrice.setText("50000")
                                mEtPrice.setSelection(mEtPrice.text.length)
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable) {

                    }
                })
            }

            // On failure, no listeners are attached, so the post button stays inert.
            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    /**
     * 保留两位小数点
     */
    fun getNoMoreThanTwoDigits(number: Double): String? {
        // "0.##" drops trailing zeros, and FLOOR rounds toward negative infinity: 5.0 gives "5"
        // and 4.999 gives "4.99".
        val df = DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    private lateinit var mEstimateIncome: TextView // 预估收入
    private lateinit var mTecPer: TextView // 技术服务费

    private fun initView() {
        // The back arrow is routed through this activity's onClick.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mName = findViewById(R.id.tv_name)
        mSeq = findViewById(R.id.tv_seq)
        mPrice = findViewById(R.id.tv_perice)
        mServiceFee = findViewById(R.id.tv_service_fee)
        mEtPrice = findViewById(R.id.et_set_price)
        mExpressFee = findViewById(R.id.tv_express_fee)
        mTecFee = findViewById(R.id.tv_tec_fee)
        mDesc = findViewById(R.id.tv_desc)
        mProfit = findViewById(R.id.tv_profit)
        mPer = findViewById(R.id.tv_service_per)
        mTecPer = findViewById(R.id.tv_tec_per)
        mEstimateIncome = findViewById(R.id.tv_estimate_income)
        mPic = findViewById(R.id.iv_pic)
        mCbAgree = findViewById(R.id.cb_agree)
        mPost = findViewById(R.id.tv_post)
        // The checkbox only restyles the post button; onClick still checks isChecked before
        // posting.
        mCbAgree.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mPost.setBackgroundResource(R.drawable.bcg_blue_btn24)
                mPost.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                mPost.setBackgroundResource(R.drawable.bcg_can_not_login)
                mPost.setTextColor(Color.parseColor("#80FFFFFF"))
            }
        })

        // Marks the agreement title inside mProfit's text as a link that opens Config.sendProfit
        // in a full-screen WebViewActivity.
        val sPayPro = Link("《转让协议》")
            .setUnderlined(false)
            .setTextColor(Color.parseColor("#3772FF"))
            .setHighlightAlpha(.8f)
            .setOnClickListener(object : Link.OnClickListener {
                override fun onClick(clickedText: String) {
                    val bundle = Bundle()
                    bundle.putString("url", Config.sendProfit)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                }
            })
        // build applies the link spans to mProfit.
        LinkBuilder.on(mProfit).addLink(sPayPro).build()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_post -> {
                // Checks run in order: empty price, price below transferPrice, non-positive
                // income, unchecked agreement; the first failure shows a toast and stops.
                if(mEtPrice.text.trim().isEmpty()){
                    QToast.show("请填写转让价格")
                    return
                }

                // E.g. with transferPrice 100, an input of 99.5 is refused.
                if(mEtPrice.text.trim().toString().toDouble() < mGoodDetail.transferPrice){
                    QToast.show("出售价格不能小于"+mGoodDetail.transferPrice)
                    return
                }


                // Reads the label the watcher computed rather than recomputing from the price.
                if(mEstimateIncome.text.toString().toDouble() <= 0){
                    QToast.show("预估收入不能小于0元,请修改价格")
                    return
                }

                if(mCbAgree.isChecked){
                    // The trimmed text is sent as typed, not as a parsed number.
                    mRepository.postSend(mGoodDetail.orderNo,mGoodDetail.goodsId.toString(),mEtPrice.text.trim().toString()
                        ,object :ResponseObserver<String>(){
                            override fun success(data: String) {
                                QToast.show("发布成功")
                                EventBus.getDefault().post(PostSuccessEvent())
                                val bundle = Bundle()
                                // PostDetailActivity receives an empty id plus this order number.
                                bundle.putString("id","")
                                bundle.putString("orderNo",mGoodDetail.orderNo)
                                intentTo(PostDetailActivity::class.java,bundle)
                                // Finishing removes this screen, so back from the detail screen
                                // does not return to the filled form.
                                finish()
                            }

                            override fun error(code: Int, msg: String) {
                                QToast.show(msg)
                            }
                        })
                }else{
                    QToast.show("请阅读并同意协议")
                }




            }
        }
    }


}
