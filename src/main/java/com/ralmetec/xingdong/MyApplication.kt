/*
 * Sets up process-wide services when the application starts. It first stores itself for the
 * companion accessor and initializes MMKV, then reads the stored agreeProfit flag. MMKV has to be
 * initialized before that flag can be read. Push and the analytics and social SDKs are set up only
 * when the flag is true. Otherwise the analytics SDK is only pre-initialized.
 */
package com.ralmetec.xingdong

import androidx.multidex.MultiDexApplication
import cn.jpush.android.api.JPushInterface
import com.tencent.mmkv.MMKV
import com.ralmetec.core_data.Config
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class MyApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // Reads false when the key has never been stored, so a fresh install takes the pre-init
        // branch.
        val mmkvAgree = MMKV.defaultMMKV().decodeBool("agreeProfit")
        Config.init(this)
        if (mmkvAgree) {
            initJpush()
            initUmeng()
        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "")

        }

    }

    fun initJpush() {
        JPushInterface.init(this)
        JPushInterface.setDebugMode(true)
    }

    fun initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider")

        //QQ 和 qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider")

    }

    companion object {
        /**
         * Set at the start of onCreate, so instance() throws a NullPointerException if called
         * before that.
         */
        private var instance: MyApplication? = null
        fun instance(): MyApplication {
            return instance!!
        }
    }
}
