/*
 * Draws a thin horizontal bar split at the progress fraction. The "N%" text sits in a gap just
 * after the reached part, and the unreached part fills the rest up to the right padding.
 * setProgress clamps the value and invalidates the view. onDraw then works out every position
 * again from the current size and the text width, so the progress value is the only state kept
 * between draws. onMeasure makes the height fit whichever is taller, the text or the bar.
 */
package com.ralmetec.core_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Horizontal progress bar (0-100) with the percentage drawn at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness and the gap on each side of the text, converted from dp to pixels once per
     * instance.
     */
    private final float mBarHeight = SizeUtils.dp2px(2);
    private final float mTextOffset = SizeUtils.dp2px(3);
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedPaint.setColor(Color.parseColor("#FF3D7BF7"));
        mUnreachedPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mTextPaint.setColor(Color.parseColor("#FF3D7BF7"));
        mTextPaint.setTextSize(SizeUtils.sp2px(10));
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text height is descent minus ascent, because ascent is negative above the baseline.
        // Padding is added to it, and resolveSize lets an exact or smaller parent spec win over
        // this height.
        int height = (int) (Math.max(mTextPaint.descent() - mTextPaint.ascent(), mBarHeight))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        // The track length leaves room for the text and both gaps, so at 100% the text still ends
        // at the right padding. Example: 300 px wide, no padding, text 30 px and gap 9 px give
        // 252. At 50% the reached part ends at 126, the text runs from 135 to 165 and the
        // unreached part starts at 174. The text is measured on every draw, so the track gets
        // slightly shorter when "9%" becomes "10%".
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - mTextOffset * 2;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * mProgress / 100f;
        canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        float textStart = reachedEnd + mTextOffset;
        // Subtracting half of descent plus ascent moves the baseline so the text's glyph box is
        // centred on the bar.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        float right = getWidth() - getPaddingRight();
        // At 100% the unreached start equals the right edge (in the example, 261 + 30 + 9 = 300),
        // so no empty rectangle is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
