/*
 * Base fragment that owns one presenter and binds it to itself as the presenter's view. The
 * presenter is attached in onAttach before super.onAttach, and detached in onDetach after
 * super.onDetach, so the binding follows attachment to the host rather than onCreate and
 * onDestroy.
 */
package com.ralmetec.core_base.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.core_base.base.BaseFragment;
import com.ralmetec.core_base.common.QToast;

public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment implements IBaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Created only once per instance, so a later reattach reuses the same presenter.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.onAttach((V) this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        QToast.show(msg);
    }

    @Override
    public void finish() {
        // Closes the host activity, when mFragmentActivity is set.
        if (mFragmentActivity != null) {
            mFragmentActivity.finish();
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

}
