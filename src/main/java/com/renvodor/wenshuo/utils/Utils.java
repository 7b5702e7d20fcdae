/*
 * Keeps the Application in a static field so helpers can reach a Context without one being passed
 * in.
 */
package com.renvodor.wenshuo.utils;

import android.app.Application;
import android.content.Context;

/**
 * 保存Application，供工具类取全局Context。BaseApplication.onCreate中初始化。
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Context getApp() {
        // Returns null until init has run.
        return sApp;
    }
}
