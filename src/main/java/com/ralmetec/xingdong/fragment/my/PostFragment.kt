/*
 * Shows a pull-to-refresh, paged list of post orders for one status value kept in the fragment
 * arguments. The presenter owns the data list and the adapter wraps that same list, so refresh
 * results only need a notify, while load-more pages are appended through the adapter. The view
 * hooks are set up in onViewControl: the recycler view first, then the adapter and its listeners.
 * The first load runs in lazyLoad. The fragment registers with EventBus in onViewControl and
 * unregisters in onDestroy, and an order-cancel event triggers a fresh refresh.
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
import com.ralmetec.api.net.moudle.my.entity.PostOrderEntity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.mynft.OrderPostAdapter
import com.ralmetec.xingdong.activity.mynft.PostDetailActivity
import com.ralmetec.xingdong.fragment.my.mvp.MyPostPresenter
import com.ralmetec.xingdong.fragment.my.mvp.OrderPostContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostFragment():RefreshMvpFragment<OrderPostContract.View,OrderPostContract.Presenter>(),
    OrderPostContract.View {
    /**
     * Stores the status in arguments rather than a field, so the value is still there when the
     * system recreates the fragment through the no-arg constructor. The key must match the one
     * read by mPayStatus.
     */
    constructor(payStatus: Int) : this() {
        arguments = Bundle().apply { putInt("postStatus", payStatus) }
    }

    /**
     * Read on every use. requireArguments throws if no arguments were set, and a missing key
     * yields 0.
     */
    private val mPayStatus get() = requireArguments().getInt("postStatus")
    private lateinit var mAdapter: OrderPostAdapter
    private lateinit var mRecycleView: RecyclerView


    override fun createPresenter(): OrderPostContract.Presenter {
        return MyPostPresenter()
    }

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        // Paired with the isRegistered check and unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Must be assigned before initRecycler and initAdapter, which both use it.
        mRecycleView = findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh(mPayStatus)
    }

    //初始化Adapter
    private fun initAdapter() {
        // The adapter holds the presenter's list, so the presenter must fill that list itself
        // before calling refreshSuccess.
        mAdapter =
            OrderPostAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val entity = mPresenter.getDataSource()[i]
            val bundle = Bundle()
            bundle.putString("id", "${entity.id}")
            bundle.putString("orderNo", "")
            intentTo(PostDetailActivity::class.java, bundle)
        }
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Stops load-more while a refresh is running. refreshSuccess and refreshError turn
                // it back on.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(mPayStatus)

            }

        })
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore(mPayStatus) }
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecycleView)
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        mRecycleView.layoutManager = linearLayoutManager
        mRecycleView.setBackgroundColor(Color.parseColor("#0D222222"))
    }

    override fun showNoData(hint: String) {


        val inflate = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(inflate)
    }

    override fun refreshSuccess(advList: List<PostOrderEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
        // Uses a page size of 20. For example, a refresh returning 12 items ends load-more, while
        // one returning 20 allows the next page to be requested.
        if (advList.size < 20) { //如果不够一页,显示没有更多数据布局
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun loadSuccess(haveMore: Boolean, newData: List<PostOrderEntity>) {
        mAdapter.addData(newData)
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun loadError(msg: String) {
        // Only resets the load-more footer, so scrolling to the end can retry.
        mAdapter.loadMoreComplete()
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    /**
     * Runs on the main thread because the refresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderCancelEvent: OrderCancelEvent) {
        getRefreshDelegate().refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
