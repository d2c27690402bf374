/*
 * Lists blind boxes in a two-column staggered grid, loaded page by page from
 * HomeRepository.searchBox. Pull-to-refresh is off, so only load-more asks for later pages. Each
 * successful page is appended to mData, the page number advances, and load-more is switched off
 * once the server reports no next page. A 401 error sends the user to phone login. Tapping a box
 * opens BoxDetailActivity with its id.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.home.HomeRepository
import com.ralmetec.api.net.moudle.home.entity.NftBoxEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

/**
 * 盲盒列表
 */
class NftBoxListActivity : BaseActivity() {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefresh: SmartRefreshLayout
    private val mRepository = HomeRepository()
    /**
     * This is the next page to request. It advances only on success, so a failed load retries the
     * same page.
     */
    private var mPageNum = 1
    private val mData = mutableListOf<NftBoxEntity>()
    private lateinit var mAdapter: NftBoxListAdapter

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_nft_box_list)
        viewControl.setSupportBarTint(true, false)
        mRecyclerView = findViewById(R.id.rv_nft_box)
        mRefresh = findViewById(R.id.smr_nft_box)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        // The listener only handles later pages. The first page is requested directly at the end
        // of onViewControl.
        mRefresh.setOnLoadMoreListener { getNftBoxList() }
        mRefresh.setEnableRefresh(false)
        initAdapter()
        getNftBoxList()
    }

    private fun getNftBoxList() {
        mRepository.searchBox(mPageNum,"",object :
            ResponseObserver<WrapPageData<NftBoxEntity>>() {
            override fun success(data: WrapPageData<NftBoxEntity>) {
                // Results are only appended. With refresh disabled, nothing ever clears the list.
                mData.addAll(data.result)
                mAdapter.notifyDataSetChanged()
                // After the first page succeeds, this becomes 2, so the next load-more asks for
                // page 2.
                mPageNum++
                mRefresh.finishLoadMore()
                // Once disabled here, load-more stays off for the rest of this activity's life.
                if (!data.hasNextPage) {
                    mRefresh.setEnableLoadMore(false)
                }
            }

            override fun error(code: Int, msg: String) {
                // The footer is finished on errors too, so the loading indicator stops even when
                // the request fails.
                mRefresh.finishLoadMore()
                QToast.show(msg)
                // Every error shows a toast first. Only code 401 also opens LoginByPhoneActivity,
                // with isFormWx set to false.
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    private fun initAdapter() {
        mAdapter = NftBoxListAdapter(mData)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps while
        // scrolling.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = mAdapter
        val view = layoutInflater.inflate(R.layout.empty_view_list, null)
        // The empty view shows whenever mData is empty, including before the first page arrives.
        mAdapter.setEmptyView(view)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id = mData[position].id
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("fromType", 1)
            intentTo(BoxDetailActivity::class.java, bundle)
        }
    }
}
