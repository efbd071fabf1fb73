/*
 * Shows the SDK's user-centre page in a WebView. onCreate follows up to two childId links from the
 * current channel in the SDK cache to choose the page host and channel id. It builds a query of
 * cached role data plus an access token found the same way, then loads the page. XFWebChromeClient
 * reads mainHost, extraParams, hostActivity and the file callbacks from here to answer page
 * requests. On leaving, the floating ball is made visible again unless the page was opened for
 * account binding.
 */
package com.melredor.sdk.ball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.melredor.MLBaseActivity;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.utils.MD5;
import com.melredor.sdk.utils.MLWebViewClient;
import com.melredor.sdk.utils.ResourceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XFCenterActivity extends MLBaseActivity {
    public static final String TAG = XFCenterActivity.class.getSimpleName();
    WebView webView;
    Activity hostActivity;
    /**
     * XFWebChromeClient sets these: the openFileChooser overloads set fileUploadCallback and
     * onShowFileChooser sets fileChooserCallback.
     */
    ValueCallback fileUploadCallback;
    ValueCallback fileChooserCallback;
    boolean fromBindAccount;
    /**
     * These are values the page can read with a getCache prompt, checked before the SDK cache.
     * onCreate adds the device key.
     */
    Map extraParams;
    private LinearLayout outsideView;
    private CookieManager cookieManager;
    private SharedPreferences prefs;
    private String childChannelId;
    /**
     * XFWebChromeClient serves getCache and webbridge requests only for page URLs that start with
     * mainHost + "/".
     */
    String mainHost = null;
    private final String floatPath = "/v3/float/";

    public XFCenterActivity() {
        extraParams = new HashMap();
    }

    /**
     * Puts accessToken into the caller's map, then joins every entry except eventName as
     * name=value with UTF-8 encoded values, in the map's iteration order. A null value gives a
     * bare "name=". URLEncoder writes spaces as '+' and a literal '+' as %2B, so the final replace
     * affects only spaces: "a b" becomes "a%20b".
     */
    private static String buildQueryString(Map params, String accessToken) {
        params.put("accessToken", accessToken);
        StringBuffer query = new StringBuffer();
        Iterator keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String name = (String) keys.next();
            if (name.equalsIgnoreCase("eventName")) {
                continue;
            }
            // The separator is added only once something has been written, so an eventName skipped
            // as the first key leaves no leading '&'.
            if (query.length() != 0) {
                query.append("&");
            }
            if (params.get(name) != null) {
                try {
                    query.append(name);
                    query.append("=");
                    query.append(
                            URLEncoder.encode((String) params.get(name),
                                    "utf-8"));
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            } else {
                query.append(name);
                query.append("=");
            }
        }
        return query.toString().replaceAll("\\+", "%20");
    }

    public void finish() {
        super.finish();
        overridePendingTransition(0, 1);
    }

    /**
     * Collects the five role fields cached for the current channel and an access token. The token
     * stays empty when the current channel has none. Otherwise it comes from the last channel in
     * the childId chain: with childId@A = B and no childId@B, it reads userInfo.accessToken@B.
     */
    public String getXFData() {
        Map params = new HashMap();
        params.put("serverId", MLSDK.getInstance()
                .getCache("roleInfo.serverId@" + MLSDK.getInstance().getCurrChannel()));
        params.put("serverName", MLSDK.getInstance()
                .getCache("roleInfo.serverName@" + MLSDK.getInstance().getCurrChannel()));
        params.put("roleId", MLSDK.getInstance()
                .getCache("roleInfo.roleId@" + MLSDK.getInstance().getCurrChannel()));
        params.put("roleName", MLSDK.getInstance()
                .getCache("roleInfo.roleName@" + MLSDK.getInstance().getCurrChannel()));
        params.put("roleLevel", MLSDK.getInstance()
                .getCache("roleInfo.roleLevel@" + MLSDK.getInstance().getCurrChannel()));
        String channelAccessToken = MLSDK.getInstance().getCache(
                "userInfo.accessToken@" + MLSDK.getInstance().getCurrChannel());

        String accessToken = "";
        if (channelAccessToken != null && channelAccessToken.length() > 0) {
            String hasChildChannelId = MLSDK.getInstance().getCache(
                    "childId@" + MLSDK.getInstance().getCurrChannel());
            if (hasChildChannelId != null && hasChildChannelId.length() > 0) {
                String hasChild2ChannelId = MLSDK.getInstance()
                        .getCache("childId@" + hasChildChannelId);
                if (hasChild2ChannelId != null && hasChild2ChannelId.length() > 0) {
                    accessToken = MLSDK.getInstance()
                            .getCache("userInfo.accessToken@" + hasChild2ChannelId);
                } else {
                    accessToken = MLSDK.getInstance()
                            .getCache("userInfo.accessToken@" + hasChildChannelId);
                }
            } else {
                accessToken = MLSDK.getInstance()
                        .getCache("userInfo.accessToken@" + MLSDK.getInstance().getCurrChannel());
            }
        }

        return buildQueryString(params, accessToken);
    }

    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name through ResourceHelper at run time.
        setContentView(ResourceHelper.getIdentifier(this, "R.layout.ml_float_web_view"));

        prefs = getSharedPreferences("AccountVists", MODE_PRIVATE);
        webView = findViewById(ResourceHelper.getIdentifier(this, "R.id.webview"));
        outsideView = findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_outside_view"));

        WebSettings webSettings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        String newUserAgent = webSettings.getUserAgentString() + " OppoBrowser/4.6.5.3";
        Log.d(TAG, "agent:" + newUserAgent);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        // Mixed-content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        hostActivity = this;
        webSettings.setTextZoom(100);
        webView.setWebViewClient(new MLWebViewClient(this));
        webView.setWebChromeClient(new XFWebChromeClient(this));
        outsideView.setOnClickListener(new OutsideClickListener(this));

        // The device key is the MD5 of imei + "@FACode". It is stored with the imei appended as
        // mlcore@FADevice in extraParams, where a getCache prompt finds it.
        String imei = MLSDK.getInstance().getImei(MLSDK.getInstance().getContext());
        String devId = imei + "@" + "FACode";
        devId = MD5.toMD5(devId);
        LogUtil.d("devId:" + devId);
        MLSDK.getInstance().setCache("mlcore@channelId", MLSDK.getInstance().getCurrChannel() + "");
        extraParams.put("mlcore@FADevice", devId + "@" + MLSDK.getInstance().getImei(MLSDK.getInstance().getContext()));
        // This is the same childId chain as getXFData: up to two hops decide which channel's
        // mainHost and id go into the URL.
        String hasChildChannelId = MLSDK.getInstance().getCache("childId@" + MLSDK.getInstance().getCurrChannel());
        Log.d("MLSDK", "hasChildChannelId：" + hasChildChannelId);
        if (hasChildChannelId != null && hasChildChannelId.length() > 0) {
            String hasChild2ChannelId = MLSDK.getInstance().getCache("childId@" + hasChildChannelId);
            Log.d("MLSDK", "hasChild2ChannelId：" + hasChild2ChannelId);
            if (hasChild2ChannelId != null && hasChild2ChannelId.length() > 0) {
                mainHost = MLSDK.getInstance().getCache("mainHost@" + hasChild2ChannelId);
                LogUtil.d( "zMainUrl1：" + mainHost);
                childChannelId = hasChild2ChannelId;
            } else {
                mainHost = MLSDK.getInstance().getCache("mainHost@" + hasChildChannelId);
                LogUtil.d( "zMainUrl2：" + mainHost);
                childChannelId = hasChildChannelId;
            }
        } else {
            mainHost = MLSDK.getInstance().getCache("mainHost@" + MLSDK.getInstance().getCurrChannel());
            LogUtil.d( "zMainUrl：" + mainHost);
            childChannelId = MLSDK.getInstance().getCurrChannel()+"";
        }
        // For example, mainHost H and childChannelId 12 give H/v3/float/12?<query>. With
        // fromActivity=bindAccount, &furl=/v3/uc/bind is appended.
        String url = mainHost +floatPath + childChannelId+ "?" + getXFData();
        Intent intent = getIntent();
        if ((intent != null) && (intent.getStringExtra("fromActivity") != null)
                && (intent.getStringExtra("fromActivity").equalsIgnoreCase("bindAccount"))) {
            fromBindAccount = true;
            url += "&furl=/v3/uc/bind";
        }
        // 查询参数里带有 accessToken，日志中不输出
        LogUtil.d( "web:" + mainHost + floatPath + childChannelId);
        webView.loadUrl(url);
    }

    /**
     * The WebView is detached from its parent before destroy(). The ball reappears only when this
     * screen was not opened for binding.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (fromBindAccount) {
            return;
        }
        FloatingView.get(this).getView().setVisibility(View.VISIBLE);
    }

    /**
     * Back always finishes the screen and consumes the key. As in onDestroy, the ball is shown
     * again except in the bind flow.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "OnKeyDown:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (fromBindAccount) {
                return true;
            }
            FloatingView.get(this).getView().setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        // Pause and resume go to the WebView. webView stays non-null until onDestroy clears it.
        webView.onPause();
    }

    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    public void saveCookies(String url) {
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance();
        }
        String cookies = cookieManager.getCookie(url);
        if ((cookies != null) && (cookies.length() > 0)) {
            cookies.split(";");
        }
    }

}
