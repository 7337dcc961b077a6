// Stand-in for the unserved Bugly crash reporter (a renamed copy under com.tencent.bugly.idasc):
// keeps the SDK data, user data, user id and strategy; after initCrashReport an uncaught exception
// is written to the log with that data and the strategy callback's extra data, then passed on to
// the previous handler. Nothing is sent anywhere.
package com.tencent.bugly.idasc.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static final Map<String, String> sdkExtraData = new HashMap<>();
    private static final Map<String, String> userData = new HashMap<>();
    private static String userId;
    private static UserStrategy userStrategy;
    private static boolean installed;

    public static void setSdkExtraData(Context context, String sdkAppId, String sdkVersion) {
        synchronized (sdkExtraData) {
            sdkExtraData.put(sdkAppId, sdkVersion);
        }
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (userData) {
            userData.put(key, value);
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        userStrategy = strategy;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    Map<String, String> extra = null;
                    UserStrategy strategy = userStrategy;
                    if (strategy != null && strategy.callback != null) {
                        extra = strategy.callback.onCrashHandleStart(CrashHandleCallback.CRASHTYPE_JAVA_CRASH,
                                e.getClass().getName(), e.getMessage(), Log.getStackTraceString(e));
                    }
                    Log.e(TAG, "crash: userId=" + userId + " version=" + (strategy != null ? strategy.appVersion : null)
                            + " sdk=" + sdkExtraData + " userData=" + userData + " extra=" + extra, e);
                } catch (Throwable ignored) {
                    // reporting must never hide the crash itself
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static class UserStrategy {
        CrashHandleCallback callback;
        String appVersion;
        String appChannel;
        String appPackageName;

        public UserStrategy(Context context) {
        }

        public synchronized void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }

    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;

        /** Extra key/values to attach to the crash report; null for none. */
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
