/*
 * Shows a centered dialog from dialog_policy3 with two buttons and hands each tap to an
 * OnBtnClickListener supplied by the host. The host builds it with newInstance, sets the listener
 * and shows it. Neither button dismisses the dialog here, so closing it is left to the listener.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.utils.OnBtnClickListener;
import com.ralmetec.xingdong.MyApplication;
import com.ralmetec.xingdong.R;

public class PrivacyPoliceDialog3 extends BaseDialogFragment {

    /**
     * Set only through setOnBtnClickListener and called without a null check, so it has to be set
     * before either button can be tapped.
     */
    private OnBtnClickListener onBtnClickListener;

    public static  PrivacyPoliceDialog3 newInstance() {
        PrivacyPoliceDialog3 fragment = new PrivacyPoliceDialog3();

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_policy3;
    }


    @Override
    protected void initView(View view) {

        // tv_cancel is routed to OnBackClick and tv_ok to OnSureClick.
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSure = view.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickListener.OnBackClick();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickListener.OnSureClick();
            }
        });

    }

    public void setOnBtnClickListener(OnBtnClickListener mOnClickListener) {
        onBtnClickListener = mOnClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // With cancelable false the back key does not close the dialog, so the user has to pick
        // one of the two buttons.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own views paint.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Runs after super.onStart, once the dialog window exists. On a screen 1080 pixels wide
        // the width becomes 1080 * 9 / 10 = 972, and integer division drops any fraction.
        params.gravity = Gravity.CENTER;
        //w屏幕宽度的9/10、h按内容自适应
        params.width = getScreenWidth() * 9 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static int getScreenWidth() {
        // Static, so it reads the display width in pixels from the application's resources rather
        // than from the fragment's context.
        return MyApplication.Companion.instance().getResources().getDisplayMetrics().widthPixels;
    }
}
