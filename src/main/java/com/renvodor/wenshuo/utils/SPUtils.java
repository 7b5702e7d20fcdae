/*
 * Lazy singleton over one private SharedPreferences file named "spUtils", storing strings and
 * booleans.
 */
package com.renvodor.wenshuo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SPUtils {
    private static SPUtils sInstance;
    private final SharedPreferences sp;

    private SPUtils() {
        // Utils.init must have run before the first getInstance, since getApp supplies the
        // context.
        sp = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    public void put(String key, String value) {
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // right after sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a boolean.
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
