/*
 * Serves helper calls whose inputs arrive positionally in a JSONArray: a request sign from a
 * parameter object and a secret, a JSON device description, a timed loading dialog, placement and
 * loading of the EngView web view, alerts, a SharedPreferences string cache and app close. One
 * shared instance is retargeted to the activity of each getInstance call, and the dialogs, cache
 * and close act on that activity. Apart from the activity, loadingDialog is the only state kept
 * between calls.
 */
package com.melredor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnomex.account.MLFunc;
import com.melredor.sdk.log.LogUtil;
import com.melredor.sdk.utils.LoadingDialog;
import com.melredor.sdk.utils.PhoneIUtils;
import com.melredor.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MLCoreV3Helper {
    Activity activity;
    /**
     * One preferences file serves both setCache and getCache, so values written by one are read by
     * the other.
     */
    private final String spName = "AccountVists";
    private final String tag = "MLCoreV3Helper";

    public MLCoreV3Helper(Activity act) {
        activity = act;
    }

    private static MLCoreV3Helper instance = null;

    /**
     * The one helper acts on the activity of the latest call.
     */
    public static MLCoreV3Helper getInstance(Activity act) {
        if (instance == null) {
            instance = new MLCoreV3Helper(act);
        }
        instance.activity = act;
        return instance;
    }

    // 获取签名
    public String calcSign(JSONArray args) {
        Log.d(tag, "calcSign:" + args.optJSONObject(0));
        // Argument 0 is the parameter object and argument 1 the secret; if argument 0 is not an
        // object, getMapParams catches the failure at once, both maps stay empty and only the
        // secret is signed.
        JSONObject params = args.optJSONObject(0);
        String secret = args.optString(1);
        String sign = "";
        Map<String, String> paramsMap = new HashMap<String, String>();
        Map<String, String> xAppMap = new HashMap<String, String>();
        getMapParams(params, paramsMap, xAppMap);
        sign = sign(paramsMap, xAppMap, secret);

        Log.d(tag, "sign:" + sign);

        return sign;
    }

    /**
     * After null and empty values are dropped, a TreeMap orders the keys in String natural order;
     * x-app keys are lowercased and their values trimmed, so two x-app keys differing only in case
     * collapse to one entry. Example: params {b=2, a=1, c=}, x-app {x-app-Id= 7 } and secret s
     * give a=1&b=2&x-app-id=7&s, which MLFunc.getSolnomexSign turns into the sign.
     */
    public String sign(Map<String, String> params, Map<String, String> xAppParams, String secret) {
        TreeMap<String, String> pm = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                pm.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, String> entry : xAppParams.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                pm.put(entry.getKey().toLowerCase(), entry.getValue().trim());
            }
        }

        StringBuilder signSource = new StringBuilder();
        for (Map.Entry<String, String> entry : pm.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                signSource.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        Log.i(tag, signSource.toString());
        signSource.append(secret);
        return MLFunc.getSolnomexSign(signSource.toString());
    }

    /**
     * The x-app- prefix test is case-sensitive, so X-App-Id goes to paramsMap with its case kept;
     * values equal to undefined are skipped, and an exception ends the scan while keeping the
     * entries already added.
     */
    public void getMapParams(JSONObject paramsJson, Map<String, String> paramsMap, Map<String, String> xAppMap) {

        try {
            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {

                String key = keys.next();
                String val = paramsJson.optString(key);
                if (null == val || val.equals("undefined")) {
                    continue;
                }
                Log.i(tag, "key:" + key + " value:" + val);
                if (key.startsWith("x-app-")) {
                    xAppMap.put(key, val);
                } else {
                    paramsMap.put(key, val);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns JSON text with keys IEMI, MAC, AdId, androidId, packId and version, with the version
     * code written as a string, or null if building the JSON fails.
     */
    public String getBundleId() {
        String imei = PhoneIUtils.getIMEI(activity, 0);
        String imei1 = PhoneIUtils.getIMEI(activity, 1);
        // The second IMEI slot is appended after | only when it is non-null and different: A and B
        // give A|B, while A with A or with null gives A.
        if (null != imei1) {
            if (!imei1.equals(imei)) {
                imei = imei + "|" + imei1;
            }
        }
        Log.d(tag, "imei:" + imei);
        Log.d(tag, "imei1:" + MLSDK.getInstance().getImei(activity));
        Log.d(tag, "imei2:" + imei1);

        String mac = MLSDKTools.getMac();
        String pack = MLSDK.getInstance().getBid();
        String android_id = MLSDKTools.getAndroidID(activity);
        String adId = MLSDK.getInstance().getAdVertisingID(activity);
        int version = MLSDKTools.getVersionCode(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IEMI", imei);
            jsonObject.put("MAC", mac);
            jsonObject.put("AdId", adId);
            jsonObject.put("androidId", android_id);
            jsonObject.put("packId", pack);
            jsonObject.put("version", version + "");
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Argument 0 is the title, used only when a new dialog is created; argument 1 equal to 1
     * closes the current dialog at once.
     */
    public void showLoading(JSONArray args) {
        String title = args.optString(0);
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.createLoadingDialog(activity, title);
            loadingDialog.show();
        }
        int type = args.optInt(1);
        if (type == 1) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        // Each call arms its own 8 second timer on the calling thread's Looper, which closes the
        // dialog only if it is still the one current at this call. Example: D1 is shown at 0 s,
        // closed by type 1 at 3 s, and D2 is shown at 5 s; the 0 s timer finds D2 and leaves it,
        // and D2 closes at 13 s. A type 1 call records null, so its timer does nothing.
        Handler handler = new Handler();
        final Dialog shown = loadingDialog;

        // 8 秒后自动关闭加载框, only the one shown at this call
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog == shown) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

            }
        }, 8000);
    }

    public void shopTips(JSONArray args) {
        // Without an activity the call does nothing; otherwise the goods id goes to
        // ShopTipsRunnable on the UI thread.
        if (activity == null) {
            return;
        }
        final String goodsId = args.optString(0);
        activity.runOnUiThread(new ShopTipsRunnable(this, goodsId));
    }

    /**
     * Argument 0 is either JSON text with url, width, height, x and y that sizes and places the
     * web view before loading, or a plain URL loaded as is.
     */
    public void showpage(JSONArray args) {
        String url_settings = args.optString(0);
        if (StringUtils.isJsonObject(url_settings)) {
            JSONObject settings = null;
            try {
                settings = new JSONObject(url_settings);
                String url = settings.optString("url");
                String pageId = settings.optString("pageId");

                int width = settings.optInt("width");
                int height = settings.optInt("height");
                int x = settings.optInt("x");
                int y = settings.optInt("y");
                WebView webView = EngView.getInstance().getuiWebView();
                // 设置webview大小
                ViewGroup.LayoutParams lp = webView.getLayoutParams();
                // Both sizes are written when either is non-zero; the title bar gets the web
                // view's width and position only if it exists and x or y is non-zero.
                if (width != 0 || height != 0) {
                    lp.width = width;
                    lp.height = height;
                    if (EngView.getInstance().getTitleLayout() != null&& (x!=0||y!=0) ) {
                        EngView.getInstance().getTitleLayout().getLayoutParams().width = width;
                        EngView.getInstance().getTitleLayout().setX(x);
                        EngView.getInstance().getTitleLayout().setY(y);
                        EngView.getInstance().getTitleLayout().setLayoutParams(EngView.getInstance().getTitleLayout().getLayoutParams());
                    }
                    webView.setX(x);
                    webView.setY(y);
                }
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                webView.setVerticalFadingEdgeEnabled(false);
                webView.setHorizontalFadingEdgeEnabled(false);
                webView.setLayoutParams(lp);

                EngView.getInstance().uiWebViewLoadUrl(url,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            EngView.getInstance().uiWebViewLoadUrl(url_settings,"");
        }
    }

    Dialog loadingDialog;

    public void closePage(JSONArray args) {

        EngView.getInstance().closeUiWebView();
    }

    /**
     * Three arguments give a one-button dialog and four a two-button one; any other count shows
     * nothing. Neither dialog can be cancelled, so a button must close it; exceptions are
     * swallowed and the result is always empty text.
     */
    public String showAlert(JSONArray args) {
        try {
            if (args.length() == 3) {
                final String title = args.optString(0, "");
                final String message = args.optString(1, "");
                final String positiveText = args.optString(2, "确定");
                new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(positiveText, new SingleAlertPositiveListener(this)).show();
            } else if (args.length() == 4) {
                final String title = args.optString(0, "");
                final String message = args.optString(1, "");
                final String positiveText = args.optString(2, "YES");
                final String negativeText = args.optString(3, "NO");
                new AlertDialog.Builder(activity).setTitle(title).setCancelable(false).setMessage(message).setPositiveButton(positiveText, new DoubleAlertPositiveListener(this)).setNegativeButton(negativeText, new DoubleAlertNegativeListener(this)).create().show();
            }
        } catch (Exception e) {
        }
        return "";

    }

    /**
     * commit writes synchronously, so a getCache right after reads the new value.
     */
    public void setCache(JSONArray args) {
        String key = args.optString(0);
        String value = args.optString(1);
        LogUtil.e("setCache Stringkey:" + key + "               value:" + value);
        activity.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public String getCache(JSONArray args) {
        String key = args.optString(0);
        String value = activity.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");

        LogUtil.e("String getCache value:" + value);
        return value;
    }


    public void log(JSONArray args) {
        Log.d(tag, "NSLog:" + args.toString());
    }

    /**
     * Finishes the activity and then ends the whole process; with no activity it only logs.
     */
    public void close() {
        if (null != activity) {
            activity.finish();
            System.exit(0);
        } else {
            Log.e(tag, "close fail activity is null");
        }
    }

}
