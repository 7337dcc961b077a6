package com.valnoto.idocr.travel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * SHA-256 of the bytes, as upper-case hex.
     */
    public static String hash(byte[] data) {
        try {
            return ByteUtil.toHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
