/*
 * Hooks into the permissions library's request flow through IPermissionInterceptor. Each time a
 * request is launched, it shows a toast with the text the caller gave, then lets the request go on
 * through the default behaviour.
 */
package com.ralmetec.core_base.xxpermission;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.ralmetec.core_base.common.QToast;

import java.util.List;

/**
 * Tells the user why the permissions are needed when the request starts.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String mDescription;

    public PermissionInterceptor(String description) {
        mDescription = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, Runnable request) {
        QToast.show(mDescription);
        // The interface's default implementation runs after the toast with the same activity,
        // permissions and request runnable, so the request itself goes ahead unchanged.
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, request);
    }
}
