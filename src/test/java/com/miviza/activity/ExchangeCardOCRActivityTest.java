package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.ICCIDSearchDialog;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.Screen;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 21, 补换卡. The ID card must be read by the OCR camera, which the stand-in has not, so the
 * job goes as far as the ID photo: number, ICCID search and pick, the OCR refusal, and the submit
 * checks that then stop it; the result screen shows what submitExchangeCard answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCardOCRActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void exchangeGoesAsFarAsTheIdCardPhoto() {
        ExchangeCardOCRActivity a = Robolectric.buildActivity(ExchangeCardOCRActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPhoneNumber)).setText("16500001000");
        Screen.tap(a.findViewById(R.id.tvICCIDSearch));
        AppDriver.settle();
        ICCIDSearchDialog search = AppDriver.dialog(a, ICCIDSearchDialog.class);
        ((EditText) search.getDialog().findViewById(R.id.etICCID)).setText("00012");
        Screen.tap(search.getDialog().findViewById(R.id.btnSearch));
        AppDriver.waitUntil(() -> Screen.findText(search.getDialog().getWindow().getDecorView(), "89860000000000000012") != null);
        Screen.clickItem(search.getDialog().getWindow().getDecorView(), "89860000000000000012");
        AppDriver.settle();
        assertEquals("89860000000000000012", ((EditText) a.findViewById(R.id.etICCID)).getText().toString());

        // the person allows the camera
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto1));
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未识别到身份证"));

        int occupied = backend.rows("occupations");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        assertEquals(occupied, backend.rows("occupations"));
        assertNull(AppDriver.nextStarted(a));
    }

    @Test
    public void numberAndIccidAreCheckedFirst() {
        ExchangeCardOCRActivity a = Robolectric.buildActivity(ExchangeCardOCRActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.etPhoneNumber);
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Screen.tap(a.findViewById(R.id.tvICCIDSearch));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto1));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("2650000100");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("16500001000");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("ICCID不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.dialog(a, ICCIDSearchDialog.class));
    }

    @Test
    public void resultShowsTheAnswerOfTheOrder() {
        EventBus.getDefault().postSticky(new ToStringMoreEntity("0000"));
        ExchangeCardResultActivity ok = Robolectric.buildActivity(ExchangeCardResultActivity.class).setup().get();
        assertTrue(AppDriver.visibleTexts(ok).contains("提交成功"));
        EventBus.getDefault().postSticky(new ToStringMoreEntity("9999", "新卡不可用"));
        ExchangeCardResultActivity refused = Robolectric.buildActivity(ExchangeCardResultActivity.class).setup().get();
        assertTrue(AppDriver.visibleTexts(refused).contains("新卡不可用"));
        Screen.tap(refused.findViewById(R.id.btnFinish));
        assertTrue(refused.isFinishing());
    }
}
