// Stand-in for NotchFit's SizeUtils (com.wcl.notchfit:notchfit, not served by any registry here): the
// system's status bar height.
package com.wcl.notchfit.utils;

import android.content.Context;

public class SizeUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
