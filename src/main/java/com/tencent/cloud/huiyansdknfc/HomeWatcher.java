/*
 * Registers one broadcast receiver for the close-system-dialogs action on the given context and
 * maps its reason extra to the two listener calls; start() and stop() pair the register and
 * unregister steps, and the pair can be repeated.
 */
package com.tencent.cloud.huiyansdknfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells the listener when the user presses the home key (onHomePressed) or opens the recent apps
 * (onHomeDismissed), from the system's close-system-dialogs broadcast.
 */
public class HomeWatcher {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private Listener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A second start() while registered returns early, so the receiver is never registered twice.
     */
    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // The listener is read on each broadcast, so setListener works before or after
                // start(); broadcasts with no reason, or with a reason other than the two handled,
                // are ignored.
                if (reason == null || listener == null) {
                    return;
                }
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    listener.onHomePressed();
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    listener.onHomeDismissed();
                }
            }
        };
        context.registerReceiver(receiver, filter);
    }

    public void stop() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not registered any more
            }
            // Cleared even when unregistering threw, so the next start() builds and registers a
            // new receiver.
            receiver = null;
        }
    }

    public interface Listener {
        void onHomePressed();

        void onHomeDismissed();
    }
}
