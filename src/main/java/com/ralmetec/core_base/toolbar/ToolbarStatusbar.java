/*
 * FrameLayout that, once inflated from XML, looks up its toolbar, back icon, title, subtitle and
 * left/right containers by id, and builds a ToolbarHelper that edits them. Views added on the left
 * or right get default padding and size, then trigger a deferred recalculation of the title width
 * from the measured side widths. The whole frame and the inner toolbar are coloured separately, so
 * the status bar padding ToolbarActivity puts on the frame shows the frame's colour. getHelper
 * returns null until onFinishInflate has run.
 */
package com.ralmetec.core_base.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralmetec.core_base.R;
import com.ralmetec.core_base.utils.ScreenUtils;

public class ToolbarStatusbar extends FrameLayout {

    /**
     * Inner toolbar view; its background is separate from this frame's, which also covers any top
     * padding.
     */
    private View mToolbar;

    private AppCompatImageView mBackIv;

    private LinearLayout mLeftLayout;

    private AppCompatTextView mTitleTv;

    private LinearLayout mSubTitleLayout;

    private LinearLayout mRightLayout;

    private View mBottomLineView;

    /**
     * Added to the 18 of a default side image's width, so the slot is 30 wide before
     * ScreenUtils.dip2px conversion.
     */
    public static final int DEFAULT_BACK_MARGIN_RIGHT = 12;

    /**
     * Set only in onFinishInflate, which runs after XML inflation; a ToolbarStatusbar built by a
     * constructor in code keeps it null.
     */
    private ToolbarHelper helper;

    public ToolbarStatusbar(Context context) {
        super(context);
    }

