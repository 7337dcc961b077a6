package com.valnoto.idocr.travel;

import android.util.Log;

/**
 * Log output of the reader, one tag per kind: DEBUG for details, FLOW for the steps of a read,
 * TAG_CARD for card data, TAG_DEBUG for commands and the delay test.
 */
public class LogUtil {
    public static final String DEBUG = "IdOcrSdk";
    public static final String FLOW = "IdOcrSdk_flow";
    public static final String TAG_CARD = "IdOcrSdk_card";
    public static final String TAG_DEBUG = "IdOcrSdk_debug";

    public static void log(String msg, String tag) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(Throwable e) {
        Log.e(DEBUG, String.valueOf(e), e);
    }
}
