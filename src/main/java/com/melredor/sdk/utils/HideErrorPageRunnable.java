/*
 * Runnable that makes the given WebView visible; it must run on the UI thread, because view
 * changes have to happen there.
 */
package com.melredor.sdk.utils;

import android.view.View;
import android.webkit.WebView;

final class HideErrorPageRunnable implements Runnable {
    final MLWebViewClient client;
    private final WebView webView;

    HideErrorPageRunnable(MLWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    public final void run() {
        webView.setVisibility(View.VISIBLE);
    }
}
