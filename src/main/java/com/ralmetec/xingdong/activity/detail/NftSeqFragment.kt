/*
 * Shows an NFT's sequence entries in a three-column grid, loaded page by page through
 * NftSeqPresenter, which reads its query values back through nftId, startSeq, endSeq and
 * nftSeqStatus. The adapter is built on the presenter's dataSource list, so both work on the same
 * rows. Filter changes arrive as SeqScreenEvent over EventBus, update the filter fields and
 * restart loading from a refresh. Tapping an entry's marker posts that entry and closes the
 * screen, and tapping its picture opens an enlarged view. The EventBus registration made in
 * onViewControl is removed in onDestroy.
 */
package com.ralmetec.xingdong.activity.detail

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.moudle.detail.entity.SeqInfo
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.mvp.NftSeqContract
import com.ralmetec.xingdong.activity.detail.mvp.NftSeqPresenter
import com.ralmetec.xingdong.dialog.BigPicDialog
import com.ralmetec.xingdong.jpush.SeqScreenEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NftSeqFragment (): RefreshMvpFragment<NftSeqContract.View, NftSeqContract.Presenter>(), NftSeqContract.View {
    /**
     * The id is stored only when it is non-null; nftId then throws through !! if it was left out,
     * while mSeq falls back to 0 from getInt when no seq was stored.
     */
    constructor(id: Int?, seq: Int) : this() {
        arguments = Bundle().apply { if (id != null) putInt("id", id); putInt("seq", seq) }
    }

    /**
     * 定义adapter
     */
    private lateinit var mAdapter: NftSeqAdapter
    /**
     *  recycleView
     */
    private lateinit var mRecycleView: RecyclerView
    /**
     * 交易状态 -1全部 0 待售 1锁定 2已售
     */
    private var mNftSeqStatus: Int=-1
    /**
     * 开始编号
     */
    private var mStartSeq: Int=-1
    /**
     * 结束编号
     */
    private var mEndSeq: Int=-1
    /**
     * 传过来的NftId
     */
    private val mNftId:Int? get() = requireArguments().run { if (containsKey("id")) getInt("id") else null }

    /**
     * Sequence number of the entry already chosen; rows that match it are marked as checked after
     * a refresh.
     */
    private val mSeq:Int get() = requireArguments().getInt("seq")

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        viewControl.setSupportBarTint(true, false)
        // Without this registration, filter events would never reach onEvent.
        EventBus.getDefault().register(this)
        mRecycleView = findViewById(R.id.recycle_view)
        initRv()
    }
    private fun initRv() {
        mRecycleView.layoutManager = GridLayoutManager(context,3)
        // The adapter wraps the presenter's dataSource list, so the isCheck flags later set on the
        // presenter's items are what the grid draws.
        mAdapter = NftSeqAdapter(mPresenter.dataSource)
        mRecycleView.adapter = mAdapter
        /**
         * 初始化数据
         */
        mPresenter.refresh()
        // Load more stays off until refreshSuccess turns it on, so no further page is requested
        // before the first page arrives.
        mAdapter.setEnableLoadMore(false)
        getRefreshDelegate().setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh() {
                mPresenter.refresh()
            }
        })
        mAdapter.setOnLoadMoreListener({ mPresenter.loadMore() }, mRecycleView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.cb_nft->{
                    /**
                     * 选择条目
                     */
                    // The chosen SeqInfo is posted on EventBus and this screen closes.
                    EventBus.getDefault().post(adapter.data[position])
                    finish()
                }
                R.id.rl_pic->{
                    /**
                     * 放大图片
                     */
                    var item=adapter.data[position] as SeqInfo
                    var bigPicDialog = BigPicDialog.newInstance(item.nftImage)
                    // The dialog is attached to this fragment's child fragment manager with an
                    // empty tag.
                    bigPicDialog.show(childFragmentManager,"")
                }
            }
        }
    }


    override fun showNoData(hint: String) {
        val view = layoutInflater.inflate(R.layout.empty_view_list, null);
        //TODO 这里没有设置空布局的view，默认显示空布局的图片，不显示文字
        mAdapter.setEmptyView(view);
    }

    override fun refreshSuccess(advList:MutableList<SeqInfo>) {
        getRefreshDelegate().refreshEnd()
        /**
         * 添加数据集，将所选择的数据改变成 已选中状态
         */
        mAdapter.addData(advList)
        // After appending, every item whose nftSeq equals mSeq gets isCheck set; for example, with
        // mSeq 5 the entry numbered 5 is drawn with the selected icon.
        for (seq in mPresenter.dataSource){
               if (seq.nftSeq==mSeq){
                   seq.isCheck=true
               }
        }
        mAdapter.setEnableLoadMore(true)
        getRefreshDelegate()
        mAdapter.notifyDataSetChanged()
    }

    override fun loadSuccess(haveMore: Boolean, newData: MutableList<SeqInfo>) {
        mAdapter.addData(newData)
        // loadMoreComplete keeps paging open for the next page; loadMoreEnd shows the end footer
        // and stops further loads.
        if (haveMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * 筛选编号的开始 结束
     */
    override val endSeq: Int get() {
        return mEndSeq
    }

    override val startSeq: Int get() {
        return mStartSeq
    }

    override val nftId: Int get() {
        // Throws if the fragment was created without an id.
        return mNftId!!
    }

    override val nftSeqStatus: Int get() {
        return mNftSeqStatus
    }

    override fun createPresenter(): NftSeqContract.Presenter {
        return NftSeqPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed only if it is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(seqScreenEvent: SeqScreenEvent) {
        /**
         * 全部 全部状态
         */
        if (seqScreenEvent.isAllSeq&&seqScreenEvent.isAllSeqStatus){
            mNftSeqStatus=-1
            mStartSeq=-1
            mEndSeq=-1
        }
       // For example, an event with isAllSeq false, startSeq 10, endSeq 20 and isAllSeqStatus
       // false leaves mStartSeq 10, mEndSeq 20 and mNftSeqStatus 0 (for sale) before the reload.
       if (!seqScreenEvent.isAllSeq){
           mStartSeq=seqScreenEvent.startSeq
           mEndSeq=seqScreenEvent.endSeq
       }
        if(!seqScreenEvent.isAllSeqStatus){
            mNftSeqStatus=0
        }else{
            mNftSeqStatus=-1
        }
        mPresenter.refresh()
        // Paging is switched off again until refreshSuccess turns it back on.
        mAdapter.setEnableLoadMore(false)
        mPresenter.dataSource
    }

    override fun loadError(msg: String?) {
        // Returns the load-more footer to its idle state, so scrolling can trigger the load again.
        mAdapter.loadMoreComplete()
    }

    override fun refreshError(msg: String?) {
        // Only stops the refresh indicator; the list keeps the rows it already has.
        getRefreshDelegate().refreshEnd()
    }

}
