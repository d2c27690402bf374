/*
 * Keeps the attached view in mView, a strong reference taken from a WeakReference, until onDetach
 * clears both; onDetach needs a prior onAttach.
 */
package com.ralmetec.core_base.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView> {


    public V mView;
    private WeakReference<V> weakReferenceView;

    public void onAttach(V view) {
        weakReferenceView = new WeakReference<>(view);
        mView = weakReferenceView.get();
    }

    public void onDetach() {
        weakReferenceView.clear();
        weakReferenceView = null;
        mView = null;
    }
}
