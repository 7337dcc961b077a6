/*
 * Checks a session across a restart and through logout. The first test logs in, keeps the stored
 * token, restarts the process and lets Main log in again by itself. The second test logs out from
 * the 我的 tab and checks that memory, storage and the tab's views all return to the logged-out
 * state. Both rely on setUp's cold start and backend.
 */
package com.miviza.module.accountNumber.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 and 5: the next start logs in by itself with the stored TOKEN; 退出登录 on the 我的 tab
 * ends the session on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class SessionJobsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theNextStartLogsInWithTheStoredToken() {
        AccountSupport.logIn(AccountSupport.HALL, false);
        // The token is read before the restart so the auto-login can be checked against it.
        String token = AccountSupport.storedToken();

        AccountSupport.restartProcess();
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        // Right after the restart there is no session yet; it comes only after the wait below.
        assertFalse(UserDataManager.getInstance().isLogined());
        // the city is not known yet: MainActivity's auto-login waits a second for a location fix
        AppDriver.advance(1000);
        AppDriver.waitUntil(() -> UserDataManager.getInstance().isLogined());

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // An equal token shows that the stored session was reused rather than a new one issued.
        assertEquals(token, UserDataManager.getInstance().getToken());
        assertEquals(AccountSupport.HALL, UserDataManager.getInstance().getLoginData().getPhoneNumber());
        // Main is paused and resumed before the check, so its views are read after a resume with
        // the session set.
        main.pause().resume();
        AppDriver.settle();
        assertEquals(View.GONE, main.get().findViewById(R.id.vNotLogin).getVisibility());
    }

    @Test
    public void logoutOnTheMyTabEndsTheSessionOnTheDevice() {
        AccountSupport.logIn(AccountSupport.HALL, false);
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        AppDriver.settle();
        // The logout button shows only while a session exists.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnOutLogin).getVisibility());

        main.get().findViewById(R.id.btnOutLogin).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(AccountSupport.showingDialog()).contains("是否退出登录"));
        AccountSupport.clickText(AccountSupport.showingDialog().getWindow().getDecorView(), "确定");

        assertFalse(UserDataManager.getInstance().isLogined());
        // Logout empties the stored token as well as the in-memory session.
        assertEquals("", AccountSupport.storedToken());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.vNotLogin).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.vContentParent).getVisibility());
    }
}
