/*
 * Shows one tab of search results as a two-column staggered grid whose adapter wraps the
 * presenter's own data list. On view creation it builds the grid and adapter, shows a loading
 * state and asks the presenter to refresh. Pull-to-refresh and load-more requests go back to the
 * presenter, which answers through refreshSuccess or refreshError. The search keyword is kept in
 * the fragment arguments under "key", and onKeyWordChange rewrites it and refreshes again.
 */
package com.ralmetec.xingdong.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.fragment.home.NftListAdapter
import com.ralmetec.xingdong.fragment.search.mvp.SearchTotalContract
import com.ralmetec.xingdong.fragment.search.mvp.SearchTotalPresenter

/**
 * 搜索--NFT
 */
@Suppress("UNCHECKED_CAST")
class SearchNftResultFragment : RefreshMvpFragment<SearchTotalContract.View, SearchTotalContract.Presenter>(), SearchTotalContract.View,
    OnKeyWordChangeListener {

    private var mKeyWordClickListener: OnKeyWordClickListener? = null
    private lateinit var mAdapter: NftListAdapter
    private lateinit var mRecycleView: RecyclerView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview)
        // initRecyclerView must run first, since initAdapter reads the lateinit mRecycleView.
        initRecyclerView()
        initAdapter()
        showContentLoading()
        // The first load passes false; a keyword change passes true.
        mPresenter.refresh(false)
        getRefreshDelegate().getRefreshView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements OnKeyWordClickListener; otherwise the
        // onSearchResult calls are skipped.
        if (context is OnKeyWordClickListener) {
            mKeyWordClickListener = context
        }
    }

    private fun initAdapter() {
        // The adapter holds the presenter's list, so notifyDataSetChanged in refreshSuccess shows
        // the new results without handing over a new list.
        mAdapter = NftListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                // The click position is used directly as an index into the presenter's list, the
                // same list the adapter shows.
                val id = mPresenter.getDataSource()[position].id
                intentTo(NftDetailActivity::class.java,
                        Bundle().apply {
                            putInt("id", id)
                            putInt("fromType", 1)
                        })
            }
        }
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Load-more is switched off before a pull-to-refresh request is sent.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(false)
            }
        })

        mAdapter.openLoadAnimation(1)
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter.loadMore()
            }
        }, mRecycleView)
    }

    private fun initRecyclerView() {
        var staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not move items between the two columns to
        // close gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycleView = findViewById(R.id.recycle_view) as RecyclerView
        mRecycleView.layoutManager = staggeredGridLayoutManager
    }

    override fun createPresenter(): SearchTotalContract.Presenter {
        return SearchTotalPresenter()
    }

    override fun showNoData(clickRefresh: Boolean, hint: String, hint2: String) {
        mAdapter.setEmptyView(R.layout.empty_view_search, mRecycleView)
    }

    override fun refreshSuccess() {
        getRefreshDelegate().refreshEnd()
        // The empty view is set only when the presenter's list is null or empty after a refresh.
        if (mPresenter.getDataSource().isNullOrEmpty()) {
            showNoData(false, "无“${getKeyWord()}”的相关结果", "换个关键词试试吧")
        }
        mAdapter.notifyDataSetChanged()
        // The keyword is added to the search history on every successful refresh, even one with no
        // results.
        DataCache.instance.addSearchHistory(getKeyWord());
        // Marks the list as having no more pages right after the refresh.
        mAdapter.loadMoreEnd()

        mKeyWordClickListener?.onSearchResult(1)
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        toast(msg)

        mKeyWordClickListener?.onSearchResult(1)
    }

    override fun getKeyWord(): String {
        // Returns an empty string when there are no arguments or no "key" entry.
        return arguments?.getString("key") ?: ""
    }

    override fun onKeyWordChange(keyword: String) {
        if (!isDetached) {
            // The existing arguments bundle is reused, so its other entries are kept and only
            // "key" is replaced.
            val bundle = arguments ?: Bundle()
            bundle.putString("key", keyword)
            arguments = bundle
            showContentLoading()
            mPresenter.refresh(true)
        }
    }
}
