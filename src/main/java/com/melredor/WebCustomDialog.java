/*
 * Builder.createCommon assembles the dialog: a window with no title holding a JavaScript-enabled
 * WebView, a bridge object exposed to the page, a close button, and a dismiss listener that is the
 * only place the callback fires. Both ways of closing only dismiss the dialog; the shared result
 * field carries what the page passed.
 */
package com.melredor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melredor.sdk.MLMethodCallBack;
import com.melredor.sdk.MLSDK;
import com.melredor.sdk.utils.ResourceHelper;

/**
 * The page of MLSDK.callMethod: the cached query "webContentData" at ML_URL + "/v3/custom". The page
 * closes it with JavaBind.close(result); the close button closes it with "". Either way the
 * callback gets the result.
 */
public class WebCustomDialog extends Dialog {

	public WebCustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private MLMethodCallBack cb;
		/**
		 * Written by the bridge's close and read in onDismiss; it stays "" when the page never
		 * calls close.
		 */
		String result = "";

		public Builder(Context context, MLMethodCallBack cb) {
			this.context = context;
			this.cb = cb;
		}

		@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
		public Dialog createCommon() {
			final WebCustomDialog dialog = new WebCustomDialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(ResourceHelper.getIdentifier(context, "R.layout.ml_web_page"));
			WebView webView = dialog.findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_web_webview"));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient());
			webView.addJavascriptInterface(new Object() {
				@JavascriptInterface
				public void close(String data) {
					result = data;
					dialog.dismiss();
				}
			}, "JavaBind");
			dialog.findViewById(ResourceHelper.getIdentifier(context, "R.id.ml_web_close"))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			// Because the callback is routed through dismissal, it fires once for each dismiss
			// whatever closed the dialog, including a cancel with the back key.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					cb.onCallBack(result);
				}
			});
			// The page starts loading before the dialog is shown; the caller still has to show the
			// returned Dialog.
			webView.loadUrl(MLSDK.getInstance().getMainURL() + "/v3/custom?"
					+ MLSDK.getInstance().getCache("webContentData"));
			return dialog;
		}
	}
}
