/*
 * Encrypts a string with AES in CBC mode, using the key and IV held in this class, and returns
 * Base64 text on one line.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request parameters: AES/CBC/PKCS5Padding with the app's key and IV, output in
 * Base64 without line breaks.
 */
public class AESUtils {

    private static final String KEY = "zbNwYfsfaLnuJjf1";
    private static final String IV = "zbOnCloudAesIv01";

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            // PKCS5 padding always adds at least one byte and rounds the UTF-8 bytes up to a
            // 16-byte block. For example, 5 bytes become 16 and encode to 24 Base64 characters,
            // while 16 bytes become 32.
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null text, reaches the caller as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
