/*
 * Launches activities and reads charging state. openBrowser fires a VIEW intent, isCharge reads
 * the sticky battery broadcast, and openPackage combines getPackageContext and
 * getAppOpenIntentByPackageName to start another app's launcher activity. Failures come back as
 * null or false, or are caught and printed.
 */
package com.ralmetec.core_base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.text.TextUtils;

import java.util.List;

public class IntentUtils {

    public static void openBrowser(Context context, String url) {

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            // A null type lets the system resolve the handler from the URI alone; any failure to
            // start, such as no matching activity, is caught and only printed.
            intent.setDataAndType(content_url, null);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 判断是否在充电
     */
    public static boolean isCharge(Context context) {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything, so this is a one-shot read.
        Intent intent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargePlug = 0;
        if (intent != null) {
            // A missing extra yields -1 and a null intent leaves 0; neither matches a plug type,
            // so both report not charging.
            chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        }
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wireCharge = chargePlug == 4;// BatteryManager.BATTERY_PLUGGED_WIRELESS;
        if (usbCharge || acCharge || wireCharge) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param packageName 目标包名
     * @return 是否成功打开了 app
     */
    public static boolean openPackage(Context context, String packageName) {
        Context targetContext = getPackageContext(context, packageName);
        Intent targetIntent = getAppOpenIntentByPackageName(context, packageName);
        // Both lookups must succeed; the launch goes through the target's context, and the
        // intent's NEW_TASK flag lets it start outside an activity.
        if (targetContext != null && targetIntent != null) {
            targetContext.startActivity(targetIntent);
            return true;
        }
        return false;
    }

    public static Context getPackageContext(Context context, String packageName) {
        Context pacKageContext = null;
        // The caller's own package reuses the given context; other packages get a newly created
        // context, or null when the package is not found.
        if (context.getPackageName().equals(packageName)) {
            pacKageContext = context;
        } else {
            try {
                pacKageContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY
                        | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pacKageContext;

    }

    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        //Activity完整名
        String mainAct = null;
        //根据包名寻找
        PackageManager pkgMag = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Scans every launcher activity and takes the first whose package matches; if none
        // matches, null is returned.
        List<ResolveInfo> list = pkgMag.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                mainAct = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(mainAct)) {
            return null;
        }
        intent.setComponent(new ComponentName(packageName, mainAct));
        return intent;
    }
}
