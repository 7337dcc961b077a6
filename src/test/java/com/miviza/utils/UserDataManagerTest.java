/*
 * Checks the shared UserDataManager session after a DATA_HALL login: how the auth token falls
 * back, when info is masked, and what logout resets. The test changes the login bean in place and
 * then reads the rules back through the session. The test object itself subscribes to EventBus
 * just before logout, so the only login event it records comes from logout.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miviza.AppDriver;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.login.entity.LoginEntity;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The session the screens share: token fallbacks, the masking rule, and what logout ends. */
@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {

    private BackendStandIn backend;
    private UserDataManager session;
    /**
     * Collects the isLogin value from each ToLoginChangeEntity delivered while this object is
     * registered.
     */
    private final List<Boolean> loginEvents = new ArrayList<>();

    @Subscribe
    public void onLoginChange(ToLoginChangeEntity entity) {
        loginEvents.add(entity.isLogin());
    }

    @Before
    public void logIn() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        session = UserDataManager.getInstance();
    }

    @After
    public void clear() throws Exception {
        EventBus.getDefault().unregister(this);
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void sessionRulesAndLogout() {
        LoginEntity.YytUserBean user = session.getLoginData();
        user.setDzFlag("Y");

        // With no separate auth token set, getAuthToken returns the login token.
        assertEquals(user.getToken(), session.getAuthToken());
        session.setAuthToken("auth-2");
        assertEquals("auth-2", session.getAuthToken());
        // Clearing the auth token brings the fallback to the login token back.
        session.clearAuthToken();
        assertEquals(user.getToken(), session.getAuthToken());
        assertEquals("13800000001", session.getLoginOrRegisterPhoneNumber());

        // dzFlag "Y" masks info only when the user is CRM staff, while "A" masks it whatever the
        // CRM setting.
        assertFalse("flag Y masks only for CRM staff", session.isConcealInfo());
        session.setCrm(true);
        assertTrue(session.isConcealInfo());
        user.setDzFlag("A");
        session.setCrm(false);
        assertTrue("flag A masks for everyone", session.isConcealInfo());

        // Both values are set just before logout, so the checks below show that logout resets
        // them.
        CRMManager.getInstance().setNeedPhotoICCID(true);
        session.setAuthToken("auth-3");
        // Registered this late, the subscriber cannot record the event sent by the login done in
        // setup.
        EventBus.getDefault().register(this);
        session.logout();
        assertFalse(session.isLogined());
        assertFalse(session.isCrm());
        // A missing token and an empty token are treated alike.
        assertEquals("", session.getToken() == null ? "" : session.getToken());
        assertEquals(session.getToken(), session.getAuthToken());
        assertFalse(session.isConcealInfo());
        assertFalse(CRMManager.getInstance().isNeedPhotoICCID());
        // Logout posts exactly one event, and it reports a logged-out state.
        assertEquals(List.of(false), loginEvents);
    }
}
