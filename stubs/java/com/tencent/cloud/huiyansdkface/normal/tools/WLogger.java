// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the SDK's logger, writing to the Android log while enabled.
package com.tencent.cloud.huiyansdkface.normal.tools;

import android.util.Log;

public class WLogger {

    private static boolean enable = true;
    private static String tagPrefix = "";
    private static String logFileName;

    public static void setEnable(boolean isEnable, String prefix) {
        enable = isEnable;
        tagPrefix = prefix == null ? "" : prefix;
    }

    /** Name of the local log file of this run. */
    public static void localLogFileName(String name) {
        logFileName = name;
    }

    private static String tag(String tag) {
        return tagPrefix.isEmpty() ? tag : tagPrefix + "-" + tag;
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enable) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enable) {
            Log.w(tag(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }
}
