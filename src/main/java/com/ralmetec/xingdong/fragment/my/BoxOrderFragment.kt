/*
 * Shows a two-column grid of box orders filtered by a pay status stored in the fragment's
 * arguments. The presenter delivers orders, and refreshSuccess and loadSuccess keep the entries
 * with nftType 1 and request each box's detail. Each detail reply puts the order into an opened
 * list or a waiting-to-open list. The adapter is bound to one of three lists chosen by pay status:
 * all boxes for 0, waiting-to-open for 1, and opened for 2. A refresh generation counter drops
 * detail replies from an earlier refresh, and an order-cancel event starts a new refresh.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.home.entity.NftBoxMyEntity
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.fragment.my.mvp.MyOrderBoxPresenter
import com.ralmetec.xingdong.fragment.my.mvp.OrderListBoxContract

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxOrderFragment() :
    RefreshMvpFragment<OrderListBoxContract.View, OrderListBoxContract.Presenter>(),
    OrderListBoxContract.View {
    /**
     * The pay status goes into the arguments so that it survives when the fragment is recreated
     * through the no-argument constructor.
     */
    constructor(payStatus: Int) : this() {
        arguments = Bundle().apply { putInt("payStatus", payStatus) }
    }

    /**
     * Read on each access, and requireArguments throws if the fragment has no arguments.
     */
    private val mPayStatus get() = requireArguments().getInt("payStatus")

    override fun createPresenter(): OrderListBoxContract.Presenter {
        return MyOrderBoxPresenter()
    }

    override fun loadError(msg: String) {
        mAdapter.loadMoreComplete()
    }

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        mRecycleView = findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh(0)
    }

    private lateinit var mRecycleView: RecyclerView
    /**
     * mDataBox collects every nftType-1 order and mDataAll mirrors it in arrival order for pay
     * status 0. mDataOpened and mDataWaitOpen fill only as detail replies arrive.
     */
    private var mDataBox: MutableList<OrderEntity> = mutableListOf()
    private var mDataAll :MutableList<OrderEntity> = mutableListOf()
    private var mDataOpened: MutableList<OrderEntity> = mutableListOf()
    private var mDataWaitOpen: MutableList<OrderEntity> = mutableListOf()

    private var mRepository :NftDetailRepository = NftDetailRepository()
    /**
     * Incremented on each refreshSuccess, and every detail request carries the value that was
     * current when it started.
     */
    private var mRefreshGeneration = 0
    /**
     * Ensures that only one login screen opens per refresh, even when several detail requests fail
     * with 401.
     */
    private var mLoginOpened = false
    private lateinit var mAdapter: NftOrderAdapter
    private fun initAdapter() {
        // The adapter keeps a reference to the chosen list, so later code must change these lists
        // in place and then notify the adapter rather than reassign them.
        when (mPayStatus) {
            0 -> {
                mAdapter = NftOrderAdapter(mDataAll)
                if (mDataAll.isEmpty()) {
                    showNoData("暂无数据")
                }
            }
            1 -> {
                mAdapter = NftOrderAdapter(mDataWaitOpen)
                if (mDataWaitOpen.isEmpty()) {
                    showNoData("暂无数据")
                }
            }
            2 -> {
                mAdapter = NftOrderAdapter(mDataOpened)
                if (mDataOpened.isEmpty()) {
                    showNoData("暂无数据")
                }
            }
        }

        mRecycleView.adapter = mAdapter
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Load-more is switched off during a pull refresh and switched back on in
                // refreshSuccess or refreshError.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(0)
            }
        })
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.loadMore(0)
        }, mRecycleView)
    }

    private fun initRecycler() {
        val manager = GridLayoutManager(context, 2)
        mRecycleView.layoutManager = manager
        mRecycleView.setBackgroundColor(Color.parseColor("#0D222222"))
    }

    override fun showNoData(hint: String) {
        val view = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(view)
    }


    override fun refreshSuccess(advList: List<OrderEntity>) {
        // Incremented before any new detail request, so replies to the previous refresh's requests
        // see a mismatch and are ignored.
        mRefreshGeneration++
        val generation = mRefreshGeneration
        mLoginOpened = false
        mDataBox.clear()
        mDataAll.clear()
        mDataOpened.clear()
        mDataWaitOpen.clear()
        for (entity in mPresenter.getDataSource()) {
            if (entity.nftType==1){
                mDataBox.add(entity)
            }
        }
        for (item in mDataBox) {
            mDataAll.add(item)
            // Each order makes its own detail request, so tabs 1 and 2 stay empty after the
            // refresh and fill in as the replies arrive.
            requestBoxDetail(item, generation)
        }
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
    }

    private fun requestBoxDetail(item: OrderEntity, generation: Int) {
            mRepository.getBoxDetailAfterSale(item.nftId,item.nftSeq,item.nftTokenId,object :ResponseObserver<NftBoxMyEntity>(){
                override fun success(data: NftBoxMyEntity) {
                    // For example, refresh A sets generation 1 and starts its requests, then
                    // refresh B sets 2 and clears the lists. A late reply tagged 1 returns here
                    // instead of adding its item to B's lists.
                    if (generation != mRefreshGeneration) {
                        return
                    }
                    if (data.opened){
                        mDataOpened.add(item)
                    }else{
                        mDataWaitOpen.add(item)
                    }
                    // Replies arrive in any order, so after each insertion the list is sorted
                    // again with the newest createTime first.
                    if (mDataOpened.size>1){
                        mDataOpened.sortByDescending { it.createTime }
                    }
                    if (mDataWaitOpen.size>1){
                        mDataWaitOpen.sortByDescending { it.createTime }
                    }
                    mAdapter.notifyDataSetChanged()
                }

                override fun error(code: Int, msg: String) {
                    // A 401 opens the phone login screen once; other errors leave the order out of
                    // both the opened and waiting lists.
                    if (code == 401 && !mLoginOpened) {
                        mLoginOpened = true
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx",false)
                        intentTo(LoginByPhoneActivity::class.java,bundle)
                    }
                }
            })
    }

    override fun refreshError(msg: String) {
        toast(msg)
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    /**
     * Entries of newData with nftType 1 are appended, and the load-more state changes.
     */
    override fun loadSuccess(haveMore: Boolean, newData: List<OrderEntity>) {
        for (entity in newData) {
            if (entity.nftType == 1) {
                mDataBox.add(entity)
                mDataAll.add(entity)
                // Load-more entries use the current generation, so their replies are kept unless
                // another refresh starts first.
                requestBoxDetail(entity, mRefreshGeneration)
            }
        }
        mAdapter.notifyDataSetChanged()
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderCancelEvent: OrderCancelEvent) {
        // A cancelled order reloads the list through the refresh delegate rather than by editing
        // the lists locally.
        getRefreshDelegate().refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
