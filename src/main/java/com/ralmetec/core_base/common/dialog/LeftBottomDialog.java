/*
 * Sliding dialog that moves its content sideways. For both TOP and BOTTOM gravity it slides in
 * from the left by one screen width, and slides back out to the left before the real dismiss.
 * Other gravities show and dismiss without animation. onCreate measures the display width that
 * sets the slide distance, so it must run before show animates.
 */
package com.ralmetec.core_base.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralmetec.core_base.R;
import com.ralmetec.core_base.utils.ScreenUtils;

public class LeftBottomDialog extends NormalDialog{


    private int gravity;

    private ValueAnimator mAnim;

    /**
     * True when the last animation started was a slide-out.
     */
    private boolean mIsDismiss;

    private int height;
    /**
     * Display width in pixels from the default display; 0 if no WindowManager is found.
     */
    private int width;

    public LeftBottomDialog(Context context) {
        this(context, Gravity.BOTTOM);
    }

    public LeftBottomDialog(Context context, int gravity) {
        super(context, R.style.lib_base_dialog_theme_translucent);
        this.gravity = gravity;
    }

    public LeftBottomDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Runs after NormalDialog.onCreate, so the full screen width and this gravity replace its
        // 80 percent width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        width =  outMetrics.widthPixels;
        height =  outMetrics.heightPixels;
    }

    @Override
    public void show() {
        super.show();
        if(gravity == Gravity.TOP){
            // With a 1080 px wide display, the content moves from -1080 to 0 on show and from 0 to
            // -1080 on dismiss.
            translationAnim(false, -width, 0);
        }else if(gravity == Gravity.BOTTOM){
            translationAnim(false, -width, 0);
        }
    }

    @Override
    public void dismiss() {
        if(gravity == Gravity.TOP){
            translationAnim(true, 0, -width);
        }else if(gravity == Gravity.BOTTOM){
            translationAnim(true, 0, -width);
        }else{
            super.dismiss();
        }
    }

    /**
     * A running animation is cancelled first; if it was a slide-out and another slide-out follows,
     * the dialog is dismissed at once so that dismissal is not lost. A slide-in drops it.
     */
    private void translationAnim(boolean isDismiss,int startX, int endX){
        if(mAnim != null){
            if(!isDismiss){
                // cancel() on a running animator calls onAnimationEnd. A pending slide-out
                // listener is removed before a slide-in so that it cannot dismiss the dialog.
                mAnim.removeAllListeners();
            }
            mAnim.cancel();
            if(mIsDismiss && isDismiss){
                super.dismiss();
            }
        }
        mIsDismiss = isDismiss;
        mAnim = ObjectAnimator.ofFloat(view, "translationX", startX,endX);
        mAnim.setDuration(400);
        mAnim.start();
        if(isDismiss){
            mAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Calls NormalDialog.dismiss directly, skipping this class's override, which
                    // would start another slide.
                    LeftBottomDialog.super.dismiss();
                    mAnim = null;
                }
            });
        }
    }
}
