/*
 * Keeps strings in one process-wide concurrent map, each under the text store + "/" + key.
 */
package com.valnoto.idocr.travel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept for the running app, grouped by store name.
 */
public class StorageUtil {
    public static final String TOKEN_KEY = "token";
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static void save(String store, String key, String value) {
        String k = store + "/" + key;
        // ConcurrentHashMap rejects null values, so a null value removes the key instead.
        if (value == null) {
            VALUES.remove(k);
        } else {
            VALUES.put(k, value);
        }
    }
}
