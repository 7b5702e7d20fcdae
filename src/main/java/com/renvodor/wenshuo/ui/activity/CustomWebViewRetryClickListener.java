/*
 * Retry handler created by the error listener. It reaches the activity through that listener,
 * reloads the stored url and then switches the loading layout back to content.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class CustomWebViewRetryClickListener implements View.OnClickListener {

    final CustomWebViewErrorListener listener;

    CustomWebViewRetryClickListener(CustomWebViewErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.activity.webView.loadUrl(listener.activity.url);
        listener.activity.loadingLayout.showContent();
    }
}
