/*
 * Shows a pull-to-refresh, paged list of send records for one status value kept in the fragment
 * arguments. It uses the same setup order and presenter-owned list as a typical refresh list. Rows
 * open a detail screen with the record id. A successful refresh only re-enables load-more and
 * notifies the adapter, with no page-size check.
 */
package com.ralmetec.xingdong.fragment.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.mynft.SendDetailActivity
import com.ralmetec.xingdong.activity.mynft.SendListAdapter
import com.evnero.nft.fragment.my.mvp.SendListContract
import com.evnero.nft.fragment.my.mvp.SendOrderPresenter

class SendFragment(): RefreshMvpFragment<SendListContract.View,SendListContract.Presenter>(),
    SendListContract.View {
    /**
     * The status is saved under "payStatus" so it survives recreation through the no-arg
     * constructor. mSendStatus reads the same key.
     */
    constructor(sendStatus: Int) : this() {
        arguments = Bundle().apply { putInt("payStatus", sendStatus) }
    }

    /**
     * requireArguments throws if no arguments were set, and a missing key gives 0.
     */
    private val mSendStatus get() = requireArguments().getInt("payStatus")
    private lateinit var mAdapter: SendListAdapter
    private lateinit var mRecycleView: RecyclerView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        mRecycleView = findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh(mSendStatus)
    }

    private fun initRecycler() {

        val linearLayoutManager = LinearLayoutManager(context)
        mRecycleView.layoutManager = linearLayoutManager

    }
    //初始化Adapter
    private fun initAdapter() {

        // Shares the presenter's list, so the presenter must update it before refreshSuccess runs.
        mAdapter = SendListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val entity = mPresenter.getDataSource()[i]
            val bundle = Bundle()
            bundle.putString("id", "${entity.id}")
            intentTo(SendDetailActivity::class.java, bundle)
        }
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Disabled during refresh and enabled again in refreshSuccess and refreshError.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(mSendStatus)

            }

        })
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore(mSendStatus) }
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecycleView)

    }

    override fun showNoData(hint: String) {

        val inflate = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(inflate)
    }
    /**
     * Unlike loadSuccess, this neither ends nor completes load-more, so the end of the list is
     * only marked after a load-more call reports no more data.
     */
    override fun refreshSuccess(advList: MutableList<SendNftEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
    }

    override fun loadSuccess(haveMore: Boolean, newData: MutableList<SendNftEntity>) {
        mAdapter.addData(newData)
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun createPresenter(): SendListContract.Presenter {
        return SendOrderPresenter()
    }

    /**
     * Only resets the footer so the user can retry by scrolling.
     */
    override fun loadError(msg: String) {
        mAdapter.loadMoreComplete()
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }
}
