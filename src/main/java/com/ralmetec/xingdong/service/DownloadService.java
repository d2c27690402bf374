/*
 * Started and bound service that downloads an APK over OkHttpUtils into the app's private files
 * directory and mirrors progress in a single notification. A client binds through bindService and
 * calls DownloadBinder.start with a URL, an app name and an optional DownloadCallback.
 * FileDownloadCallBack creates the notification when the request begins and refreshes it on each
 * whole-percent change. On success it turns the notification into a tap-to-install entry, and on
 * error it removes the notification. Every outcome ends in close, which stops the service and
 * clears the static isRunning flag.
 */
package com.ralmetec.xingdong.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.IntentUtils;
import com.ralmetec.xingdong.MyApplication;
import com.ralmetec.xingdong.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadService extends Service {

    /**
     * Every notify uses this one ID, so each update replaces the same notification entry.
     */
    private final static int NOTIFY_ID = 0;
    private final static String CHANNEL_ID = "app_update_id";
    private final static CharSequence CHANNEL_NAME = "app_update_channel";
    private final static String TAG = "DownloadService";
    /**
     * Static flag that bindService sets and that onUnbind or close clear; it reflects the last of
     * these calls, not a query of the system.
     */
    public static boolean isRunning = false;
    /**
     * Resolves to <filesDir>/Gyro/cache of the application instance, fixed when the service is
     * constructed.
     */
    public final String FILE_CACHE_PATH;

    private NotificationCompat.Builder mBuilder;

    private NotificationManager mNotificationManager;
    private DownloadBinder binder = new DownloadBinder();

    public DownloadService() {
        this.FILE_CACHE_PATH = MyApplication.Companion.instance().getFilesDir().getAbsolutePath() + File.separator + "Gyro" + File.separator + "cache";
    }

    /**
     * The binder's methods call straight into this service instance, which works for clients bound
     * in the same process.
     */
    public class DownloadBinder extends Binder {

        public void start(String downloadUrl, String appName, DownloadCallback callBack) {
            startDownload(downloadUrl, appName, callBack);
        }

        public void stop(String info) {
            DownloadService.this.stop(info);
        }
    }

    /**
     * 下载进度回调接口
     */
    public interface DownloadCallback {

        void onStart();

        /**
         * Called with the total size on every whole-percent change, before onProgress.
         */
        void setMax(long max);

        void onError(String error);

        void onProgress(float progress, long total);

        void onFinish(File file);
    }

    /**
     * Starting the service before binding keeps it alive after clients unbind, until close calls
     * stopSelf.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        isRunning = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 8.0以上需要特殊处理 Build.VERSION_CODES.O是26
     */
    private void setUpNotification() {
        // From API 26 a notification must name an existing channel, so the channel is created
        // first, with vibration and lights off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle("开始下载")//设置通知栏标题
                .setContentText("正在连接服务器")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // This first notification is posted when the request begins, before any progress arrives.
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }


    private void startDownload(String down_url, String appName, final DownloadCallback callback) {
        // An empty URL ends the service with a message; mBuilder is still null here, so no
        // notification is shown.
        if (TextUtils.isEmpty(down_url)) {
            this.stop("新版本下载路径错误");
            return;
        }
        // With appName "Demo" and 1000 seconds since the epoch, the file is named "Demo1000.apk",
        // so repeated downloads do not overwrite each other.
        String name = appName + System.currentTimeMillis() / 1000 + ".apk";
        File folder = new File(this.FILE_CACHE_PATH + File.separator + "download");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The tag(this) call lets onDestroy cancel this request by the same tag.
        OkHttpUtils
                .get()//
                .url(down_url)
                .tag(this)
                .build()//
                .execute(new FileDownloadCallBack(folder.getAbsolutePath(), name, callback));
    }

    private void stop(String info) {
        // The message is shown only if a notification was already set up; close runs either way.
        if (mBuilder != null) {
            mBuilder.setContentTitle("提示")
                    .setContentText(info);
            Notification notification = mBuilder.build();
            // Assigning flags replaces the ongoing flag that setOngoing added, so the user can
            // dismiss this notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFY_ID, notification);
        }
        close();
    }

    class FileDownloadCallBack extends FileCallBack {
        private final DownloadCallback mCallBack;
        /**
         * Last whole percentage shown; starting at 0 means a reported rate of 0 causes no update.
         */
        int oldRate = 0;

        public FileDownloadCallBack(String destFileDir, String destFileName, DownloadCallback downloadCallback) {
            super(destFileDir, destFileName);
            mCallBack = downloadCallback;
        }

        @Override
        public void onBefore(Request request, int id) {
            setUpNotification();
            if (mCallBack != null) {
                mCallBack.onStart();
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            // 只在百分比变化时刷新通知
            int rate = Math.round(progress * 100);
            // Progress 0.451 and 0.454 both round to 45 and give one update, and 0.456 rounds to
            // 46 and gives the next.
            if (oldRate != rate) {
                if (mCallBack != null) {
                    mCallBack.setMax(total);
                    mCallBack.onProgress(progress, total);
                }

                if (mBuilder != null) {
                    mBuilder.setContentTitle("提示")
                            .setContentText("正在下载：" + rate + "%")
                            .setProgress(100, rate, false)
                            .setWhen(System.currentTimeMillis());
                    Notification notification = mBuilder.build();
                    // FLAG_ONLY_ALERT_ONCE keeps repeated progress updates from sounding or
                    // vibrating again.
                    notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                }
                oldRate = rate;
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e, int id) {
            Toast.makeText(DownloadService.this, validateError(e, response), Toast.LENGTH_SHORT).show();
            if (mCallBack != null) {
                mCallBack.onError(validateError(e, response));
            }
            try {
                // Removes the progress notification, then stops the service.
                mNotificationManager.cancel(NOTIFY_ID);
                close();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        public void onResponse(File file, int id) {
            if (mCallBack != null) {
                mCallBack.onFinish(file);
            }
            try {
                // Clears the progress entry before the same ID is reposted as the install prompt.
                mNotificationManager.cancel(NOTIFY_ID);
                if (mBuilder != null) {

                    Intent installIntent = IntentUtils.getInstallAppIntent(file);
                    PendingIntent pi = PendingIntent.getActivity(DownloadService.this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // setProgress(0, 0, false) removes the bar, and DEFAULT_ALL makes the
                    // completion alert with the default sound, vibration and lights.
                    mBuilder.setContentIntent(pi)
                            .setContentTitle("提示")
                            .setContentText("下载完成，请点击安装")
                            .setProgress(0, 0, false)
                            .setDefaults(Notification.DEFAULT_ALL);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                }
                close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block makes sure the service stops even if building the install
                // notification throws.
                DownloadService.this.close();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any request tagged with this service and drops the notification references.
        OkHttpUtils.getInstance().cancelTag(this);
        mBuilder = null;
        mNotificationManager = null;
        super.onDestroy();
    }


    private void close() {
        // Requests that the service stop and clears the running flag; called on every finish,
        // error or stop path.
        stopSelf();
        isRunning = false;
    }
}
