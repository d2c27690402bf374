/*
 * Hosts three SendFragment pages in a ViewPager, under tab headers for all transfers, gifts given
 * and gifts received. initTab builds a TabInfo for each tab and copies its title and payStatus
 * into that fragment's arguments. It then wraps each fragment in a FragmentPageItem and passes the
 * list to ViewPagerFragmentSwitch. The tab layout is attached only after the pager has its
 * adapter.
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
import com.ralmetec.xingdong.fragment.my.SendFragment

class SendNftActivity : BaseActivity() {

    private lateinit var mBack: ImageView
    private val mTabs = mutableListOf<TabInfo>()
    private lateinit var mTabLayout: SmartTabLayout
    private lateinit var mViewPager: ViewPager
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
            viewControl.setContentView(R.layout.activity_send_nft)
            viewControl.setSupportBarTint(true, false)
            mBack = findViewById(R.id.iv_back)
            mTabLayout = findViewById(R.id.tab_layout)
            mViewPager = findViewById(R.id.view_pager)
            mBack.setOnClickListener { onBackPressed() }
            initTab()

    }

    private fun initTab() {
        mTabs.add(TabInfo(SendFragment(0), "全部", 0))
        mTabs.add(TabInfo(SendFragment(1), "我的赠与", 1))
        mTabs.add(TabInfo(SendFragment(2), "收到的赠与", 2))
        val fragments: MutableList<FragmentPageItem> = ArrayList()
        for (i in mTabs.indices) {
            // Arguments are set on each fragment before it goes to the adapter, while it is not
            // yet attached to the fragment manager.
            val args = Bundle()
            args.putString("title", mTabs[i].title)
            args.putInt("payStatus", mTabs[i].payStatus)
            mTabs[i].fragment.arguments = args
            fragments.add(FragmentPageItem(mTabs[i].fragment, mTabs[i].title))
        }
        // With three tabs the limit is 2, so every page stays alive while the user swipes between
        // them.
        mViewPager.offscreenPageLimit = mTabs.size - 1
        mViewPager.adapter = ViewPagerFragmentSwitch.switchAdapterT(supportFragmentManager, fragments)
        // Must come after the adapter is set, because the tab layout builds its tabs from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager)
    }
}
