/*
 * Fragment counterpart of the base activity that builds its view from a shared wrapper layout.
 * onCreateView is final: it creates a ViewControlImpl for the host activity, calls the
 * onViewControl hook, and returns baseLayout, which exists only if the subclass called
 * onContentView during that hook. Navigation goes through the host captured in onAttach and
 * silently does nothing unless the host is a BaseActivity. A one-time lazy load runs once the view
 * is built and the fragment is visible, triggered from onActivityCreated or setUserVisibleHint,
 * and onDetach clears the flags so it can run again after reattaching.
 */
package com.ralmetec.core_base.base;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmetec.core_base.R;
import com.ralmetec.core_base.control.IViewCallback;
import com.ralmetec.core_base.control.IViewControl;
import com.ralmetec.core_base.control.ViewControlImpl;
import com.ralmetec.core_base.utils.BarUtils;
import com.ralmetec.core_base.utils.QLog;

import java.util.Objects;

public abstract class BaseFragment extends PermissionFragment implements IViewCallback {

    //管理页面是否显示
    protected boolean isFragmentShow = false;
    /**
     * True between this fragment's onResume and onPause; isFragmentShow instead follows the
     * user-visible hint.
     */
    protected boolean isActivityShow = false;
    /**
     * Null when the host is not a BaseActivity; onCreateView still passes it to ViewControlImpl
     * and the navigation methods return early.
     */
    protected BaseActivity mFragmentActivity;

    protected boolean isViewInit = false;
    /**
     * Once set, lazyLoad() is not called again until onDetach resets it.
     */
    protected boolean isLoadFinished = false;
    /**
     * Both are stored by onSupportTint so that wrapContentView can apply the same padding if
     * content is set later.
     */
    private boolean isSupportBarTint = false;
    private boolean isPadding = false;
    private IViewControl mViewControl;
    protected View mContentView;
    protected View mLoadingView;
    /**
     * Built by wrapContentView and returned from onCreateView; null if onContentView was never
     * called.
     */
    private ViewGroup baseLayout;

