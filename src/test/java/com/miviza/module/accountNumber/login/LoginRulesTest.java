/*
 * Checks the conditions a login must pass, each test starting from a cold start and a fresh
 * backend. tryLogin fills the form, clicks login and returns the latest toast, so input checks can
 * be asserted one after another on one screen. The backend's request count shows that rejected
 * input never leaves the device. The other tests steer the flow by which account they submit:
 * another city's account brings the SMS check dialog, a face-comparison account brings
 * FaceAuthActivity, and the expired-password and face-check accounts bring their own dialogs. Each
 * test then checks whether UserDataManager holds a session.
 */
package com.miviza.module.accountNumber.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.FaceAuthActivity;
import com.miviza.dialog.ChangePasswordHintDialog;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules a login rests on: the screen's input checks, the location it needs, the SMS check when
 * the account's city differs from the device's, the face comparison, and LoginManeger's answers to
 * the codes 4030 and 9988 (9998 is in DelectAccountJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class LoginRulesTest {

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

    /**
     * Resetting the toast shadow first keeps an older toast from being returned as this click's
     * answer.
     */
    private static String tryLogin(LoginActivity screen, String user, String password, boolean agree) {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) screen.findViewById(R.id.cbProtocol)).setChecked(agree);
        screen.findViewById(R.id.btnLogin).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        // Both screens are opened before the count is read, so any requests made while opening
        // them are left out of the comparison.
        LoginActivity phone = AccountSupport.openLogin(false).get();
        LoginActivity crm = AccountSupport.openLogin(true).get();
        AppDriver.settle();
        // This is the baseline, and the final assertion requires it to be unchanged after every
        // rejected attempt.
        int requests = backend.requestCount();
        assertEquals("请输入注册手机号码", tryLogin(phone, "", AccountSupport.PASSWORD, true));
        assertEquals("密码不能为空", tryLogin(phone, AccountSupport.HALL, "", true));
        // This number has eleven digits yet still fails the phone format check.
        assertEquals("请输入正确的手机号", tryLogin(phone, "12800000011", AccountSupport.PASSWORD, true));
        // Seven characters, eighteen characters and digits only are each refused, while "abc54321"
        // and "new12345" (eight characters mixing letters and digits) pass in the other tests.
        assertEquals("请输入正确的密码", tryLogin(phone, AccountSupport.HALL, "abc1234", true));
        assertEquals("请输入正确的密码", tryLogin(phone, AccountSupport.HALL, "abcd12345678901234", true));
        assertEquals("请输入正确的密码", tryLogin(phone, AccountSupport.HALL, "12345678", true));
        // Valid input is still stopped while the protocol box is unchecked.
        assertEquals("请阅读并同意相关协议", tryLogin(phone, AccountSupport.HALL, AccountSupport.PASSWORD, false));
        // the phone field takes at most 11 characters
        ((EditText) phone.findViewById(R.id.etUsername)).setText("138000000111");
        // Twelve digits were typed, and the field kept eleven.
        assertEquals(11, ((EditText) phone.findViewById(R.id.etUsername)).getText().length());

        // CRM staff IDs are free text: no phone check, but the same password rules
        assertEquals("请输入CRM工号", tryLogin(crm, "", AccountSupport.PASSWORD, true));
        // Six digits only breaks the same password rule the phone login applies.
        assertEquals("请输入正确的密码", tryLogin(crm, AccountSupport.CRM_ID, "123456", true));
        AppDriver.settle();
        // The message is the last path, so a stray request names the endpoint it reached.
        assertEquals(backend.lastPath(), requests, backend.requestCount());
    }

    @Test
    public void loginNeedsLocationServices() {
        android.location.LocationManager lm = (android.location.LocationManager)
                AccountSupport.app().getSystemService(Context.LOCATION_SERVICE);
        // Both providers and location itself are turned off, so the login cannot get a position.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setLocationEnabled(false);
        LoginActivity screen = AccountSupport.openLogin(false).get();
        int requests = backend.requestCount();
        AccountSupport.submitLogin(screen, AccountSupport.HALL, AccountSupport.PASSWORD);
        AppDriver.settle();

        Dialog hint = AccountSupport.showingDialog();
        assertNotNull(hint);
        assertTrue(AppDriver.visibleTexts(hint).contains("获取定位失败,请检查手机定位功能是否开启"));
        // Neither a request nor a session followed, so the missing location stops the login before
        // anything is sent.
        assertEquals(requests, backend.requestCount());
        assertFalse(UserDataManager.getInstance().isLogined());
    }

    @Test
    public void anAccountFromAnotherCityConfirmsTheLoginBySms() {
        LoginActivity screen = AccountSupport.openLogin(false).get();
        AccountSupport.submitLogin(screen, AccountSupport.SHANGHAI_HALL, AccountSupport.PASSWORD);
        // For SHANGHAI_HALL the login does not finish; it opens LoginCheckDialog instead, with no
        // session set yet.
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, LoginCheckDialog.class) != null);
        assertFalse(UserDataManager.getInstance().isLogined());

        Dialog check = AppDriver.dialog(screen, LoginCheckDialog.class).getDialog();
        check.findViewById(R.id.btnSend).performClick();
        // The backend records a code for the number only after the captcha is passed.
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> backend.lastSmsCode(AccountSupport.SHANGHAI_HALL) != null);
        EditText code = check.findViewById(R.id.etCode);
        code.setText("12345");
        // Five digits keep confirm disabled; the sent code has at least six characters, as
        // charAt(5) below needs.
        assertFalse(check.findViewById(R.id.btnConfirm).isEnabled());
        String sent = backend.lastSmsCode(AccountSupport.SHANGHAI_HALL);
        // Only the sixth digit changes, by one with wrap-around (7 becomes 8, 9 becomes 0), so the
        // entry has the right length but the wrong value.
        code.setText(sent.substring(0, 5) + (char) ('0' + (sent.charAt(5) - '0' + 1) % 10));
        check.findViewById(R.id.btnConfirm).performClick();
        AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataManager.getInstance().isLogined());
        // The real code then completes the login on the same dialog.
        code.setText(sent);
        check.findViewById(R.id.btnConfirm).performClick();
        AppDriver.waitUntil(screen::isFinishing);

        assertTrue(UserDataManager.getInstance().isLogined());
        // The session takes the account's city, not the device's.
        assertEquals("上海市", UserDataManager.getInstance().getLoginData().getCityName());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void anAccountUnderFaceComparisonLogsInOnceTheFaceMatches() {
        LoginActivity screen = AccountSupport.openLogin(false).get();
        AccountSupport.submitLogin(screen, AccountSupport.FACE_HALL, AccountSupport.PASSWORD);
        // peekNextStartedActivity leaves the intent queued, so nextStarted can still take it
        // afterwards.
        AppDriver.waitUntil(() -> {
            Intent i = shadowOf(screen).peekNextStartedActivity();
            return i != null && FaceAuthActivity.class.getName().equals(i.getComponent().getClassName());
        });
        Intent toFace = AppDriver.nextStarted(screen);
        // The face screen opens in mode "B" for this phone number, and no session exists until the
        // face matches.
        assertEquals("B", toFace.getStringExtra("type"));
        assertEquals(AccountSupport.FACE_HALL, toFace.getStringExtra("phoneNumber"));
        assertFalse(UserDataManager.getInstance().isLogined());

        FaceAuthActivity face = Robolectric.buildActivity(FaceAuthActivity.class, toFace).setup().get();
        // btnNext runs the comparison; the test waits for the success dialog and confirms it.
        face.findViewById(R.id.btnNext).performClick();
        AppDriver.waitUntil(() -> AccountSupport.showingDialog() != null
                && AppDriver.visibleTexts(AccountSupport.showingDialog()).contains("认证已成功"));
        AccountSupport.clickText(AccountSupport.showingDialog().getWindow().getDecorView(), "确定");

        // Confirming closes the face screen, sets the session for FACE_HALL and finishes the login
        // screen as well.
        assertTrue(face.isFinishing());
        assertTrue(UserDataManager.getInstance().isLogined());
        assertEquals(AccountSupport.FACE_HALL, UserDataManager.getInstance().getLoginData().getPhoneNumber());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codes4030And9988StopTheLoginWithTheirOwnSteps() {
        // 4030: the password has run out; the stored session goes and a reset is offered
        LoginActivity screen = AccountSupport.openLogin(false).get();
        AccountSupport.submitLogin(screen, AccountSupport.EXPIRED_PASSWORD_HALL, AccountSupport.PASSWORD);
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, ChangePasswordHintDialog.class) != null);
        // The stored token is emptied as soon as the 4030 answer arrives, before the user chooses
        // anything.
        assertEquals("", AccountSupport.storedToken());
        assertTrue(AppDriver.visibleTexts(AppDriver.dialog(screen, ChangePasswordHintDialog.class).getDialog()).contains("您的密码已过期，请修改密码"));
        // In this hint dialog btnCancel is the button that leads on to PasswordSendSmsActivity.
        AppDriver.dialog(screen, ChangePasswordHintDialog.class).getDialog().findViewById(R.id.btnCancel).performClick();
        AppDriver.settle();
        assertEquals(PasswordSendSmsActivity.class.getName(), AppDriver.nextStarted(screen).getComponent().getClassName());
        assertFalse(UserDataManager.getInstance().isLogined());

        // 9988: a live face check first; once it is recorded the same login goes through
        ActivityController<LoginActivity> again = AccountSupport.openLogin(false);
        // A new login screen is built because the first one has already moved on to the reset
        // flow.
        AccountSupport.submitLogin(again.get(), AccountSupport.FACE_CHECK_HALL, AccountSupport.PASSWORD);
        AppDriver.waitUntil(() -> AccountSupport.showingDialog() != null
                && AppDriver.visibleTexts(AccountSupport.showingDialog()).contains("为保障账号安全,请先完成活体认证"));
        // Confirming the first dialog runs the live check, and its success shows as a second
        // dialog.
        AccountSupport.clickText(AccountSupport.showingDialog().getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(() -> AccountSupport.showingDialog() != null
                && AppDriver.visibleTexts(AccountSupport.showingDialog()).contains("您的活体认证已成功"));
        AccountSupport.clickText(AccountSupport.showingDialog().getWindow().getDecorView(), "确定");
        // Passing the live check does not log in by itself.
        assertFalse(UserDataManager.getInstance().isLogined());

        // The fields are still filled from the first submit, so this click sends the same login,
        // which now goes through.
        again.get().findViewById(R.id.btnLogin).performClick();
        AppDriver.waitUntil(() -> UserDataManager.getInstance().isLogined());
        assertEquals(AccountSupport.FACE_CHECK_HALL, UserDataManager.getInstance().getLoginData().getPhoneNumber());
    }
}
