/*
 * A WebView that can register a bridge object under one fixed JavaScript name, so pages call it as
 * sceneAdSDK.method(...).
 */
package com.xm.ark.adcore.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    /** 网页调用 SDK 方法时使用的对象名 */
    public static final String BRIDGE_NAME = "sceneAdSDK";

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object bridge) {
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }
}
