package com.melredor.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melredor.sdk.deviceUtils.OAIDUtils;

import java.util.UUID;

public class PhoneIUtils {
	/**
	 * A new random id, for devices whose ids may not be read; the caller keeps it.
	 */
	public static String getDefaultId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * The IMEI of the slot; without READ_PHONE_STATE the SecurityException goes to the caller.
	 */
	public static String getIMEI(Context context, int slot) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getImei(int) exists only from API 26; slots count from 0.
		return tm.getImei(slot);
	}

	public static String getMsaId() {
		return OAIDUtils.getMsaId();
	}

	public static void initMsaId(Context context) {
		OAIDUtils.initMsaId(context);
	}
}
