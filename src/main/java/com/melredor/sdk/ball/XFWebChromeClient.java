/*
 * Answers native requests from the user-centre page for XFCenterActivity. The page sends JSON
 * through prompt(). For getCache it reads the activity's extraParams or the SDK cache, for close
 * it runs CloseActivityTask on the UI thread, and for target webbridge it reflectively calls the
 * Webbridge method named by action. The file pickers store the WebView's callback on the activity
 * and start an image chooser with request code 10001.
 */
package com.melredor.sdk.ball;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

final class XFWebChromeClient extends WebChromeClient {
    final XFCenterActivity activity;

    XFWebChromeClient(XFCenterActivity activity) {
        this.activity = activity;
    }

    // 处理网页通过 prompt 发来的 JSON 指令
    public final boolean onJsPrompt(WebView view, String url, String message, String
            defaultValue, JsPromptResult jsPromptResult) {
        LogUtil.d("onJsPrompt message=" + message);
        JSONArray args;
        try {
            // The message has the shape {"action", "target", "args"}. Missing fields read as empty
            // strings or a null array, and any exception that follows is logged and swallowed
            // below.
            JSONObject command = new JSONObject(message);
            command.optInt("voidFlag");
            String action = command.optString("action");
            String target = command.optString("target");
            args = command.optJSONArray("args");
            // Only the user centre's own pages, on the host it was opened on, reach the cache and the bridge
            boolean ownPage = url != null && url.startsWith(activity.mainHost + "/");
            if (action.equalsIgnoreCase("getCache") && ownPage) {
                // args[0] is the key, and extraParams wins over the SDK cache. Only this branch
                // returns a non-empty value to the page.
                String key = args.getString(0);
                String value = "";
                if (activity.extraParams.containsKey(key)) {
                    value = (String) activity.extraParams.get(key);
                } else {
                    value = MLSDK.getInstance().getCache(key);
                }
                LogUtil.d("key:" + key);
                LogUtil.d("value:" + value);
                jsPromptResult.confirm(value);
                return true;
            }
            // close does not depend on the page URL.
            if (action.equals("close")) {
                activity.runOnUiThread(new CloseActivityTask(this));
            } else {
                if (target.equals("webbridge") && ownPage) {
                    String linkUrl = args.optString(0);
                    String linkTitle = args.optString(1);
                    // Reflection builds Webbridge(Activity) and finds a declared method named by
                    // action that takes (String, String). An unknown name throws, and the catch
                    // below handles it.
                    Class webbridge = Class.forName("com.melredor.sdk.ball.Webbridge");
                    Constructor constructor = webbridge.getDeclaredConstructor(Activity.class);
                    Webbridge targetInstance = (Webbridge) constructor.newInstance(activity.hostActivity);
                    Method bridgeMethod = webbridge.getDeclaredMethod(action, String.class, String.class);
                    bridgeMethod.invoke(targetInstance, linkUrl, linkTitle);
                }
            }
        } catch (Exception ex) {
            Log.e("MLSDK", "invite Exception :" + ex.getMessage());
            ex.printStackTrace();
        }

        // Every other path, failures included, confirms an empty string, so the page's blocking
        // prompt() returns.
        jsPromptResult.confirm("");
        return true;

    }

    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final boolean onShowFileChooser(WebView webView,
            ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Only one pending callback is kept, so a newer chooser replaces it. The type is fixed to
        // images whatever fileChooserParams asks for.
        activity.fileChooserCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10001);
        return true;
    }

    public final void openFileChooser(ValueCallback<Uri> uploadCallback) {
        activity.fileUploadCallback = uploadCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10001);
    }

    public final void openFileChooser(ValueCallback<Uri> uploadCallback,
            String acceptType) {
        activity.fileUploadCallback = uploadCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10001);
    }

    public final void openFileChooser(ValueCallback<Uri> uploadCallback,
            String acceptType, String capture) {
        activity.fileUploadCallback = uploadCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10001);
    }
}
