/*
 * Clips everything the image view draws to a rounded rectangle over the whole view. The clip path
 * is built when the size changes and reused by onDraw. Each draw only saves the canvas, clips,
 * lets super draw and restores.
 */
package com.ralmetec.core_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Image view clipped to a rectangle with 5 dp corners.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle spans the full view bounds, padding included.
        float radius = SizeUtils.dp2px(5);
        // Reset clears the shape for the previous size, because addRoundRect appends to the path
        // instead of replacing it.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring to the same count keeps the clip from reaching anything drawn
        // on this canvas after the image.
        int count = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
