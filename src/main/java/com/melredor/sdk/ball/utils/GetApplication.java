package com.melredor.sdk.ball.utils;

import android.app.Application;

import com.melredor.sdk.MLSDK;

public class GetApplication {

	/**
	 * The application the SDK was started with, else that of the current game activity.
	 */
	public static Application get() {
		Application application = MLSDK.getInstance().getApplication();
		if (application == null) {
			// Falls back to the current activity's application when MLSDK holds none.
			application = MLSDK.getInstance().getContext().getApplication();
		}
		return application;
	}
}
