/*
 * Builds an overlay from ml_eng_view on the SDK's current activity the first time getuiWebView is
 * called, and tears it all down on close, so the next call builds it again. The singleton holds
 * the views in between, and a null uiWebView means no overlay is attached. uiWebViewLoadUrl goes
 * through getuiWebView, so it always gets a live view; getTitleLayout returns null while closed.
 */
package com.melredor.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.melredor.sdk.utils.MLWebViewClient;
import com.melredor.sdk.utils.ResourceHelper;

/**
 * A web page with a title bar laid over the game activity; built on first use, removed by
 * closeUiWebView. Call on the main thread.
 */
public class EngView implements View.OnClickListener {
    private static EngView instance;
    private View rootView;
    private View titleLayout;
    private TextView titleView;
    private WebView uiWebView;

    public static EngView getInstance() {
        if (instance == null) {
            instance = new EngView();
        }
        return instance;
    }

    public WebView getuiWebView() {
        if (uiWebView == null) {
            Activity activity = MLSDK.getInstance().getContext();
            // Inflated with no parent, then attached by addContentView on top of the activity's
            // existing content.
            rootView = View.inflate(activity, ResourceHelper.getIdentifier(activity, "R.layout.ml_eng_view"), null);
            titleLayout = rootView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.ml_eng_title_layout"));
            titleView = rootView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.ml_eng_title"));
            rootView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.ml_eng_close")).setOnClickListener(this);
            uiWebView = rootView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.ml_eng_webview"));
            WebSettings webSettings = uiWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            uiWebView.setWebViewClient(new MLWebViewClient(activity));
            activity.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return uiWebView;
    }

    public View getTitleLayout() {
        return titleLayout;
    }

    public void uiWebViewLoadUrl(String url, String title) {
        getuiWebView().loadUrl(url);
        // getuiWebView above has set titleView, so it is not null here.
        titleView.setText(title);
    }

    public void closeUiWebView() {
        if (uiWebView == null) {
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        // The overlay is destroyed only after it has been removed from its parent; clearing every
        // field afterwards lets the next getuiWebView rebuild it from scratch.
        uiWebView.destroy();
        uiWebView = null;
        titleLayout = null;
        titleView = null;
        rootView = null;
    }

    // 标题栏的关闭按钮
    @Override
    public void onClick(View view) {
        closeUiWebView();
    }
}
