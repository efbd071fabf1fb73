/*
 * Exposes SDK actions to the page's JavaScript under the name "qyhx" and pushes login results back
 * by running script in the WebView. The constructor stores itself as the static instance that
 * SdkUtil callbacks reach through inst(), so inst() returns null until MainActivity has built the
 * WebView.
 */
package qyhx;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melredor.NetMessageActivity;

import org.json.JSONObject;

public class JSBridge{
    private WebView _webView;
    private static JSBridge _inst = null;
    private MainActivity _activity;

    public JSBridge(WebView webView,MainActivity activity){
        _activity = activity;
        _webView = webView;
        _inst = this;
    }

    public static JSBridge inst(){
        return _inst;
    }

    @JavascriptInterface
    public void cusEvent(String data){
        SdkUtil.inst().submitExtraData(data);
    }

    public void loginBack(JSONObject data){
        // The JSON object's text is spliced straight into the script as an object literal
        // argument.
        _webView.loadUrl("javascript:platformSdk.loginBack("+data+")");
    }

    public void loginOutBack(){
        _webView.loadUrl("javascript:platformSdk.loginOutBack()");
    }

    @JavascriptInterface
    public void login(){
        SdkUtil.inst().login();
    }

    @JavascriptInterface
    public void logout(){
        SdkUtil.inst().logout();
    }

    @JavascriptInterface
    public void openWeb(String url, String title){
        // Opens the given URL and title in a separate activity rather than in the game WebView.
        Intent intent = new Intent(_activity, NetMessageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        _activity.startActivity(intent);
    }

    @JavascriptInterface
    public void pay(String data){
        SdkUtil.inst().pay(data);
    }
}
