/*
 * Stateless helper that builds a Triple-DES key from the caller's string and returns the encrypted
 * text as Base64. Each call creates its own key and cipher, so calls share no state.
 */
package com.zallavia.seaonlie.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES encryption of the request fields the server expects encrypted (passwords, code
 * requests). The key is the 24-character string each caller passes.
 */
public class Des3Util {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    private Des3Util() {
    }

    /**
     * Encrypts the UTF-8 bytes of plainText with the first 24 bytes of key and returns them as
     * Base64 on one line.
     */
    public static String encode(String plainText, String key) {
        try {
            // DESedeKeySpec needs at least 24 key bytes; a shorter key makes it throw, and the
            // catch below turns that into an IllegalStateException.
            DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKey secretKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // PKCS5 padding rounds the output up to whole 8-byte blocks: 10 plaintext bytes give
            // 16 encrypted bytes, which become 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null plainText or key, surfaces as this unchecked
            // exception and never as a return value.
            throw new IllegalStateException("3DES encryption failed", e);
        }
    }
}
