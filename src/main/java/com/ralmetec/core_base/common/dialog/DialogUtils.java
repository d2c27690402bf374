/*
 * Factory and show helpers for the dialogs in this package. The build methods configure a
 * NormalDialog.Builder. For FullDialog and the sliding dialogs, they also pass a factory that
 * creates the subclass and copies the builder's view and flags into it. Dialogs are shown through
 * dialogGuardsShow, which skips Activities that are finishing or destroyed and turns a failing
 * show() into false. The show helpers inflate a layout, wire its buttons to close it through
 * dialogGuardsDismiss, and return the dialog so the caller can close it later.
 */
package com.ralmetec.core_base.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralmetec.core_base.R;
import com.ralmetec.core_base.base.BaseActivity;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.utils.ClipboardUtils;

public final class DialogUtils {

    /**
     * Back press follows isCancel, and touches outside never cancel. Uses the builder's default
     * translucent theme.
     */
    public static NormalDialog buildDialog(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(false)
                .setView(view)
                .build();
    }

    /**
     * Both back press and outside touches cancel the dialog.
     */
    public static NormalDialog buildCancelDialog(Context context, View view) {
        return new NormalDialog.Builder(context)
                .isCancelable(true)
                .isCanceledOnTouchOutside(true)
                .setView(view)
                .build();
    }

