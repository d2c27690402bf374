// Stand-in for MMKV: a key-value store kept in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;
    private static String sRootDir;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sRootDir == null) sRootDir = sContext.getFilesDir().getAbsolutePath() + "/mmkv";
        return sRootDir;
    }

    /** Keeps the directory name only; the data lives in the Context given to initialize(Context). */
    public static String initialize(String rootDir) {
        sRootDir = rootDir;
        return sRootDir;
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) throw new IllegalStateException("MMKV.initialize(Context) was not called");
        // The values go to a SharedPreferences file in this stub, not to MMKV's own storage files,
        // so nothing is written under the directory that initialize returns.
        return new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }
}
