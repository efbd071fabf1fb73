/*
 * Hosts the game. onCreate makes the window full screen, keeps the screen on and shows a splash
 * layout, then after 300 ms creates SdkUtil and initialises the SDK. SdkUtil's result callback
 * with code 1 later calls createWebView, which swaps in the game layout, attaches JSBridge and the
 * AssetsUtil client, and loads the game page with the channel id. Lifecycle, permission and
 * activity-result callbacks are forwarded to the SDK, and the back key is routed to SdkUtil.exit.
 */
package qyhx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melredor.MLBaseActivity;
import com.melredor.sdk.MLSDK;
import com.tfkj.game.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainActivity extends MLBaseActivity{
    /**
     * By reflection, sets ActivityThread's hidden mHiddenApiWarningShown flag so Android 9 does
     * not show its hidden-API warning dialog. The first block only looks up a
     * PackageParser$Package constructor and makes it accessible; failures in either block are only
     * logged.
     */
    private void closeAndroidPTip() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            try {
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = Class.forName("android.app.ActivityThread").getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog used when the channel has no exit flow; cancel does nothing, confirm
     * finishes the activity and ends the process.
     */
    public void alertExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定退出吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
                System.exit(0);
            }
        });
        builder.show();
    }

    private WebView _webView;
    /**
     * Layout and view ids are resolved by name at run time. The bridge and the AssetsUtil client
     * are attached before loadUrl so the "qyhx" object exists and the first requests are
     * intercepted.
     */
    public void createWebView(){
        setContentView(getResources().getIdentifier("activity_main","layout",getPackageName()));
        _webView = findViewById(getResources().getIdentifier("qyhxWebView","id",getPackageName()));
        WebSettings webSettings = _webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        _webView.setBackgroundColor(Color.TRANSPARENT);
        _webView.addJavascriptInterface(new JSBridge(_webView,this),"qyhx");
        AssetsUtil.inst().createWebViewClient(this,_webView);
        Log.i("QYHX",getApplicationContext().getCacheDir().toString());

        // The channel id is passed to the page as a query parameter.
        int channelId = MLSDK.getInstance().getCurrChannel();

        _webView.loadUrl("https://dl.game.example/game/index.html?packageVersion=2&newSdk=true&appId=YOUR_APP_ID&appKey=YOUR_APP_KEY&channelId="+channelId);
        Log.i("QYHX","渠道id===================="+channelId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        Log.d("MelreDorSDK", "message:onActivityResult==================");
        MLSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("MelreDorSDK", "onConfigurationChanged==================" + newConfig.orientation);
        Log.i("sdf001", "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ", newConfig.screenWidthDp:" + newConfig.screenWidthDp);
        MLSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeAndroidPTip();

        //Android 9.0全屏适配
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // From API 28, cutout mode NEVER keeps content out of the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.splash_layout);

        // The delay lets the splash appear first; SdkUtil is built before init so its listener is
        // registered before the SDK reports results.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new SdkUtil(MainActivity.this);
                MLSDK.getInstance().init(MainActivity.this);// 接入SDK（初始化）
                MLSDK.getInstance().onCreate();// Activity调用的对应接口
            }
        },300);
    }

    @Override
    public void onDestroy() {
        Log.d("MelreDorSDK", "onDestroy==================");
        MLSDK.getInstance().onDestroy();//Activity调用的对应接口
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and handed to the SDK exit flow, never to the WebView or the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SdkUtil.inst().exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        MLSDK.getInstance().onNewIntent(intent);
        Log.d("MelreDorSDK", "onNewIntent==================");
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        MLSDK.getInstance().onPause();
        Log.d("MelreDorSDK", "onPause==================");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        Log.d("MelreDorSDK", "onRestart==================");
        MLSDK.getInstance().onRestart();
        super.onRestart();
    }


    @Override
    public void onResume() {
        MLSDK.getInstance().onResume();
        Log.d("MelreDorSDK", "onResume==================");
        super.onResume();
    }

    @Override
    public void onStart() {
        MLSDK.getInstance().onStart();
        Log.d("MelreDorSDK", "onStart==================");
        super.onStart();
    }


    @Override
    public void onStop() {
        MLSDK.getInstance().onStop();
        Log.d("MelreDorSDK", "onStop==================");
        super.onStop();
    }
}
