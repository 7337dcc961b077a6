/*
 * Sets up the crash-reporting library for the application: init() builds a user strategy with
 * channel, package and version, tags reports with fixed user data, then starts reporting. It also
 * registers a crash callback that copies every "wb_version_" meta-data entry from the app manifest
 * into each report. setUserId() passes a user id straight through to the library.
 */
package com.tencent.cloud.huiyansdknfc.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.bugly.idasc.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class CrashReportInitializer implements CrashService {
    @Override
    public void init(Context context) {
        // The application context is used throughout, so the callback registered below never keeps
        // a shorter-lived context such as an Activity alive.
        final Context appContext = context.getApplicationContext();

        // Keep this version string in step with the one passed to setAppVersion below.
        CrashReport.setSdkExtraData(appContext, "YOUR_BUGLY_APP_ID", "v2.0.11");
        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);

        // Attaches the app's "wb_version_*" meta-data entries to each crash report
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            // Runs when a crash is handled and returns extra key/value pairs for the report;
            // synchronized so crashes on two threads build their maps one at a time.
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                                        String errorStack) {
                Map<String, String> map = new HashMap<>();
                try {
                    Bundle bundle = appContext.getPackageManager()
                        .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle != null) {
                        for (String key : bundle.keySet()) {
                            if (key != null && key.startsWith("wb_version_")) {
                                // Bundle.getString yields null for a non-string value, so such
                                // keys are still added, with a null value.
                                String value = bundle.getString(key);
                                map.put(key, value);
                            }
                        }
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // If the package cannot be found, the map is returned empty and the report
                    // goes out without version extras.
                    e.printStackTrace();
                }
                return map;
            }
        });

        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion("v2.0.11");

        CrashReport.putUserData(appContext, "wbnfc", "pro");

        // Called only after every setting is on the strategy, because the strategy object is
        // handed to the library here.
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @Override
    public void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
