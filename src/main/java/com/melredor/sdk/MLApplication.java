/*
 * Forwards the application's attach, create and configuration-change callbacks to the MLSDK
 * singleton, each only after the framework's own handling through super.
 */
package com.melredor.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The application of the game: hands its lifecycle to MLSDK.
 */
public class MLApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		// super must run first, because the base context cannot be used until it is attached.
		super.attachBaseContext(base);
		MLSDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MLSDK.getInstance().onAppCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MLSDK.getInstance().onAppConfigurationChanged(this, newConfig);
	}
}
