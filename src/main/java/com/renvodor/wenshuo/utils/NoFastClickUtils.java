/*
 * Debounces clicks across the whole app with one shared timestamp.
 */
package com.renvodor.wenshuo.utils;

/**
 * 防止快速重复点击
 */
public class NoFastClickUtils {
    //两次点击的最小间隔(毫秒)
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * The field is static, so a click on one control can suppress a click on another within 500
     * ms.
     */
    private static long lastClickTime;

    /**
     * @return true 距上次点击不足MIN_CLICK_DELAY_TIME，本次点击应忽略
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 1000 and 1300 give 300 < 500, so the second is rejected.
        // lastClickTime stays 1000, so a click at 1600 passes.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
