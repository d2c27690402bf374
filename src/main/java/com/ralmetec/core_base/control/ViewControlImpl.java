/*
 * Forwards view-control requests from an Activity to an IViewCallback and applies status-bar and
 * loading-state changes to the Activity's window and views. Content-view calls only relay to the
 * callback, while tint and light-mode calls first check for a live Activity and a high enough API
 * level. The two loading calls share the isContentVisibility flag, so show and close alternate.
 * After release() the methods that return this do nothing, since each of their guards checks a
 * field it nulls.
 */
package com.ralmetec.core_base.control;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.ralmetec.core_base.utils.BarUtils;

/**
 * The ViewControl implementation.
 */
public class ViewControlImpl implements IViewControl {

    private Activity mActivity;
    private IViewCallback iViewCallback;

    private final boolean isAdapterDark;
    /**
     * True while the content is shown; showContentLoading clears it and the delayed task in
     * closeContentLoading restores it, so a second show before a close completes is ignored.
     */
    private boolean isContentVisibility = true;

    public ViewControlImpl(Activity activity, IViewCallback control) {
        mActivity = activity;
        isAdapterDark = false;
        iViewCallback = control;
    }

    @Override
    public IViewControl setContentView(@LayoutRes int layoutResID) {
        if (iViewCallback != null) {
            iViewCallback.onContentView(layoutResID);
        }
        return this;
    }

    @Override
    public IViewControl setContentView(View view) {
        if (iViewCallback != null) {
            iViewCallback.onContentView(view);
        }
        return this;
    }

    @Override
    public IViewControl setContentView(View view, ViewGroup.LayoutParams params) {
        if (iViewCallback != null) {
            iViewCallback.onContentView(view, params);
        }
        return this;
    }

    @Override
    public boolean supportBarTint() {
        // Tint support means API 19 (KITKAT) or newer; both tint setters check it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public IViewControl setSupportBarTint(boolean enabled) {
        setSupportBarTint(enabled, false);
        return this;
    }

    @Override
    public IViewControl setSupportBarTint(boolean enabled, boolean fullScreen) {
        // The callback and the translucent-status change run only with a held Activity on a
        // supported API level; otherwise nothing happens.
        if (mActivity != null && supportBarTint()) {
            iViewCallback.onSupportTint(enabled, fullScreen);
            BarUtils.setTranslucentStatus(mActivity, enabled);
        }
        return this;
    }

    @Override
    public IViewControl setSupportBarTintTopPadding(View paddingTopView) {
        if (mActivity != null && supportBarTint()) {
            // Replaces the top padding with the status-bar height instead of adding to it, and
            // keeps the other sides, so calling twice gives the same result.
            paddingTopView.setPadding(paddingTopView.getPaddingLeft(),
                    BarUtils.getStatusBarHeight(mActivity),
                    paddingTopView.getPaddingRight(),
                    paddingTopView.getPaddingBottom());
        }
        return this;
    }

    @Override
    public IViewControl setStatusBarLightMode(boolean isLightMode) {
        if (mActivity != null && Build.VERSION.SDK_INT >= 23) {
            View decorView = mActivity.getWindow().getDecorView();
            if (decorView != null) {
                // Read-modify-write: only the one bit is set or cleared, so other visibility bits
                // already on the decor view are kept.
                int vis = decorView.getSystemUiVisibility();
                if (isLightMode) {
                    mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    vis |= 0x00002000;
                } else {
                    vis &= ~0x00002000;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
        return this;
    }

    @Override
    public IViewControl showContentLoading(View contentView, View loadingView) {
        if (mActivity != null && contentView != null && loadingView != null && isContentVisibility) {
            // INVISIBLE, not GONE, keeps the content view's space in the layout.
            contentView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            isContentVisibility = false;
        }
        return this;
    }

    @Override
    public IViewControl closeContentLoading(View contentView, View loadingView) {
        if (mActivity != null && contentView != null && loadingView != null && !isContentVisibility) {
            // The swap back runs 800 ms later on the content view's queue, and the flag flips only
            // then, so a showContentLoading in that window is refused.
            contentView.postDelayed(() -> {
                contentView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                isContentVisibility = true;
            }, 800);
        }
        return this;
    }

    @Override
    public void release() {
        mActivity = null;
        iViewCallback = null;
    }

    private boolean isDarkModeStatus(Context context) {
        // Keeps only the night bits of uiMode, so both NIGHT_NO and NIGHT_UNDEFINED count as not
        // dark.
        Configuration configuration = context.getResources().getConfiguration();
        int mode = configuration.uiMode;
        int state = mode & Configuration.UI_MODE_NIGHT_MASK;
        return state == Configuration.UI_MODE_NIGHT_YES;
    }
}
