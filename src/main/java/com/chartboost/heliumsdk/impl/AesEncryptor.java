package com.chartboost.heliumsdk.impl;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the game's key; the result is Base64 without line breaks.
 */
public class AesEncryptor {
    private static final byte[] KEY = "AES_KEY_PLACEHLD".getBytes();
    private final Cipher cipher;

    public AesEncryptor() throws Exception {
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
    }

    public String encrypt(byte[] plain) throws Exception {
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
