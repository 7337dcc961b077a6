package com.miviza.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import backend.BackendStandIn;

import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session rules through HttpUtils and the backend stand-in: wrong password and wrong SMS code
 * refused, login gives a token, a CheckLogin request works with it, logout ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendSessionTest {

    private static final String PHONE = "13800000001";   // the seeded hall account, password abc12345

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        UserDataManager.getInstance().logout();
        backend.stop();
    }

    @Test
    public void loginTokenCheckLoginLogout() throws Exception {
        Response<LoginEntity> wrong = StandInCall.<Response<LoginEntity>>run(
                o -> HttpUtils.login(PHONE, StringUtils.getSM3("654321"), false, null, o)).reply();
        assertEquals("9999", wrong.getResultCode());
        assertEquals("密码错误", wrong.getResultMsg());

        Response<LoginEntity> unknown = StandInCall.<Response<LoginEntity>>run(
                o -> HttpUtils.login("13899999999", StringUtils.getSM3("123456"), false, null, o)).reply();
        assertEquals("9999", unknown.getResultCode());

        Response<LoginEntity> ok = StandInCall.<Response<LoginEntity>>run(
                o -> HttpUtils.login(PHONE, StringUtils.getSM3("abc12345"), false, null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, ok.getResultCode());
        String token = ok.getResult().getYytUser().getToken();
        assertFalse(token.isEmpty());
        assertEquals(PHONE, ok.getResult().getYytUser().getPhoneNumber());

        // what LoginManeger.loginSucceed keeps
        UserDataManager.getInstance().setLogined(true);
        UserDataManager.getInstance().setLoginData(ok.getResult().getYytUser());
        UserDataManager.getInstance().setCrm(false);

        Response<String> wallet = StandInCall.<Response<String>>run(o -> HttpUtils.getWalletData(null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, wallet.getResultCode());
        assertEquals("1280.50", wallet.getResult());

        Response out = StandInCall.<Response>run(o -> HttpUtils.logout(PHONE, "A", null, null, null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, out.getResultCode());

        Response check = StandInCall.<Response>run(o -> HttpUtils.loginStateCheck(token, false, null, o)).reply();
        assertEquals("9999", check.getResultCode());

        // the CheckLogin transformer now stops the request after the failed state check
        Throwable refused = StandInCall.<Response<String>>run(o -> HttpUtils.getWalletData(null, o)).error();
        assertNotNull(refused);
        assertEquals("登录失效,请重新登录", refused.getMessage());
    }

    @Test
    public void smsLoginChecksTheCode() throws Exception {
        Response<String> sent = StandInCall.<Response<String>>run(
                o -> HttpUtils.sendSMSCode(PHONE, "B", null, null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, sent.getResultCode());
        String code = backend.lastSmsCode(PHONE);
        assertNotNull(code);
        String other = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);

        Response<LoginEntity> wrong = StandInCall.<Response<LoginEntity>>run(o -> HttpUtils.loginSMS(PHONE, other, null, o)).reply();
        assertEquals("验证码错误", wrong.getResultMsg());

        Response<LoginEntity> ok = StandInCall.<Response<LoginEntity>>run(o -> HttpUtils.loginSMS(PHONE, code, null, o)).reply();
        assertEquals(RequestConstant.REQUEST_SUCCEED, ok.getResultCode());
        assertFalse(ok.getResult().getYytUser().getToken().isEmpty());
    }
}
