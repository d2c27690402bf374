/*
 * Makes an activity's window translucent, through the public call on Android 11 and later and
 * through reflection on earlier versions.
 */
package com.ralmetec.core_base.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class ActivityUtils {

    /**
     * Makes the window translucent so that the activity below shows while this one is swiped away.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
            return;
        }
        try {
            Class<?> listener = null;
            // The listener class is found by a fragment of its name and is used only as a
            // parameter type to look up the method.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listener = clazz;
                }
            }
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listener, ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(activity, null, null);
        } catch (Exception e) {
            // A failed lookup or call is only logged, and the window stays as it was.
            QLog.e(e);
        }
    }
}
