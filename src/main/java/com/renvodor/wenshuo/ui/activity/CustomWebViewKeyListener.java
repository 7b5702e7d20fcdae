/*
 * Key handler that lets the back key step back through the web view's history and consumes the
 * event. When no history remains it returns false, so normal back handling runs.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.KeyEvent;
import android.view.View;

final class CustomWebViewKeyListener implements View.OnKeyListener {

    final CustomWebViewActivity activity;

    CustomWebViewKeyListener(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack()) {//表示按返回键
            activity.webView.goBack();//后退
            return true;
        }
        return false;
    }
}
