/*
 * Shows the user's own posts as five swipeable tabs under a fixed title. Each tab is a
 * PostFragment built with its own status code. onViewControl binds the views and wires the back
 * button, then calls initTab. initTab fills mTabs and adds a title and payStatus to each
 * fragment's arguments. It then wraps each fragment as a FragmentPageItem, hands the list to the
 * pager adapter and binds the tab strip to the pager.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ralmetec.api.net.moudle.my.entity.TabInfo
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.view.viewpager.FragmentPageItem
import com.ralmetec.core_base.view.viewpager.ViewPagerFragmentSwitch
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.fragment.my.PostFragment

class MyPostActivity : BaseActivity() {

    private lateinit var mBack: ImageView
    private lateinit var mTabLayout: SmartTabLayout
    private lateinit var mViewPager: ViewPager
    private lateinit var mTitle: TextView
    /**
     * The order of entries sets the tab order. The third TabInfo value equals the tab's index here
     * (0 to 4).
     */
    private val mTabs = mutableListOf<TabInfo>()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_nft)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        mBack = findViewById(R.id.iv_back)
        mTabLayout = findViewById(R.id.tab_layout)
        mViewPager = findViewById(R.id.view_pager)
        mTitle = findViewById(R.id.tv_title)

        mTitle.text = "我发布的"

        mBack.setOnClickListener { onBackPressed() }
        initTab()
    }

    private fun initTab() {
        // The PostFragment status codes (0, 3, 2, 4, 5) differ from the tab's payStatus (0 to 4).
        // For example, "出售中" is built with 3 but gets payStatus 1.
        mTabs.add(
            TabInfo(
                PostFragment(0),
                "全部", 0
            )
        )
        mTabs.add(
            TabInfo(
                PostFragment(3),
                "出售中", 1
            )
        )
        mTabs.add(
            TabInfo(
                PostFragment(2),
                "待上架", 2
            )
        )
        mTabs.add(
            TabInfo(
                PostFragment(4),
                "已下架", 3
            )
        )
        mTabs.add(
            TabInfo(
                PostFragment(5),
                "已出售", 4
            )
        )

        val list = mutableListOf<FragmentPageItem>()
        // requireArguments() throws if a fragment has no arguments. Every PostFragment must
        // therefore already carry a Bundle when this loop runs.
        for (i in 0..mTabs.size - 1) {
            // Added to the fragment's own arguments, which already hold its post status.
            val bundle = mTabs[i].fragment.requireArguments()
            bundle.putString("title", mTabs[i].title)
            bundle.putInt("payStatus", mTabs[i].payStatus)
            mTabs[i].fragment.arguments = bundle
            list.add(FragmentPageItem(mTabs[i].fragment, mTabs[i].title))
        }
        // With five tabs the limit is 4, so every page stays alive. Switching tabs then never
        // recreates a fragment.
        mViewPager.offscreenPageLimit = mTabs.size - 1
        mViewPager.adapter = ViewPagerFragmentSwitch.switchAdapterT(supportFragmentManager, list)
        // This must run after the adapter is set, because the tab strip builds its tabs from the
        // adapter's pages.
        mTabLayout.setViewPager(mViewPager)
    }
}
