package com.melredor.sdk.utils;

import com.melredor.sdk.MLSDK;
import com.melredor.sdk.MLSDKParams;

public class ThirdGetParamsTool {
	/**
	 * True when the settings say an external SDK supplies the access token (ML_ExtSdk).
	 */
	public static boolean isContainExtSdk() {
		MLSDKParams params = MLSDK.getInstance().getSDKParams();
		// False when no params are loaded or the key is absent, so getBoolean is only asked for a
		// key that exists.
		return params != null && params.contains("ML_ExtSdk") && params.getBoolean("ML_ExtSdk");
	}
}
