/*
 * Opens the web page named by the url extra, switching the window to full screen first when the
 * fullScreen extra is true.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.quavafen.template.R;

/**
 * 通用网页：加载 intent 中的 url，按需全屏
 */
public class CommonWebViewActivity extends Activity {
    public static final String KEY_URL = "url";
    public static final String KEY_FULL_SCREEN = "fullScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_FULL_SCREEN, false)) {
            // Added before the content is set, so the window starts out full screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_common_webview);
        String url = getIntent().getStringExtra(KEY_URL);
        // Without a url the layout still shows, but nothing is loaded.
        if (url != null) {
            WebView webView = findViewById(R.id.swipe_target);
            // Enabled before loadUrl so that scripts run on the first page.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }
}
