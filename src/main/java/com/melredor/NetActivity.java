package com.melredor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.ResourceHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class NetActivity extends MLBaseActivity {

	private Button cancelButton;
	WebView webView;
	/**
	 * Set by the first non-web link seen in onPageStarted or shouldOverrideUrlLoading and never
	 * reset; after that, weixin links are swallowed or left to the default handling.
	 */
	boolean wxRedirectHandled = false;

	@SuppressWarnings({})
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceHelper.getIdentifier(this, "R.layout.activity_net"));
		this.cancelButton = findViewById(ResourceHelper
				.getIdentifier(this, "R.id.ml_btn_pay_cancel"));

		this.webView = findViewById(ResourceHelper
				.getIdentifier(this, "R.id.net_webview"));

		WebSettings ws = this.webView.getSettings();
		ws.setJavaScriptEnabled(true);
		// Appends a fixed browser token to the default user agent instead of replacing it.
		ws.setUserAgentString(ws.getUserAgentString() + " OppoBrowser/4.6.5.3");
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setAllowFileAccess(true);
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(false);
		// Every page load goes to the network rather than the cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setDomStorageEnabled(true);
		ws.setGeolocationEnabled(true);
		// Page script reaches the bridge under the name "JavaBind".
		this.webView.addJavascriptInterface(new JavaBind(this),"JavaBind");

		this.webView.setWebViewClient(new NetWebViewClient(this));
		this.webView.setWebChromeClient(new WebChromeClient());

		this.cancelButton.setOnClickListener(new NetCancelClickListener(this));

		// A null or empty extra leaves the WebView blank, with only the cancel button to leave.
		String url = getIntent().getStringExtra("url");

		if (url != null && !url.equals("")) {
			webView.loadUrl(url);
		}
	}

	private final String logTag = "NetActivityUtils";

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			final Uri uri = intent.getData();
			if (uri != null) {
				Log.d(logTag, "url:" + uri.toString());
			}
			if (uri == null) {
				return;
			}
			// With channel 12, any data URI containing "mlp12" closes the screen.
			if (uri.toString().indexOf("mlp" + MLSDK.getInstance().getCurrChannel()) != -1) {
				Log.d("NetActivity", "close NetActivity : " + uri.toString());
				// The WebView is destroyed before finish so no further page callbacks run.
				webView.destroy();
				finish();
			}
		}
	}

	/**
	 * Runs the shell command "pm list package" and matches each line by substring, so "com.a" also
	 * matches "com.ab". It blocks the caller until a match or end of output and returns false on
	 * any exception.
	 */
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
				// Runs on the early return too, ending the child process.
				process.destroy();
			}
		}
		return result;

	}

	/**
	 * Tries the shell listing first, then falls back to the PackageManager list with an exact name
	 * match.
	 */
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

	/**
	 * The pay page's JavaScript object "JavaBind": the page closes the pay screen when it is done.
	 */
	static class JavaBind {
		final NetActivity activity;

		JavaBind(NetActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void close() {
			activity.finish();
		}
	}

	static class NetWebViewClient
	extends WebViewClient {
	final NetActivity activity;

		/**
		 * Only the first weixin URL is handled here: the page is hidden, the URL is launched as a
		 * browsable VIEW intent, and the activity finishes. All other starts go to the default
		 * handling.
		 */
		public void onPageStarted(WebView view, String url, Bitmap favicon){

			if (!(activity.wxRedirectHandled) && (url.startsWith("weixin")))
			{
				activity.wxRedirectHandled = true;
				activity.webView.setVisibility(View.INVISIBLE);
				try
				{
					Log.d("NetActivityUtils", "msg url:"
							+ url);
					if ((url.toLowerCase()
							.startsWith(
									"alipays://platformapi/startApp?"
											.toLowerCase()))
							|| (url.toLowerCase()
									.startsWith(
											"intent://platformapi/startapp?"
													.toLowerCase())))
					{
						if (url.startsWith("intent://platformapi/startapp"))
						{
							url = url
									.replaceFirst(
											"intent://platformapi/startapp\\?",
											"alipays://platformapi/startApp?");
						}
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setData(Uri.parse(url));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);

					activity.startActivity(intent);

					activity.finish();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// A launch failure, such as no app handling the scheme, calls the page's
					// webViewErr with the URL as a quoted JavaScript string.
					activity.webView
							.evaluateJavascript("webViewErr("
									+ JSONObject.quote(url) + ")", null);
				}
			}else{
				super.onPageStarted(view, url, favicon);
			}
		}
		NetWebViewClient(NetActivity activity) {
			super();
			this.activity = activity;
		}

	    	@Override
	    	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
	    		return super.shouldInterceptRequest(view, url);
	    	}

		   /**
		    * Returning true means the client handled the URL itself. An empty URL returns false,
		    * so the WebView loads it normally.
		    */
		   public boolean shouldOverrideUrlLoading(WebView view,
		   String url) {
			   Log.d("NetActivityUtils",
					   "shouldOverrideUrlLoading:" + url);
			   Log.d("NetActivityUtils",
					   "shouldOverrideUrlLoading:");
			   if (url.equals(""))
			   {
				   return false;
			   }
			   try
			   {

				   // The second check has no colon, so any URL starting with "https" stays in the
				   // WebView.
				   if ((!(url.startsWith("http:")))
						   && (!(url.startsWith("https"))))
				   {
					   if ((activity.wxRedirectHandled)
							   && (url.startsWith("weixin")))
					   {
						   return true;
					   }
					   // Marked before the launch is attempted, so even a failed or blocked weixin
					   // launch counts as handled.
					   activity.wxRedirectHandled = true;
					   // WeChat links need the WeChat app; without it the user is told on the main thread
					   if (url.startsWith("weixin") && !NetActivity.isWxInstall(activity))
					   {
						   // The notice runnable receives this client; the WebView does not
						   // navigate.
						   MLSDK.getInstance().runOnMainThread(new WxNotInstalledRunnable(this));
						   return true;
					   }
					   String targetUrl = url;
					   try
					   {
						   Log.d("NetActivityUtils",
								   "msg url:"
										   + targetUrl);

						   if ((targetUrl
								   .toLowerCase()
								   .startsWith(
										   "alipays://platformapi/startApp?"
												   .toLowerCase()))
								   || (targetUrl
								   .toLowerCase()
								   .startsWith(
										   "intent://platformapi/startapp?"
												   .toLowerCase())))
						   {
							   if (targetUrl
									   .startsWith("intent://platformapi/startapp"))
							   {
								   targetUrl = targetUrl
										   .replaceFirst(
												   "intent://platformapi/startapp\\?",
												   "alipays://platformapi/startApp?");
							   }
						   }
						   Intent intent = new Intent(Intent.ACTION_VIEW);

						   intent.setData(Uri.parse(targetUrl));
						   intent.addCategory(Intent.CATEGORY_BROWSABLE);

						   this.activity.startActivity(intent);

						   // Finishing after the hand-off closes the pay screen, which was started
						   // for a result.
						   this.activity.finish();
						   return true;
					   }
					   catch (Exception e)
					   {
						   e.printStackTrace();
						   this.activity.webView
								   .evaluateJavascript("webViewErr("
										   + JSONObject.quote(targetUrl) + ")", null);

						   return true;
					   }
				   }
				   // Web URLs load in this same WebView instead of an external browser.
				   view.loadUrl(url);

				   return true;
			   }
			   catch (Exception e)
			   {
				   Log.d("NetActivityUtils",
						   "msg:" + e.getMessage());
			   }
			   // Reached only when the outer try throws; the WebView then loads the URL itself.
			   return false;
		   }
		   public void onPageFinished(WebView view, String url) {
			   Log.d("NetActivityUtils",
					   "onPageFinished");
			   super.onPageFinished(view, url);
		   }

		   @Deprecated
		   public void onReceivedError(WebView view, int errorCode,
									   String description, String failingUrl) {
			   Log.d("NetActivityUtils",
					   "onReceivedError :shouldOverrideUrlLoading:"
							   + description + "viewgetUrl:" + view.getUrl()
							   + " failingUrl" + failingUrl);
			   super.onReceivedError(view, errorCode, description, failingUrl);
		   }

		   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			    Log.d("NetActivityUtils",
			   			   "onReceivedSslError" + error.getUrl());
			   // The default WebViewClient handling cancels the load on a certificate error.
			   super.onReceivedSslError(view, handler, error);
		   }

	}
}
