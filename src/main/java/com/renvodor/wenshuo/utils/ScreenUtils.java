/*
 * Reads the screen width in pixels from the application's display metrics.
 */
package com.renvodor.wenshuo.utils;

/**
 * 屏幕相关
 */
public class ScreenUtils {
    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
