/*
 * Shows a two-button hint dialog with a title and a message. The newInstance factories pack the
 * texts and flags into the arguments Bundle, onCreate reads them back into fields, initView binds
 * them to the layout's views, and onStart stretches the window to fill the screen. A button tap
 * reports to the OnHintListener, if one is set, and then dismisses. The listener is held only in a
 * field, not in the arguments.
 */
package com.ralmetec.core_base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.core_base.R;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;

/**
 * 提示对话框
 */
public class HintDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView hintTitle;
    private TextView hintContent;
    private TextView hintLeftBtn;
    private TextView hintRightBtn;

    private String title;
    private String content;
    private String leftBtnString;
    private String rightBtnString;
    private boolean cancelable, showLeft;
    private OnHintListener onHintListener;

    /**
     * Leaves cancelable and showLeft out of the Bundle, so onCreate's defaults make the dialog
     * cancelable with both buttons shown.
     */
    public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftBtnString", leftBtnString);
        args.putString("rightBtnString", rightBtnString);

        HintDialog fragment = new HintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * showLeft is left out, so the left button stays visible by default.
     */
    public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString, boolean cancelable) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftBtnString", leftBtnString);
        args.putString("rightBtnString", rightBtnString);
        args.putBoolean("cancelable", cancelable);

        HintDialog fragment = new HintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString, boolean cancelable, boolean showLeft) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftBtnString", leftBtnString);
        args.putString("rightBtnString", rightBtnString);
        args.putBoolean("cancelable", cancelable);
        args.putBoolean("showLeft", showLeft);

        HintDialog fragment = new HintDialog();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style with the library's base dialog theme, set in onCreate so it is in place
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        leftBtnString = getArguments().getString("leftBtnString");
        rightBtnString = getArguments().getString("rightBtnString");
        // Both flags default to true when a factory did not store them; the same cancelable value
        // also governs touch-outside dismissal in onViewCreated.
        cancelable = getArguments().getBoolean("cancelable", true);
        showLeft = getArguments().getBoolean("showLeft", true);
        setCancelable(cancelable);
    }

    @Override
    protected void initView(View view) {
        hintTitle = view.findViewById(R.id.tv_title);
        hintContent = view.findViewById(R.id.tv_sub_title);
        hintLeftBtn = view.findViewById(R.id.tv_cancel);
        hintRightBtn = view.findViewById(R.id.tv_sure);
        hintLeftBtn.setOnClickListener(this);
        hintRightBtn.setOnClickListener(this);
        hintTitle.setText(title);
        hintContent.setText(content);
        hintLeftBtn.setText(leftBtnString);
        hintRightBtn.setText(rightBtnString);
        // GONE removes the left button from layout, leaving the right button as the only action.
        if (!showLeft) {
            hintLeftBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(cancelable);
        // A transparent window background means only the layout's own drawing is visible, not the
        // theme's window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        // The window fills the screen in both directions.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hint;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismissal, and the dialog dismisses even when no listener is
        // set; dismissAllowingStateLoss lets this proceed after the host's state has been saved.
        if (id == R.id.tv_cancel) {
            if (onHintListener != null) {
                onHintListener.onLeftButn();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_sure) {
            if (onHintListener != null) {
                onHintListener.onRightButn();
            }
            dismissAllowingStateLoss();
        }
    }

    public void setOnHintListener(OnHintListener onHintListener) {
        this.onHintListener = onHintListener;
    }

    /**
     * Callbacks for the two buttons: onLeftButn for tv_cancel and onRightButn for tv_sure.
     */
    public interface OnHintListener {
        void onLeftButn();

        void onRightButn();
    }
}
