/*
 * Groups the setup a web screen applies to its WebView. initWebSettings sets the page options.
 * SafeWebViewClient keeps http and https loads in the view, hands other URLs to the system, and
 * forwards page starts and errors to an OnWebViewClientListener. SafeWebChromeClient mirrors load
 * progress and the page title into views passed in. Both clients call their collaborators without
 * null checks, so callers must pass real objects.
 */
package com.renvodor.wenshuo.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * WebView 的设置、WebViewClient 与 WebChromeClient。
 */
public class WebConstantsUtil {

    /**
     * 开启 JS（网页通过 "javaobj" 调本地接口）和 DOM storage，页面按屏幕宽度缩放，不允许访问本地文件。
     */
    public static void initWebSettings(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode makes pages lay out at their declared width
        // and then zoom out to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
    }

    public interface OnWebViewClientListener {
        void onPageStarted(String url);

        /**
         * 主页面加载出错
         */
        void onReceivedError();
    }

    /**
     * http(s) 在 WebView 里打开，其他协议（tel:、mailto: 等）交给系统。
     */
    public static class SafeWebViewClient extends WebViewClient {
        private final Activity activity;
        private final OnWebViewClientListener listener;

        public SafeWebViewClient(Activity activity, OnWebViewClientListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https URLs itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                // Any other URL goes out as an ACTION_VIEW intent. If no app handles it, the
                // exception is logged, and returning true keeps the WebView from trying the URL
                // either way.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The listener is told after the default handling, on every page start, including
            // redirects.
            listener.onPageStarted(url);
        }

        /**
         * 只在主页面出错时回调（API 23 起新版 onReceivedError 对主页面转调此方法）
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            listener.onReceivedError();
        }
    }

    /**
     * 进度条跟随加载进度，加载完隐藏；标题栏显示网页标题。
     */
    public static class SafeWebChromeClient extends WebChromeClient {
        private final ProgressBar progressBar;
        private final TextView titleView;

        public SafeWebChromeClient(ProgressBar progressBar, TextView titleView) {
            this.progressBar = progressBar;
            this.titleView = titleView;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // Any value below 100 shows the bar, so a new load makes it visible again after the
            // last one hid it.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleView.setText(title);
        }
    }
}
