/*
 * Activity base that wraps each subclass's content view in a shared layout holding a
 * ToolbarStatusbar, a content container and a hidden loading view placed beside the content. All
 * three onContentView overloads go through wrapContentView. It builds the layout, pads the content
 * down by the toolbar and optionally the status bar, applies default toolbar styling, and then
 * hands the ToolbarHelper to the subclass through onToolbarInit. onSupportTint may run before or
 * after that: it stores the tint and padding flags, and re-applies the padding only once
 * realContent exists. Nested helpers report AppBarLayout collapse state and bottom navigation-bar
 * insets.
 */
package com.ralmetec.core_base.toolbar;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.ralmetec.core_base.R;
import com.ralmetec.core_base.base.BaseActivity;
import com.ralmetec.core_base.utils.BarUtils;
import com.ralmetec.core_base.utils.QLog;

public abstract class ToolbarActivity extends BaseActivity {
    /**
     * Container with id content inside the toolbar layout; it is null until wrapContentView runs,
     * and selfAdapter skips padding while it is null.
     */
    protected View realContent;

    /**
     * With these defaults there is no status-bar padding and content sits below the toolbar, until
     * onSupportTint changes them.
     */
    private boolean isSupportBarTint = false;
    private boolean isContentPadding = true;
    /**
     * Always the actionbar height (zero when the toolbar is hidden) plus the status bar height,
     * recomputed by every selfAdapter call whatever the flags.
     */
    private int mToolbarStatusBarHeight = 0;
    private ToolbarHelper toolbarHelper;

    @Override
    public void onContentView(int viewRes) {
        // Inflated with a null parent, so the root's layout attributes from viewRes are not turned
        // into params; the view gets the container's default params instead.
        View view = getLayoutInflater().inflate(viewRes, null);
        wrapContentView(view, null);
    }

    @Override
    public void onContentView(View view) {
        wrapContentView(view, null);
    }

    @Override
    public void onContentView(View view, ViewGroup.LayoutParams params) {
        wrapContentView(view, params);
    }

    @Override
    public void onSupportTint(boolean isSupportTint, boolean isPadding) {
        super.onSupportTint(isSupportTint, isPadding);
        // Stored first so a later wrapContentView uses them even when this runs before any content
        // is set.
        isSupportBarTint = isSupportTint;
        isContentPadding = isPadding;
        ViewGroup realContentLayout = ((ViewGroup) realContent);
        selfAdapter(realContentLayout, isSupportBarTint);
        ToolbarStatusbar appbar = (ToolbarStatusbar) findViewById(R.id.toolbar_and_statusbar);
        // The appbar's top padding becomes the status bar height so toolbar content starts below
        // the status bar area; with tint off the existing top padding is left as is.
        if (isSupportBarTint && appbar != null) {
            appbar.setPadding(appbar.getPaddingStart(), BarUtils.getStatusBarHeight(this), appbar.getPaddingEnd(),
                    appbar.getPaddingBottom());
        }
    }

    @Override
    public void showContentLoading() {
        getViewControl().showContentLoading(mContentView, mLoadingView);
    }

    @Override
    public void closeContentLoading() {
        getViewControl().closeContentLoading(mContentView, mLoadingView);
    }

