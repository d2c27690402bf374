/*
 * Shows a full-screen, white, non-cancelable consent page. Two link phrases in the policy text
 * open WebViewActivity on the service agreement and privacy policy URLs from Config. The cancel
 * and OK views only forward to an OnBtnClickListener, and nothing in this class dismisses the
 * dialog, so closing it is up to the listener. The listener has to be set through
 * setOnBtnClickListener before either button is tapped.
 */
package com.ralmetec.xingdong.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.utils.OnBtnClickListener;
import com.ralmetec.core_data.Config;
import com.ralmetec.xingdong.MyApplication;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;

public class PrivacyPoliceDialog1 extends BaseDialogFragment {

    /**
     * Both buttons call this listener with no null check, so it must be assigned before the
     * buttons are tapped.
     */
    private OnBtnClickListener onBtnClickListener;


    public static PrivacyPoliceDialog1 newInstance() {
        PrivacyPoliceDialog1 dialog = new PrivacyPoliceDialog1();
        return dialog;
    }

    @Override
    protected void initView(View view) {

        TextView tvPolicy = view.findViewById(R.id.tv_policy);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);


        // LinkBuilder matches this exact text, including the book-title brackets, inside
        // tv_policy. Text that does not contain it gets no link.
        Link serviceLink = new Link("《用户协议》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // The "url" and "fullScreen" extras are the keys WebViewActivity receives.
                        intent.putExtra("url", Config.serviceAgreement);
                        intent.putExtra("fullScreen", true);
                        // The Bundle is empty, so the activity starts with no extra launch
                        // options.
                        startActivity(intent, bundle);
                    }
                });
        Link privacyLink = new Link("《隐私政策》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", Config.privacyPolicy);
                        intent.putExtra("fullScreen", true);
                        startActivity(intent, bundle);
                    }
                });
        // Both links are registered before build(), which applies them to tv_policy's text in one
        // pass.
        LinkBuilder.on(tvPolicy)
                .addLink(serviceLink)
                .addLink(privacyLink)
                .build();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither button closes the dialog here; the listener's OnBackClick and
                // OnSureClick decide what happens next.
                onBtnClickListener.OnBackClick();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.OnSureClick();
            }
        });

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_privacy1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base1);
        // With setCanceledOnTouchOutside(false) in onViewCreated, back and outside taps are both
        // ignored, which forces a choice through the two buttons.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // The dialog fills the screen, so a white window background is used instead of the
        // transparent one in the smaller dialogs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Reads the pixel width from the application instance's resources, so it needs no attached
     * context.
     */
    public static int getScreenWidth() {
        return MyApplication.Companion.instance().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the dialog cover the whole window.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
