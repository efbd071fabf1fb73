/*
 * Shows a web page in a WebView under a title bar. onCreate asks the overridable pageUrl and
 * pageTitle hooks, so subclasses such as CustomerServiceActivity change only where the URL and
 * title come from. The activity is also the close button's click handler, and that handler
 * finishes the screen.
 */
package com.melredor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melredor.sdk.utils.ResourceHelper;

/**
 * A web page (extras url, title) under a title bar with a close button.
 */
public class NetMessageActivity extends MLBaseActivity implements View.OnClickListener {

	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getIdentifier(this, "R.layout.ml_web_page"));
		webView = findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_web_webview"));
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		((TextView) findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_web_title"))).setText(pageTitle());
		findViewById(ResourceHelper.getIdentifier(this, "R.id.ml_web_close")).setOnClickListener(this);
		String url = pageUrl();
		// A null or empty URL leaves the page blank instead of being loaded.
		if (url != null && !url.equals("")) {
			webView.loadUrl(url);
		}
	}

	String pageUrl() {
		return getIntent().getStringExtra("url");
	}

	String pageTitle() {
		return getIntent().getStringExtra("title");
	}

	public void onClick(View v) {
		finish();
	}
}
