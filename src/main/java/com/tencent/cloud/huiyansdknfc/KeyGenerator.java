package com.tencent.cloud.huiyansdknfc;

/**
 * Key for the result upload of NfcActivity; same form as the login key.
 */
public class KeyGenerator {

    public static String generate() {
        return AesKeyGenerator.generate();
    }
}
