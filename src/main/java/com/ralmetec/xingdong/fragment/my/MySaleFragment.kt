/*
 * Shows order entries for one pay status in a vertical list, with pull-to-refresh and paging
 * driven by an MVP presenter. The pay status is fixed when the fragment is constructed and passed
 * to the presenter on lazy load, pull-to-refresh and load-more. The adapter is built over the
 * presenter's data source, and the presenter reports back through refreshSuccess, loadSuccess and
 * the error callbacks. An OrderCancelEvent received over EventBus asks the refresh delegate to
 * reload the list.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.mynft.MySaleOrderDetailActivity
import com.ralmetec.xingdong.activity.mynft.SaleOrderListAdapter
import com.ralmetec.xingdong.fragment.my.mvp.MySaleContract
import com.ralmetec.xingdong.fragment.my.mvp.MySalePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySaleFragment() : RefreshMvpFragment<MySaleContract.View, MySaleContract.Presenter>(), MySaleContract.View {
    /**
     * Keeps payStatus in the arguments bundle so the framework can restore it when it recreates
     * the fragment with the no-arg constructor.
     */
    constructor(payStatus: Int) : this() {
        arguments = Bundle().apply { putInt("payStatus", payStatus) }
    }

    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: SaleOrderListAdapter
    /**
     * Throws when the fragment has no arguments bundle; if a bundle lacks payStatus, getInt yields
     * 0.
     */
    private val mPayStatus:Int get() = requireArguments().getInt("payStatus")
    override fun createPresenter(): MySaleContract.Presenter {

        return MySalePresenter()
    }
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {

        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mRecycleView = this.findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first fetch for this pay status waits for lazyLoad rather than view setup.
        mPresenter.refresh(mPayStatus)
    }

    /**
     * 处理recyclerview的数据
     */
    private fun initAdapter() {
        mAdapter = SaleOrderListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val order = mPresenter.getDataSource()[position]
                // Only entries whose nftImageType is 3 open the order detail screen, keyed by
                // orderNo; taps on any other type do nothing.
                if (mPresenter.getDataSource()[position].nftImageType != 3){
                }else{
                    val bundle = Bundle()
                    bundle.putString("OrderNo",order.orderNo)
                    intentTo(MySaleOrderDetailActivity::class.java,bundle)
                }

            }
        this.getRefreshDelegate().setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh() {
                    // Paging is paused during a refresh so no page is appended mid-reload; both
                    // refresh callbacks turn it back on.
                    mAdapter.setEnableLoadMore(false)
                    mPresenter.refresh(mPayStatus)
                }
            })
        mAdapter.openLoadAnimation(1)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore(mPayStatus)  }, mRecycleView)

    }
    /**
     * 初始化 recyclerview
     */
    private fun initRecycler() {

        val mManager = LinearLayoutManager(context)
        mRecycleView.layoutManager = mManager
        mRecycleView.setBackgroundColor(Color.parseColor("#0D222222"))
    }
    /**
     * 没有数据加载空布局
     */
    override fun showNoData(hint: String) {
        val view = layoutInflater.inflate(R.layout.empty_view_list,null)
        mAdapter.emptyView = view
    }
    /**
     * advList is not read, because the adapter is bound to the presenter's list; this only stops
     * the indicator, reopens paging and redraws.
     */
    override fun refreshSuccess(advList: MutableList<OrderEntity>) {
        this.getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
    }
    override fun refreshError(msg: String) {
        this.getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }
    override fun loadSuccess(haveMore: Boolean, newData: MutableList<OrderEntity>) {
        mAdapter.addData(newData)
        // When haveMore is false, the list is marked finished and loadMore stops being requested.
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }
    override fun loadError(msg: String) {
        // Resets the paging state so that scrolling to the end again retries the failed page.
        mAdapter.loadMoreComplete()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderCancelEvent: OrderCancelEvent) {
        // Triggers the refresh delegate so the list is reloaded after an order is cancelled.
        this.getRefreshDelegate().refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