    /**
     * Same flags as buildDialog, but with the no-translucent theme.
     */
    public static NormalDialog buildDialogDim(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context,R.style.lib_base_dialog_theme_no_translucent)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(false)
                .setView(view)
                .build();
    }

    /**
     * The factory checks the view argument, which is the same object the builder holds. With a
     * null view, the dialog keeps false flags and has no content.
     */
    public static FullDialog buildFullDialog(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(false)
                .setView(view)
                .build(builder -> {
                    FullDialog dialog = new FullDialog(context);
                    if (view == null) {
                        return dialog;
                    }
                    dialog.view = builder.view;
                    dialog.isCancelable = builder.isCancelable;
                    dialog.isCanceledOnTouchOutside = builder.isCanceledOnTouchOutside;
                    return dialog;
                });
    }

    /**
     * Slides up from the bottom with the translucent theme. Outside touches always cancel it.
     */
    public static BottomDialog buildBottomDialog(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(true)
                .setView(view)
                .build(builder -> {
                    BottomDialog dialog = new BottomDialog(context);
                    if (view == null) {
                        return dialog;
                    }
                    dialog.view = builder.view;
                    dialog.isCancelable = builder.isCancelable;
                    dialog.isCanceledOnTouchOutside = builder.isCanceledOnTouchOutside;
                    return dialog;
                });
    }

    public static BottomDialog buildTopDialog(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(true)
                .setView(view)
                .build(builder -> {
                    // The constructor fixes the theme and gravity here, so the builder's own theme
                    // plays no part.
                    BottomDialog dialog = new BottomDialog(context,
                            R.style.lib_base_dialog_theme_translucent, Gravity.TOP);
                    if (view == null) {
                        return dialog;
                    }
                    dialog.view = builder.view;
                    dialog.isCancelable = builder.isCancelable;
                    dialog.isCanceledOnTouchOutside = builder.isCanceledOnTouchOutside;
                    return dialog;
                });
    }

    public static BottomDialog buildBottomDialogDim(Context context,View view,boolean isCancel) {
        // The builder's theme is set but not used, because the factory creates the BottomDialog
        // with its own theme argument.
        return new NormalDialog.Builder(context,R.style.lib_base_dialog_theme_no_translucent)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(true)
                .setView(view)
                .build(builder -> {
                    BottomDialog dialog = new BottomDialog(context,
                            R.style.lib_base_dialog_theme_no_translucent, Gravity.BOTTOM);
                    if (view == null) {
                        return dialog;
                    }
                    dialog.view = builder.view;
                    dialog.isCancelable = builder.isCancelable;
                    dialog.isCanceledOnTouchOutside = builder.isCanceledOnTouchOutside;
                    return dialog;
                });
    }

    public static BottomDialog buildTopDialogDim(Context context, View view, boolean isCancel) {
        return new NormalDialog.Builder(context)
                .isCancelable(isCancel)
                .isCanceledOnTouchOutside(true)
                .setView(view)
                .build(builder -> {
                    // Top slide with the no-translucent theme set on the dialog itself, as in
                    // buildBottomDialogDim.
                    BottomDialog dialog = new BottomDialog(context,
                            R.style.lib_base_dialog_theme_no_translucent, Gravity.TOP);
                    if (view == null) {
                        return dialog;
                    }
                    dialog.view = builder.view;
                    dialog.isCancelable = builder.isCancelable;
                    dialog.isCanceledOnTouchOutside = builder.isCanceledOnTouchOutside;
                    return dialog;
                });
    }

    /**
     * Returns true when the context passed the check and show() did not throw. A non-Activity
     * context, such as the application context, always passes. A null dialog is not shown but
     * still gives true.
     */
    public static boolean dialogGuardsShow(Context context,AppCompatDialog dialog){
        boolean activityStart = true;
        if(context != null && context instanceof Activity) {
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Activity activity = (Activity) context;
                activityStart = !(activity.isDestroyed() || activity.isFinishing());
            } else {
                activityStart = !((Activity)context).isFinishing();
            }
        }
        if(activityStart && dialog != null){
            try {
                dialog.show();
            } catch (Exception e) {
                activityStart = false;
            }
        }
        return activityStart;
    }

    /**
     * Any exception from dismiss() is swallowed, so it can be called on a dialog that is already
     * closed or whose Activity is gone.
     */
    public static void dialogGuardsDismiss(AppCompatDialog dialog){
        if(dialog != null){
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
        }
    }

     public static void dialogGuardsShowAndShowSoftInput(Activity context,AppCompatDialog dialog){
        // The soft input mode is set before show so that the keyboard opens with the window. The
        // dialog must not be null, since getWindow is called on it directly.
        Window window = dialog.getWindow();
        if(window != null){
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialogGuardsShow(context,dialog);
    }

    /**
     * Bottom sheet offering camera or gallery; returns null when context is null. Each choice puts
     * take_type (1 for camera, 2 for gallery) and cacheTempPath in a Bundle. It then starts classz
     * for a result with requestCode, inside the callback given to the matching permission request.
     */
    public static BottomDialog showTakeDialog(BaseActivity context,Class<?> classz,int requestCode,
                                              final String cacheTempPath){
        if(context == null){
            return null;
        }
        View view = context.getLayoutInflater().inflate(R.layout.lib_base_select_img_dialog, null);
        final AppCompatTextView takeTv = view.findViewById(R.id.take_tv);
        AppCompatTextView galleryTv = view.findViewById(R.id.gallery_tv);
        AppCompatTextView cancelTv = view.findViewById(R.id.cancel_tv);
        final BottomDialog dialog = buildBottomDialog(context, view, true);
        takeTv.setOnClickListener(v -> {
            context.getCameraPermission(() -> {
                Bundle bundle = new Bundle();
                bundle.putInt("take_type", 1);
                bundle.putString("cache_temp_path", cacheTempPath);
                context.intentToForResult(classz,bundle,requestCode);
            });
            // Dismisses right after asking for permission, without waiting for its callback.
            DialogUtils.dialogGuardsDismiss(dialog);
        });
        galleryTv.setOnClickListener(v -> {
            context.getStoragePermission(() -> {
                Bundle bundle = new Bundle();
                bundle.putInt("take_type", 2);
                bundle.putString("cache_temp_path", cacheTempPath);
                context.intentToForResult(classz,bundle,requestCode);
            });
            DialogUtils.dialogGuardsDismiss(dialog);
        });
        cancelTv.setOnClickListener(v -> {
            DialogUtils.dialogGuardsDismiss(dialog);
        });
        dialogGuardsShow(context, dialog);
        return dialog;
    }

    /**
     * Same sheet as showTakeDialog, but choosing camera or gallery leaves it open. Among its
     * buttons only cancel dismisses it, so the caller keeps the returned dialog to close it later.
     */
    public static BottomDialog showTakeDialogForWeb(BaseActivity context, Class<?> classz, int requestCode,
                                              final String cacheTempPath){
        if(context == null){
            return null;
        }
        View view = context.getLayoutInflater().inflate(R.layout.lib_base_select_img_dialog, null);
        final AppCompatTextView takeTv = view.findViewById(R.id.take_tv);
        AppCompatTextView galleryTv = view.findViewById(R.id.gallery_tv);
        AppCompatTextView cancelTv = view.findViewById(R.id.cancel_tv);
        final BottomDialog dialog = buildBottomDialog(context, view, true);
        takeTv.setOnClickListener(v -> {
            context.getCameraPermission(() -> {
                Bundle bundle = new Bundle();
                bundle.putInt("take_type", 1);
                bundle.putString("cache_temp_path", cacheTempPath);
                context.intentToForResult(classz,bundle,requestCode);
            });
        });
        galleryTv.setOnClickListener(v -> {
            context.getStoragePermission(() -> {
                Bundle bundle = new Bundle();
                bundle.putInt("take_type", 2);
                bundle.putString("cache_temp_path", cacheTempPath);
                context.intentToForResult(classz,bundle,requestCode);
            });
        });
        cancelTv.setOnClickListener(v -> DialogUtils.dialogGuardsDismiss(dialog));
        dialogGuardsShow(context, dialog);
        return dialog;
    }

    public static BottomDialog showCommentDialog(LayoutInflater inflater, CommentListener commentListener){
        // Passes a fixed default hint text.
        return showCommentDialog(inflater, "来说两句吧...", commentListener);
    }

    /**
     * Bottom comment box; returns null when inflater is null. The action button is a two-state
     * toggle kept in its selected flag. Empty text gives the unselected label in the lib_base_hint
     * color, and any text gives the selected label in the lib_base_app_002FA1 color. A click
     * passes the text to commentListener only when selected, then dismisses either way.
     */
    public static BottomDialog showCommentDialog(LayoutInflater inflater, String hint, CommentListener commentListener){
        if(inflater == null){
            return null;
        }
        View view = inflater.inflate(R.layout.blog_comment_dialog, null);
        final AppCompatEditText editText = view.findViewById(R.id.edit_text);
        final AppCompatImageView clearIv = view.findViewById(R.id.clear_iv);
        final AppCompatTextView sureTv = view.findViewById(R.id.sure_tv);
        BottomDialog dialog = buildBottomDialog(inflater.getContext(), view, true);

        editText.setHint(hint);
        clearIv.setVisibility(View.GONE);

        sureTv.setSelected(false);
        sureTv.setText("取消");
        sureTv.setTextColor(inflater.getContext().getResources().getColor(R.color.lib_base_hint));
        ClipboardUtils.disableCopyAndPaste(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The state is recomputed after every edit, so clearing the text with the clear
                // icon returns the button to its unselected state.
                if(s != null && s.length() > 0){
                    clearIv.setVisibility(View.VISIBLE);
                    sureTv.setSelected(true);
                    sureTv.setText("发送");
                    sureTv.setTextColor(inflater.getContext().getResources().getColor(R.color.lib_base_app_002FA1));
                    // At 120 or more characters a toast appears on every further edit; the text
                    // itself is not cut here.
                    if(s.length() >= 120){
                        QToast.show("评论文本不能超过120个字~");
                    }
                }else{
                    clearIv.setVisibility(View.GONE);
                    sureTv.setSelected(false);
                    sureTv.setText("取消");
                    sureTv.setTextColor(inflater.getContext().getResources().getColor(R.color.lib_base_hint));
                }
            }
        });
        clearIv.setOnClickListener(v -> editText.setText(""));
        sureTv.setOnClickListener(v -> {
            // Selected means the text was non-empty at the last edit.
            if(sureTv.isSelected()){
                commentListener.onComment(editText.getText().toString());
            }
            DialogUtils.dialogGuardsDismiss(dialog);
        });
        dialogGuardsShow(inflater.getContext(), dialog);
        // The keyboard is requested 100 ms later, after the dialog show call has run.
        editText.postDelayed(() -> KeyboardUtils.showSoftInput(editText), 100);
        return dialog;
    }
}
