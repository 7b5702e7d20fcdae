/*
 * Shows toasts through one static reference. Every show cancels the previous toast, builds a new
 * one from the application context, and can center it.
 */
package com.renvodor.wenshuo.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具类：同一时间只显示一个吐司，新的替换旧的。
 */
public class ToastUtils {
    /**
     * Holds the most recent toast only. It is null before the first show and after cancel.
     */
    private static Toast sToast;

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    /**
     * 屏幕居中显示
     */
    public static void showToastCenterOnlyOne(String text) {
        show(text, Toast.LENGTH_SHORT, true);
    }

    /**
     * 取消正在显示的吐司
     */
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(String text, int duration, boolean center) {
        // Cancelling first means quick successive calls replace each other instead of queueing.
        cancel();
        // The application context keeps no activity alive. It requires Utils.init and a thread
        // with a Looper.
        sToast = Toast.makeText(Utils.getApp(), text, duration);
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}
