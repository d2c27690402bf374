/*
 * Wraps a SmartRefreshLayout behind IRefresh so the refresh hosts can drive pull-to-refresh
 * without touching the library directly. Either constructor settles on a layout. Both then run
 * initRefreshView with refresh on and load-more off, which installs a BezierCircleHeader plus the
 * drag, bounce and color settings. After that, every IRefresh call forwards to the layout:
 * autoRefresh starts a refresh, finishRefresh ends it, and the layout's state answers
 * isRefreshing.
 */
package com.lib.base.base.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.scwang.smartrefresh.header.BezierCircleHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.ralmetec.core_base.R

class RefreshDelegateImpl : IRefresh {

    /**
     * Every call acts on this layout; its ViewGroup is what the hosts install as their content.
     */
    private val mRefreshLayout: RefreshLayout

    /**
     * 刷新样式
     */
    enum class RefreshStyle {

    }

    /**
     * 默认使用一个可拖拽的刷新头
     */
    constructor(context: Context) {
        mRefreshLayout = SmartRefreshLayout(context)
        mRefreshLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)

        initRefreshView(context, true, false)
    }

    /**
     * A non-null layout is used as given and keeps its own layout params; only a newly created
     * layout is given match-parent size.
     */
    constructor(context: Context, refreshLayout: RefreshLayout?) {
        if (refreshLayout != null)
            mRefreshLayout = refreshLayout
        else {
            mRefreshLayout = SmartRefreshLayout(context)
            mRefreshLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        initRefreshView(context, true, false)
    }

    private fun initRefreshView(
        context: Context,
        refreshEnable: Boolean,
        loadEnable: Boolean
    ) {
        mRefreshLayout.setRefreshHeader(BezierCircleHeader(context))
        // A drag rate of 0.7 means a 100 px finger drag moves the header about 70 px.
        mRefreshLayout.setEnableRefresh(refreshEnable)                      //是否启用下拉刷新功能
            .setEnableLoadMore(loadEnable)                    //是否启用上拉加载功能
            .setHeaderHeight(60f)                        //设置Header高度
            .setPrimaryColorsId(R.color.lib_base_background, R.color.lib_base_app_002FA1)  //设置刷新主题颜色
            .setDragRate(0.7f)                            //设置下拉阻尼系数
            .setReboundDuration(300)                      //定义回弹效果
            .setEnableNestedScroll(true)                  //启用嵌套滚动
            .setEnableOverScrollBounce(true)              //启用越界回弹
        if (refreshEnable) {
            mRefreshLayout.setEnableHeaderTranslationContent(true)          //拖动下拉的时候HeaderView的内容固定还是跟随手指移动
                .setDisableContentWhenRefresh(false)          //刷新的时候是否禁止操作内容
        } else {
            mRefreshLayout.setEnableOverScrollDrag(false)                    //是否启用越界拖动
                .setEnablePureScrollMode(true)              //是否启用纯滚动模式
        }
        if (loadEnable) {
            mRefreshLayout.setEnableFooterTranslationContent(true)          //上拉的时候FooterView是否跟随内容偏移
                .setDisableContentWhenLoading(false)          //加载的时候是否禁止操作内容
                .setEnableLoadMoreWhenContentNotFull(true)    //设置在内容不满一页的时候是否可以上拉加载
                .setEnableAutoLoadMore(true)                  //设置是否开启自动加载
        }
    }

    override fun isRefreshing(): Boolean {
        // Only the Refreshing state counts, so the pulling, released and finishing stages all
        // return false.
        return mRefreshLayout.state == RefreshState.Refreshing
    }

    override fun refresh() {
        mRefreshLayout.autoRefresh()
    }

    override fun refresh(delayed: Int) {
        mRefreshLayout.autoRefresh(delayed)
    }

    override fun refreshEnd() {
        // This must be called once the listener's work is done, or the header stays in its
        // refreshing position.
        mRefreshLayout.finishRefresh()
    }

    override fun setOnRefreshListener(listener: OnRefreshListener) {
        // The library callback's layout argument is dropped, so the listener only learns that a
        // refresh began.
        mRefreshLayout.setOnRefreshListener { listener.onRefresh() }
    }

    override fun getRefreshView(): ViewGroup {
        return mRefreshLayout.layout
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColorsId(backgroundColorId: Int, themeColorId: Int) {
        mRefreshLayout.setPrimaryColorsId(backgroundColorId, themeColorId)
    }
}
