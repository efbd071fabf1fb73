package com.melredor.sdk;

/**
 * Answer of MLSDK.callMethod and MLSDK.getPackageInfo.
 */
public interface MLMethodCallBack {
	/**
	 * Receives the answer as text; PackageInfoRunnable passes JSON.
	 */
	void onCallBack(String result);
}
