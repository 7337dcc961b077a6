/*
 * Builds a random 16-character key from 62 letters and digits, drawing each character uniformly
 * with SecureRandom; 16 draws give about 95 bits (16 × log2 62 ≈ 95.3).
 */
package com.tencent.cloud.huiyansdknfc;

import java.security.SecureRandom;

/**
 * A fresh 16-character key (AES-128) for one request.
 */
public class AesKeyGenerator {
    private static final char[] CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate() {
        char[] key = new char[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = CHARS[RANDOM.nextInt(CHARS.length)];
        }
        return new String(key);
    }
}
