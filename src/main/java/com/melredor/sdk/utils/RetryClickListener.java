/*
 * Click handler that reloads, on any click, the WebView it was built with, so an error page can
 * retry the failed load.
 */
package com.melredor.sdk.utils;

import android.view.View;
import android.webkit.WebView;

final class RetryClickListener implements View.OnClickListener {
    final MLWebViewClient client;
    private final WebView webView;

    RetryClickListener(MLWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    // 点击错误页重新加载
    public final void onClick(View view) {
        webView.reload();
    }
}
