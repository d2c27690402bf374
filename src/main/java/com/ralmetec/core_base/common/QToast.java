/*
 * Shows short custom-layout toasts and small tip dialogs that close on their own. Toasts go
 * through ToastUtils with an inflated view. Tip dialogs are built and shown through DialogUtils,
 * so an Activity that is finishing or destroyed gets neither the dialog nor its close timer.
 */
package com.ralmetec.core_base.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralmetec.core_base.R;
import com.ralmetec.core_base.common.dialog.DialogUtils;
import com.ralmetec.core_base.common.dialog.NormalDialog;

public final class QToast {

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    public static void show(String tips) {
        show(Utils.getApp().getApplicationContext(),tips);
    }

    public static void show(Context context, String tips) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.lib_base_toast, null);
        TextView textView = view.findViewById(R.id.toast_tv);
        textView.setText(tips);
        // make() starts from ToastUtils defaults; the toast is short by default
        ToastUtils.make().show(view);
    }

    public static void showTipDialog(Context context, int iconResId,String tips) {
        showTipDialog(context,iconResId, tips, null);
    }

    /**
     * Back press cancels the dialog but touches outside do not. It closes by itself 3000 ms after
     * a successful show.
     */
    public static void showTipDialog(Context context, int iconResId,String tips, DialogInterface.OnDismissListener listener) {
        if (context == null || TextUtils.isEmpty(tips)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.lib_base_tip_dialog, null);
        AppCompatImageView iconIv = view.findViewById(R.id.icon_iv);
        AppCompatTextView hintTv = view.findViewById(R.id.hint_tv);
        // Zero or a negative id means no icon, and the image view is removed from the layout.
        if(iconResId <= 0){
            iconIv.setVisibility(View.GONE);
        }else{
            iconIv.setVisibility(View.VISIBLE);
            iconIv.setImageResource(iconResId);
        }
        hintTv.setText(tips);
        NormalDialog dialog = DialogUtils.buildDialog(context, view, true);
        if(listener != null){
            dialog.setOnDismissListener(listener);
        }
        // The timer is posted only when the show succeeded. The dismiss it runs swallows errors,
        // so it does nothing harmful if the dialog was already closed.
        if(DialogUtils.dialogGuardsShow(context, dialog)) {
            view.postDelayed(() -> DialogUtils.dialogGuardsDismiss(dialog), 3000);
        }
    }
}
