/*
 * Web view client listener for the custom web screen. On a load error it shows the error view and
 * installs a retry handler that reloads the activity's url; it ignores page starts.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.webview.WebConstantsUtil;

final class CustomWebViewErrorListener implements WebConstantsUtil.OnWebViewClientListener {

    final CustomWebViewActivity activity;

    CustomWebViewErrorListener(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(String url) {
    }

    @Override
    public final void onReceivedError() {
        activity.loadingLayout.showError();
        activity.loadingLayout.setRetryListener(new CustomWebViewRetryClickListener(this));
    }
}
