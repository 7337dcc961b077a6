// Stand-in for Umeng analytics in Umeng common 9.5.6 (com.umeng.umsdk:common): the served classes
// fail bytecode verification under Robolectric. Keeps the session settings; an error report is
// written to the log once UMConfigure.init has run. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static long sessionContinueMillis = 30000L;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setSessionContinueMillis(long interval) {
        sessionContinueMillis = interval;
    }

    public static void reportError(Context context, Throwable e) {
        if (UMConfigure.isInit() && e != null) {
            Log.e("MobclickAgent", "reportError", e);
        }
    }
}
