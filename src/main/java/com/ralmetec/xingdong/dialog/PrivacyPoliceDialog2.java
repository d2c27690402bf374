/*
 * Shows a centred consent dialog at 90% of the screen width that cannot be cancelled by back or an
 * outside tap. The policy text gets two links: 《隐私协议》 opens the privacy policy URL and 《用户协议》
 * opens the service agreement URL, each in WebViewActivity. The cancel and OK views only forward
 * to the OnBtnClickListener, which must be set first, and nothing in this class dismisses the
 * dialog.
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

public class PrivacyPoliceDialog2 extends BaseDialogFragment {

    /**
     * Both button handlers call this listener directly, so setOnBtnClickListener has to run before
     * they are tapped.
     */
    private OnBtnClickListener onBtnClickListener;


    public static PrivacyPoliceDialog2 newInstance() {
        PrivacyPoliceDialog2 dialog = new PrivacyPoliceDialog2();
        return dialog;
    }

    @Override
    protected void initView(View view) {

        TextView tvPolicy = view.findViewById(R.id.tv_policy);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        // The link text here is 《隐私协议》, which tv_policy must contain exactly for the link to
        // appear. It opens the same Config.privacyPolicy URL as the other consent dialog's privacy
        // link.
        Link privacyLink = new Link("《隐私协议》")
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
                        // An empty options Bundle is passed, so the launch uses default activity
                        // options.
                        startActivity(intent, bundle);
                    }
                });
        Link serviceLink = new Link("《用户协议》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", Config.serviceAgreement);
                        intent.putExtra("fullScreen", true);
                        startActivity(intent, bundle);
                    }
                });

        // The order in which links are added does not change which text each one matches; each
        // Link finds its own phrase.
        LinkBuilder.on(tvPolicy)
                .addLink(privacyLink)
                .addLink(serviceLink)
                .build();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss follows, so the dialog stays up until the listener closes it.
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
        return R.layout.dialog_policy2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Combined with the outside-tap setting in onViewCreated, only the two buttons lead
        // anywhere.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape be the only visible frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width uses this class's static getScreenWidth, so a 1080 px wide screen gives 972
        // px, and the height wraps the content.
        lp.width = getScreenWidth() * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The width comes from the application instance's display metrics rather than from the
     * fragment's context.
     */
    public static int getScreenWidth() {
        return MyApplication.Companion.instance().getResources().getDisplayMetrics().widthPixels;
    }
}
