/*
 * Hosts two search-result tabs in a ViewPager with a SmartTabLayout strip and hands the incoming
 * keyword to both. Both child fragments are created as fields, so onKeyWordChange can reach the
 * same instances that the pager shows.
 */
package com.ralmetec.xingdong.fragment.search

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ralmetec.core_base.base.BaseFragment
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.view.viewpager.FragmentPageItem
import com.ralmetec.core_base.view.viewpager.ViewPagerFragmentSwitch
import com.ralmetec.xingdong.R

class SearchResultOutFragment : BaseFragment(), OnKeyWordChangeListener {

    private val mSearchNftResultFragment = SearchNftResultFragment()
    private val mSearchBoxResultFragment = SearchBoxResultFragment()

    private lateinit var mTabLayout: SmartTabLayout
    private lateinit var mViewPager: ViewPager

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.search_fragment_result)
        mTabLayout = findViewById(R.id.tab_layout) as SmartTabLayout
        mViewPager = findViewById(R.id.view_pager) as ViewPager


        // The key may be null here; each child's getKeyWord then falls back to an empty string.
        val key = (arguments?.getString("key"))
        val bundle = Bundle().apply {
            putString("key", key)
        }
        // Both children receive the same Bundle instance. A key written into one child's existing
        // arguments is therefore also seen through the other's.
        mSearchNftResultFragment.arguments = bundle
        mSearchBoxResultFragment.arguments = bundle
        val tabList = listOf(
            FragmentPageItem(mSearchNftResultFragment, "在售藏品"),
            FragmentPageItem(mSearchBoxResultFragment, "福袋")
        )
        //在滑动过程中保留当前页两边的页面，其余的需要重新构建页面
        mViewPager.offscreenPageLimit = tabList.size - 1
        // Uses childFragmentManager because the pages are nested inside this fragment.
        mViewPager.adapter = ViewPagerFragmentSwitch.switchNoneStatusAdapterT(childFragmentManager, tabList)
        mTabLayout.setViewPager(mViewPager)
    }

    override fun onKeyWordChange(keyword: String) {
        // The keyword change is forwarded only while this fragment is not detached. Each child
        // also checks this itself.
        if (!isDetached) {
            mSearchNftResultFragment.onKeyWordChange(keyword)
            mSearchBoxResultFragment.onKeyWordChange(keyword)
        }
    }
}
