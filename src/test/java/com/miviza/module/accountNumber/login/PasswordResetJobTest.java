/*
 * Walks a password reset through its three screens back to Main, then logs in with the new
 * password. Each screen is built from the intent the previous one started. The test reads the SMS
 * code the backend recorded for the number, so no device receives it. The order matters: the code
 * must be sent before it can be read, and each screen must finish before its next intent is taken.
 */
package com.miviza.module.accountNumber.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 7: 忘记密码 on the login screen: SMS code, new password, the done screen, then the new
 * password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class PasswordResetJobTest {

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
    public void resetThePasswordBySmsAndLogInWithTheNewOne() {
        LoginActivity login = AccountSupport.openLogin(false).get();
        login.findViewById(R.id.tvResetPassword).performClick();
        Intent next = AppDriver.nextStarted(login);
        assertEquals(PasswordSendSmsActivity.class.getName(), next.getComponent().getClassName());

        PasswordSendSmsActivity sms = Robolectric.buildActivity(PasswordSendSmsActivity.class, next).setup().get();
        ((EditText) sms.findViewById(R.id.etUsername)).setText(AccountSupport.HALL);
        sms.findViewById(R.id.btnGetSMSVerifyCode).performClick();
        // The code is sent only once the captcha is passed, and the success toast marks it.
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the send button stays disabled.
        assertFalse(sms.findViewById(R.id.btnGetSMSVerifyCode).isEnabled());
        ((EditText) sms.findViewById(R.id.etSMSVerifyCode)).setText(backend.lastSmsCode(AccountSupport.HALL));
        sms.findViewById(R.id.btnNext).performClick();
        AppDriver.waitUntil(sms::isFinishing);

        next = AppDriver.nextStarted(sms);
        assertEquals(PasswordSaveActivity.class.getName(), next.getComponent().getClassName());
        PasswordSaveActivity save = Robolectric.buildActivity(PasswordSaveActivity.class, next).setup().get();
        ((EditText) save.findViewById(R.id.etPassword1)).setText("new12345");
        ((EditText) save.findViewById(R.id.etPassword2)).setText("new12345");
        // Both fields hold the same eight-character password mixing letters and digits, which the
        // login's input checks accept.
        save.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(save::isFinishing);

        next = AppDriver.nextStarted(save);
        assertEquals(PasswordSaveSucceedActivity.class.getName(), next.getComponent().getClassName());
        PasswordSaveSucceedActivity done = Robolectric.buildActivity(PasswordSaveSucceedActivity.class, next).setup().get();
        // Advancing 3100 ms is enough for the done screen to start Main by itself, with the login
        // extra set to true.
        AppDriver.advance(3100);
        next = AppDriver.nextStarted(done);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login", false));

        // The login succeeds only if the backend stored the new password.
        AccountSupport.logIn(AccountSupport.HALL, "new12345", false);
        assertTrue(UserDataManager.getInstance().isLogined());
    }
}
