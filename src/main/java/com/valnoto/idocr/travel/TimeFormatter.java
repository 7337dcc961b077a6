/*
 * Renders epoch milliseconds as the 14-digit timestamp text used in result records.
 */
package com.valnoto.idocr.travel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    /**
     * yyyyMMddHHmmss in the device's time zone.
     */
    public static String format(long millis) {
        // One SimpleDateFormat per call, as that class is not thread-safe to share.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(millis));
    }
}
