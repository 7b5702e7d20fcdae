/*
 * Chooses the app's cache directory, preferring external storage.
 */
package com.renvodor.wenshuo.utils;

import android.os.Environment;

/**
 * SD卡相关
 */
public class SDCardUtils {
    /**
     * 缓存目录：SD卡可用时为外部缓存目录，否则为内部缓存目录
     */
    public static String getCachePath() {
        // MEDIA_MOUNTED means the storage is mounted read/write. Any other state falls back to
        // internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Utils.getApp().getExternalCacheDir().getPath();
        }
        return Utils.getApp().getCacheDir().getPath();
    }
}
