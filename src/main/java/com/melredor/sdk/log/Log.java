package com.melredor.sdk.log;

/**
 * The SDK's log, over android.util.Log.
 */
public class Log {
	public static void d(String tag, String msg) {
		// Always writes, unlike LogUtil.d, which only writes in debug mode.
		android.util.Log.d(tag, msg);
	}
}
