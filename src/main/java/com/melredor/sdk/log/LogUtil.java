package com.melredor.sdk.log;

import android.util.Log;

/**
 * The SDK's own log under the tag MLSDK; d is written only in debug mode.
 */
public class LogUtil {
	private static final String TAG = "MLSDK";
	public static boolean isDebug = false;

	public static void d(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}

	public static void e(String msg) {
		// Errors are written even when isDebug is false.
		Log.e(TAG, msg);
	}
}
