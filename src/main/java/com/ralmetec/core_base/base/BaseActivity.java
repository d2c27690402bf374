/*
 * Base activity that puts every page inside a shared wrapper layout. The platform setContentView
 * overloads are emptied, so a subclass supplies its view through onContentView, which inflates
 * lib_base_view_content and adds the subclass view plus a hidden loading view into base_layout.
 * onCreate builds a ViewControlImpl and hands it to the onViewControl hook, where the subclass is
 * expected to set its content. showContentLoading and closeContentLoading pass the two stored
 * views to that control, and onDestroy releases it. Unless isSliderFinish is overridden to false,
 * the window is made translucent and a left-edge swipe-back gesture is attached.
 */
package com.ralmetec.core_base.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.ralmetec.core_base.R;
import com.ralmetec.core_base.control.IViewCallback;
import com.ralmetec.core_base.control.IViewControl;
import com.ralmetec.core_base.control.ViewControlImpl;
import com.ralmetec.core_base.utils.ActivityUtils;
import com.ralmetec.core_base.utils.BarUtils;
import com.ralmetec.core_base.utils.QLog;
import com.ralmetec.core_base.utils.ScreenUtils;

public abstract class BaseActivity extends PermissionActivity implements IViewCallback {
    //管理页面是否显示
    protected boolean isShow = false;
    /**
     * Set only by wrapContentView; until onContentView runs, this and mLoadingView are null and
     * the loading methods hand nulls to the view control.
     */
    protected View mContentView;
    protected View mLoadingView;
    /**
     * Created in onCreate and released in onDestroy; getViewControl returns null before onCreate.
     */
    private IViewControl mViewControl;

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    /**
     * 是否开启转场动画
     */
    @Override
    public boolean isEnableTransitionAnimation() {
        // Returning false makes intentTo and intentToForResult fall through to plain startActivity
        // calls.
        return false;
    }

    /**
     * 是否允许滑动返回
     */
    @Override
    public boolean isSliderFinish() {
        // True by default, so every subclass that does not override it gets the translucent window
        // and swipe-back set up in onCreate.
        return true;
    }

    public void intentTo(Class<?> clz) {
        intentTo(clz, null);
    }

    public void intentTo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Scene transitions need API 21, so both the subclass switch and the version must allow it
        // before the options bundle is built.
        if (isEnableTransitionAnimation() && Build.VERSION.SDK_INT >= 21) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivity(intent);
        }
    }

    public void intentToForResult(Class<?> clz, int requestCode) {
        intentToForResult(clz, null, requestCode);
    }

    /**
     * The cast is unchecked: if the extra holds another type, the ClassCastException appears where
     * the caller uses the result, e.g. getBundleValue("id", 0) with a String extra. A missing
     * intent, missing extras or a null value all yield defValue.
     */
    public <Value> Value getBundleValue(String key, Value defValue) {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Object obj = getIntent().getExtras().get(key);
                if (obj != null) {
                    return (Value) obj;
                }
            }
        }
        return defValue;
    }

    public void intentToForResult(Class<?> clz, Bundle bundle, int requestCode) {

        Intent intent = new Intent(this, clz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (isEnableTransitionAnimation() && Build.VERSION.SDK_INT >= 21) {
            startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
QLog.e("显示页面",getClass().getSimpleName());
        // Window features must be requested before the decor and content exist, so this has to
        // stay above the findViewById and onViewControl calls below, which create them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            BarUtils.setStatusBarColor(this, R.color.base_bcg);
        }
        //视图托管
        mViewControl = new ViewControlImpl(this, this);
        mViewControl.setStatusBarLightMode(false);
        findViewById(android.R.id.content).setBackgroundColor(ContextCompat.getColor(this, R.color.base_bcg));
        // The subclass hook runs after the control exists and is where onContentView should be
        // called to fill the wrapper.
        onViewControl(savedInstanceState, mViewControl);
        if (isSliderFinish()) {
            // A translucent window lets the activity underneath show through while this page is
            // dragged away.
            ActivityUtils.convertActivityToTranslucent(this);
            getResources().getColor(R.color.lib_base_white);
            getResources().getColor(R.color.lib_base_white);
            // The swipe starts only from the left edge within a touch band of 32dp converted to
            // pixels, with white primary and secondary colours and no scrim dimming.
            SlidrConfig mConfig = new SlidrConfig.Builder()
                    .primaryColor(Color.WHITE)
                    .secondaryColor(Color.WHITE)
                    .scrimColor(Color.TRANSPARENT)
                    .position(SlidrPosition.LEFT)
                    .velocityThreshold(5f)
                    .distanceThreshold(.5f)
                    .edge(true)
                    .edgeSize(0.5f)
                    .touchSize(ScreenUtils.dip2px(this, 32f))
                    .build();
            Slidr.attach(this, mConfig);

        }
    }

    /**
     * 获取视图托管
     */
    public IViewControl getViewControl() {
        return mViewControl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards an onCreate that ended before the control was created.
        if (mViewControl != null)
            mViewControl.release();
    }

    /**
     * These three overrides do nothing, so a subclass calling setContentView gets an empty page;
     * wrapContentView reaches the platform method through super instead.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    @Override
    public void onContentView(int layoutResID) {
        // Inflating with a null root drops the layout params declared on the XML root, so addView
        // later applies the wrapper's default params.
        wrapContentView(getLayoutInflater().inflate(layoutResID, null), null);
    }

    @Override
    public void onContentView(View view) {
        wrapContentView(view, null);
    }

    @Override
    public void onContentView(View view, ViewGroup.LayoutParams params) {
        wrapContentView(view, params);
    }

    /**
     * 设置加载视图
     */
    @Override
    public int provideLoadingView() {
        // Override to supply a different layout for the loading overlay.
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
    public void onSupportTint(boolean isSupport, boolean isadd) {

    }

    /**
     * Each call replaces the whole window content with a fresh wrapper. The loading view is added
     * after the content as the last child of base_layout and starts GONE, so only
     * showContentLoading makes it appear.
     */
    private void wrapContentView( View view,  ViewGroup.LayoutParams params) {
        super.setContentView(R.layout.lib_base_view_content);


        mContentView = view;
        mLoadingView = getLayoutInflater().inflate(provideLoadingView(), null);

        ViewGroup viewContent = (ViewGroup) findViewById(R.id.base_layout);
        if (params != null) {
            viewContent.addView(mContentView, params);
        } else {
            viewContent.addView(mContentView);
        }
        viewContent.addView(mLoadingView);
        mLoadingView.setVisibility(View.GONE);
    }
}
