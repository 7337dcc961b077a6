/*
 * Drives the two login paths end to end: each test opens Main on the 我的 tab, clicks the phone or
 * CRM entry, builds LoginActivity from the intent Main started, and submits credentials to the
 * backend that setUp started. It then checks UserDataManager's session and the stored token.
 * backOnMain waits for the running Main to turn to its home tab, hands it the login's intent and
 * lets the delayed work run. Only after that can the tests switch tabs and read what each tab
 * shows. setUp's cold start runs before the backend starts, and tearDown stops the backend after
 * every test.
 */
package com.miviza.module.accountNumber.login;

import static com.miviza.module.accountNumber.AccountSupport.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3 and 4: logging in from the 我的 tab with a phone number and password, or as CRM staff.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class LoginJobsTest {

    /**
     * Each test gets a new backend from setUp, and tearDown stops it.
     */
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
    public void phoneLoginFromTheMyTabOpensMainLoggedIn() {
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        // The not-logged-in panel must show before the click, so the later GONE check proves the
        // login changed it.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.vNotLogin).getVisibility());
        main.get().findViewById(R.id.vPhoneLoginParent).performClick();
        Intent toLogin = AppDriver.nextStarted(main.get());
        // Robolectric does not launch the activities an activity starts, so the test builds the
        // login screen from this intent itself.
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        AppDriver.settle();
        // The phone hint shows that the intent opened the phone variant of the screen rather than
        // the CRM one.
        assertEquals("请输入注册手机号码", ((EditText) login.findViewById(R.id.etUsername)).getHint().toString());
        // A wrong password goes first; the test waits for its error toast and checks that no
        // session was set, then retries on the same screen.
        AccountSupport.submitLogin(login, AccountSupport.HALL, "abc54321");
        AppDriver.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataManager.getInstance().isLogined());
        AccountSupport.submitLogin(login, AccountSupport.HALL, PASSWORD);
        // The screen finishing itself marks success, and only then are the toast and the next
        // intent read.
        AppDriver.waitUntil(() -> login.isFinishing());

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent toMain = AppDriver.nextStarted(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(UserDataManager.getInstance().isLogined());
        assertFalse(UserDataManager.getInstance().isCrm());
        assertEquals(AccountSupport.HALL, UserDataManager.getInstance().getLoginData().getPhoneNumber());
        // the session is kept for the next start
        assertFalse(AccountSupport.storedToken().isEmpty());
        assertEquals(UserDataManager.getInstance().getToken(), AccountSupport.storedToken());

        // the running Main gets the login's intent, turns to the home tab on the login, and its 我的
        // tab shows the hall
        MainActivity shown = backOnMain(main, toMain);
        ((BottomNavigationView) shown.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_5);
        AppDriver.settle();
        // Once the session is set, the not-logged-in panel is gone; waitUntil allows for the
        // holder's name to appear only after later work.
        assertEquals(View.GONE, shown.findViewById(R.id.vNotLogin).getVisibility());
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(shown).contains(AccountSupport.HALL_HOLDER));
    }

    @Test
    public void crmStaffLogInWithTheirEmployeeId() {
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        main.get().findViewById(R.id.vCrmLoginParent).performClick();
        Intent toLogin = AppDriver.nextStarted(main.get());
        // The CRM entry marks its intent with isCrm, and a login screen built from that intent
        // shows the staff variant.
        assertTrue(toLogin.getBooleanExtra("isCrm", false));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        AppDriver.settle();
        assertEquals("请输入CRM工号", ((EditText) login.findViewById(R.id.etUsername)).getHint().toString());
        // Staff accounts get neither the register link nor the reset link.
        assertEquals(View.GONE, login.findViewById(R.id.tvRegister).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvResetPassword).getVisibility());

        AccountSupport.submitLogin(login, AccountSupport.CRM_ID, PASSWORD);
        AppDriver.waitUntil(() -> login.isFinishing());
        AppDriver.settle();

        Intent toMain = AppDriver.nextStarted(login);
        assertTrue(UserDataManager.getInstance().isCrm());
        // A staff session holds an employee ID where a hall session holds a phone number.
        assertEquals("E1002", UserDataManager.getInstance().getLoginData().getEmployeeId());
        assertNotNull(UserDataManager.getInstance().getToken());

        // the running Main gets the login's intent and keeps the CRM session: the 业务 tab shows the
        // CRM grid (channel B: re-registration only)
        MainActivity shown = backOnMain(main, toMain);
        BottomNavigationView menu = shown.findViewById(R.id.bnvBottomMenu);
        menu.setSelectedItemId(R.id.main_bottom_menu_item_2);
        AppDriver.settle();
        // The whole list's text is compared, so the CRM grid must hold exactly one entry.
        assertEquals("[实名补登]", AppDriver.visibleTexts(shown.findViewById(R.id.rvItemList)).toString());

        // the 我的 tab shows the staff member's channel, without hall-only entries
        menu.setSelectedItemId(R.id.main_bottom_menu_item_5);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(shown).contains("我的营业厅"));
        assertTrue(AppDriver.visibleTexts(shown).contains(AccountSupport.CRM_ID));
        // The delete-account button is hall-only, so it stays hidden for staff.
        assertEquals(View.GONE, shown.findViewById(R.id.btnDelectAccount).getVisibility());
        assertTrue(UserDataManager.getInstance().isCrm());
    }

    /** Main as the login leaves it: its login change turned it to the home tab, then it gets the intent. */
    private static MainActivity backOnMain(ActivityController<MainActivity> main, Intent toMain) {
        BottomNavigationView menu = main.get().findViewById(R.id.bnvBottomMenu);
        // Main turns to the home tab on its own when the login changes, and the test waits for
        // that before delivering the intent.
        AppDriver.waitUntil(() -> menu.getSelectedItemId() == R.id.main_bottom_menu_item_1);
        MainActivity shown = AppDriver.startAgain(main, toMain);
        // a new Main's auto-login would wait a second for the location
        AppDriver.advance(1500);
        AppDriver.settle();
        return shown;
    }
}
