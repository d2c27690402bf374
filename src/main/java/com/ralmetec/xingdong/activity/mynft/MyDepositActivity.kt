/*
 * Shows deposit orders as four tabs in a ViewPager linked to a SmartTabLayout, with one
 * DepositFragment for each status from 0 (all orders) to 3. initTab must run after the views are
 * found, because it attaches the fragments and the adapter to mViewPager and only then links the
 * tab strip to the pager.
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
import com.ralmetec.xingdong.fragment.my.DepositFragment

/**
 * Description: 我的寄存
 */
class MyDepositActivity : BaseActivity() {
    private lateinit var mBack: ImageView
    private lateinit var mTabLayout: SmartTabLayout
    private val mTabs: MutableList<TabInfo> = ArrayList()
    private lateinit var mViewPager: ViewPager

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_deposit)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        mBack = findViewById(R.id.iv_back)
        mTabLayout = findViewById(R.id.tab_layout)
        mViewPager = findViewById(R.id.view_pager)
        mBack.setOnClickListener { onBackPressed() }
        initTab()
    }

    private fun initTab() {
        mTabs.add(TabInfo(DepositFragment(0), "全部订单", 0))
        mTabs.add(TabInfo(DepositFragment(1), "待发货", 1))
        mTabs.add(TabInfo(DepositFragment(2), "待收货", 2))
        mTabs.add(TabInfo(DepositFragment(3), "已完成", 3))
        val pages: MutableList<FragmentPageItem> = ArrayList()
        // Each fragment gets its tab title and payStatus as arguments, in addition to the status
        // already passed to its constructor, before it goes to the pager adapter.
        for (i in mTabs.indices) {
            val bundle = Bundle()
            bundle.putString("title", mTabs[i].title)
            bundle.putInt("payStatus", mTabs[i].payStatus)
            mTabs[i].fragment.setArguments(bundle)
            pages.add(FragmentPageItem(mTabs[i].fragment, mTabs[i].title))
        }
        // With four tabs the limit is 3, so every page stays in memory once created and switching
        // tabs does not rebuild the lists.
        mViewPager.setOffscreenPageLimit(mTabs.size - 1)
        mViewPager.setAdapter(
            ViewPagerFragmentSwitch.switchAdapterT(
                supportFragmentManager,
                pages
            )
        )
        mTabLayout.setViewPager(mViewPager)
    }
}
