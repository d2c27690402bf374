/*
 * Shows one picture from a URL full screen. newInstance stores the URL under "picUrl", and
 * initView reads it back from the arguments and loads it into the image view. onStart stretches
 * the window to match the parent in both directions each time the dialog starts. onViewCreated
 * makes the window background transparent, so only the layout is visible. A tap outside or on the
 * close icon dismisses the dialog.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.databinding.DialogBigPicBinding;

/**
 * 说明: 放大图片，全屏显示
 */
public class BigPicDialog extends BaseDialogFragment {

    /**
     * The URL travels in the arguments rather than a field, so initView can still read it when the
     * fragment is re-created.
     */
    public static BigPicDialog newInstance(String picUrl) {
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        BigPicDialog dialog = new BigPicDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog window is built from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_big_pic;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied in onStart, once the dialog's window exists. MATCH_PARENT for both
        // width and height makes the picture cover the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {
        DialogBigPicBinding binding = DialogBigPicBinding.bind(view);
        QImageLoader.load(getContext(), getArguments().getString("picUrl"), binding.ivPic);
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved.
        binding.ivCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
