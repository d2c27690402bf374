// Stand-in for SmartRefreshLayout 1.x SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer moves together with the content. */
    Translate
}
