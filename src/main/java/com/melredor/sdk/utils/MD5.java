/*
 * Each of the 16 digest bytes becomes two hex digits, so the result is always 32 characters long;
 * a failure is rethrown unchecked.
 */
package com.melredor.sdk.utils;

import java.security.MessageDigest;

public class MD5 {
	/**
	 * Lowercase hex MD5 of the UTF-8 bytes.
	 */
	public static String toMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
