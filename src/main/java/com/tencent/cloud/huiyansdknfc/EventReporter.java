/*
 * Writes each session event as one debug line in the SDK log, tagged with the scene tag from
 * SceneTracker and the order number from ReportManager, so both should be set first or the line
 * shows null for them.
 */
package com.tencent.cloud.huiyansdknfc;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdknfc.tracker.SceneTracker;

import java.util.Properties;

/**
 * Records the session's events (login, parameter errors) under its scene tag, in the SDK log.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile EventReporter instance;

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * label and properties may be null.
     */
    public void trackEvent(Context context, String eventId, String label, Properties properties) {
        WLogger.d(TAG, "event " + eventId
                + " scene=" + SceneTracker.getInstance().getSceneTag()
                + " order=" + ReportManager.orderNo
                + (label != null ? " label=" + label : "")
                + (properties != null ? " " + properties : ""));
    }
}
