package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.nameRegister.NameRegisterInfoActivity;
import com.miviza.module.transaction.nameRegister.NameRegisterQueryActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20, 实名补登: the query finds the record of a number and goes on to NameRegisterInfo. */
@RunWith(RobolectricTestRunner.class)
public class NameRegisterTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void queryANumberAndGoOnToItsRegistration() {
        NameRegisterQueryActivity q = Robolectric.buildActivity(NameRegisterQueryActivity.class).setup().get();
        ((EditText) q.findViewById(R.id.etPhone)).setText("16500001000");
        Screen.tap(q.findViewById(R.id.btnQuery));
        AppDriver.waitUntil(() -> q.findViewById(R.id.llInfoParent).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.visibleTexts(q).contains("16500001000"));

        Screen.tap(q.findViewById(R.id.tvStatus));
        AppDriver.waitUntil(() -> shadowOf(q).peekNextStartedActivity() != null);
        Intent next = AppDriver.nextStarted(q);
        assertEquals(NameRegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("data"));
        NameRegisterInfoActivity info = Robolectric.buildActivity(NameRegisterInfoActivity.class, next).setup().get();
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(info).toString(), AppDriver.visibleTexts(info).size() > 0);
    }

    @Test
    public void queryChecksTheNumber() {
        NameRegisterQueryActivity q = Robolectric.buildActivity(NameRegisterQueryActivity.class).setup().get();
        EditText phone = q.findViewById(R.id.etPhone);
        Screen.tap(q.findViewById(R.id.btnQuery));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1650000100");
        Screen.tap(q.findViewById(R.id.btnQuery));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("16500002000");
        Screen.tap(q.findViewById(R.id.btnQuery));
        AppDriver.waitUntil(() -> AppDriver.dialog(q, CommonHintNewDialog.class) != null);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(AppDriver.dialog(q, CommonHintNewDialog.class).getDialog()).contains("未查询到补登记录"));
        assertEquals(View.GONE, q.findViewById(R.id.llInfoParent).getVisibility());
    }
}
