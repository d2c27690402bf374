// Stand-in for SmartRefreshLayout 1.x RefreshInternal (a header or footer part of the layout).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns how long (ms) the finish display lasts. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
