package com.melredor;

import android.webkit.JavascriptInterface;

/**
 * The pay page's JavaScript object "JavaBind": the page closes the pay screen when it is done.
 */
class NetActivity$JavaBind {
	final NetActivity activity;

	NetActivity$JavaBind(NetActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void close() {
		activity.finish();
	}
}