    @Override
    public void onResume() {
        super.onResume();
        isActivityShow = true;
    }
    @Override
    public void onPause() {
        super.onPause();
        isActivityShow = false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mFragmentActivity = ((BaseActivity) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentActivity = null;
        // Clearing these lets a reattached fragment rebuild its view and lazy load again from
        // scratch.
        isViewInit = false;
        isLoadFinished = false;
        isSupportBarTint = false;
        isPadding = false;
        if (mViewControl != null)
            mViewControl.release();
    }

    public <Value> Value getBundleValue(String key, Value defValue) {
        if (getArguments() != null) {
            Object obj = getArguments().get(key);
            // Same unchecked cast as in the activity: a wrong type fails at the caller, and a
            // missing key or null value gives defValue.
            if (obj != null) return (Value) obj;
        }
        return defValue;
    }


    /**
     * 是否开启转场动画
     */
    @Override
    public boolean isEnableTransitionAnimation() {
        return false;
    }

    /**
     * 是否允许滑动返回
     */
    @Override
    public boolean isSliderFinish() {
        return false;
    }

    protected void intentTo(Class<?> clz) {
        intentTo(clz, null);
    }

    public void intentTo(Class<?> clz, Bundle bundle) {
        // Without a BaseActivity host no intent is built and the request is dropped.
        if (mFragmentActivity == null) return;
        Intent intent = new Intent(mFragmentActivity, clz);
        if (bundle != null) intent.putExtras(bundle);
        // This goes to the startActivity override below, which decides whether to add transition
        // options.
        startActivity(intent);
    }

    protected void intentToForResult(Class<?> clz, int requestCode) {
        intentToForResult(clz, null, requestCode);
    }

    protected void intentToForResult(Class<?> clz, Bundle bundle, int requestCode) {
        if (mFragmentActivity == null) return;
        Intent intent = new Intent(mFragmentActivity, clz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        if (isEnableTransitionAnimation() && Build.VERSION.SDK_INT >= 21) {
            // The transition bundle is built from the host activity, so this branch depends on
            // mFragmentActivity being set.
            super.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mFragmentActivity).toBundle());
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (isEnableTransitionAnimation() && Build.VERSION.SDK_INT >= 21) {
            super.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(mFragmentActivity).toBundle());
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The control gets the host activity and this fragment as its callback, then the hook
        // fills baseLayout through onContentView.
        mViewControl = new ViewControlImpl(mFragmentActivity, this);
        onViewControl(savedInstanceState, mViewControl);
        // Set only after the hook, so a visible hint arriving earlier does not trigger the lazy
        // load.
        isViewInit = true;
        return baseLayout;
    }

    /**
     * 获取视图托管
     */
    public IViewControl getViewControl() {
        return mViewControl;
    }

    @Override
    public void onContentView(int layoutResID) {
        wrapContentView(getLayoutInflater().inflate(layoutResID, null), null);
        // Only this overload logs the page name.
        QLog.e("显示页面",getClass().getSimpleName());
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
    public void onSupportTint(boolean isSupport, boolean isPadding) {
        // Called before content exists, selfAdapter receives null and does nothing, but the stored
        // flags are applied when wrapContentView runs.
        isSupportBarTint = isSupport;
        this.isPadding = isPadding;
        // The cast throws ClassCastException if the content view is not a ViewGroup.
        selfAdapter((ViewGroup) mContentView, isSupport);
    }

    public <T extends View> T findViewById(int id) {
        // Searches only the subclass content view, so calling it before onContentView throws with
        // this message instead of returning null.
        Objects.requireNonNull(mContentView, "未找到布局，mContentView为空");
        return mContentView.findViewById(id);
    }

    /**
     * 设置加载视图
     */
    @Override
    public int provideLoadingView() {
        return R.layout.lib_base_loading3;
    }

    @Override
    public void showContentLoading() {
        getViewControl().showContentLoading(mContentView, mLoadingView);
    }

    @Override
    public void closeContentLoading() {
        getViewControl().closeContentLoading(mContentView, mLoadingView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now isViewInit is true, so a fragment whose hint is visible loads here.
        lazyLoad(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the load check before isFragmentShow is updated.
        lazyLoad(isVisibleToUser);
        isFragmentShow = isVisibleToUser;
    }

    protected void lazyLoad() {

    }

    //进行懒加载
    private void lazyLoad(boolean isVisibleToUser) {
        // All three must hold, e.g. a hint of true before onCreateView is skipped because
        // isViewInit is false, and a second true hint is skipped because isLoadFinished is already
        // set.
        if (isVisibleToUser && isViewInit && !isLoadFinished) {
            isLoadFinished = true;
            lazyLoad();
        }
    }

    private void wrapContentView(final View view, final ViewGroup.LayoutParams params) {
        mContentView = view;
        mLoadingView = getLayoutInflater().inflate(provideLoadingView(), null);
        // Inflated without a parent; the fragment framework attaches the returned view to its
        // container.
        baseLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.lib_base_view_content, null);

        if (params != null) {
            baseLayout.addView(mContentView, params);
        } else {
            baseLayout.addView(mContentView);
        }
        baseLayout.addView(mLoadingView);
        mLoadingView.setVisibility(View.GONE);

        // Reapplies any padding requested through onSupportTint before the content existed.
        selfAdapter((ViewGroup) mContentView, isSupportBarTint);
    }

    private void selfAdapter(ViewGroup view, boolean isSupport) {
        // Needs a view with at least one child and an attached context to read the status bar
        // height.
        if (view != null && view.getChildCount() >= 1 && getContext() != null) {
            if (isSupport) {
                if (isPadding) {
                    // The top padding is replaced by the status bar height rather than added to
                    // it, so repeated calls do not stack, and passing false later leaves padding
                    // already applied in place.
                    view.setPadding(
                            view.getPaddingStart(),
                            BarUtils.getStatusBarHeight(getContext()),
                            view.getPaddingEnd(),
                            view.getPaddingBottom()
                    );
                }
            }
        }
    }
}
