package com.tencent.cloud.huiyansdknfc;

import android.content.Context;

/**
 * Settings of the event reports of one session: environment, whether they are logged, and the
 * order number they belong to.
 */
public class ReportManager {
    static Context context;
    static boolean sitEnv;
    static boolean enableLog;
    static String orderNo;

    public static void init(Context context, boolean sitEnv, boolean enableLog, String orderNo) {
        ReportManager.context = context.getApplicationContext();
        ReportManager.sitEnv = sitEnv;
        ReportManager.enableLog = enableLog;
        ReportManager.orderNo = orderNo;
    }
}
