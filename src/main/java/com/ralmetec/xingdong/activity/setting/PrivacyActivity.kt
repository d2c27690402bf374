/*
 * Shows a settings screen with two rows that each open WebViewActivity on an address taken from
 * Config: the service-agreement row passes Config.serviceAgreement and the privacy row passes
 * Config.privacyPolicy. The back icon leaves the screen.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity

class PrivacyActivity : BaseActivity() {

    private lateinit var mBack: ImageView
    private lateinit var mService: RelativeLayout
    private lateinit var mPrivacy: RelativeLayout

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_privacy)
        mBack = findViewById(R.id.iv_back)
        mService = findViewById(R.id.rl_service_profit)
        mPrivacy = findViewById(R.id.rl_privacy)

        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        mBack.setOnClickListener {
            onBackPressed()
        }

        // Both rows build the same bundle and differ only in the address under "url"; "fullScreen"
        // is always true here, so a new row for another document only needs its own Config value.
        mService.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Config.serviceAgreement)
            bundle.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bundle)
        }

        mPrivacy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Config.privacyPolicy)
            bundle.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bundle)
        }
    }
}
