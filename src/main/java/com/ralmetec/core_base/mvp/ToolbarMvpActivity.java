/*
 * Same presenter binding as BaseMvpActivity, on a ToolbarActivity base: the presenter is created
 * once, attached before super.onCreate and detached after super.onDestroy. getActivity returns
 * this and getFragment returns null, so presenters see an activity host, and toasts go through
 * QToast.
 */
package com.ralmetec.core_base.mvp;

import android.os.Bundle;

import com.ralmetec.core_base.base.BaseActivity;
import com.ralmetec.core_base.base.BaseFragment;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.toolbar.ToolbarActivity;

public abstract class ToolbarMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends ToolbarActivity implements IBaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        // The cast is unchecked, so it holds only when the subclass implements V.
        mPresenter.onAttach((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void toast(String msg) {
        QToast.show(msg);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public BaseFragment getFragment() {
        // Returning null marks this view as an activity host.
        return null;
    }

}
