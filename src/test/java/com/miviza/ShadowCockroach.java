package com.miviza;

import com.miviza.crash.Cockroach;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Cockroach keeps the app alive by running a second Looper.loop() inside the main looper. Under
 * Robolectric the main looper is the test's own thread, so that loop would block the test for
 * good: in tests the crash catcher is not installed (robolectric.properties names this shadow).
 */
@Implements(Cockroach.class)
public class ShadowCockroach {

    @Implementation
    protected static void install(Cockroach.ExceptionHandler exceptionHandler) {
    }
}
