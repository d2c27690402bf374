/*
 * Shows an update prompt with release notes and, if the user agrees, downloads the new package and
 * hands it to the installer. The UpdateBean arrives through the arguments and is read back in
 * onCreate. It sets the text, decides whether Cancel is shown and supplies the download URL.
 * Pressing update first asks for both storage permissions; only once they are granted does update
 * bind DownloadService and feed progress into the bar. The buttons are hidden while a download
 * runs and come back on error, with Cancel shown again only for optional updates.
 */
package com.ralmetec.xingdong.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.ralmetec.api.net.moudle.update.entity.UpdateBean;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.utils.PermissionsUtils;
import com.ralmetec.core_base.view.NumberProgressBar;
import com.ralmetec.xingdong.MyApplication;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.service.DownloadService;

import java.io.File;

/**
 * 说明: 强制更新
 */
public class ForceUpdateDialog extends BaseDialogFragment {
    /**
     * Set in onCreate; initView and the download callbacks run later in the fragment lifecycle and
     * depend on it.
     */
    private UpdateBean bean;

    public static ForceUpdateDialog newInstance(UpdateBean versionBean) {
        Bundle args = new Bundle();
        args.putSerializable("versionBean", versionBean);
        ForceUpdateDialog dialog = new ForceUpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * These view fields are set in initView so that the download callbacks in update can show and
     * hide them later.
     */
    private TextView mUpdate;
    private TextView mCancel;
    private NumberProgressBar numPb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        // Neither back press nor outside touches (see onViewCreated) close this dialog; only the
        // Cancel button does, and only while it is visible.
        setCancelable(false);
        bean = (UpdateBean) getArguments().getSerializable("versionBean");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_update;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 90% of the screen, multiplied before dividing so integer math loses little:
        // 1080 px gives 1080*9/10 = 972 px. The height wraps the content.
        params.width = getScreenWidth()*9/10;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Reads the display metrics through the application instance, so it can be called statically
     * without a fragment or activity.
     */
    public static int getScreenWidth() {
        return MyApplication.Companion.instance().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void initView(View view) {
        TextView tv_content = view.findViewById(R.id.tv_content);
        mUpdate = view.findViewById(R.id.update);
        mCancel = view.findViewById(R.id.cancel);
        numPb = view.findViewById(R.id.num_pb);
        tv_content.setText(bean.getVersionDetail());
        // For a forced update Cancel is removed, so updating is the only way out of the dialog.
        if (bean.getForceUpdate()) {
            mCancel.setVisibility(View.GONE);
        }
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsUtils.getInstance().checkPermissions(getActivity(), WRITE_READ_EXTERNAL_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        update();
                    }

                    // If the permissions are refused nothing happens; the dialog stays as it is
                    // and update can be pressed again.
                    @Override
                    public void forbitPermissions() {
                    }
                });
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void update() {
        download(getActivity(), bean.getDownloadUrl(), "xingdong", new DownloadProgressListener() {
            @Override
            public void onStart() {
                // Once the download starts, both buttons are hidden and the bar appears, so the
                // buttons cannot be pressed while it runs.
                mUpdate.setVisibility(View.GONE);
                mCancel.setVisibility(View.GONE);
                numPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int n) {
                numPb.setProgress(n);
            }

            @Override
            public boolean onFinished(File file) {
                // Installs only if the file exists, then returns false so that download() skips
                // its own install step.
                if (file.exists()) {
                    AppUtils.installApp(file);
                }
                return false;
            }

            @Override
            public void onError() {
                numPb.setVisibility(View.GONE);
                mUpdate.setVisibility(View.VISIBLE);
                if (!bean.getForceUpdate()) {
                    mCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The service is bound through the application context, so the binding does not depend on the
     * activity; the download starts only when onServiceConnected delivers the binder.
     */
    public static void download(Activity context, String apkUrl, String appName, final DownloadProgressListener progressListener) {
        DownloadService.bindService(context.getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.start(apkUrl, appName, new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        if (progressListener != null) {
                            progressListener.onStart();
                        }
                    }

                    @Override
                    public void onProgress(float progress, long totalSize) {
                        if (progressListener != null) {
                            // The service reports progress as a fraction, which is turned into a
                            // whole percent: 0.456 gives Math.round(45.6) = 46.
                            progressListener.onProgress(Math.round(progress * 100));
                        }
                    }

                    @Override
                    public void setMax(long totalSize) {

                    }

                    @Override
                    public void onFinish(final File file) {
                        // If the listener's onFinished returns false, the method stops here. With
                        // no listener, or one that returns true, the file is installed here and
                        // any exception from the install is swallowed.
                        if (progressListener != null && !progressListener.onFinished(file)) return;
                        try {
                            AppUtils.installApp(file);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (progressListener != null) {
                            progressListener.onError();
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
    }

    public static final String[] WRITE_READ_EXTERNAL_PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Callbacks used by download(); onFinished returns true to let download() run its own install,
     * or false to skip it.
     */
    public interface DownloadProgressListener {

        void onStart();

        void onProgress(int progress);

        boolean onFinished(File file);

        void onError();
    }
}
