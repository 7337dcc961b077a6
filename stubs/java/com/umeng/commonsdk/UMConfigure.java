// Stand-in for Umeng common 9.5.6 (com.umeng.umsdk:common): the served classes carry bytecode
// without stack map frames and fail verification under Robolectric (VerifyError in
// UMConfigure.checkShareSdk). Keeps the settings of the analytics SDK; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled = false;
    static String appKey;
    static String channel;
    static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before privacy consent: keeps app key and channel, collects nothing. */
    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
        if (logEnabled) {
            Log.i("UMConfigure", "preInit appKey=" + key + " channel=" + ch);
        }
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
        initialized = true;
        if (logEnabled) {
            Log.i("UMConfigure", "init appKey=" + key + " channel=" + ch + " deviceType=" + deviceType);
        }
    }

    public static boolean isInit() {
        return initialized;
    }
}
