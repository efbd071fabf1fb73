package com.melredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melredor.sdk.MLSDK;

import org.json.JSONObject;

class NetActivity$NetWebViewClient
extends WebViewClient {
final NetActivity activity;

	public void onPageStarted(WebView view, String url, Bitmap favicon){

		if (!(activity.wxRedirectHandled) && (url.startsWith("weixin")))
		{
			activity.wxRedirectHandled = true;
			activity.webView.setVisibility(4);
			try
			{
				Intent intent;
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
				intent = new Intent(
						"android.intent.action.VIEW");

				intent.setData(Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);

				activity.startActivity(intent);

				activity.finish();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				activity.webView
						.evaluateJavascript("webViewErr("
								+ JSONObject.quote(url) + ")", null);
			}
		}else{
			super.onPageStarted(view, url, favicon);
		}
	}
	NetActivity$NetWebViewClient(NetActivity paramNetActivity) {
		super();
		this.activity = paramNetActivity;
	}

    	@Override
    	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    		return super.shouldInterceptRequest(view, url);
    	}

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

			   if ((!(url.startsWith("http:")))
					   && (!(url.startsWith("https"))))
			   {
				   String packageName;
				   if ((activity.wxRedirectHandled)
						   && (url.startsWith("weixin")))
				   {
					   return true;
				   }
				   activity.wxRedirectHandled = true;
				   // WeChat links need the WeChat app; without it the user is told on the main thread
				   if (url.startsWith("weixin") && !NetActivity.isWxInstall(activity))
				   {
					   MLSDK.getInstance().runOnMainThread(new WxNotInstalledRunnable(this));
					   return true;
				   }
				   packageName = url;
				   while (true)
				   {
					   Intent intent;
					   try
					   {
						   Log.d("NetActivityUtils",
								   "msg url:"
										   + packageName);

						   if ((packageName
								   .toLowerCase()
								   .startsWith(
										   "alipays://platformapi/startApp?"
												   .toLowerCase()))
								   || (packageName
								   .toLowerCase()
								   .startsWith(
										   "intent://platformapi/startapp?"
												   .toLowerCase())))
						   {
							   if (packageName
									   .startsWith("intent://platformapi/startapp"))
							   {
								   packageName = packageName
										   .replaceFirst(
												   "intent://platformapi/startapp\\?",
												   "alipays://platformapi/startApp?");
							   }
						   }
						   intent = new Intent(
								   "android.intent.action.VIEW");

						   intent.setData(Uri.parse(packageName));
						   intent.addCategory(Intent.CATEGORY_BROWSABLE);

						   this.activity.startActivity(intent);

						   this.activity.finish();
						   return true;
					   }
					   catch (Exception e)
					   {
						   e.printStackTrace();
						   this.activity.webView
								   .evaluateJavascript("webViewErr("
										   + JSONObject.quote(packageName) + ")", null);

						   return true;
					   }
				   }
			   }
			   view.loadUrl(url);

			   return true;
		   }
		   catch (Exception e)
		   {
			   Log.d("NetActivityUtils",
					   "msg:" + e.getMessage());
		   }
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
		   super.onReceivedSslError(view, handler, error);
	   }

}
