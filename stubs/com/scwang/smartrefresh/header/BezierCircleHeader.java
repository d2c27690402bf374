// Stand-in for SmartRefreshHeader 1.x BezierCircleHeader: a header painted in the primary colours with a ball while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class BezierCircleHeader extends InternalAbstract implements RefreshHeader {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRefreshing;

    public BezierCircleHeader(Context context) {
        super(context, null, 0);
        setWillNotDraw(false);
        mPaint.setColor(0xffffffff);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        super.setPrimaryColors(colors);
        if (colors.length > 1) mPaint.setColor(colors[1]);
        invalidate();
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        invalidate();
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRefreshing) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 6f, mPaint);
        }
    }
}
