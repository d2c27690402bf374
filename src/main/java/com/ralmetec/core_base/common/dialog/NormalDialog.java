/*
 * Base dialog whose content view and cancel flags come from a Builder and are applied in onCreate.
 * The Builder copies its view and flags into the dialog's fields. onCreate then sets them on the
 * dialog and sizes the window to 80 percent of the display width, with content height. The sliding
 * subclasses run this onCreate first and then change the width and gravity.
 */
package com.ralmetec.core_base.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.ralmetec.core_base.R;

public class NormalDialog extends AppCompatDialog{

    /**
     * Content view; stays null when the Builder had no view.
     */
    protected View view;

    protected boolean isCancelable;

    protected boolean isCanceledOnTouchOutside;

    /**
     * Protected, so dialogs are made through the Builder or subclasses. The default theme is the
     * translucent one.
     */
    protected NormalDialog(Context context) {
        this(context, R.style.lib_base_dialog_theme_translucent);
    }

    protected NormalDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        setContentView(view);
        Window window = getWindow();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if(window != null && wm != null){
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            WindowManager.LayoutParams lp = window.getAttributes();
            // On a 1080 px wide display the window is 864 px wide.
            lp.width = (int) (width * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public static class Builder{
        private Context context;
        private int theme;
        public View view;
        public boolean isCancelable;
        public boolean isCanceledOnTouchOutside;

        public Builder(Context context){
            this.context = context;
        }

        public Builder(Context context, int theme){
            this.context = context;
            this.theme = theme;
        }

        public Builder setView(View view){
            this.view = view;
            return this;
        }

        public Builder isCancelable(boolean isCancelable){
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder isCanceledOnTouchOutside(boolean isCanceledOnTouchOutside){
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * A null factory falls back to build(). The cast to T is unchecked, so T has to be
         * NormalDialog or a supertype.
         */
        public <T> T build(BuilderRealization<T> builderRealization){
            if(builderRealization == null){
                return (T) build();
            }else{
                return builderRealization.childBuild(this);
            }
        }

        public NormalDialog build(){
            NormalDialog dialog;
            // A theme of 0, the default from the one-argument constructor, selects the translucent
            // default theme.
            if(theme <= 0){
                dialog = new NormalDialog(context);
            }else{
                dialog = new NormalDialog(context,theme);
            }
            // Without a view the flags are not copied and stay false.
            if(view == null){
                return dialog;
            }
            dialog.view = view;
            dialog.isCancelable = isCancelable;
            dialog.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return dialog;
        }
    }
}
