/*
 * Compares the activity names declared in the app's manifest with a fixed list the SDK needs, and
 * logs each one that is absent.
 */
package com.melredor.sdk.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.melredor.sdk.log.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class ActivityCheckUtils {
	/**
	 * Fully qualified class names, compared exactly with ActivityInfo.name.
	 */
	private static final String[] SDK_ACTIVITIES = {"com.melredor.RealNameActivity", "com.melredor.NetActivity",
			"com.melredor.NetMessageActivity", "com.melredor.CustomerServiceActivity",
			"com.melredor.sdk.ball.XFCenterActivity", "com.solnomex.account.BindAccountActivity",
			"com.solnomex.account.HwNoticeActivity"};

	/**
	 * Logs each SDK activity that the manifest does not declare; true when all are there.
	 */
	public static boolean isAllActivityCopy(Activity activity) {
		Set<String> declared = new HashSet<String>();
		try {
			ActivityInfo[] infos = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					PackageManager.GET_ACTIVITIES).activities;
			// activities is null when the manifest declares none. The resulting exception is
			// caught and the set stays empty, so every name is reported missing.
			for (ActivityInfo info : infos) {
				declared.add(info.name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean all = true;
		// The loop does not stop at the first miss, so one call logs every absent activity.
		for (String name : SDK_ACTIVITIES) {
			if (!declared.contains(name)) {
				LogUtil.e("activity not declared in AndroidManifest.xml: " + name);
				all = false;
			}
		}
		return all;
	}
}
