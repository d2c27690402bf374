package com.ralmetec.core_base.control;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * 控制view的接口
 */
public interface IViewControl {

    /**
     * Be used to replace the {@link View} contained.
     *
     * @param layoutResID The layout id.
     * @return The {@link IViewControl}
     */
    IViewControl setContentView(@LayoutRes int layoutResID);

    /**
     * Be used to replace the {@link View} contained.
     *
     * @param view The new view.
     * @return The {@link IViewControl}
     */
    IViewControl setContentView(View view);

    /**
     * Be used to replace the {@link View} contained.
     *
     * @param view   The new view.
     * @param params The new params
     * @return The {@link IViewControl}
     */
    IViewControl setContentView(View view, ViewGroup.LayoutParams params);


    /**
     * In ViewControlImpl this is true from KITKAT (API 19) upward; the tint and top-padding
     * setters do nothing below that.
     */
    boolean supportBarTint();

    /**
     * Set the open item supporting tint. ps：For the activity to work.
     *
     * @param enabled True to support, false otherwise.
     * @return The {@link IViewControl}
     */
    IViewControl setSupportBarTint(boolean enabled);

    /**
     * fullScreen is passed to IViewCallback.onSupportTint; the one-argument overload passes false.
     */
    IViewControl setSupportBarTint(boolean enabled, boolean fullScreen);

    /**
     * The view whose top padding is used to compat with the tint.
     *
     * @param paddingTopView Be used to compat the tint
     *                       Recommend you set it to your outermost layout of the layout.
     * @return The {@link IViewControl}
     */
    IViewControl setSupportBarTintTopPadding(View paddingTopView);

    /**
     * Set the statusBar's mode
     *
     * @param isLightMode true to light mode icon, false to dark mode icon
     * @return The {@link IViewControl}
     */
    IViewControl setStatusBarLightMode(boolean isLightMode);

    /**
     * 展示默认的数据加载条
     *
     * @param contentView 展示数据的视图
     * @param loadingView 默认的数据加载视图
     * @return The {@link IViewControl}
     */
    IViewControl showContentLoading(View contentView, View loadingView);


    /**
     * 关闭默认的数据加载条
     *
     * @param contentView 展示数据的视图
     * @param loadingView 默认的数据加载视图
     * @return The {@link IViewControl}
     */

    IViewControl closeContentLoading(View contentView, View loadingView);

    /**
     * Drops the activity and callback references. Afterwards the tint, padding, status bar and
     * loading calls do nothing, since they check the activity, and setContentView calls are
     * skipped.
     */
    void release();
}
