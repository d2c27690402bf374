/*
 * Shows NFT list entries for one nftId in a two-column staggered grid, with pull-to-refresh and
 * paging. The fragment is the view side of an MVP pair: it passes nftId to the presenter on lazy
 * load, pull-to-refresh, load-more and seq-filter events. The presenter answers through
 * refreshSuccess, loadSuccess and the error callbacks. The adapter is built over the presenter's
 * data source list, and item clicks read that same list by position. A seq range received over
 * EventBus is kept in two fields, returned by getStartSeq and getEndSeq, and a refresh then
 * starts.
 */
package com.ralmetec.xingdong.fragment.my

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.jpush.SeqScreenEvent
import com.evnero.nft.fragment.my.mvp.MyNftListContract
import com.evnero.nft.fragment.my.mvp.MyNftListPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyNftListFragment() :
    RefreshMvpFragment<MyNftListContract.View, MyNftListContract.Presenter>(), MyNftListContract.View {
    /**
     * Stores nftId in the arguments bundle so the value survives the framework recreating the
     * fragment through the no-arg constructor.
     */
    constructor(nftId: String) : this() {
        arguments = Bundle().apply { putString("nftId", nftId) }
    }

    /**
     * -1 is the starting value of both seq fields and the value restored when an event reports
     * both isAllSeq and isAllSeqStatus.
     */
    private var mEndSeq: Int = -1
    private var mStartSeq: Int = -1
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mAdapter: CollectionListMyAdapter
    /**
     * Read from the arguments on every access; it throws unless the fragment was given a non-null
     * nftId argument, as the String constructor does.
     */
    private val mNftId:String get() = requireArguments().getString("nftId")!!

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {

        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        viewControl.setSupportBarTint(true,false)
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mRecycleView = findViewById(R.id.recycle_view)
        initRecycler()
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first fetch waits for lazyLoad rather than running when the view is set up.
        mPresenter.refresh(mNftId)
    }

    /**
     * 初始化 recyclerview
     */
    private fun initRecycler() {
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Items are not moved between columns to close gaps left by differing item heights.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycleView.layoutManager = manager

    }

    /**
     * 处理recyclerview的数据
     */
    private fun initAdapter() {
        // Built over the presenter's list, so an adapter position indexes the presenter's data
        // source directly, which the click handler below relies on.
        mAdapter = CollectionListMyAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val id = mPresenter.getDataSource()[position].nftId
                val entity = mPresenter.getDataSource()[position]

                val bundle = Bundle()
                bundle.putInt("id", id)
                bundle.putString("nftTokenId", entity.nftTokenId)
                bundle.putInt("fromType",2)
                bundle.putInt("seq",entity.nftSeq)
                intentTo(NftDetailActivity::class.java, bundle)

            }
        this.getRefreshDelegate().setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh() {
                    // Load-more is switched off while a refresh runs so paging cannot append to
                    // the list mid-refresh; refreshSuccess and refreshError switch it back on.
                    mAdapter.setEnableLoadMore(false)
                    mPresenter.refresh(mNftId)
                }
            })
       mAdapter.openLoadAnimation(1)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore(mNftId) }, mRecycleView)

    }

    /**
     * 没有数据加载空布局
     */
    override fun showNoData(hint: String) {

        // The hint is not used; a fixed empty layout is shown instead.
        val view = layoutInflater.inflate(R.layout.empty_view_list,null)
        mAdapter.emptyView = view
    }

    /**
     * advList is not read: the adapter is bound to the presenter's list, so this only ends the
     * refresh indicator, reopens paging and redraws.
     */
    override fun refreshSuccess(advList: MutableList<NftMyListEntity>) {
        this.getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        this.getRefreshDelegate()
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    override fun loadSuccess(haveMore: Boolean, newData: MutableList<NftMyListEntity>) {
        mAdapter.addData(newData)
        // When haveMore is true, paging stays open for the next scroll to the end; when it is
        // false, the list is marked finished and no further loadMore is requested.
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * 搜索结束位置
     */
    override fun getEndSeq(): Int {
        return mEndSeq
    }

    /**
     * 搜索开始位置
     */
    override fun getStartSeq(): Int {
        return mStartSeq
    }

    override fun loadError(msg: String) {
        // Resets the paging state so that scrolling to the end again retries the failed page.
        mAdapter.loadMoreComplete()
    }

    override fun getNftId(): String {
        return mNftId
    }


    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun createPresenter(): MyNftListContract.Presenter {

        return MyNftListPresenter()
    }

    /**
     * -----------Eventbus 接收数据源-----------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(seqScreenEvent: SeqScreenEvent) {
        // There are three cases. isAllSeq with isAllSeqStatus clears the range to -1, and isAllSeq
        // without isAllSeqStatus keeps the previous range. Otherwise the event's range is taken:
        // startSeq 10 and endSeq 50 make getStartSeq return 10 and getEndSeq return 50. A refresh
        // follows in every case.
        if (seqScreenEvent.isAllSeq && seqScreenEvent.isAllSeqStatus) {
            mStartSeq = -1
            mEndSeq = -1
        }
        if (!seqScreenEvent.isAllSeq) {
            mStartSeq = seqScreenEvent.startSeq
            mEndSeq = seqScreenEvent.endSeq
        }
        mPresenter.refresh(mNftId)
        mPresenter.getDataSource()
    }
}
