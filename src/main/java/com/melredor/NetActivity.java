package com.melredor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.ResourceHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class NetActivity extends MLBaseActivity {

	private Button cancelButton;
	WebView webView;
	boolean wxRedirectHandled = false;

	@SuppressWarnings({})
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceHelper.getIdentifier(this, "R.layout.activity_net"));
		this.cancelButton = ((Button) findViewById(ResourceHelper
				.getIdentifier(this, "R.id.ml_btn_pay_cancel")));

		this.webView = ((WebView) findViewById(ResourceHelper
				.getIdentifier(this, "R.id.net_webview")));

		WebSettings ws = this.webView.getSettings();
		ws.setJavaScriptEnabled(true);
		String ua = ws.getUserAgentString();

		ws.setUserAgentString(ua + " OppoBrowser/4.6.5.3");
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setAllowFileAccess(true);
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(false);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setDomStorageEnabled(true);
		ws.setGeolocationEnabled(true);
		this.webView.addJavascriptInterface(new NetActivity$JavaBind(this),"JavaBind");

		this.webView.setWebViewClient(new NetActivity$NetWebViewClient(this));
		this.webView.setWebChromeClient(new WebChromeClient());

		this.cancelButton.setOnClickListener(new NetCancelClickListener(this));

		String url = getIntent().getStringExtra("url");

		if (url != null && !url.equals("")) {
			webView.loadUrl(url);
		}
	}

	private final String logTag = "NetActivityUtils";

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		final String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			final Uri uri = intent.getData();
			if (uri != null) {
				Log.d(logTag, "url:" + uri.toString());
			}
			if (uri == null) {
				return;
			}
			String urlTemp = uri.toString();
			if (urlTemp.indexOf("mlp" + MLSDK.getInstance().getCurrChannel()) != -1) {
				Log.d("NetActivity", "close NetActivity : " + uri.toString());
				webView.destroy();
				finish();
			}
		}
	}

	public static boolean isContainPackageName(String packageName) {
		boolean result = false;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec("pm list package");
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String value = null;
			while ((value = reader.readLine()) != null) {
				if (value.contains(packageName)) {
					return true;
				}
			}
		} catch (Exception e) {
			System.out.println("mlsdk getpackage fail");
			e.printStackTrace();
		} finally {
			// Ends the command and closes its streams
			if (process != null) {
				process.destroy();
			}
		}
		return result;

	}

	public static boolean isWxInstall(Context context) {

		if (isContainPackageName("com.tencent.mm")) {
			return true;
		}

		List<PackageInfo> pinfo = context.getPackageManager()
				.getInstalledPackages(0);
		if (pinfo == null)
			return false;
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equals("com.tencent.mm")) {

				return true;
			}
		}
		return false;
	}

}
