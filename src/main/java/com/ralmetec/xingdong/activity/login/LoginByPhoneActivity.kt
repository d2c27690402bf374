/*
 * Runs a phone-number and SMS-code login screen, with a captcha check before any code is sent.
 * Tapping the send label with an 11-character number starts the captcha flow. onButtonClick
 * fetches the api1 parameters and loads them into gt3ConfigBean. onDialogResult sends the captcha
 * result with the phone number to jiyanApi2, and only a successful reply starts the 60-second
 * countdown. Text watchers switch the login button on and off, and an ungranted agreement checkbox
 * blocks the presenter call. An inviter value from the link callbacks and an optional wechat code
 * go out with the login, and loginSuccess closes the screen and posts LoginSuccessEvent.
 */
package com.ralmetec.xingdong.activity.login

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.Login.LoginRepository
import com.ralmetec.api.net.moudle.Login.entity.JiYanEntity
import com.ralmetec.api.net.moudle.Login.entity.JiyanResultEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.mvp.BaseMvpActivity
import com.ralmetec.core_base.utils.CountTimer
import com.ralmetec.core_base.utils.DeviceHelper
import com.ralmetec.core_data.Config
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.mvp.LoginByPhoneContract
import com.ralmetec.xingdong.activity.login.mvp.LoginByPhonePresent
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LoginByPhoneActivity : BaseMvpActivity<LoginByPhoneContract.View, LoginByPhoneContract.Presenter>(), LoginByPhoneContract.View {
    /**
     * Tracks the agreement checkbox so the login click handler can check consent without reading
     * the view.
     */
    private var mChecked = false
    /**
     * Read from the launching intent; when true, the login call sends mWxCode instead of an empty
     * string.
     */
    private var isFormWx = false

    var countTimer: CountTimer? = null
    private lateinit var mPhone: EditText
    private lateinit var mSmsCode: EditText
    private lateinit var mSendCode: TextView
    private lateinit var mLogin: Button
    private lateinit var mCheckBox: CheckBox
    private lateinit var mPolice: TextView
    var gT3GeetestUtils: GT3GeetestUtils? = null
    lateinit var gt3ConfigBean: GT3ConfigBean

    private var mWxCode: String = ""
    private val mRepository: LoginRepository = LoginRepository()
    /**
     * Stays empty unless a link callback supplies a value; the last callback to run decides what
     * is sent with the login.
     */
    private var inviter: String = ""

    //无缝部署
    private val umLinkAdapter: UMLinkListener = object : UMLinkListener {
        // 解析参数成功回调
        override fun onLink(path: String?, query_params: HashMap<String, String>?) {
            Log.e("ulink", "onLink-->query_params=$query_params   path=$path")
            // Keeps the inviter from the link's query parameters so it can go out with the login
            // request.
            if (!query_params!!.isEmpty()){
                inviter = query_params["inviter"].toString()
            }
        }

        // Install parameters can also carry an inviter; the uri is then handed back to the SDK,
        // which reports through this same adapter.
        override fun onInstall(install_params: HashMap<String, String>?, uri: Uri?) {
            Log.e("ulink", "onInstall-->install_params=$install_params   uri=$uri")
            if (install_params !=null && !install_params.isEmpty()){
                inviter = install_params["inviter"].toString()
            }

            if (uri.toString().isNotEmpty()){
                handleUMLinkURI(uri)
            }
        }

        // 解析参数失败回调，errorMsg指错误信息
        override fun onError(errorMsg: String?) {
            Log.e("ulink", "onError-->  $errorMsg")
        }
    }

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_login_by_phone)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The wechat code falls back to an empty string when the extra is absent.
        isFormWx = intent.extras!!.getBoolean("isFormWx")
        mWxCode = intent.extras!!.getString("wechatCode","")
        mPhone = findViewById(R.id.et_phone)
        mSmsCode = findViewById(R.id.bind_sms)
        mSendCode = findViewById(R.id.bind_sms_send)
        mLogin = findViewById(R.id.btn_login)
        mCheckBox = findViewById(R.id.login_check_box)
        mPolice = findViewById(R.id.agreement_text)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this.onBackPressed()
        }

        // Seeds the flag from the initial checkbox state, because the change listener only fires
        // on later toggles.
        mChecked = mCheckBox.isChecked
        mCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            mChecked = isChecked
        }

        // The send-code click handler reaches the captcha only through gT3GeetestUtils, which
        // initJiYan creates here.
        initCountTime()
        initJiYan()
        mLogin.setOnClickListener {
            // isSelected serves as the enabled state and is set only by the text watchers through
            // canClickSure, so taps while unselected do nothing.
            if (mLogin.isSelected) {
                if (mChecked) {
                    if (isFormWx) {
                        mPresenter.Login(DeviceHelper.getDeviceInfoMap(this),mPhone.text.toString(), mSmsCode.text.toString(), mWxCode, inviter)
                    } else {
                        mPresenter.Login(DeviceHelper.getDeviceInfoMap(this),mPhone.text.toString(), mSmsCode.text.toString(), "",inviter)
                    }
                }else{
                    QToast.show("请认真阅读协议内容，并勾选同意按钮")
                }
            }
        }

        mSendCode.setOnClickListener {
            // Checks only the character count, the same 11-character rule canClickSure uses.
            if (mPhone.text.toString().length==11) {
                gT3GeetestUtils?.startCustomFlow()
            }else{
                QToast.show("请输入正确的手机号")
            }
        }

        mPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every phone edit so the login button reacts to either field
                // changing; the send label's colour changes when the length reaches 11.
                mLogin.isSelected = canClickSure(s.toString(), mSmsCode.text.toString())

                if (s.toString().length == 11) {
                    mSendCode.setTextColor(Color.parseColor("#3772FF"))
                } else {
                    mSendCode.setTextColor(Color.parseColor("#777E90"))
                }
            }

        })
        mSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone watcher so emptying the code field deselects the login button
                // again.
                mLogin.isSelected = canClickSure(mPhone.text.toString(), s.toString())
            }
        })

        //注册协议
        val link = Link("《用户注册服务协议》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(0.8f)
                .setOnClickListener(object : Link.OnClickListener{
                    // Opens the service agreement page full screen in WebViewActivity; the privacy
                    // link below does the same with the privacy policy URL.
                    override fun onClick(clickedText: String) {
                        val bundle = Bundle()
                        bundle.putString("url", Config.serviceAgreement)
                        bundle.putBoolean("fullScreen",true)
                        intentTo(WebViewActivity::class.java, bundle)
                    }
                })


        val link3 = Link("《隐私协议》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(0.8f)
                .setOnClickListener(object : Link.OnClickListener{
                    override fun onClick(clickedText: String) {
                        val bundle = Bundle()
                        bundle.putString("url", Config.privacyPolicy)
                        bundle.putBoolean("fullScreen",true)
                        intentTo(WebViewActivity::class.java, bundle)
                    }
                })
        // LinkBuilder finds each link's text inside the agreement TextView's existing text and
        // makes that span clickable, so the layout text must contain both titles.
        LinkBuilder.on(mPolice)
                .addLink(link).addLink(link3).build()

        // Runs last, after every view and listener is in place, because its callbacks write
        // inviter.
        initULink()
    }

    /**
     * Results come back asynchronously to umLinkAdapter's onInstall or onError.
     */
    private fun initULink() {
        // 获取安装参数，结果回调到umLinkAdapter
        MobclickLink.getInstallParams(this, true, umLinkAdapter)
    }

    // 处理拉起的uri
    private fun handleUMLinkURI(uri: Uri?) {
        MobclickLink.handleUMLinkURI(this, uri, umLinkAdapter)
    }

    private fun initJiYan() {
        // Created before the config bean so the listener callbacks below can call back into it.
        gT3GeetestUtils = GT3GeetestUtils(this)
        // 配置bean文件
        gt3ConfigBean = GT3ConfigBean()
        // 设置验证模式
        gt3ConfigBean.pattern = 1
        // 设置点击灰色区域是否消失
        gt3ConfigBean.isCanceledOnTouchOutside = false
        // 设置语言
        gt3ConfigBean.lang = null
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.timeout = 10000
        // 设置webview请求超时
        gt3ConfigBean.webviewTimeout = 10000
        // 自定义api1接口
        gt3ConfigBean.listener = object : GT3Listener() {
            /**
             * 验证码加载完成
             */
            override fun onDialogReady(duration: String?) {
                // Called by the SDK once the captcha dialog has loaded.
                Log.e("jiyan","GT3BaseListener-->onDialogReady-->$duration")
            }

            /**
             * 验证结果，提交api2校验，成功后开始倒计时
             */
            override fun onDialogResult(result: String?) {
                // The captcha result arrives as JSON and is parsed into JiyanResultEntity. Its
                // challenge, seccode and validate fields go to jiyanApi2 together with the phone
                // number currently typed.
                super.onDialogResult(result)
                Log.e("jiyan","GT3BaseListener-->onDialogResult-->$result")
                val entity = JSON.parseObject(result, JiyanResultEntity::class.java)
                mRepository.jiyanApi2(mPhone.text.toString(),entity.geetest_challenge,
                        entity.geetest_seccode,
                        entity.geetest_validate,
                        object : ResponseObserver<String>(){
                            // The countdown starts only here, after the server accepts the
                            // captcha, so a failed check leaves the send label usable.
                            override fun success(data: String) {
                                gT3GeetestUtils?.showSuccessDialog()
                                countTimer?.start()
                            }

                            // Shows the SDK's failure dialog and the server message; the countdown
                            // is not started.
                            override fun error(code: Int, msg: String) {
                                gT3GeetestUtils?.showFailedDialog()
                                QToast.show(msg)
                            }

                        })
            }

            override fun onSuccess(result: String?) {
                Log.e("jiyan","GT3BaseListener-->onSuccess-->$result")
            }

            override fun onFailed(error: GT3ErrorBean?) {
                Log.e("jiyan","GT3BaseListener-->onFailed-->$error")
            }

            /**
             * 关闭验证码
             */
            override fun onClosed(num: Int) {
                Log.e("jiyan","GT3BaseListener-->onClosed-->$num")
            }

            /**
             * 点击按钮后请求api1参数并开始验证
             */
            override fun onButtonClick() {

                // Triggered by startCustomFlow. The api1 parameters come from the repository, are
                // serialised with fastjson and rebuilt as an org.json JSONObject for api1Json.
                // getGeetest then continues the captcha with them.
                mRepository.jiyanApi1(object : ResponseObserver<JiYanEntity>(){
                    override fun success(data: JiYanEntity) {
                        gt3ConfigBean.api1Json = JSONObject(JSON.toJSONString(data))
                        gT3GeetestUtils?.getGeetest()
                    }

                    // If api1 fails, only the message is shown; getGeetest is never called, so the
                    // captcha goes no further.
                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                    }
                })
            }

            /**
             * 统计信息
             */
            override fun onStatistics(info: String?) {
                Log.e("jiyan","GT3BaseListener-->onStatistics-->$info")
            }

            override fun onReceiveCaptchaCode(code: Int) {
                Log.e("jiyan","GT3BaseListener-->onReceiveCaptchaCode-->$code")
            }
        }
        // Must run after every gt3ConfigBean field, the listener included, has been assigned,
        // because init receives the finished bean.
        gT3GeetestUtils!!.init(gt3ConfigBean)
    }

    private fun initCountTime() {
        // Counts 60000 ms in 1000 ms steps. For example, 45300 ms left gives 45300 / 1000 = 45 by
        // integer division, shown as "45s".
        countTimer = object : CountTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val str = (millisUntilFinished / 1000).toString() + "s"
                mSendCode.text = str
                // Disabled on each tick so taps during the countdown cannot start another captcha
                // round; onFinish re-enables it with a retry label.
                mSendCode.isEnabled = false
                mSendCode.setTextColor(Color.parseColor("#3772FF"))
            }

            override fun onFinish() {
                mSendCode.text = "重新获取验证码"
                mSendCode.isEnabled = true
                mSendCode.setTextColor(Color.parseColor("#3772FF"))
            }
        }

    }


    /**
     * Only delegates to the superclass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Both fields must pass. "12345678901" with "1234" gives true, while a 10-character phone or
     * an empty code gives false.
     */
    private fun canClickSure(phone: String, sms: String): Boolean {
        return (phone.length == 11) && !TextUtils.isEmpty(sms)
    }


    /**
     * Stops the countdown so no tick touches the views after destruction, and releases the captcha
     * helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        countTimer?.cancel()
        gT3GeetestUtils?.destory()
    }

    override fun createPresenter(): LoginByPhoneContract.Presenter = LoginByPhonePresent()

    /**
     * Closes this screen, then posts LoginSuccessEvent(1) on the default EventBus for whichever
     * subscribers are registered.
     */
    override fun loginSuccess() {
        finish()
        EventBus.getDefault().post(LoginSuccessEvent(1))
    }

    override fun getGeeCodeSuccess(data: JiYanEntity?) {

    }

    override fun SendSmsSuccess() {

    }
}