    public ToolbarStatusbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarStatusbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups must wait until inflation finishes, since the children are not attached
        // before then.
        findToolbar();
    }

    private void findToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        mLeftLayout = findViewById(R.id.left_layout);
        mBackIv = findViewById(R.id.left_back);
        mTitleTv = findViewById(R.id.title_tv);
        mSubTitleLayout = findViewById(R.id.sub_title_layout);
        mRightLayout = findViewById(R.id.right_layout);
        mBottomLineView = findViewById(R.id.bottom_line_view);

        helper = new ToolbarHelper() {

            // -------------- root ----------------
            @Override
            public View getToolRoot() {
                return mToolbar;
            }

            @Override
            public ToolbarHelper setToolbarBackgroundColor(int color) {
                // Colours only the inner toolbar; status bar padding around it keeps the frame's
                // background.
                mToolbar.setBackgroundColor(color);
                return this;
            }

            @Override
            public ToolbarHelper setToolbarStatusBarBackgroundColor(int color) {
                // Colours this whole frame, including any status bar padding ToolbarActivity adds
                // at the top.
                setBackgroundColor(color);
                return this;
            }

            @Override
            public ToolbarHelper setToolbarStatusBarVisibility(int visibility) {
                // Hides or shows the whole bar. ToolbarActivity reads this visibility only when it
                // recalculates padding, so the content keeps the old toolbar height until then.
                setVisibility(visibility);
                return this;
            }

            @Override
            public ToolbarHelper setToolbarBackListener(OnClickListener listener) {
                mBackIv.setOnClickListener(listener);
                return this;
            }

            // -------------- left ----------------
            @Override
            public ToolbarHelper setBackImage(int imgRes) {
                mBackIv.setImageResource(imgRes);
                // Setting an image also makes the back icon visible, whatever its earlier
                // visibility.
                mBackIv.setVisibility(VISIBLE);
                return this;
            }

            @Override
            public ToolbarHelper addLeftTextView(AppCompatTextView textView) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                // Zero start or end padding is replaced with a default before the view is added.
                setChildPadding(textView);
                // Existing layout params are kept; only a view without any gets wrap-content
                // params.
                if (textView.getLayoutParams() != null) {
                    mLeftLayout.addView(textView);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLeftLayout.addView(textView, lp);
                }
                // The title width depends on the side widths, so each left or right addition
                // recomputes it.
                fixTitleViewWidth();
                return this;
            }

            @Override
            public ToolbarHelper addLeftImageView(AppCompatImageView imgView) {
                setChildPadding(imgView);
                if (imgView.getLayoutParams() != null) {
                    mLeftLayout.addView(imgView);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The default slot is 18 + 12 = 30 wide and 18 tall, each run through
                    // ScreenUtils.dip2px.
                    lp.width = ScreenUtils.dip2px(getContext(), 18) + ScreenUtils.dip2px(getContext(), DEFAULT_BACK_MARGIN_RIGHT);
                    lp.height = ScreenUtils.dip2px(getContext(), 18);
                    mLeftLayout.addView(imgView, lp);
                }
                fixTitleViewWidth();
                return this;
            }

            @Override
            public View getLeftView(int position) {
                // A position at or past the child count returns null rather than throwing.
                if (mLeftLayout.getChildCount() <= position) {
                    return null;
                } else {
                    return mLeftLayout.getChildAt(position);
                }
            }

            // -------------- title ----------------
            @Override
            public ToolbarHelper setTitle(int res) {
                mTitleTv.setText(res);
                // The selected state is what a TextView with marquee ellipsize needs to scroll its
                // text; both setTitle overloads set it.
                mTitleTv.setSelected(true);
                return this;
            }

            @Override
            public ToolbarHelper setTitle(CharSequence text) {
                mTitleTv.setText(text);
                mTitleTv.setSelected(true);
                return this;
            }

            @Override
            public ToolbarHelper setTitleTextColor(int color) {
                mTitleTv.setTextColor(color);
                return this;
            }

            @Override
            public AppCompatTextView getTitleView() {
                return mTitleTv;
            }

            // -------------- subTitle ----------------
            @Override
            public ToolbarHelper addCustomTitleView(View view) {
                // A custom title hides the text title and fills the subtitle container by default;
                // the title width is not recomputed here.
                mTitleTv.setVisibility(GONE);
                if (view.getLayoutParams() != null) {
                    mSubTitleLayout.addView(view);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mSubTitleLayout.addView(view, lp);
                }
                return this;
            }

            @Override
            public ToolbarHelper addSubTitleView(AppCompatTextView textView) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                // Subtitles get size 12 in TextView's default unit, scaled pixels.
                textView.setTextSize(12);
                setChildPadding(textView);
                if (textView.getLayoutParams() != null) {
                    mSubTitleLayout.addView(textView);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mSubTitleLayout.addView(textView, lp);
                }
                return this;
            }

            @Override
            public AppCompatTextView getSubTitleView(int position) {
                // Null when past the end or when that child is not an AppCompatTextView.
                if (mSubTitleLayout.getChildCount() <= position)
                    return null;
                View child = mSubTitleLayout.getChildAt(position);
                return child instanceof AppCompatTextView ? (AppCompatTextView) child : null;
            }

            // -------------- right ----------------
            @Override
            public ToolbarHelper addRightTextView(AppCompatTextView textView) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                // These adds keep at most two views on the right: when two or more are present,
                // all are cleared first. Adding A, B and C leaves [A, B] and then [C].
                int childCount = mRightLayout.getChildCount();
                if (childCount >= 2) {
                    mRightLayout.removeAllViews();
                }
                setChildPadding(textView);
                if (textView.getLayoutParams() != null) {
                    mRightLayout.addView(textView);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mRightLayout.addView(textView, lp);
                }
                fixTitleViewWidth();
                return this;
            }

            @Override
            public ToolbarHelper addRightImageView(AppCompatImageView imgView) {
                // Same two-view limit as addRightTextView, counted across text and image views
                // alike.
                int childCount = mRightLayout.getChildCount();
                if (childCount >= 2) {
                    mRightLayout.removeAllViews();
                }
                setChildPadding(imgView);
                if (imgView.getLayoutParams() != null) {
                    mRightLayout.addView(imgView);
                } else {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.width = ScreenUtils.dip2px(getContext(), 18) + ScreenUtils.dip2px(getContext(), DEFAULT_BACK_MARGIN_RIGHT);
                    lp.height = ScreenUtils.dip2px(getContext(), 18);
                    mRightLayout.addView(imgView, lp);
                }
                fixTitleViewWidth();
                return this;
            }

            @Override
            public View getRightView(int position) {
                if (mRightLayout.getChildCount() <= position) {
                    return null;
                } else {
                    return mRightLayout.getChildAt(position);
                }
            }

            @Override
            public ToolbarHelper removeRightAllView() {
                mRightLayout.removeAllViews();
                return this;
            }

            @Override
            public ToolbarHelper showBottomLine(boolean flag) {
                // A false value hides the line with GONE, so it takes no space.
                mBottomLineView.setVisibility(flag ? VISIBLE : GONE);
                return this;
            }

        };
    }

    /**
     * Replaces start or end padding left at zero with 6 run through dip2px, so an explicit zero
     * cannot be kept; top and bottom padding are untouched.
     */
    private void setChildPadding(View childView) {
        int childViewStartPadding = childView.getPaddingStart();
        int childViewEndPadding = childView.getPaddingEnd();

        // 未设置左右Padding时使用默认值
        if (childViewStartPadding == 0) {
            childViewStartPadding = ScreenUtils.dip2px(getContext(), 6);
        }

        if (childViewEndPadding == 0) {
            childViewEndPadding = ScreenUtils.dip2px(getContext(), 6);
        }
        childView.setPadding(childViewStartPadding, childView.getPaddingTop(),
                childViewEndPadding, childView.getPaddingBottom());
    }

    /**
     * Posted so the widths are read on a later pass of the main loop, after newly added children
     * have had a chance to be measured. A centred title gets the screen width minus twice the
     * wider side minus 32 converted by dip2px, and the narrower side is widened to match. E.g.
     * screen 1080, left 90, right 200, 32 → 96: title 1080 - 400 - 96 = 584 and the left layout is
     * set to 200. Other gravities subtract both sides: 1080 - 290 - 96 = 694.
     */
    private void fixTitleViewWidth() {
        // 计算左右最大的那一边实际宽度
        post(() -> {
            int leftViewWidth = mLeftLayout.getMeasuredWidth();
            int rightViewWidth = mRightLayout.getMeasuredWidth();
            int sideViewWidth = Math.max(leftViewWidth, rightViewWidth);
            int newWidth;
            // This is exact equality, so a combined gravity such as CENTER_HORIZONTAL with TOP
            // takes the other branch.
            if (mTitleTv.getGravity() == Gravity.CENTER) {
                // 以屏幕中心对称方式显示，可能会有视觉差，需要调整两边宽度一致
                newWidth = ScreenUtils.getScreenWidth(getContext()) - sideViewWidth * 2 - ScreenUtils.dip2px(getContext(), 4 * 8);
                if (leftViewWidth != rightViewWidth) {
                    // 如果两边宽度有差异时，由于只要保证宽度一致而不要求左右对称
                    // 所以可以调整左右view，让两边一样宽
                    if (leftViewWidth > rightViewWidth) {
                        mRightLayout.getLayoutParams().width = sideViewWidth;
                    } else {
                        mLeftLayout.getLayoutParams().width = sideViewWidth;
                    }
                }
            } else {
                newWidth = ScreenUtils.getScreenWidth(getContext()) - leftViewWidth - rightViewWidth - ScreenUtils.dip2px(getContext(), 4 * 8);
            }

            mTitleTv.setWidth(newWidth);
            // The subtitle container gets the same width as the title.
            mSubTitleLayout.getLayoutParams().width = newWidth;
        });
    }

    public ToolbarHelper getHelper() {
        return helper;
    }

}
