/*
 * Static helpers that read the network state, the Android ID, the Wi-Fi MAC address, the package's
 * name, label and version, asset property files, and a channel marker inside the installed APK.
 * Most of them catch their failures and return a fallback instead (empty string, 0, an empty map),
 * so callers should treat those values as unknown.
 */
package com.melredor.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Device, package and settings helpers of the SDK.
 */
public class MLSDKTools {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return info != null && info.isConnected();
	}

	public static String GetNetworkType(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		// Returns an empty string, not null, when no network is active; otherwise it returns a
		// type name such as WIFI or MOBILE.
		return info == null ? "" : info.getTypeName();
	}

	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null both when the service is missing and when no network is active; the two
		// public callers both handle that.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static String getAndroidID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getMac() {
		try {
			// Only the interface named wlan0 counts. Each byte becomes two lowercase hex digits
			// joined by colons, so bytes 0x0a and 0xff give "0a:ff".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned when no wlan0 interface reports an address or when enumerating the interfaces
		// fails.
		return "";
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			// Any lookup failure becomes null, which the two version getters turn into 0 and "".
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getAppVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * Reads a properties file from the assets; a missing file gives an empty map.
	 */
	public static Map getAssetPropConfig(Context context, String file) {
		// The raw Map return type lets callers assign the result to Map<String,String> without a
		// cast.
		Map<String, String> map = new HashMap<String, String>();
		try {
			InputStream in = context.getAssets().open(file);
			Properties props = new Properties();
			props.load(in);
			in.close();
			for (String key : props.stringPropertyNames()) {
				map.put(key, props.getProperty(key));
			}
		} catch (Exception e) {
			com.melredor.sdk.log.LogUtil.d("no asset config " + file);
		}
		return map;
	}

	/**
	 * The logic channel is the name of an APK entry META-INF/&lt;prefix&gt;NNN; "" when there is none.
	 */
	public static String getLogicChannel(Application application, String prefix) {
		// With prefix "abc_", the entry META-INF/abc_012 gives "012"; the first matching entry in
		// zip order wins.
		String start = "META-INF/" + prefix;
		try {
			ZipFile zip = new ZipFile(application.getApplicationInfo().sourceDir);
			try {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					String name = entries.nextElement().getName();
					if (name.startsWith(start)) {
						return name.substring(start.length());
					}
				}
			} finally {
				// Because the close is in finally, it also runs on the early return from inside
				// the loop.
				zip.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static boolean isNullOrEmpty(String str) {
		// Strings of only whitespace count as empty, so "  " gives true.
		return str == null || str.trim().length() == 0;
	}
}
