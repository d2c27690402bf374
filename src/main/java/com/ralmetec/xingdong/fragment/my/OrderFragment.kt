/*
 * Shows the user's orders for one pay status as a list that can be pulled to refresh and extended
 * with load-more, driven by an MVP presenter. The status is fixed when the fragment is built and
 * is stored in the fragment arguments. Each refresh and load-more call passes it to the presenter,
 * which calls back through the View methods here to stop the spinner, re-enable paging or append
 * rows. Row taps open a detail screen, while child buttons start an address change, a deposit flow
 * or a receipt confirmation. EventBus events for cancelled orders, deposits and new addresses lead
 * back to a list refresh, so registration during view setup is paired with unregistration in
 * onDestroy.
 */
package com.ralmetec.xingdong.fragment.my

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.entity.OrderCancelEvent
import com.ralmetec.api.net.moudle.my.entity.DepositEvent
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.mynft.ChangeAddressActivity
import com.ralmetec.xingdong.activity.mynft.OrderDetailActivity
import com.ralmetec.xingdong.activity.mynft.OrderListAdapter
import com.ralmetec.xingdong.activity.shop.DepositServiceActivity
import com.ralmetec.xingdong.activity.shop.GoodOrderDetailActivity
import com.ralmetec.xingdong.fragment.my.mvp.MyOrderPresenter
import com.ralmetec.xingdong.fragment.my.mvp.OrderListContract

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment() : RefreshMvpFragment<OrderListContract.View, OrderListContract.Presenter>(), OrderListContract.View {
    /**
     * The status is kept in arguments instead of a field so it survives the system recreating the
     * fragment through the no-argument constructor.
     */
    constructor(payStatus: Int) : this() {
        arguments = Bundle().apply { putInt("payStatus", payStatus) }
    }

    /**
     * This is read again on every access, and requireArguments throws if the fragment was built
     * without arguments.
     */
    private val mPayStatus get() = requireArguments().getInt("payStatus")

    override fun createPresenter(): OrderListContract.Presenter = MyOrderPresenter()

    private lateinit var mAdapter: OrderListAdapter
    private lateinit var mRecycleView: RecyclerView
    private var mRepository = ShopRepository()
    private val mShopRepository = ShopRepository()
    private var mOrderNo: String = ""

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        // Registered here and removed in onDestroy, and the three onEvent subscribers below are
        // delivered on the main thread.
        EventBus.getDefault().register(this)
        mRecycleView = findViewById(R.id.recycle_view) as RecyclerView
        initRecycler()
        // initAdapter uses mRecycleView both to attach the adapter and as the load-more target, so
        // it must run after the findViewById above.
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first page is fetched from lazyLoad, not from onViewControl, using the stored
        // status.
        mPresenter.refresh(mPayStatus)
    }

    private fun initAdapter() {
        // The adapter wraps the presenter's own list, so refreshSuccess only has to notify it, and
        // every click handler indexes that same list by position i.
        mAdapter = OrderListAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val entity = mPresenter.getDataSource()[i]
            // Orders with nftImageType 3 open a separate detail screen that receives only the
            // order number, while all others pass the whole entity as a parcelable.
            if (mPresenter.getDataSource()[i].nftImageType == 3) {
                val bundle = Bundle()
                bundle.putString("orderNo", entity.orderNo)
                intentTo(GoodOrderDetailActivity::class.java, bundle)
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putParcelable("orderDetail", entity)
            bundle.putBoolean("HaveOrderNo", false)
            bundle.putInt("payType", entity.payType)
            intentTo(OrderDetailActivity::class.java, bundle)
        }
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val entity = mPresenter.getDataSource()[i]
            if (view.id == R.id.tv_change_address) {
                // Rebuilds the order's delivery address as an AddressEntity carrying the current
                // member id, so the change-address screen can start from it.
                val addressEntity = AddressEntity(
                    entity.nftOrderDeliveryVo?.area!!,
                    entity.nftOrderDeliveryVo?.detailAddr!!,
                    entity.nftOrderDeliveryVo?.id!!,
                    false,
                    UserManager.instance.getUserInfo().member.id,
                    entity.nftOrderDeliveryVo?.name!!,
                    false,
                    entity.nftOrderDeliveryVo?.phone!!
                )
                // Remembered so the AddressEntity event posted back later can be tied to this
                // order.
                mOrderNo = entity.orderNo
                val bundle = Bundle()
                bundle.putParcelable("address", addressEntity)
                intentTo(ChangeAddressActivity::class.java, bundle)
            } else if (view.id == R.id.tv_deposit) {
                val bundle = Bundle()
                bundle.putString("orderNum", entity.orderNo)
                bundle.putInt("goodId", entity.goodsId)
                intentTo(DepositServiceActivity::class.java, bundle)
            } else if (view.id == R.id.tv_sure_receive) {
                // The left button only dismisses the dialog, and the right one calls sureReceiver
                // and on success reloads the list with the same status.
                val dialog = HintDialog.newInstance("提示", "是否确认已收到潮玩", "取消", "确定")
                dialog.setOnHintListener(object : HintDialog.OnHintListener {
                    override fun onLeftButn() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onRightButn() {
                        mRepository.sureReceiver(
                            entity.orderNo,
                            entity.goodsId.toString(),
                            3,
                            object : ResponseObserver<String>() {
                                override fun success(data: String) {
                                    QToast.show("确认收货成功")
                                    mPresenter.refresh(mPayStatus)
                                }

                                override fun error(code: Int, msg: String) {
                                    QToast.show(msg)
                                }
                            })
                    }
                })
                dialog.show(childFragmentManager, "")
            }
        }

        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Paging is switched off while a refresh is in flight so a load-more cannot
                // overlap it, and refreshSuccess and refreshError switch it back on.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh(mPayStatus)
            }
        })
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.loadMore(mPayStatus)
        }
        // Load-more fires when mRecycleView is scrolled to its end and requests the next page for
        // the same status.
        mAdapter.setOnLoadMoreListener(listener, mRecycleView)


    }


    private fun initRecycler() {
        val manager = LinearLayoutManager(context)
        mRecycleView.layoutManager = manager
        // This is an ARGB colour whose alpha 0x0D is 13 of 255, about 5 percent, giving a faint
        // dark-grey tint.
        mRecycleView.setBackgroundColor(Color.parseColor("#0D222222"))
    }

    override fun showNoData(hint: String) {
        val view = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(view)
    }

    override fun refreshError(msg: String) {
        // Both refresh outcomes stop the spinner and re-enable paging, so after a failure the user
        // can still pull or scroll again.
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    override fun refreshSuccess(advList: List<OrderEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()
    }

    override fun loadSuccess(haveMore: Boolean, newData: List<OrderEntity>) {
        mAdapter.addData(newData)
        // loadMoreComplete leaves paging open for the next page, while loadMoreEnd marks the list
        // finished so no further load-more requests fire.
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun loadError(msg: String) {
        // Completing rather than ending keeps load-more active, so scrolling again retries the
        // failed page.
        mAdapter.loadMoreComplete()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderCancelEvent: OrderCancelEvent) {
        // Cancellation and deposit events both just trigger a full refresh through the refresh
        // delegate.
        getRefreshDelegate().refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DepositEvent) {
        getRefreshDelegate().refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddressEntity) {
        // Acts only after a change-address tap has stored an order number. Any AddressEntity
        // posted before that is ignored, and the stored number is cleared once used.
        if (mOrderNo.isEmpty()) {
            return
        }
        // The local copy lets mOrderNo be cleared before the asynchronous call, and on success a
        // refresh reloads the list while a failure only shows a toast.
        val orderNo = mOrderNo
        mOrderNo = ""
        mShopRepository.changeOrderAddress(orderNo, event.id.toString(), object : ResponseObserver<String>() {
            override fun success(data: String) {
                getRefreshDelegate().refresh()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check avoids unregistering when onViewControl, the only place that
        // registers, never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
