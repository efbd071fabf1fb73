/*
 * Read-only view over a string map of settings, with typed getters that trim before parsing.
 */
package com.melredor.sdk;

import java.util.Map;

/**
 * The settings read from melredor_developer_config.properties.
 */
public class MLSDKParams {
	private Map<String, String> configs;

	public MLSDKParams(Map<String, String> configs) {
		this.configs = configs;
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getString(String key) {
		return configs.get(key);
	}

	public int getInt(String key) {
		// A missing key throws; " 12 " gives 12, and "12a" throws NumberFormatException.
		return Integer.parseInt(getString(key).trim());
	}

	public boolean getBoolean(String key) {
		// A missing key throws; any value other than "true", in any case, gives false.
		return Boolean.parseBoolean(getString(key).trim());
	}
}
