/*
 * Shows box orders in three swipeable tabs, each a BoxOrderFragment for one state: all, unopened
 * and opened. initTab gives each fragment a bundle with its title and payStatus, wraps the
 * fragments into pager items, and attaches the adapter and then the tab strip. No start position
 * is read, so the pager opens on the first tab.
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
import com.ralmetec.xingdong.fragment.my.BoxOrderFragment

class MyNftBoxActivity : BaseActivity() {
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



    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_nft_box)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        mBack = findViewById(R.id.iv_back)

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
        mTabs.add(TabInfo(BoxOrderFragment(0), "全部", 0))
        mTabs.add(TabInfo(BoxOrderFragment(1), "待开启", 1))
        mTabs.add(TabInfo(BoxOrderFragment(2), "已开启", 2))


        val list: MutableList<FragmentPageItem> = ArrayList()
        var i = 0
        // tab and mTabs[i] are the same entry, and i++ on the last line keeps them in step. For
        // example, the second pass sets title 待开启 and payStatus 1.
        for (tab  in mTabs){
            val bundle = Bundle()
            bundle.putString("title",mTabs[i].title)
            bundle.putInt("payStatus",mTabs[i].payStatus)
            mTabs[i].fragment.arguments = bundle
            list.add(FragmentPageItem(mTabs[i++].fragment, tab.title))
        }
        // Three tabs give a limit of 2, which keeps every page in memory.
        mViewPager.offscreenPageLimit = mTabs.size - 1
        mViewPager.adapter = ViewPagerFragmentSwitch.switchAdapterT(supportFragmentManager, list)
        // setViewPager comes after the adapter because the tab strip builds its tabs from the
        // adapter's page titles.
        mTabLayout.setViewPager(mViewPager)
    }

}
