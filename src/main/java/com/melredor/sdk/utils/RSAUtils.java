/*
 * Encrypts a string with an RSA public key given as Base64 text, returning Base64 with no line
 * breaks; key parsing, padding and encoding all sit in one try, so any error comes back as null.
 */
package com.melredor.sdk.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
	/**
	 * RSA/ECB/PKCS1Padding with the Base64 (X.509) public key; the result is Base64. Null on
	 * failure.
	 */
	public static String encrypt(String data, String publicKey, String charset) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// PKCS#1 v1.5 padding allows at most the key size minus 11 bytes, e.g. 245 bytes for a
			// 2048-bit key; longer input throws and yields null.
			return Base64.encodeToString(cipher.doFinal(data.getBytes(charset)), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
