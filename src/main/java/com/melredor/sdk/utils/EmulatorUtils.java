/*
 * Guesses that the device is an emulator from its build properties: a generic fingerprint, an
 * emulator model name, or goldfish or ranchu hardware.
 */
package com.melredor.sdk.utils;

import android.content.Context;
import android.os.Build;

public class EmulatorUtils {
	public static boolean isEmulator(Context context) {
		return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.equals("goldfish")
				|| Build.HARDWARE.equals("ranchu");
	}
}
