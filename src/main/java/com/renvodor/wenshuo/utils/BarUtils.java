/*
 * Returns either an activity's whole window decor view or just the container that setContentView
 * fills.
 */
package com.renvodor.wenshuo.utils;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 窗口栏相关
 */
public class BarUtils {
    /**
     * @param contentOnly true返回内容区(android.R.id.content)，false返回整个窗口的DecorView
     */
    public static ViewGroup getDecorView(Activity activity, boolean contentOnly) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The content container is looked up inside the decor view, so this needs a window that
        // has already been created.
        return contentOnly ? (ViewGroup) decorView.findViewById(android.R.id.content) : decorView;
    }
}
