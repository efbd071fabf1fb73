/*
 * Two string checks: null-or-empty by length, so whitespace counts as content, and whether
 * org.json parses the text as an object.
 */
package com.melredor.sdk.utils;

import org.json.JSONObject;

public class StringUtils {
	public static boolean isNullorEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isJsonObject(String str) {
		try {
			new JSONObject(str);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
