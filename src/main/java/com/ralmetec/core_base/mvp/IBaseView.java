/*
 * View contract that presenters call back into: messages, finishing, host lookup, values by key
 * with a default, and the content-loading toggle.
 */
package com.ralmetec.core_base.mvp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IBaseView {

    void toast(String msg);

    void finish();

    FragmentActivity getActivity();

    Fragment getFragment();

    <Value> Value getBundleValue(String key, Value defaultValue);

    void showContentLoading();

    void closeContentLoading();
}
