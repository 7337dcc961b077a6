/*
 * Checks MyAppUtils.verificationIDCardDate on validity ranges whose end date is set relative to
 * today. An end date within 0 to 30 days is refused with one of two dialogs, and 31 days or a
 * long-term card passes. Input that has no end date to read is refused with no dialog.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.miviza.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** MyAppUtils.verificationIDCardDate: an ID card that ends today, or within 30 days, is refused with a dialog. */
@RunWith(RobolectricTestRunner.class)
public class VerificationIDCardDateTest {

    /**
     * Built again for each test, since JUnit makes a new test object for every test method.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void close() {
        DialogUtils.dismissSelectDialog();
    }

    /**
     * Builds a "start-end" range with a fixed start and an end date N days from today in
     * yyyy.MM.dd; for example, 10 gives today plus 10 days.
     */
    private static String validUntil(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return "2015.03.01-" + new SimpleDateFormat("yyyy.MM.dd").format(c.getTime());
    }

    private boolean check(String validDate) {
        // The dialog record is reset before each check, so dialog() sees only what this call
        // showed.
        ShadowDialog.reset();
        return MyAppUtils.verificationIDCardDate(screen, validDate);
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : String.join("|", AppDriver.visibleTexts(d));
    }

    @Test
    public void expiredAndSoonExpiringCardsAreRefused() {
        assertFalse(check(validUntil(-1)));
        assertTrue(dialog().contains("身份证已过期,需重新上传"));
        // An end date of today counts as expired, not as expiring soon.
        assertFalse("a card ending today has expired", check(validUntil(0)));
        assertTrue(dialog().contains("身份证已过期,需重新上传"));

        assertFalse(check(validUntil(10)));
        assertTrue(dialog().contains("身份证即将过期,请补办后再办理号码,需重新上传"));
        // 30 days left is refused and 31 days passes, so the boundary lies between the two.
        assertFalse("30 days left is still too few", check(validUntil(30)));
        assertTrue(dialog().contains("身份证即将过期"));

        assertTrue(check(validUntil(31)));
        assertEquals(null, dialog());
        assertTrue("a long-term card has no end date to check", check("2015.03.01-长期"));

        // An empty string, or a single date with no range, returns false without a dialog.
        assertFalse("no range read", check(""));
        assertFalse(check("2035.03.01"));
        assertEquals(null, dialog());
    }
}
