/*
 * Dialog that slides its content in from the screen edge set by its gravity, and slides it out
 * again before the real dismiss. Only exact Gravity.TOP or Gravity.BOTTOM animate; any other
 * value, including combined flags, shows and dismisses with no animation. onCreate must run before
 * show animates, because it measures the display height used as the slide distance.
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

public class BottomDialog extends NormalDialog{


    private int gravity;

    /**
     * Current translation animator. It is cleared only when a slide-out ends, so a finished
     * slide-in stays here until the next call cancels it.
     */
    private ValueAnimator mAnim;

    /**
     * True when the last animation started was a slide-out.
     */
    private boolean mIsDismiss;

    /**
     * Display height in pixels. It stays 0 if no WindowManager is found, and the slides then move
     * nothing.
     */
    private int height;

    public BottomDialog(Context context) {
        this(context, Gravity.BOTTOM);
    }

    public BottomDialog(Context context, int gravity) {
        super(context, R.style.lib_base_dialog_theme_translucent);
        this.gravity = gravity;
    }

    public BottomDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(window != null){
            // Runs after NormalDialog.onCreate, so the full screen width and this gravity replace
            // its 80 percent width.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            lp.width = ScreenUtils.getScreenWidth(getContext());
            window.setAttributes(lp);
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        height =  outMetrics.heightPixels;
    }

    @Override
    public void show() {
        super.show();
        if(gravity == Gravity.TOP){
            // With a 2000 px tall display, a top dialog moves from -2000 to 0 and a bottom one
            // from 2000 to 0.
            translationAnim(false, -height, 0);
        }else if(gravity == Gravity.BOTTOM){
            translationAnim(false, height, 0);
        }
    }

    /**
     * For TOP or BOTTOM gravity, super.dismiss() is deferred until the 400 ms slide-out ends.
     */
    @Override
    public void dismiss() {
        if(gravity == Gravity.TOP){
            translationAnim(true, 0, -height);
        }else if(gravity == Gravity.BOTTOM){
            translationAnim(true, 0, height);
        }else{
            super.dismiss();
        }
    }

    /**
     * Any running animation is cancelled first; if it was a slide-out and another slide-out
     * follows, the dialog is dismissed at once so that dismissal is not lost. A slide-in drops it.
     */
    private void translationAnim(boolean isDismiss,int startY, int endY){
        if(mAnim != null){
            if(!isDismiss){
                // cancel() on a running animator calls onAnimationEnd. Removing the old
                // slide-out's listener here keeps it from dismissing the dialog that is now being
                // shown.
                mAnim.removeAllListeners();
            }
            mAnim.cancel();
            if(mIsDismiss && isDismiss){
                super.dismiss();
            }
        }
        mIsDismiss = isDismiss;
        mAnim = ObjectAnimator.ofFloat(view, "translationY", startY,endY);
        mAnim.setDuration(400);
        mAnim.start();
        // The listener is added after start(). The end callback still arrives, because the
        // animation finishes on later frames.
        if(isDismiss){
            mAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Calls NormalDialog.dismiss directly, because this class's dismiss would
                    // start another slide-out.
                    BottomDialog.super.dismiss();
                    mAnim = null;
                }
            });
        }
    }
}
