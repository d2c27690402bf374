/*
 * Gives cached access to SharedPreferences, one file per name. getInstance keeps one instance per
 * file name in a static map. String values pass through CacheEncryptUtils on the way in and out,
 * while longs are stored as they are. Writes use apply(), which updates memory at once and writes
 * to disk in the background.
 */
package com.ralmetec.core_data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.ralmetec.core_data.cache.CacheEncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file per name. Strings are stored encrypted through CacheEncryptUtils.
 */
public class SPUtils {

    /**
     * Guarded by the synchronized getInstance, the only code that reads or writes it.
     */
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * The same name always returns the same instance, and so the same SharedPreferences file.
     */
    public static synchronized SPUtils getInstance(String spName) {
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, CacheEncryptUtils.encryptTo(value)).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // The stored value is read with an empty default, and the caller's default goes to
        // decryptTo. So decryptTo decides what a missing entry turns into.
        return CacheEncryptUtils.decryptTo(sp.getString(key, ""), defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
