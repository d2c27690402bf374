/*
 * Callback interface with one method for each of two buttons.
 */
package com.ralmetec.core_base.utils;

public interface OnBtnClickListener {
    void OnBackClick();

    void OnSureClick();
}
