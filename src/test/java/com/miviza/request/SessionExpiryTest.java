package com.miviza.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.module.accountNumber.login.DelectAccountActivity;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * NetworkUtils' check-login chain and DefaultObserver's answer to it: a request that needs a login
 * first checks the session; an ended session logs the app out and offers a new login ("登录失效"),
 * and with no login at all the request is not sent and the user is asked to log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class SessionExpiryTest {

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
    public void anEndedSessionLogsOutAndAFurtherRequestAsksForALogin() throws Exception {
        AccountSupport.logIn(AccountSupport.HALL, false);
        DelectAccountActivity screen = Robolectric.buildActivity(DelectAccountActivity.class).setup().get();
        // the session ends on the server (logged out elsewhere)
        StandInCall.<Response>run(o -> HttpUtils.logout(AccountSupport.HALL, "A", null, null, null, o)).reply();
        int requests = backend.requestCount();

        ((EditText) screen.findViewById(R.id.etName)).setText(AccountSupport.HALL_NAME);
        ((EditText) screen.findViewById(R.id.etIDCard)).setText(AccountSupport.HALL_ID_NUMBER);
        screen.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(() -> AccountSupport.showingDialog() != null
                && AppDriver.visibleTexts(AccountSupport.showingDialog()).contains("登录失效,请重新登录"));
        // only the state check went out, not the cancellation
        assertEquals(requests + 1, backend.requestCount());
        assertEquals("acceptBusiness/loginStateCheck", backend.lastPath());
        assertFalse(UserDataManager.getInstance().isLogined());
        assertEquals("", AccountSupport.storedToken());

        Dialog relogin = AccountSupport.showingDialog();
        AccountSupport.clickText(relogin.getWindow().getDecorView(), "确定");
        Intent next = AppDriver.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login", false));

        // still on the form, now logged out: the request is not sent, the user is asked to log in
        ShadowToast.reset();
        screen.findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle();
        assertEquals("请登录后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(requests + 1, backend.requestCount());
    }
}
