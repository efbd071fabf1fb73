/*
 * Shows a toast, using the web client's activity as context, saying WeChat must be installed
 * before paying.
 */
package com.melredor;

import android.widget.Toast;

final class WxNotInstalledRunnable implements Runnable {
	final NetActivity.NetWebViewClient client;

	WxNotInstalledRunnable(NetActivity.NetWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		Toast.makeText(client.activity, "未安装微信，请安装微信后再支付", Toast.LENGTH_SHORT).show();
	}
}