    private void wrapContentView(View view, ViewGroup.LayoutParams params) {
        // Must come first: base_layout, content and the appbar only exist after BaseActivity
        // installs this layout.
        super.onContentView(R.layout.lib_base_toolbar_activity);
        mContentView = view;
        mLoadingView = getLayoutInflater().inflate(provideLoadingView(), null);
        ViewGroup base = (ViewGroup) findViewById(R.id.base_layout);
        if (base != null && base.getChildCount() == 2) {
            base.removeViewAt(1);
        }
        realContent = findViewById(R.id.content);
        // Caller params are honoured when given; otherwise the content gets the container's
        // default params.
        if (params != null) {
            ((ViewGroup) realContent).addView(mContentView, params);
        } else {
            ((ViewGroup) realContent).addView(mContentView);
        }
        ((ViewGroup) realContent).addView(mLoadingView);
        // Starts hidden; showContentLoading and closeContentLoading toggle this view and the
        // content through the view control.
        mLoadingView.setVisibility(View.GONE);
        selfAdapter(realContent, isSupportBarTint);
        ToolbarStatusbar appbar = (ToolbarStatusbar) findViewById(R.id.toolbar_and_statusbar);
        if (isSupportBarTint) {
            appbar.setPadding(appbar.getPaddingStart(), BarUtils.getStatusBarHeight(this), appbar.getPaddingEnd(),
                    appbar.getPaddingBottom());
        }
        // The helper is built in the appbar's onFinishInflate; the defaults below are set before
        // onToolbarInit so subclasses can override any of them.
        toolbarHelper = appbar.getHelper();

        toolbarHelper.setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.lib_base_white));
        toolbarHelper.setBackImage(R.drawable.actionbar_black_back);
        // Default back action closes the activity.
        toolbarHelper.setToolbarBackListener(v -> finish());
        onToolbarInit(toolbarHelper);
    }

    /**
     * Sets contentRoot's top padding. With content padding on, it is the toolbar height plus, when
     * tinted, the status bar height; with padding off it is zero. E.g. a 48 px toolbar and a 24 px
     * status bar give 72 with tint on, 48 with tint off, and 0 with padding off. A hidden or
     * missing toolbar counts as 0, so a visibility change only takes effect on the next call.
     */
    private void selfAdapter(View contentRoot, boolean isSupportBarTint) {
        if (contentRoot == null) {
            return;
        }
        ToolbarStatusbar mToolbar = findViewById(R.id.toolbar_and_statusbar);

        int actionbarHeight = 0;
        if (mToolbar != null && mToolbar.getVisibility() == View.VISIBLE) {// 要判断是否隐藏了toolbar
            actionbarHeight = getResources().getDimensionPixelSize(R.dimen.lib_base_actionbar_height);
        }

        int mChildViewPaddingTop = 0;
        if (isContentPadding) { // 内容是否偏移
            if (isSupportBarTint) { // 让出状态栏距离
                mChildViewPaddingTop = actionbarHeight + BarUtils.getStatusBarHeight(this);
            } else { // 让出actionbar距离
                mChildViewPaddingTop = actionbarHeight;
            }
            contentRoot.setPadding(contentRoot.getPaddingStart(), mChildViewPaddingTop, contentRoot.getPaddingEnd(),
                    contentRoot.getPaddingBottom());
        } else {
            contentRoot.setPadding(contentRoot.getPaddingStart(), 0, contentRoot.getPaddingEnd(),
                    contentRoot.getPaddingBottom());
        }
        mToolbarStatusBarHeight = actionbarHeight + BarUtils.getStatusBarHeight(this);
    }

    public int getToolbarStatusBarHeight() {
        return mToolbarStatusBarHeight;
    }

    protected ToolbarHelper getToolbarHelper() {
        return toolbarHelper;
    }

    public abstract void onToolbarInit(ToolbarHelper toolbarHelper);

    /**
     * Turns offset callbacks into state changes. mStatus starts at expanded, so an initial offset
     * of 0 fires nothing. With a scroll range of 300, offset 0 is expanded, -300 or beyond is
     * collapsed, and -150 is scrolling. Non-static, so instances need an enclosing activity.
     */
    public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        private int mStatus = 0;// 0-展开，1-折叠，2-滚动中

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // A negative range is treated as 0, in which case any non-zero offset counts as
            // collapsed.
            if (totalScrollRange < 0) {
                totalScrollRange = 0;
            }
            if (verticalOffset == 0) {
                if (mStatus != 0) {
                    onExpanded(appBarLayout);
                    QLog.e("test", "AppBarState:onExpanded");
                }
                mStatus = 0;
            } else if (Math.abs(verticalOffset) >= totalScrollRange) {
                if (mStatus != 1) {
                    onCollapsed(appBarLayout);
                    QLog.e("test", "AppBarState:onCollapsed");
                }
                mStatus = 1;
            } else {
                // onScroll fires on every intermediate offset, while onIdle fires only when the
                // state first becomes scrolling.
                onScroll(verticalOffset);
                QLog.e("test", "AppBarState:onScroll-" + verticalOffset);
                if (mStatus != 2) {
                    onIdle(appBarLayout);
                    QLog.e("test", "AppBarState:onIdle");
                }
                mStatus = 2;
            }

        }

        protected abstract void onExpanded(AppBarLayout appBarLayout);

        protected abstract void onCollapsed(AppBarLayout appBarLayout);

        protected abstract void onIdle(AppBarLayout appBarLayout);

        protected abstract void onScroll(int verticalOffset);

    }

    /**
     * 设置AppbarLayout监听器，判断滑动状态。
     */
    public void setAppbarLayoutListener(AppBarLayout appBarLayout, final AppBarStateChangeListener listener) {
        // The listener is only added; nothing here removes it from the AppBarLayout.
        appBarLayout.addOnOffsetChangedListener(listener);
    }

    /**
     * 底部导航栏状态
     */
    public interface OnNavigationStateListener {
        void onNavigationState(boolean isShow, int height);
    }

    /**
     * 添加底部导航栏状态监听
     */
    protected void addNavigationBarListener(final OnNavigationStateListener onNavigationStateListener) {
        // The navigation bar height is read once, at registration, and compared with each later
        // bottom inset.
        int navigationBar = com.blankj.utilcode.util.BarUtils.getNavBarHeight();
        if (Build.VERSION.SDK_INT >= 20) {
            // Replaces any earlier insets listener on the decor view; below API 20 no listener is
            // set and the callback never fires.
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int bottom = 0;
                    boolean isShowNav = false;
                    if (insets != null) {
                        bottom = insets.getSystemWindowInsetBottom();
                        // Counts as shown only when the bottom inset equals the bar height
                        // exactly; e.g. with a 126 px bar, an inset of 126 reports (true, 126) and
                        // 0 reports (false, 0).
                        isShowNav = bottom == navigationBar;
                    }
                    // Larger insets, such as 800 with the same bar, are not reported at all.
                    if (onNavigationStateListener != null && bottom <= navigationBar) {
                        onNavigationStateListener.onNavigationState(isShowNav, bottom);
                    }
                    // Insets are passed on unchanged.
                    return insets;
                }
            });
        }
    }
}
