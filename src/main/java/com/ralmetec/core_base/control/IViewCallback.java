package com.ralmetec.core_base.control;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * The interface IViewCallback.
 */
public interface IViewCallback {

    /**
     * Be executed when the layout id is replaced.
     *
     * @param layoutResID The layout id.
     */
    void onContentView(int layoutResID);

    /**
     * Be executed when the {@link View} contained is changed.
     *
     * @param view The new view.
     */
    void onContentView(View view);

    /**
     * Be executed when the {@link View} contained is changed.
     *
     * @param view   The new view.
     * @param params The new layout params.
     */
    void onContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Be executed when the supporting tint is set.
     *
     * @param enabled True to support, false otherwise.
     */
    void onSupportTint(boolean enabled, boolean fullScreen);

    /**
     * Be executed when interfaces of {@link IViewControl} are used.
     *
     * @param savedInstanceState We can find the lifecycle by this param.
     * @param control            Be used to control views.
     */
    void onViewControl(Bundle savedInstanceState, IViewControl control);

    /**
     * Answered by the implementing screen; this interface only exposes the flag.
     */
    boolean isSliderFinish();

    boolean isEnableTransitionAnimation();

    int provideLoadingView();

    /**
     * Takes no views, unlike IViewControl.showContentLoading, so the implementer picks its own
     * content and loading views.
     */
    void showContentLoading();

    /**
     * Counterpart of showContentLoading; ViewControlImpl delays its swap back by 800 ms.
     */
    void closeContentLoading();
}
