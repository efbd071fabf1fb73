/*
 * Hooks a component implements to follow the application's create, attach and configuration
 * callbacks.
 */
package com.melredor.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface MLApplicationListener {
	void onProxyCreate();

	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);
}
