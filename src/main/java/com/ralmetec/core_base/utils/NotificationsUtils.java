package com.ralmetec.core_base.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationsUtils {

    /**
     * Opens this app's notification settings.
     */
    public static void openNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
