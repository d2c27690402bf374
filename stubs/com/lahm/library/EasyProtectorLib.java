// Stand-in for EasyProtector's EasyProtectorLib: the root check looks for an su binary.
package com.lahm.library;

import java.io.File;

public class EasyProtectorLib {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};

    public static boolean checkIsRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
