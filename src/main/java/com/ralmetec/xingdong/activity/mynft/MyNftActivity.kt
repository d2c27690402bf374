/*
 * Shows the user's orders in five swipeable tabs, each an OrderFragment for one status: all,
 * awaiting payment, awaiting shipment, awaiting receipt and bought. initTab gives each fragment a
 * bundle with its title and payStatus and wraps the fragments into pager items. It then attaches
 * the adapter and the tab strip and jumps to the tab taken from the intent.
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
import com.ralmetec.xingdong.fragment.my.OrderFragment

class MyNftActivity : BaseActivity() {
    private lateinit var mBack: ImageView

    /**
     * Tab
     */
    private lateinit var mTabLayout: SmartTabLayout

    /**
     * 标签切换滑动 ViewPager
     */
    private lateinit var mViewPager: ViewPager

    private val mTabs: MutableList<TabInfo> = ArrayList()

    /**
     * Placeholder until onViewControl reads the intent; initTab runs only after that, so -1 is
     * never used as a page.
     */
    private var position = -1

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_nft)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        mBack = findViewById(R.id.iv_back)
        // 0 when "position" is missing (the settings menu passes none). The value is used as the
        // starting tab, so it should be 0..4.
        position = intent.getIntExtra("position", 0)

        /**
         * Tab
         */
        mTabLayout = findViewById(R.id.tab_layout)

        /**
         * 标签切换滑动 ViewPager
         */
        mViewPager = findViewById(R.id.view_pager)
        mBack.setOnClickListener { onBackPressed() }
        initTab()
    }


    private fun initTab() {
        mTabs.add(TabInfo(OrderFragment(0), "全部订单", 0))
        mTabs.add(TabInfo(OrderFragment(1), "待付款", 1))
        mTabs.add(TabInfo(OrderFragment(2), "待发货", 2))
        mTabs.add(TabInfo(OrderFragment(3), "待收货", 3))
        mTabs.add(TabInfo(OrderFragment(4), "已买入", 4))

        val list: MutableList<FragmentPageItem> = ArrayList()
        var i = 0
        // i always equals the index of tab, so mTabs[i] is tab, and the post-increment on the last
        // line advances i. First pass: title 全部订单, payStatus 0, then i becomes 1.
        for (tab  in mTabs){
            val bundle = Bundle()
            bundle.putString("title",mTabs[i].title)
            bundle.putInt("payStatus",mTabs[i].payStatus)
            mTabs[i].fragment.arguments = bundle
            list.add(FragmentPageItem(mTabs[i++].fragment, tab.title))
        }
        // Five tabs give a limit of 4, so every page stays alive while swiping.
        mViewPager.offscreenPageLimit = mTabs.size - 1
        mViewPager.adapter = ViewPagerFragmentSwitch.switchAdapterT(supportFragmentManager, list)
        // The tab strip builds its tabs from the adapter's page titles, so it is attached after
        // the adapter. The start tab is chosen last.
        mTabLayout.setViewPager(mViewPager)
        mViewPager.currentItem = position
    }

}
