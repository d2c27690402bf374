package com.ralmetec.core_base.view.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapters over fixed fragment lists. They keep the user-visible-hint behaviour that
 * BaseFragment's lazy loading relies on.
 */
public final class ViewPagerFragmentSwitch {

    /**
     * Untitled pages; fragments out of the offscreen limit are destroyed, their state kept.
     */
    public static PagerAdapter switchAdapterF(FragmentManager fm, List<Fragment> fragments) {
        return new FragmentStatePagerAdapter(fm) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
    }

    /**
     * Titled pages; fragments out of the offscreen limit are destroyed, their state kept.
     */
    public static PagerAdapter switchAdapterT(FragmentManager fm, List<FragmentPageItem> pages) {
        return new FragmentStatePagerAdapter(fm) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getTitle();
            }
        };
    }

    /**
     * Titled pages whose fragments are only detached, never destroyed, off screen.
     */
    public static PagerAdapter switchNoneStatusAdapterT(FragmentManager fm, List<FragmentPageItem> pages) {
        return new FragmentPagerAdapter(fm) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getTitle();
            }
        };
    }
}
