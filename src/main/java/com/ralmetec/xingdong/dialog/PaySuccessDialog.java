/*
 * Centered dialog shown after an avatar purchase. It loads the avatar whose URL newInstance stored
 * under "avatarUrl" and forwards its two buttons to the registered listener. Back presses and
 * outside taps are both turned off, so the listener's owner decides when the dialog goes away. The
 * width is 90% of the screen.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.databinding.DialogPaySuccessBinding;

/**
 * 说明: 数字头像支付成功，预览头像并选择立即设置或稍后设置。Neither button dismisses the dialog;
 * the listener's owner does.
 */
public class PaySuccessDialog extends BaseDialogFragment {

    /**
     * The listener is a plain field, not part of the arguments. A dialog re-created by the system
     * has none until setListener is called again, and the null checks in initView then make both
     * buttons do nothing.
     */
    private onSetNowClickListener listener;

    public interface onSetNowClickListener {
        void onSetNowClick();

        void onSetLaterClick();
    }

    /**
     * Each click reads this field when it happens, so the most recently set listener receives it,
     * whether it was set before or after the dialog was shown.
     */
    public void setListener(onSetNowClickListener listener) {
        this.listener = listener;
    }

    public static PaySuccessDialog newInstance(String avatarUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("avatarUrl", avatarUrl);
        PaySuccessDialog dialog = new PaySuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Turns off dismissal by the back key, so one of the two buttons must lead to the close.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps are ignored as well.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer math with the multiplication first: a 1080 px screen gives 1080*9/10 = 972 px.
        // Dividing 9/10 first would give 0.
        lp.width = getScreenWidth() * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(View view) {
        DialogPaySuccessBinding binding = DialogPaySuccessBinding.bind(view);
        // The avatar URL is read back from the arguments that newInstance set.
        QImageLoader.loadAvatar(getContext(), getArguments().getString("avatarUrl"), binding.ivAvatar);
        binding.tvSetNow.setOnClickListener(v -> {
            if (listener != null) listener.onSetNowClick();
        });
        binding.tvSetLater.setOnClickListener(v -> {
            if (listener != null) listener.onSetLaterClick();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_pay_success;
    }
}
