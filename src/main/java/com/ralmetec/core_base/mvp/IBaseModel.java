/*
 * Model contract whose only member is the onDestroy teardown hook.
 */
package com.ralmetec.core_base.mvp;

public interface IBaseModel {

    void onDestroy();
}
