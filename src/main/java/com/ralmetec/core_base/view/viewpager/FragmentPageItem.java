package com.ralmetec.core_base.view.viewpager;

import androidx.fragment.app.Fragment;

/**
 * One page of a ViewPager: its fragment and its tab title.
 */
public class FragmentPageItem {

    private final Fragment fragment;

    private final String title;

    public FragmentPageItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
