/*
 * Splash screen that, when it is the root of its task, makes sure the user has agreed to the
 * privacy policy, then loads feature switches and opens MainActivity. Consent is kept as the MMKV
 * bool "agreeProfit". Until it is set, three dialogs chain into each other, and only accepting one
 * of them starts the loading. getAllFunSWitch fills mFunc in both its success and error callbacks
 * and only then calls jump. realToMain later reads the lateinit mFunc, so jump must run only from
 * there.
 */
package com.ralmetec.xingdong.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.BarUtils
import com.ralmetec.core_base.utils.OnBtnClickListener
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.core_data.cache.entity.FunSwitchBean
import com.ralmetec.xingdong.MyApplication
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.dialog.PrivacyPoliceDialog1
import com.ralmetec.xingdong.dialog.PrivacyPoliceDialog2
import com.ralmetec.xingdong.dialog.PrivacyPoliceDialog3

class SplashActivity: BaseActivity(){

    private lateinit var mContainerView: FrameLayout
    private lateinit var mFunc: FunSwitchBean
    private val mRepository = HomeRepository()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        // When another activity sits below this one in the task, it closes at once, before any
        // dialog or network call starts.
        if (!isTaskRoot) {
            finish()
            return
        }
        findViewById<View>(android.R.id.content).setBackgroundColor(resources.getColor(R.color.base_bcg))
        viewControl.setContentView(R.layout.activity_splash)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        BarUtils.setStatusBarColor(this, R.color.base_bcg)
        mContainerView = findViewById(R.id.container)
        // Privacy policy not accepted yet: ask before loading anything
        if (!MMKV.defaultMMKV().decodeBool("agreeProfit")) {
            showDialog1()
        }else{
            getFunSWitch()
            getAllFunSWitch()
        }

    }

    /**
     * Accepting saves consent, sets up Umeng and JPush, then starts the same two requests as the
     * already-agreed path. Declining opens the second dialog.
     */
    fun showDialog1() {
        val dialog = getPrivacyPoliceDialog1()
        dialog?.show(supportFragmentManager, "xx")
        dialog?.setOnBtnClickListener(object : OnBtnClickListener{
            override fun OnSureClick() {
                MMKV.defaultMMKV().encode("agreeProfit", true)
                dialog.dismissAllowingStateLoss()
                MyApplication.instance().initUmeng()
                MyApplication.instance().initJpush()
                getFunSWitch()
                getAllFunSWitch()
            }
            override fun OnBackClick() {
                dialog.dismissAllowingStateLoss()
                showDialog2()
            }

        })
    }

    /**
     * The result is only cached as JSON and errors are ignored, so this request never affects when
     * or whether navigation happens.
     */
    fun getFunSWitch() {
        mRepository.getFunSwitch(object : ResponseObserver<FunSwitchBean>() {
            override fun success(data: FunSwitchBean) {
                DataCache.instance.saveFunSwitch(JSON.toJSONString(data))
            }

            override fun error(code: Int, msg: String) {}
        })
    }

    /**
     * Both callbacks assign mFunc before jump. On error a default FunSwitchBean is used, so the
     * three MainActivity flags take that bean's defaults.
     */
    fun getAllFunSWitch() {
        mRepository.getAllFunSwitch(object : ResponseObserver<FunSwitchBean>() {
            override fun success(data: FunSwitchBean) {
                mFunc = data
                DataCache.instance.saveAllFunSwitch(JSON.toJSONString(data))
                jump()
            }

            override fun error(code: Int, msg: String) {
                mFunc = FunSwitchBean()
                jump()
            }
        })
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Posts realToMain to run 2000 ms later on the looper of the calling thread.
     */
    fun jump(){
        Handler().postDelayed({ realToMain() }, 2000)
    }

    fun showDialog2() {
        val dialog: PrivacyPoliceDialog2 = PrivacyPoliceDialog2.newInstance()
        dialog.show(supportFragmentManager, "xxx")
        dialog.setOnBtnClickListener(object : OnBtnClickListener{
            override fun OnSureClick() {
                MMKV.defaultMMKV().encode("agreeProfit", true)
                dialog.dismissAllowingStateLoss()
                MyApplication.instance().initUmeng()
                MyApplication.instance().initJpush()
                getFunSWitch()
                getAllFunSWitch()
            }

            // The third dialog is shown before this one is dismissed.
            override fun OnBackClick() {
                showDialog3()
                dialog.dismissAllowingStateLoss()
            }

        })
    }

    /**
     * Accepting returns to the first dialog. Declining closes the screen, and agreeProfit stays
     * false, so the next launch asks again.
     */
    fun showDialog3() {
        val dialog3: PrivacyPoliceDialog3 = PrivacyPoliceDialog3.newInstance()
        dialog3.show(supportFragmentManager, "")
        dialog3.setOnBtnClickListener(object : OnBtnClickListener{
            override fun OnSureClick() {
                showDialog1()
                dialog3.dismissAllowingStateLoss()
            }

            override fun OnBackClick() {
                dialog3.dismissAllowingStateLoss()
                finish()
            }

        })
    }

    /**
     * Copies any incoming extras into a new Bundle, adds deep-link values and feature flags, opens
     * MainActivity, then finishes with no transition animation. For example, data
     * "?id=12&nftType=abc" yields id=12 and no nftType.
     */
    private fun realToMain() {
        val bundle = if (intent == null) {
            Bundle()
        } else {
            if (intent.extras == null) Bundle() else Bundle(intent.extras)
        }
        intent.data?.run {
            val id = intent.data?.getQueryParameter("id")
            val nftType = intent.data?.getQueryParameter("nftType")
            // An empty id is skipped. A non-empty id is passed on only if it parses as an Int.
            if(id?.isNotEmpty() == true){
                id.toIntOrNull()?.let { bundle.putInt("id", it) }
            }
            nftType?.toIntOrNull()?.let {
                bundle.putInt("nftType", it)
            }
        }
        bundle.putBoolean("isOpenShop", mFunc.isOpenTidePlayGoods)
        bundle.putBoolean("isOpenBox", mFunc.isOpenNftBoxFunc)
        bundle.putBoolean("isOpenTran", mFunc.isOpenTransferFunc)
        intentTo(MainActivity::class.java,bundle)
        finish()
        overridePendingTransition(0,0)
    }
}

private fun getPrivacyPoliceDialog1():PrivacyPoliceDialog1?{
    return PrivacyPoliceDialog1.newInstance()
}
