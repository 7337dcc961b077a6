package com.miviza.module.accountNumber.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.module.accountNumber.login.LoginActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: registering a hall from the login screen. The account step (SMS code for a new number,
 * password) and the hall step's site and fields run against the stand-in; the hall step then needs
 * the ID card scanned by the camera (Tencent OCR), which this host does not have, so the
 * registration stops there: the register request is never sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class RegisterJobTest {

    private static final String NEW_PHONE = "13800000099";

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
    public void registerAsFarAsTheIdCardScan() {
        int accounts = backend.rows("accounts");
        LoginActivity login = AccountSupport.openLogin(false).get();
        login.findViewById(R.id.tvRegister).performClick();
        Intent next = AppDriver.nextStarted(login);
        assertEquals(RegisterAccountActivity.class.getName(), next.getComponent().getClassName());

        RegisterAccountActivity account = Robolectric.buildActivity(RegisterAccountActivity.class, next).setup().get();
        ((EditText) account.findViewById(R.id.etPhoneNumber)).setText(NEW_PHONE);
        account.findViewById(R.id.btnGetSMSVerifyCode).performClick();
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) account.findViewById(R.id.etSMSVerifyCode)).setText(backend.lastSmsCode(NEW_PHONE));
        ((EditText) account.findViewById(R.id.etPassword1)).setText("hall2024");
        ((EditText) account.findViewById(R.id.etPassword2)).setText("hall2024");
        ((CheckBox) account.findViewById(R.id.cbProtocol)).setChecked(true);
        account.findViewById(R.id.btnConfirm).performClick();
        assertTrue(account.isFinishing());
        next = AppDriver.nextStarted(account);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_PHONE, next.getStringExtra("phoneNumber"));

        RegisterActivity hall = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        hall.findViewById(R.id.tvSite).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(hall).getNextStartedActivityForResult();
        assertEquals(RegisterSelectSiteActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegisterSelectSiteActivity site = Robolectric.buildActivity(RegisterSelectSiteActivity.class, pick.intent).setup().get();
        AppDriver.settle();
        RecyclerView cities = site.findViewById(R.id.rvCity);
        AppDriver.waitUntil(() -> cities.getChildCount() > 0);
        cities.getChildAt(0).performClick();
        assertTrue(site.isFinishing());
        shadowOf(hall).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(site).getResultIntent());
        assertEquals("北京-北京市", ((TextView) hall.findViewById(R.id.tvSite)).getText().toString());

        ((EditText) hall.findViewById(R.id.etName)).setText("城北营业厅");
        ((EditText) hall.findViewById(R.id.etRecommendCode)).setText("YYT0001");
        hall.findViewById(R.id.ivIDCardPhoto1).performClick();
        AppDriver.waitUntil(() -> "未识别到身份证(无可用摄像头)".equals(ShadowToast.getTextOfLatestToast()));

        ((CheckBox) hall.findViewById(R.id.cbProtocol1)).setChecked(true);
        hall.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        assertFalse(hall.isFinishing());
        assertEquals(accounts, backend.rows("accounts"));
    }
}
