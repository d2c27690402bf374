/*
 * Shows a paged list of deposit orders for one pay status. onViewControl sets the layout,
 * registers with EventBus and builds the recycler and adapter, and lazyLoad asks the presenter for
 * the first page. The adapter is built over the presenter's data source list, so the presenter's
 * callbacks (refreshSuccess, loadSuccess and the two error methods) mostly toggle refresh and
 * load-more state and notify the adapter. Tapping a row opens the order detail. The
 * confirm-receipt button asks for confirmation, then calls the repository directly and refreshes
 * on success. Order-cancel events also trigger a refresh, and onDestroy unregisters from EventBus.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.my.entity.DepositOrderEntity
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.mynft.DepositDetailActivity
import com.ralmetec.xingdong.activity.mynft.DepositOrderListAdapter
import com.ralmetec.xingdong.fragment.my.mvp.DepositOrderListContract
import com.ralmetec.xingdong.fragment.my.mvp.MyDepositOrderPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 寄存订单列表页面
 */
class DepositFragment() :
    RefreshMvpFragment<DepositOrderListContract.View, DepositOrderListContract.Presenter>(),
    DepositOrderListContract.View {
    /**
     * The pay status is stored in the arguments so it survives recreation, which goes through the
     * no-argument constructor.
     */
    constructor(payStatus: Int) : this() {
        arguments = Bundle().apply { putInt("payStatus", payStatus) }
    }

    /**
     * This is read again on every access; requireArguments throws if no arguments were set, and a
     * missing key yields 0.
     */
    private val mPayStatus get() = requireArguments().getInt("payStatus")
    private lateinit var mRecycleView: androidx.recyclerview.widget.RecyclerView
    private lateinit var mAdapter: DepositOrderListAdapter
    /**
     * The repository is used only for the confirm-receipt update, outside the presenter.
     */
    var mRepository: ShopRepository = ShopRepository()

    override fun createPresenter(): DepositOrderListContract.Presenter {
        return MyDepositOrderPresenter()
    }

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        // Registration here is paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        mRecycleView = findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first page loads when the fragment is lazily shown, not when the view is created.
        mPresenter.refresh(mPayStatus)
    }


    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // The adapter and the presenter share this one list, so the rows always match the
        // presenter's indices.
        mAdapter = DepositOrderListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter

        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val itemBean = mPresenter.getDataSource()[position]
            val bundle = Bundle().apply {
                // The detail screen receives the order id as a string under "OrderNo".
                putString("OrderNo", itemBean.id.toString())
            }
            intentTo(DepositDetailActivity::class.java, bundle)
        }
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh() {
                //刷新数据
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(mPayStatus)
            }
        })

        //打开条目加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        //打开上拉加载
        mAdapter.setOnLoadMoreListener(
            { mPresenter.loadMore(mPayStatus) },
            mRecycleView
        )

        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_sure_receive -> {
                        //确认收货提示
                        val dialog = HintDialog.newInstance(
                            "提示",
                            "是否确认已收到潮玩",
                            "取消",
                            "确定"
                        )
                        dialog.setOnHintListener(object : HintDialog.OnHintListener {
                            override fun onLeftButn() {
                                dialog.dismissAllowingStateLoss()
                            }

                            override fun onRightButn() {
                                // The row is looked up when the user confirms, by the position
                                // captured when the dialog opened.
                                val itemBean = mPresenter.getDataSource()[position]
                                mRepository.updateDepositMsg(
                                    itemBean.id.toString(),
                                    true,
                                    false,
                                    object :
                                        ResponseObserver<String>() {
                                        // A refresh reloads the list so the order shows its
                                        // updated status.
                                        override fun success(data: String) {
                                            //刷新
                                            getRefreshDelegate().refresh()
                                        }

                                        override fun error(code: Int, msg: String) {
                                            // The server message is shown as is, and the list is
                                            // left unchanged.
                                            QToast.show(msg)
                                        }
                                    })
                            }
                        })
                        // The child fragment manager ties the dialog to this fragment's lifecycle.
                        dialog.show(childFragmentManager, "")
                    }
                }
            }



    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context)
        mRecycleView.layoutManager = layoutManager
        mRecycleView.setBackgroundColor(Color.parseColor("#0D222222"))
    }

    override fun showNoData(hint: String) {
        // No parent is passed, so layout params from the empty layout's root are not applied.
        val noDataView = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.emptyView = noDataView
    }

    /**
     * A first page with fewer than 20 rows is treated as the last one; for example, 12 rows end
     * load-more, while 20 rows allow another page.
     */
    override fun refreshSuccess(advList: List<DepositOrderEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        //必须调用，否则不会刷新列表
        mAdapter.notifyDataSetChanged()
        //没有更多
        if (advList.size < 20) {
            //防止有些数据不够分页
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Whether more pages exist is decided by the presenter, not by the page size here.
     */
    override fun loadSuccess(haveMore: Boolean, newData: List<DepositOrderEntity>) {
        mAdapter.addData(newData)
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun loadError(msg: String) {
        // Marking the load complete lets the user trigger load-more again; the error message is
        // not shown.
        mAdapter.loadMoreComplete()
    }

    override fun refreshError(msg: String) {
        // Refresh state is cleared and load-more re-enabled even though the data was not updated.
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    /**
     * Delivered on the main thread because it touches the refresh UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderCancelEvent: OrderCancelEvent) {
        //收到订单取消事件后刷新数据
        getRefreshDelegate().refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }
}
