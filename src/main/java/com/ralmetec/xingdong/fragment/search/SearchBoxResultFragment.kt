/*
 * Shows box search results in a two-column staggered grid, driven by a SearchBoxPresenter. The
 * current keyword lives in the fragment arguments under "key". onKeyWordChange rewrites that value
 * and triggers a refresh, and getKeyWord reads it back. Refresh outcomes end the pull-to-refresh
 * state and report to a host that implements OnKeyWordClickListener.
 */
package com.ralmetec.xingdong.fragment.search

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.mynft.NftBoxListAdapter
import com.ralmetec.xingdong.fragment.search.mvp.SearchBoxContract
import com.ralmetec.xingdong.fragment.search.mvp.SearchBoxPresenter

class SearchBoxResultFragment :
    RefreshMvpFragment<SearchBoxContract.View, SearchBoxContract.Presenter>(),
    SearchBoxContract.View, OnKeyWordChangeListener {
    private lateinit var mRecycleView: RecyclerView

    private lateinit var mAdapter: NftBoxListAdapter

    /**
     * This is set only when the host context implements OnKeyWordClickListener; otherwise the host
     * callbacks are skipped.
     */
    private var mKeyWordClickListener: OnKeyWordClickListener? = null

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview)

        // The recycler view must be found before initAdapter assigns the adapter to it, or the
        // lateinit access throws.
        initRecyclerView()
        initAdapter()
        showContentLoading()
        mPresenter.refresh(false)

        getRefreshDelegate().getRefreshView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnKeyWordClickListener) {
            mKeyWordClickListener = context
        }
    }

    /**
     * 添加适配器
     */
    private fun initAdapter() {
        // The adapter wraps the list from getDataSource, and the click handler reads the tapped
        // item from getDataSource at the same position.
        mAdapter = NftBoxListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val box = mPresenter.getDataSource()[position]

            val bundle = Bundle()
            bundle.putInt("id", box.id)
            bundle.putInt("fromType", 1)
            intentTo(BoxDetailActivity::class.java, bundle)
        }

        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Load-more is turned off before reloading so that a page request is not started
                // during the refresh.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(false)
            }
        })

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.loadMore()
        }, mRecycleView)
    }

    /**
     * 布局管理器
     */
    private fun initRecyclerView() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycleView = findViewById(R.id.recycle_view)
        mRecycleView.layoutManager = layoutManager
    }

    override fun createPresenter(): SearchBoxContract.Presenter {
        return SearchBoxPresenter()
    }

    override fun showNoData(clickRefresh: Boolean, hint: String, hint2: String) {
        mAdapter.setEmptyView(R.layout.empty_view_search, mRecycleView)
    }

    override fun refreshSuccess() {
        getRefreshDelegate().refreshEnd()
        val dataSource = mPresenter.getDataSource()
        // A null or empty list counts as no results, and the hint text includes the current
        // keyword.
        val noResults = dataSource == null || dataSource.isEmpty()
        if (noResults) {
            showNoData(false, "无“" + getKeyWord() + "”的相关结果", "换个关键词试试吧")
        }
        mAdapter.notifyDataSetChanged()
        // The keyword is added to search history on every successful refresh, even when nothing
        // matched.
        DataCache.instance.addSearchHistory(getKeyWord())
        mAdapter.loadMoreEnd()

        // The host receives 1 here, on success and on error alike.
        mKeyWordClickListener?.onSearchResult(1)
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        toast(msg)
        mKeyWordClickListener?.onSearchResult(1)
    }

    override fun getKeyWord(): String {
        val word = arguments?.getString("key")
        // This falls back to an empty string when no keyword has been stored.
        return word ?: ""
    }

    override fun onKeyWordChange(keyword: String) {
        if (!isDetached) {
            // The existing arguments bundle is reused, or a new one is created, so getKeyWord
            // returns the new keyword for the refresh that follows.
            val arguments = this.arguments ?: Bundle()
            arguments.putString("key", keyword)
            this.arguments = arguments
            showContentLoading()
            mPresenter.refresh(true)
        }
    }
}
