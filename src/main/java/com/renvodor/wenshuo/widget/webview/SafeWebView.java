/*
 * Removes three named JavaScript interfaces from every instance on API 17 and below, doing so in
 * both constructors. disableAccessibility is a separate static call, to be made by callers, that
 * turns the accessibility manager's state off on API 17 only.
 */
package com.renvodor.wenshuo.widget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * 去掉系统自带的 JS 接口（searchBoxJavaBridge_、accessibility、accessibilityTraversal）的 WebView，
 * 这些接口在 4.2 及以下可被网页 JS 利用。
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeSearchBoxJavaBridge();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSearchBoxJavaBridge();
    }

    private void removeSearchBoxJavaBridge() {
        // On versions above API 17 the constructors remove nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * 4.2（API 17）开启辅助功能时 WebView 会注入上面的接口，这里关掉辅助功能状态。
     */
    public static void disableAccessibility(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // A missing manager or disabled accessibility skips the reflective call entirely.
            if (am != null && am.isEnabled()) {
                try {
                    // setState is reached through reflection. Any failure is only logged and
                    // leaves the accessibility state unchanged.
                    Method setState = am.getClass().getDeclaredMethod("setState", int.class);
                    setState.setAccessible(true);
                    setState.invoke(am, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
