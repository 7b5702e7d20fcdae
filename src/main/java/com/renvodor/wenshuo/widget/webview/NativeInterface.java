package com.renvodor.wenshuo.widget.webview;

import android.app.Activity;

/**
 * 以 "javaobj" 注册给网页的 JS 接口对象，持有所在的 Activity。
 * 网页调用的 @JavascriptInterface 方法在 Java 代码里看不到，这里没有方法。
 */
public class NativeInterface {
    private final Activity activity;

    /**
     * Keeps the activity for as long as this object is referenced.
     */
    public NativeInterface(Activity activity) {
        this.activity = activity;
    }
}
