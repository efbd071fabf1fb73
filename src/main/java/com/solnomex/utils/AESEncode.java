package com.solnomex.utils;

import android.util.Base64;

import com.melredor.sdk.MLSDK;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5) of the saved account data. The key is the MD5 of the app key; the answer is
 * Base64 of the random IV followed by the cipher text.
 */
public class AESEncode {

    public String encrypt(String data) throws Exception {
        // MD5 gives 16 bytes, so this is AES-128. The same app key is needed to read the data
        // back.
        byte[] key = MessageDigest.getInstance("MD5").digest(
                MLSDK.getInstance().getAppKey().getBytes("UTF-8"));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        // A fresh IV each call makes equal inputs differ. The output is 16 IV bytes, then the
        // cipher text padded to 16: 20 input bytes give 32, so 48 bytes and 64 Base64 characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
