/*
 * Checks auto-login when the app restarts with a TOKEN still stored. The shadow geocoder makes
 * every Geocoder name the city that placeDevice last set, so the start can compare the device's
 * city with the account's. Each test logs in, changes what the server or the device holds, and
 * then restarts. The restart clears memory but keeps preferences, opens the 我的 tab and lets the
 * location lookup finish.
 */
package com.miviza.module.accountNumber.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.module.accountNumber.login.dialog.LoginCheckDialog;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Auto-login's rules: a stored TOKEN whose session has ended logs nobody in; an account whose city
 * differs from the device's must confirm by SMS, and closing that check drops the stored TOKEN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class AutoLoginRulesTest {

    /**
     * Replaced in the first test, which restarts the backend partway through.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // No restartProcess here; the next setUp's coldStart does that.
        backend.stop();
    }

    /**
     * restartProcess leaves the stored TOKEN in place, and the one second of looper time lets the
     * fix and its geocoding arrive before the checks.
     */
    private ActivityController<MainActivity> restartAndWaitForTheFix() {
        AccountSupport.restartProcess();
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        AppDriver.advance(1000);
        AppDriver.settle();
        return main;
    }

    @Test
    public void anEndedSessionIsNotRestored() throws Exception {
        // the session was opened, then ended on the server (the backend restarted)
        AccountSupport.logIn(AccountSupport.HALL, false);
        // A new backend holds no session, while the app still stores the TOKEN from the login
        // above.
        backend.stop();
        backend = AppDriver.startBackend();

        restartAndWaitForTheFix();
        // Waiting for this request path proves the restore was actually attempted before the
        // session is found missing.
        AppDriver.waitUntil(() -> "acceptBusiness/loginStateCheck".equals(backend.lastPath()));
        AppDriver.settle();
        assertFalse(UserDataManager.getInstance().isLogined());
    }

    @Test
    public void anotherCityAsksForTheSmsCodeAndClosingItDropsTheToken() {
        // logged in while in 上海市, the next start happens in 北京市
        AccountSupport.placeDevice("上海市", "上海市");
        AccountSupport.logIn(AccountSupport.SHANGHAI_HALL, false);
        // The login happened in 上海市, and the restart happens in 北京市.
        AccountSupport.placeDevice("北京市", "北京市");

        ActivityController<MainActivity> main = restartAndWaitForTheFix();
        AppDriver.waitUntil(() -> AppDriver.dialog(main.get(), LoginCheckDialog.class) != null);
        LoginCheckDialog check = AppDriver.dialog(main.get(), LoginCheckDialog.class);
        // While the SMS check is open, the session is not yet restored.
        assertFalse(UserDataManager.getInstance().isLogined());
        assertNotNull(check.getDialog());

        check.getDialog().findViewById(R.id.ivClose).performClick();
        AppDriver.settle();
        assertFalse(UserDataManager.getInstance().isLogined());
        // storedToken reads an empty default, so "" means the TOKEN key was removed.
        assertEquals("", AccountSupport.storedToken());
    }
}
