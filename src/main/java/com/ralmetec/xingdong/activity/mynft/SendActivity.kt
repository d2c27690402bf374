/*
 * Runs a two-step flow for giving an NFT to another user. Step one checks the recipient ID typed
 * by the user against the server. Step two asks for an SMS code and sends the transfer. Before the
 * SMS code is sent, a Geetest captcha must be passed: the SDK calls onButtonClick to fetch
 * challenge data, then onDialogResult with the solved result, which triggers the SMS request and a
 * 60-second resend countdown. Every server error shows its message, and a 401 also opens the phone
 * login screen.
 */
package com.ralmetec.xingdong.activity.mynft

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.Login.LoginRepository
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.Login.entity.JiyanResultEntity
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.CountTimer
import com.ralmetec.core_base.view.RoundImageView
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import org.json.JSONObject

/**
 * Shared state runs between the steps: mTokenId comes from the launching intent, mToID is filled
 * only after the server accepts the recipient, and the typed SMS code is read when Sure is tapped.
 */
class SendActivity : BaseActivity() {
    lateinit var mSendIdItem: RelativeLayout
    lateinit var mStep1: LinearLayout
    lateinit var mStep2: LinearLayout
    lateinit var mSendIdOk: TextView
    lateinit var gt3ConfigBean: GT3ConfigBean
    private lateinit var mBack: ImageView
    private lateinit var mSure: TextView
    private lateinit var mCreateName: TextView
    /**
     * Token being given away, read from the "id" intent extra in onViewControl.
     */
    var mTokenId: String = ""
    /**
     * Stays empty until checkSendId succeeds, so sendNft only gets a recipient that has passed
     * that check.
     */
    var mToID: String = ""
    var gT3GeetestUtils: GT3GeetestUtils? = null
    var countTimer: CountTimer? = null
    private lateinit var mPic: RoundImageView
    private lateinit var mCreatePic: RoundImageView
    private lateinit var mName: TextView
    private lateinit var mNum: TextView
    private lateinit var mNext: TextView
    private lateinit var mPhone: TextView
    private lateinit var mSendCode: TextView
    private lateinit var mCode: EditText
    private lateinit var mSendId: EditText
    /**
     * Binds the views, fills the NFT card from intent extras, sets up the countdown and captcha,
     * then wires the Next button, which in turn wires the SMS and Sure buttons.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_send)
        viewControl.setSupportBarTint(true, true)
        mPic = findViewById(R.id.iv_pic)
        mCreatePic = findViewById(R.id.iv_author_pic)
        mCreateName = findViewById(R.id.tv_author_name)
        mName = findViewById(R.id.tv_name)
        mNum = findViewById(R.id.tv_num)
        mStep1 = findViewById(R.id.ll_step1)
        mStep2 = findViewById(R.id.ll_step2)
        mSendId = findViewById(R.id.et_to_id)
        mNext = findViewById(R.id.tv_next)
        mPhone = findViewById(R.id.et_phone)
        mCode = findViewById(R.id.bind_sms)
        mSendCode = findViewById(R.id.bind_sms_send)
        mSure = findViewById(R.id.tv_sure)
        mBack = findViewById(R.id.iv_back)
        mSendIdItem = findViewById(R.id.rl_send_id_item)
        mSendIdOk = findViewById(R.id.tv_send_id)
        mBack.setOnClickListener {
            onBackPressed()
        }
        mTokenId = intent.extras?.getString("id").toString()
        val name = intent.extras?.getString("name")
        val image = intent.extras?.getString("image")
        val createImage = intent.extras?.getString("CreateImage")
        val createName = intent.extras?.getString("CreateName")
        val seq = intent.extras?.getString("seq")
        // The SMS code goes to the phone bound to the logged-in account, read from the cached user
        // info rather than typed in.
        mPhone.text = UserManager.instance.getUserInfo().member.phone
        QImageLoader.load(this, image, mPic)
        QImageLoader.load(this, createImage, mCreatePic)
        mName.text = name
        mCreateName.text = createName
        mNum.text = "编号:#$seq"
        // Both helpers must run before any click handler, because those handlers use countTimer,
        // gT3GeetestUtils and gt3ConfigBean.
        initCountTime()
        initJiYan()
        mNext.setOnClickListener {
            val s = mSendId.text.toString().trim()
            if (s.isEmpty()) {
                QToast.show("请输入赠与人ID")
                return@setOnClickListener
            }
            // Verify the recipient ID, then switch to the confirmation step
            mRepository.checkSendId(s, object : ResponseObserver<String>() {
                // The returned data is ignored; a successful call alone accepts the ID.
                override fun success(data: String) {
                    mToID = s
                    mStep1.visibility = View.GONE
                    mStep2.visibility = View.VISIBLE
                    // The row showing the accepted recipient is revealed together with step two.
                    mSendIdItem.visibility = View.VISIBLE
                    mSendIdOk.text = mToID
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                    // 401 is handled as an expired login: the user is sent to phone login with
                    // isFormWx set to false.
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            })

            // Set inside the Next handler, so the SMS and Sure buttons do nothing until Next has
            // been tapped with a non-empty ID; each later tap replaces these listeners.
            mSendCode.setOnClickListener {
                gT3GeetestUtils?.startCustomFlow()
            }

            mSure.setOnClickListener {
                // The code is captured when Sure is tapped, before the dialog opens, so the dialog
                // confirm sends this value.
                val code = mCode.text.toString().trim()
                val dialog = HintDialog.newInstance("提示", "赠送成功后将无法撤回，是否确认赠送？", "再想想", "确认赠送")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    // "Think again" only closes the dialog; nothing is sent.
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        if (mTokenId.isEmpty()) return
                        mRepository.sendNft(mTokenId, code, mToID, object : ResponseObserver<String>() {
                            override fun success(data: String) {
                                QToast.show("赠送成功")
                                finish()
                                // Also closes any open NftDetailActivity, so going back does not
                                // land on the detail screen of the NFT just given away.
                                ActivityUtils.finishActivity(NftDetailActivity::class.java)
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
                })
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun initCountTime() {
        // Counts down 60 s in 1 s ticks but is only started once the SMS request succeeds. For
        // example, with millisUntilFinished at 42500 the label reads "42s", because integer
        // division drops the remainder.
        countTimer = object : CountTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mSendCode.text = "${millisUntilFinished / 1000}s"
                // Kept disabled on every tick, so a second SMS request cannot begin mid-countdown.
                mSendCode.isEnabled = false
                mSendCode.setTextColor(Color.parseColor("#3772FF"))
            }

            // Re-enables the button and swaps the label to a resend prompt.
            override fun onFinish() {
                mSendCode.text = "重新获取验证码"
                mSendCode.isEnabled = true
                mSendCode.setTextColor(Color.parseColor("#3772FF"))
            }

        }
    }

    /**
     * Initialised during construction, like mRepository below, so both exist before onViewControl
     * runs, even though they are declared further down.
     */
    private var mLoginRepository = LoginRepository()
    private fun initJiYan() {
        gT3GeetestUtils = GT3GeetestUtils(this)
        gt3ConfigBean = GT3ConfigBean()
        gt3ConfigBean.pattern = 1
        gt3ConfigBean.isCanceledOnTouchOutside = false
        gt3ConfigBean.lang = null
        gt3ConfigBean.timeout = 10000
        gt3ConfigBean.webviewTimeout = 10000
        // Only onButtonClick and onDialogResult act; the other callbacks only log under the
        // "jiyan" tag.
        gt3ConfigBean.listener = object : GT3Listener() {
            override fun onReceiveCaptchaCode(code: Int) {
                Log.e("jiyan", "GT3BaseListener-->onReceiveCaptchaCode-->$code")
            }

            override fun onStatistics(result: String?) {
                Log.e("jiyan", "GT3BaseListener-->onStatistics-->$result")
            }

            override fun onClosed(num: Int) {
                Log.e("jiyan", "GT3BaseListener-->onClosed-->$num")
            }

            override fun onSuccess(result: String?) {
                Log.e("jiyan", "GT3BaseListener-->onSuccess-->$result")
            }

            override fun onFailed(error: GT3ErrorBean?) {
                Log.e("jiyan", "GT3BaseListener-->onFailed-->$error")
            }

            // Captcha passed: request the SMS code for the bound phone and start the countdown
            override fun onDialogResult(result: String?) {
                super.onDialogResult(result)
                Log.e("jiyan", "GT3BaseListener-->onDialogResult-->$result")
                // The captcha result JSON is mapped to an entity, and its challenge, seccode and
                // validate fields are passed on with the phone number.
                val entity = JSON.parseObject(result, JiyanResultEntity::class.java)
                mLoginRepository.jiyanApi2(mPhone.text.toString(), entity.geetest_challenge,
                    entity.geetest_seccode, entity.geetest_validate, object : ResponseObserver<String>() {
                        override fun success(data: String) {
                            // The SDK's success or failure dialog is shown only after the server
                            // answers, not when the captcha itself finishes.
                            gT3GeetestUtils?.showSuccessDialog()
                            countTimer?.start()
                        }

                        override fun error(code: Int, msg: String) {
                            gT3GeetestUtils?.showFailedDialog()
                            QToast.show(msg)
                            if (code == 401) {
                                val bundle = Bundle()
                                bundle.putBoolean("isFormWx", false)
                                intentTo(LoginByPhoneActivity::class.java, bundle)
                            }
                        }

                    })
            }

            override fun onButtonClick() {
                // First captcha stage: fetch challenge data from the server before the SDK can
                // show the puzzle.
                mLoginRepository.jiyanApi1(object : ResponseObserver<JiYanEntity>() {
                    override fun success(data: JiYanEntity) {
                        // The entity is re-serialised through fastjson and parsed into an org.json
                        // JSONObject, the type the config field takes. It must be set before
                        // getGeetest runs.
                        gt3ConfigBean.api1Json = JSONObject(JSON.toJSONString(data))
                        gT3GeetestUtils?.getGeetest()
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

            override fun onDialogReady(duration: String?) {
                Log.e("jiyan", "GT3BaseListener-->onDialogReady-->$duration")
            }
        }
        // gT3GeetestUtils was assigned at the top of this method, so it is non-null here. Init is
        // called after all config fields, listener included, are set.
        gT3GeetestUtils!!.init(gt3ConfigBean)
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from updating mSendCode after the screen is gone. The
        // captcha helper is released before super.onDestroy.
        countTimer?.cancel()
        gT3GeetestUtils?.destory()
        super.onDestroy()
    }

    /**
     * Serves both checkSendId and sendNft.
     */
    val mRepository = NftDetailRepository()
}
