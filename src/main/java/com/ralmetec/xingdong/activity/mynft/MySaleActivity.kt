/*
 * Shows the user's sale orders as four tabs of MySaleFragment pages and opens on the tab the
 * caller asks for. onViewControl reads "position" from the intent, binds the views and calls
 * initTab. initTab builds the tabs, gives each fragment a new argument Bundle with its title and
 * payStatus, sets the pager adapter and then selects the requested tab.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ralmetec.api.net.moudle.my.entity.TabInfo
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.view.viewpager.FragmentPageItem
import com.ralmetec.core_base.view.viewpager.ViewPagerFragmentSwitch
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.fragment.my.MySaleFragment

class MySaleActivity : BaseActivity() {

    private lateinit var mBack: ImageView
    private lateinit var mTabLayout: SmartTabLayout
    private lateinit var mViewPager: ViewPager
    private val mTabs = mutableListOf<TabInfo>()
    /**
     * This holds -1 until onViewControl reads it from the intent. It is a pager index, not a
     * payStatus.
     */
    private var position = -1

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_sale)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        mBack = findViewById(R.id.iv_back)
        // The !! throws when the intent has no extras. Extras without the key make getInt return
        // 0, which opens the first tab.
        position = intent.extras?.getInt("position")!!
        mTabLayout = findViewById(R.id.tab_layout)
        mViewPager = findViewById(R.id.view_pager)

        mBack.setOnClickListener { onBackPressed() }
        initTab()
    }

    private fun initTab() {
        mTabs.add(
            TabInfo(
                MySaleFragment(0),
                "全部订单", 0
            )
        )
        mTabs.add(
            TabInfo(
                MySaleFragment(1),
                "待付款", 1
            )
        )
        // The payStatus values skip 2 (0, 1, 3, 4), so they no longer match the pager index.
        // Position 2 opens "待收货", whose payStatus is 3.
        mTabs.add(
            TabInfo(
                MySaleFragment(3),
                "待收货", 3
            )
        )
        mTabs.add(
            TabInfo(
                MySaleFragment(4),
                "已卖出", 4
            )
        )

        val list = mutableListOf<FragmentPageItem>()
        for (i in 0..mTabs.size - 1) {
            // A new Bundle replaces whatever arguments the fragment held, so only the title and
            // payStatus remain.
            val bundle = Bundle()
            bundle.putString("title", mTabs[i].title)
            bundle.putInt("payStatus", mTabs[i].payStatus)
            mTabs[i].fragment.arguments = bundle
            list.add(FragmentPageItem(mTabs[i].fragment, mTabs[i].title))
        }
        mViewPager.offscreenPageLimit = mTabs.size - 1
        mViewPager.adapter = ViewPagerFragmentSwitch.switchAdapterT(supportFragmentManager, list)
        mTabLayout.setViewPager(mViewPager)
        // ViewPager clamps out-of-range items. A position above 3 selects the last tab, and -1
        // selects the first.
        mViewPager.currentItem = position
    }
}
