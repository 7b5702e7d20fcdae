/*
 * Logs at error level under one fixed tag.
 */
package com.renvodor.wenshuo.utils;

import android.util.Log;

/**
 * 错误日志，统一TAG
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
