/*
 * Shows the current user's goods as a paged list under a total-revenue header, and opens a web
 * detail page for a tapped item. onViewControl binds the views, builds the adapter in setRv, then
 * loads page 1 through getData. SmartRefreshLayout's load-more calls getData again for the page
 * held in mNum, and each result is appended to mData. A PostSuccessEvent from EventBus restarts
 * paging from page 1, and the subscription ends in onDestroy.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.MyGoodListEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.service.PostSuccessEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyGoodListActivity : BaseActivity(), View.OnClickListener {

    private val mRepository = ShopRepository()

    private lateinit var mSmrGood: SmartRefreshLayout
    private lateinit var mRvGood: RecyclerView
    private lateinit var mAdapter: MyGoodListAdapter

    private lateinit var mTotalIncome: TextView

    private lateinit var mLoadMoreView: ClassicsFooter
    /**
     * Next page to request. It starts at 1 and rises by one after each page that reports
     * hasNextPage; it stays put on error, so the next load-more asks for the same page again.
     */
    private var mNum = 1
    /**
     * MyGoodListAdapter is constructed on this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private val mData = mutableListOf<MyGoodListEntity>()


    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_good_list)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        // EventBus throws if a subscriber registers twice, and this check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mTotalIncome = findViewById(R.id.tv_total_income)
        mSmrGood = findViewById(R.id.srl_good)
        mRvGood = findViewById(R.id.rv_my_good)
        mLoadMoreView = findViewById(R.id.cf_list)
        mTotalIncome.text = UserManager.instance.getUserInfo().member.nftTotalRevenue.toString()
        // setRv must run first, because getData reads the lateinit mAdapter and would throw if it
        // were unassigned.
        setRv()
        getData()
    }

    private fun getData() {
        // Page 1 means a fresh load, so old rows are dropped before the request; later pages
        // append.
        if (mNum == 1) {
            mData.clear()
            mAdapter.notifyDataSetChanged()
        }
        mRepository.getMyGoodList(mNum, object : ResponseObserver<WrapPageData<MyGoodListEntity>>() {
            override fun success(data: WrapPageData<MyGoodListEntity>) {
                mData.addAll(data.result)
                // Example: a page-2 response with hasNextPage true sets mNum to 3 and keeps
                // load-more open. With false, the footer is finished and hidden until onEvent
                // resets it.
                if (data.hasNextPage) {
                    mNum += 1
                    mSmrGood.finishLoadMore()
                } else {
                    mAdapter.loadMoreEnd()
                    mSmrGood.finishLoadMoreWithNoMoreData()
                    mLoadMoreView.visibility = View.GONE
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun error(code: Int, msg: String) {
                mSmrGood.finishLoadMore()
                QToast.show(msg)
            }

        })

        // The detail URL carries the tapped row's id, the user's token, the real-name flag and
        // isFromApp=true, and it opens full screen in WebViewActivity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString(
                "url",
                Config.afterDetail + "?id=" + mData[position].id + "&token="
                        + UserManager.instance.getUserInfo().token + "&isVerified="
                        + UserManager.instance.isRealName() + "&isFromApp=true"
            )
            bundle.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bundle)
        }
        mAdapter.setEmptyView(R.layout.empty_view_list_2, mRvGood)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(postSuccessEvent: PostSuccessEvent) {
        // Resetting the page and the no-more-data flag makes getData clear the list, show the
        // footer again and fetch from page 1.
        mNum = 1
        mSmrGood.setNoMoreData(false)
        mLoadMoreView.visibility = View.VISIBLE
        getData()

    }

    private fun setRv() {
        mRvGood.layoutManager = LinearLayoutManager(this)
        mAdapter = MyGoodListAdapter(mData)
        mRvGood.adapter = mAdapter

        // Pull-to-refresh is off, so only load-more drives paging here.
        mSmrGood.setEnableRefresh(false)
        mSmrGood.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

        })
    }

    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
