/*
 * Mutable string map of role fields. setParam overwrites an existing key, and the getter returns
 * the live map, so changes made through it appear in later reads and in toString.
 */
package com.melredor.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Role data the game reports (eventName, roleId, serverId ...).
 */
public class MLUserExtraData {
	private Map<String, String> mapUserExtraData = new HashMap<String, String>();

	public void setParam(String key, String value) {
		mapUserExtraData.put(key, value);
	}

	public Map<String, String> getMapUserExtraData() {
		return mapUserExtraData;
	}

	@Override
	public String toString() {
		return mapUserExtraData.toString();
	}
}
