/*
 * Process-wide singleton that reads asset property files and builds plugins by reflection.
 * loadPluginInfo must run first: it stores the Activity and replaces the map from type to class
 * name that initPlugin looks up, and until then that map is empty, so every initPlugin returns
 * null. getSDKParams and getMetaData read settings without using that state.
 */
package com.melredor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melredor.sdk.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the settings and builds the configured plugins (melredor_plugin_config.properties:
 * plugin type = class name).
 */
public class MLPluginFactory {
	private static MLPluginFactory instance;
	private Map<String, String> supportedPlugins = new HashMap<String, String>();
	private Activity activity;

	private MLPluginFactory() {
	}

	public static MLPluginFactory getInstance() {
		if (instance == null) {
			instance = new MLPluginFactory();
		}
		return instance;
	}

	public MLSDKParams getSDKParams(Context context) {
		return new MLSDKParams(MLSDKTools.getAssetPropConfig(context, "melredor_developer_config.properties"));
	}

	public Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				return info.metaData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Used when the lookup throws or the app declares no meta-data, so callers never receive
		// null.
		return new Bundle();
	}

	public void loadPluginInfo(Activity activity) {
		this.activity = activity;
		supportedPlugins = MLSDKTools.getAssetPropConfig(activity, "melredor_plugin_config.properties");
	}

	/**
	 * Builds the plugin of the given type with its (Activity) constructor; null when none is
	 * configured or it cannot be built.
	 */
	public Object initPlugin(int type) {
		// Keys are the type number as text; for example, type 1 looks up "1".
		String name = supportedPlugins.get(String.valueOf(type));
		if (name == null) {
			LogUtil.d("no plugin of type " + type);
			return null;
		}
		try {
			// The value is trimmed because Properties keeps trailing spaces. The class needs a
			// public constructor that takes an Activity, and it receives the stored activity.
			return Class.forName(name.trim()).getConstructor(Activity.class).newInstance(activity);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
