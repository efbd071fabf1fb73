package com.solnomex.account;

/**
 * The request signature, computed in the native library MLFunc (src/main/c/MLFunc.c).
 */
public class MLFunc {
	/**
	 * Lowercase hex MD5 of the UTF-8 bytes of the input.
	 */
	public static native String getSolnomexSign(String input);
}
