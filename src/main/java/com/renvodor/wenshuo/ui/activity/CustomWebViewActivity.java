/*
 * Loads the "url" string from the intent's "bundle" extra into a SafeWebView. A chrome client
 * drives the progress bar and title view, and page scripts get a NativeInterface under the name
 * "javaobj". Share and back buttons act on the loaded page. The lifecycle methods pause and resume
 * the WebView and its timers, and onDestroy stops, clears and destroys it.
 */
package com.renvodor.wenshuo.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.utils.LogUtils;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.webview.NativeInterface;
import com.renvodor.wenshuo.widget.webview.SafeWebView;
import com.renvodor.wenshuo.widget.webview.WebConstantsUtil;
import com.renvodor.wenshuo.widget.window.ShareBottomView;

public class CustomWebViewActivity extends RxAppCompatActivity{


    /**
     * webview
     */
    SafeWebView webView;

    private LinearLayout contentFrame;
    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 分享
     */
    private ImageView shareButton;

    LoadingLayout loadingLayout;

    private ShareBottomView shareBoard;

    String url;

    /**
     * Created with this activity when the field is initialised, then set on the WebView in
     * onCreate.
     */
    View.OnKeyListener keyListener = new CustomWebViewKeyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web_view);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Requires the "bundle" extra with a "url"; the contains checks below would fail on a null
        // url.
        url = bundle.getString("url");

        LogUtils.e("url===" + url);


        //contentFrame
        contentFrame = (LinearLayout) findViewById(R.id.webFrameContent);
        //titleView
        titleView = (TextView) findViewById(R.id.title);
        //progressBar
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        //WebView
        webView = (SafeWebView) findViewById(R.id.safeWebView);

        //分享按钮
        shareButton = (ImageView) findViewById(R.id.share);
        // A URL containing a session key, in either of the two spellings checked, hides the share
        // button, so such a link is not offered for sharing.
        if (url.contains("sessKey") || url.contains("sesskey")) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }

        // Wraps the WebView; showContent at the end of onCreate shows it right after loading
        // begins.
        loadingLayout = LoadingLayout.wrap(webView);

        //disable Accessibility Event
        SafeWebView.disableAccessibility(getApplicationContext());
        //Init WebSettings
        WebConstantsUtil.initWebSettings(CustomWebViewActivity.this, webView);
        //WebViewClient
        webView.setWebViewClient(new WebConstantsUtil.SafeWebViewClient(CustomWebViewActivity.this, new CustomWebViewErrorListener(this)));
        // The chrome client updates the progress bar and the title view while the page loads.
        webView.setWebChromeClient(new WebConstantsUtil.SafeWebChromeClient(progressBar, titleView));
        //硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //setOnKeyListener
        webView.setOnKeyListener(keyListener);
        //set js interface
        webView.addJavascriptInterface(new NativeInterface(this), "javaobj");
        //load url
        webView.loadUrl(url);

        loadingLayout.showContent();

    }

    /**
     * 页头分享按钮
     */
    public void shareClick(View view) {
        // Shares the page title currently shown and the loaded url, with a fixed name and image.
        shareBoard = new ShareBottomView(CustomWebViewActivity.this, "示例学堂", titleView.getText().toString(), url, "http://img0.courses.example/upload/logo.png!200x200");
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 回退按钮
     */
    public void goBackClick(View view) {
        // Steps back through the WebView history first, and finishes the activity only when there
        // is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one.
        webView.onResume();
        // Resume all layout timers in the WebView
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // Pause all layout timers in the WebView
        webView.pauseTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The content frame is emptied before the WebView itself is torn down.
        if (contentFrame != null) {
            contentFrame.removeAllViews();
        }
        if (webView != null) {
            // WebView   destroy
            webView.stopLoading();
            // Clears the resource content.
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            //清空(webview浏览的)当前页面
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            if (Build.VERSION.SDK_INT < 18) {
                webView.removeJavascriptInterface("javaobj");
            }
            // destroy comes after every other call on the WebView, and the field is nulled so the
            // instance is not used again.
            webView.destroy();
            webView = null;
        }

        if (null != progressBar) {
            progressBar = null;
        }
        if (null != shareBoard) {
            shareBoard = null;
        }
    }



}
