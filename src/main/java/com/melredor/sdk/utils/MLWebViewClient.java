/*
 * WebViewClient that swaps the WebView for an inflated error layout when the main page fails with
 * a timeout, connect or host-lookup error, or with an HTTP error status. pageLoaded and
 * errorPageShown carry state between callbacks. onPageStarted clears errorPageShown only when the
 * previous load had finished, and hideErrorPage does nothing while that flag is set. As a result,
 * an error view shown during a load survives that load's onPageFinished and is removed when a
 * later load finishes. http and https links load in the same WebView, and other schemes are sent
 * to an ACTION_VIEW Intent.
 */
package com.melredor.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.log.LogUtil;

public class MLWebViewClient extends WebViewClient {

    private String TAG = MLWebViewClient.class.getSimpleName();

    /**
     * Inflated on the first error and reused for later errors until hideErrorPage sets it back to
     * null.
     */
    private View errorView;
    private boolean pageLoaded;
    private boolean errorPageShown;
    /**
     * When false, showErrorPage and hideErrorPage both return immediately.
     */
    private boolean errorPageEnabled = true;

    private Activity activity;

    /**
     * Without an activity, showErrorPage falls back to the SDK context and intents start from the
     * WebView's context.
     */
    public MLWebViewClient(){};

    public MLWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.d(TAG, "errorCode:" + errorCode);
        Log.d(TAG, "description:" + description);

        // Failures for "favicon.ico" or the other listed host are ignored. This legacy callback
        // has no main-frame flag, so any matching error code shows the error page.
        if (failingUrl.contains("favicon.ico") || failingUrl.contains("hm.baidu.com")) {
            //ignore error
            return;
        }

        if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {

            showErrorPage(webView);

        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

        if (request.getUrl().toString().contains("favicon.ico") || request.getUrl().toString().contains("hm.baidu.com")) {
            //ignore error
            return;
        }

        int errorCode = error.getErrorCode();
        // Subresource failures are ignored; only main-frame loads with these three codes switch to
        // the error page.
        if (request.isForMainFrame() && (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP)) {
            showErrorPage(webView);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError( webView, request, errorResponse);
        Log.d(TAG, "onReceivedHttpError:" + errorResponse.getReasonPhrase());

        // Any HTTP error status on the main frame shows the error page, whatever the code.
        if (request.isForMainFrame()) {
            showErrorPage(webView);
        }
    }

    @Override
    public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load, and this override only adds
        // logging.
        super.onReceivedSslError( view, handler, error);
        Log.d(TAG, "onReceivedSslError:" + error.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // Returning false lets the WebView handle an empty URL itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            if (url.startsWith("http:") || url.startsWith("https")) {
                webView.loadUrl(url);
                return true;
            }
        } catch (Exception e) { //防止crash
            Log.d(TAG, "msg:" + e.getMessage());
            return false;
        }

        // 非http链接交给系统处理
        try{
            // If no app can open the link, the exception is only logged and true is still
            // returned, so the WebView does not navigate.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            (activity != null ? activity : webView.getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        // The flag is reset only after a completed load. A start that follows an unfinished load
        // keeps errorPageShown set.
        if (pageLoaded) {
            errorPageShown = false;
        }

        pageLoaded = false;
        super.onPageStarted(webView, url, favicon);

        LogUtil.d("onPageStarted:" + url);

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // hideErrorPage runs before pageLoaded is set, so it sees the flag state that
        // onPageStarted left.
        hideErrorPage(webView);
        pageLoaded = true;
        LogUtil.d("onPageFinished:" + url);

    }

    protected void showErrorPage(WebView webView) {
        if (!errorPageEnabled) {
            return;
        }
        // The parent must be a ViewGroup. The error view takes the WebView's index and layout
        // params, so it fills the same slot while the WebView is GONE.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (errorView == null) {
            if (this.activity == null) {
                this.activity = MLSDK.getInstance().getContext();
            }
            // The layout is looked up by name at run time through ResourceHelper rather than
            // through a generated R field.
            errorView = View.inflate(activity, ResourceHelper.getIdentifier(activity,"R.layout.ml_load_layout_error"), null);
            errorView.setOnClickListener(new RetryClickListener(this, webView));
        }

        int indexOfContent = parent.indexOfChild(webView);

        // This check keeps repeated errors from adding the same view twice.
        if (parent.indexOfChild(errorView) == -1) {
            final ViewGroup.LayoutParams oldLayoutParams = webView.getLayoutParams();
            webView.setVisibility(View.GONE);
            parent.addView(errorView, indexOfContent, oldLayoutParams);
        }

        errorPageShown = true;
    }

   protected void hideErrorPage(WebView webView) {
        if (!errorPageEnabled) {
            return;
        }
        // Skipped while errorPageShown is true, so removal waits until onPageStarted has cleared
        // the flag.
        if (errorView == null || errorPageShown) {
            return;
        }

        ViewGroup parent = (ViewGroup) errorView.getParent();
        if (parent != null) {
            if (parent.indexOfChild(errorView) != -1) {
                parent.removeView(errorView);
            }
        }
        this.errorPageShown = false;
        // Nulling the view means the next error inflates a fresh one with a new
        // RetryClickListener.
        errorView = null;

        // The WebView is not made visible here. HideErrorPageRunnable is posted with this client
        // and the WebView, to run after 500 ms.
        webView.postDelayed(new HideErrorPageRunnable(this, webView), 500);
    }
}
