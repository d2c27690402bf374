package com.ralmetec.core_base.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

public class PermissionsUtils {

    private static final PermissionsUtils INSTANCE = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Passes at once when every permission is granted; otherwise asks for the missing ones through
     * utilcodex's permission screen and reports the user's answer.
     */
    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                result.passPermissions();
            }

            @Override
            public void onDenied() {
                result.forbitPermissions();
            }
        }).request();
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }
}
