/*
 * Position holder with a top and a bottom int, with setters that return the bean so calls can be
 * chained.
 */
package com.ralmetec.xingdong.service;

public class BarTopAndBottomBean {
    private int top;
    private int bottom;

    public int getTop() {
        return top;
    }

    public BarTopAndBottomBean setTop(int top) {
        this.top = top;
        return this;
    }

    public int getBottom() {
        return bottom;
    }

    public BarTopAndBottomBean setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }
}
