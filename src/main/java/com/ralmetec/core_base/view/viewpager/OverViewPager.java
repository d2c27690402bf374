/*
 * Lets a flag stop the pager from reacting to touch, while page changes made in code keep working.
 * Both touch entry points check the flag first.
 */
package com.ralmetec.core_base.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still changes pages.
 */
public class OverViewPager extends ViewPager {

    private boolean mEnableScroll = true;

    public OverViewPager(Context context) {
        super(context);
    }

    public OverViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        mEnableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, super is never called, so the pager neither intercepts nor tracks the
        // gesture and the touch goes on to the page's own views.
        return mEnableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also means the pager does not consume touches that reach it directly.
        return mEnableScroll && super.onTouchEvent(ev);
    }
}
