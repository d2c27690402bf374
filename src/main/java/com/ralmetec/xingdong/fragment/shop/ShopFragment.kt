/*
 * Shows the shop tab as a pull-to-refresh list with an optional banner header, and hands data
 * loading to ShopPresenter. The adapter is built over the presenter's data source list, and item
 * clicks read from that same list. Results come back through the view callbacks. A refresh turns
 * off load-more until refreshSuccess or refreshError turns it back on. Load-more pages are
 * appended, and their haveMore flag decides between completing and ending paging. The first
 * refresh starts from lazyLoad.
 */
package com.ralmetec.xingdong.fragment.shop

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.lib.base.common.banner.CommonBanner
import com.lib.base.common.banner.CommonBannerAdapter
import com.lib.base.ext.setClipViewCornerRadius
import com.ralmetec.api.net.moudle.shop.entity.ShopHomeListEntity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.AdPositionEntity
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.shop.GoodDetailActivity
import com.ralmetec.xingdong.fragment.shop.mvp.ShopContract
import com.ralmetec.xingdong.fragment.shop.mvp.ShopPresenter
import com.youth.banner.indicator.CircleIndicator

/**
 * The view callbacks here are invoked by the presenter created in createPresenter.
 */
class ShopFragment : RefreshMvpFragment<ShopContract.View, ShopContract.Presenter>(),
    ShopContract.View, View.OnClickListener {
    private lateinit var mAdapter: ShopAdapter
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mBannerLayout: View
    private lateinit var mBanner: CommonBanner<AdPositionEntity>
    private lateinit var mTop: View
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_shop)
        mTop = findViewById(R.id.v_top)
        // The recycler view must be found first, because initAdapter uses it as the parent for the
        // header and as the adapter's host.
        initRecyclerView()
        initAdapter()
    }

    private fun initAdapter() {
        // The header is inflated here but attached only when a non-empty banner list arrives.
        mBannerLayout = layoutInflater.inflate(R.layout.header_shop, mRecycleView, false)
        mAdapter = ShopAdapter(mPresenter.getDataSource())
        mRecycleView.adapter = mAdapter
        // Clicks open a full-screen web page whose query carries the item id, the current user's
        // token and the real-name flag.
        mAdapter.setOnItemClickListener { _, _, position ->
            val shopHomeListEntity: ShopHomeListEntity = mPresenter.getDataSource()[position]
            val bundle = Bundle()
            bundle.putString(
                "url",
                Config.lotteryDetail + "?id=" + shopHomeListEntity.id + "&token=" + UserManager.instance.getUserInfo().token + "&isVerified=" + UserManager.instance.isRealName()
            )
            bundle.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bundle)
        }
        // Load-more is turned off during a refresh so that paging and refresh requests do not
        // overlap.
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                mAdapter.setEnableLoadMore(false);
                mPresenter.refresh()
            }
        })
        mAdapter.openLoadAnimation(1)
        val requestLoadMoreListener =
            BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadMore() }
        // Passing the recycler view lets the adapter watch its scrolling to trigger loadMore.
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecycleView)
    }

    private fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(context)
        mRecycleView = findViewById<RecyclerView>(R.id.recycle_view)
        mRecycleView.layoutManager = layoutManager
    }

    /**
     * The empty view is inflated without a parent, and the adapter shows it only while it has no
     * items.
     */
    override fun showNoData(hint: String) {
        val emptyView = layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.emptyView = emptyView
    }

    override fun createPresenter(): ShopContract.Presenter {
        return ShopPresenter()
    }

    override fun onClick(v: View?) {
    }

    /**
     * New items are appended to the adapter's current data rather than replacing it.
     */
    override fun refreshSuccess(advList: MutableList<ShopHomeListEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.addData(advList)
        mAdapter.setEnableLoadMore(true);
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        QToast.show(msg)
    }

    /**
     * haveMore true keeps paging available, and false shows the end-of-list state so loadMore
     * stops firing.
     */
    override fun loadSuccess(haveMore: Boolean, newData: MutableList<ShopHomeListEntity>) {
        mAdapter.addData(newData)
        if (haveMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun loadBannerSuccess(banner: MutableList<AdPositionEntity>) {
        showBanner(banner)
    }

    /**
     * The first refresh waits for the lazy load callback instead of running when the view is
     * created.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh()
    }

    private fun showBanner(banner: MutableList<AdPositionEntity>) {
        //轮播图
        mBanner = mBannerLayout.findViewById<CommonBanner<AdPositionEntity>>(R.id.banner)
        // With no banners, the top padding of 80 px is set and the method returns early, so no
        // header is attached and mTop stays visible.
        if (banner.isEmpty()) {
            mBanner.setVisibility(View.GONE);
            mRecycleView.setPadding(0, 80, 0, 0)
            return
        } else {
            mBanner.setVisibility(View.VISIBLE)
        }
        // Only a non-empty banner removes the padding and hides mTop.
        mRecycleView.setPadding(0, 0, 0, 0)
        mTop.visibility = View.GONE
        mBanner.addBannerLifecycleObserver(this@ShopFragment)
        //设置banner的圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBanner.setClipViewCornerRadius(
                SizeUtils.dp2px(10f).toFloat()
            )
        } else {
            mBanner.setBannerRound(SizeUtils.dp2px(10f).toFloat())
        }
        //请使用`setIndicator`方法！！！
        mBanner.setIndicator(CircleIndicator(context))
        // The banner here always has at least one entry, because empty lists returned earlier.
        mBanner.setAdapter(
            CommonBannerAdapter(
                if (banner.size > 0) banner else emptyList()
            )
        )
        // Clicks index into the list given to this call, so they match the adapter content set
        // just above.
        mBanner.setOnBannerListener { data, position ->
            val adBean = banner[position]
            // For link type 1, setting holds JSON whose url field opens a full-screen web page,
            // and an empty url does nothing. Any other link type treats setting as a numeric goods
            // id.
            if (adBean.linkType == 1) {
                var url = JSONObject.parseObject(adBean.setting).get("url") as String
                if (url.length > 0) {
                    var bundle = Bundle()
                    bundle.putString("url", url)
                    bundle.putBoolean("fullScreen", true)
                    intentTo(WebViewActivity::class.java, bundle)
                }
            } else {
                var bundle = Bundle()
                bundle.putInt("id", adBean.setting.toInt())
                bundle.putBoolean("isBuy", false)
                intentTo(GoodDetailActivity::class.java, bundle)
            }
        }
        // The banner layout is placed as the adapter header at index 0, above the shop items.
        mAdapter.setHeaderView(mBannerLayout, 0)
    }

    override fun loadError(msg: String) {
        // The refresh indicator is stopped and load-more may run again. No message is shown.
        getRefreshDelegate().refreshEnd()
        mAdapter.loadMoreComplete()
    }
}
