/*
 * Shows the user's redemption history as a paged list that grows only through load-more, since
 * pull-to-refresh is turned off. getHistoryData requests the page held in mPageNum and appends the
 * result to mData, the list handed to the adapter. It advances the page number only on success, so
 * the next load-more requests a failed page again. Tapping a row opens that item's detail page
 * with its id, token id and sequence.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.api.net.moudle.my.entity.ExchangeHistoryEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

class ExchangeHistoryActivity : BaseActivity() {
    private lateinit var mRefresh: SmartRefreshLayout
    private lateinit var mRecycler: RecyclerView
    private lateinit var mAdapter: ExchangeHistoryAdapter
    private val mRepository = SettingRepository()
    /**
     * One-based number of the next page to request; advanced only after a page has arrived.
     */
    private var mPageNum = 1
    /**
     * Passed to the adapter and indexed by position in the click handler, so a tapped row maps to
     * the entry at the same index.
     */
    private val mData = ArrayList<ExchangeHistoryEntity>()
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_exchange_history)
        viewControl.setSupportBarTint(true, false)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        mRefresh = findViewById(R.id.smr_exchange)
        mRecycler = findViewById(R.id.rv_exchange)
        mRefresh.setOnLoadMoreListener {
            getHistoryData()
        }
        mRefresh.setEnableRefresh(false)
        initRv()
        getHistoryData()
    }

    private fun getHistoryData() {
        mRepository.exchangeHistory(mPageNum, object : ResponseObserver<WrapPageData<ExchangeHistoryEntity>>() {
            override fun success(data: WrapPageData<ExchangeHistoryEntity>) {
                // Appends rather than replaces, since each call fetches the page after the ones
                // already shown.
                mData.addAll(data.result!!)
                mAdapter.notifyDataSetChanged()
                mPageNum += 1
                mRefresh.finishLoadMore()
                // Once the server reports no next page, load-more is closed, so the listener stops
                // calling getHistoryData for this screen.
                if (!data.hasNextPage) {
                    mRefresh.finishLoadMoreWithNoMoreData()
                }
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                // The load-more spinner is stopped on error as well, so the user can pull up again
                // to retry the same page number.
                mRefresh.finishLoadMore()
                if (code == 401) {
                    intentTo(LoginByPhoneActivity::class.java, Bundle().apply {
                        putBoolean("isFormWx", false)
                    })
                }
            }
        })
    }

    private fun initRv() {
        mRecycler.layoutManager = LinearLayoutManager(this)
        mAdapter = ExchangeHistoryAdapter(mData)
        mRecycler.adapter = mAdapter
        var empty = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(empty)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var entity = mData[position]
            intentTo(NftDetailActivity::class.java, Bundle().apply {
                putInt("id", entity.nftId)
                putString("nftTokenId", entity.nftTokenId)
                putInt("fromType", 2)
                putInt("seq", entity.nftSeq)
            })
        }
    }
}
