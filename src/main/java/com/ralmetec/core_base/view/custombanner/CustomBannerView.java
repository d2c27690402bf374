/*
 * Hosts a ViewPager with two overlays: a row of dots at the bottom centre and a "position/count"
 * label at the bottom end. One page listener updates both, so swipes and timed turns look the
 * same. setPages copies the data, installs an adapter that builds each page through a newly
 * created holder, and rebuilds the dots. Auto-turning is a runnable that posts itself again.
 * mStarted remembers that start() was called, so setPages and reattaching to a window restart the
 * timer, while detaching only cancels it.
 */
package com.ralmetec.core_base.view.custombanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by ViewHolders, with a dot indicator and a "1/N" text indicator at the
 * bottom. start() turns to the next page every three seconds, wrapping to the first.
 */
public class CustomBannerView<T> extends FrameLayout {

    /**
     * Delay between turns, in milliseconds.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final TextView mTextIndicator;
    /**
     * Replaced with a copy in setPages; the adapter and the indicators read this field, not the
     * caller's list.
     */
    private List<T> mDatas = new ArrayList<>();
    private boolean mStarted;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Adds one and wraps with modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. Only
            // start posts this runnable from outside, and only with at least two pages. setPages
            // goes through start whenever the runnable can be pending, so the size is never zero
            // here.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            // Posting itself again keeps the loop going until removeCallbacks. A manual swipe does
            // not reset the countdown.
            postDelayed(this, INTERVAL);
        }
    };

    public CustomBannerView(Context context) {
        this(context, null);
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Added first, so the indicators added after it are drawn on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int margin = SizeUtils.dp2px(10);
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        addView(mIndicator, lp);
        mTextIndicator = new TextView(context);
        mTextIndicator.setTextColor(Color.WHITE);
        mTextIndicator.setTextSize(12);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(margin, margin, margin, margin);
        addView(mTextIndicator, lp);
        // Manual swipes and setCurrentItem calls from the timer both arrive here, so the
        // indicators follow either one.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /**
     * Shows one page per item, each made by a new holder from the creator, from the first page.
     */
    public void setPages(List<T> datas, HolderCreator<T> creator) {
        // Because the list is copied, later changes to the caller's list do not reach the pager.
        mDatas = new ArrayList<>(datas);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new holder is made every time the pager instantiates a page, including when a
                // page destroyed outside the offscreen limit comes back. The holder is bound at
                // once.
                ViewHolder<T> holder = creator.createViewHolder();
                // createView must run before onBind, because holders such as the image holder keep
                // the view they created and fill it in onBind.
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mDatas.get(position));
                container.addView(view);
                // The page view itself is the key object. That is why isViewFromObject compares by
                // identity and destroyItem casts the object back to a View.
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        int size = SizeUtils.dp2px(6);
        // One 6 dp dot per page with 3 dp margins on each side, so neighbouring dots are 6 dp
        // apart. Their colour is set only in updateIndicators.
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicator.addView(dot, lp);
        }
        // Sets the dots and the label for the first page right away, since the new adapter starts
        // there.
        updateIndicators(0);
        // If auto-turning was already requested, the countdown restarts for the new page count.
        if (mStarted) start();
    }

    /**
     * Starts turning the pages; with fewer than two pages nothing turns.
     */
    public void start() {
        mStarted = true;
        // Clearing any pending turn first means repeated calls never stack runnables, and each
        // call starts a full interval.
        removeCallbacks(mTurn);
        if (mDatas.size() > 1) postDelayed(mTurn, INTERVAL);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextIndicatorVisible(boolean visible) {
        mTextIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    private void updateIndicators(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // A new oval is built for every dot on every call: white for the current page and
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
        // Position is zero-based, so page 0 of 5 reads "1/5". An empty list shows no text.
        mTextIndicator.setText(mDatas.isEmpty() ? "" : (position + 1) + "/" + mDatas.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning resumes only if start was called earlier, because mStarted survives detaching.
        if (mStarted) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the view is off the window, without clearing mStarted.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    /**
     * Makes and fills the view of one banner page.
     */
    public interface ViewHolder<T> {
        /**
         * Called once per holder, before onBind.
         */
        View createView(Context context);

        void onBind(Context context, int position, T data);
    }

    /**
     * Called once for every page the pager instantiates.
     */
    public interface HolderCreator<T> {
        ViewHolder<T> createViewHolder();
    }
}
