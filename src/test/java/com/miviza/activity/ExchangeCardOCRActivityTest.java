/*
 * Walks the card-exchange screen under Robolectric against a backend started per test, logged in
 * as the data hall before every test. numberAndIccidPicked brings the screen to a typed phone
 * number and an ICCID found and picked in the search dialog, with camera, storage and audio
 * permissions granted; the full-flow and expiry tests start from it. The full flow reads both ID
 * card sides, passes the face check, uploads the photo, submits, and checks one new occupation row
 * and a success screen. The other tests cover the validity limit, the input checks that run before
 * anything else, and the result screen fed by a sticky event.
 */
package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.Camera;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Job 21, 补换卡: number, ICCID search and pick, the ID card read by the OCR camera, the face check,
 * the photo with the new SIM, then the SIM occupied and the exchange ordered; a card whose validity
 * ends within 30 days is refused; the checks before and the result screen's answers.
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
        // Sticky events outlive activities on the default bus; without removing them, a result
        // entity posted in one test would reach a result screen built in the next.
        EventBus.getDefault().removeAllStickyEvents();
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * Typing only the tail of the ICCID into the search dialog brings up the full number, and
     * picking it copies the full ICCID into the screen's own field.
     */
    private ExchangeCardOCRActivity numberAndIccidPicked() {
        ExchangeCardOCRActivity a = Robolectric.buildActivity(ExchangeCardOCRActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPhoneNumber)).setText("16500001000");
        Screen.tap(a.findViewById(R.id.tvICCIDSearch));
        AppDriver.settle();
        ICCIDSearchDialog search = AppDriver.dialog(a, ICCIDSearchDialog.class);
        ((EditText) search.getDialog().findViewById(R.id.etICCID)).setText("00012");
        Screen.tap(search.getDialog().findViewById(R.id.btnSearch));
        // The search answer comes from the backend, so the test polls until the full ICCID appears
        // in the dialog.
        AppDriver.waitUntil(() -> Screen.findText(search.getDialog().getWindow().getDecorView(), "89860000000000000012") != null);
        Screen.clickItem(search.getDialog().getWindow().getDecorView(), "89860000000000000012");
        AppDriver.settle();
        assertEquals("89860000000000000012", ((EditText) a.findViewById(R.id.etICCID)).getText().toString());
        // the person allows the camera and the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        return a;
    }

    private static String text(ExchangeCardOCRActivity a, int id) {
        return AccountSupport.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void exchangeTheWholeWay() {
        ExchangeCardOCRActivity a = numberAndIccidPicked();
        // the card before the camera: both sides, then the face against it and the photo with the new SIM
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto1));
        AppDriver.waitUntil(() -> "李明".equals(text(a, R.id.tvOCRFrontName)));
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto2));
        AppDriver.waitUntil(() -> "2020.03.01-2040.03.01".equals(text(a, R.id.tvOCRBackTerm)));
        Screen.tap(a.findViewById(R.id.btnContrast));
        // The contrast button hides once the face check has passed, which is what the wait looks
        // for.
        AppDriver.waitUntil(() -> a.findViewById(R.id.btnContrast).getVisibility() != View.VISIBLE);
        // Storage is mounted before the third photo so the shot can be saved; Camera.shoot then
        // hands a front card image to the activity as the picture taken.
        Camera.mountStorage();
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto3));
        AppDriver.settle();
        Camera.shoot(a, Camera.card("front"));
        AppDriver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // Counting before submit lets the assertion check for exactly one new row, whatever rows
        // the backend held before.
        int occupied = backend.rows("occupations");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        // A one-element array lets the lambda keep the Intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(a)) != null);
        assertEquals(ExchangeCardResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(occupied + 1, backend.rows("occupations"));
        ExchangeCardResultActivity result = Robolectric.buildActivity(ExchangeCardResultActivity.class, next[0]).setup().get();
        // The visible texts are the failure message, so a failed run shows what the result screen
        // did display.
        assertTrue(AppDriver.visibleTexts(result).toString(), AppDriver.visibleTexts(result).contains("提交成功"));
    }

    @Test
    public void aCardEndingWithinThirtyDaysIsRefused() {
        // Ten days ahead is 10 × 86,400,000 ms = 864,000,000 ms, inside the 30-day limit. The card
        // is laid before the screen is opened, and finally takes it away so later tests read the
        // default card again.
        Camera.layCard("validEnd", new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis() + 10 * 86_400_000L)));
        try {
            ExchangeCardOCRActivity a = numberAndIccidPicked();
            Screen.tap(a.findViewById(R.id.ivIDCardPhoto2));
            // The refusal comes as a dialog, and the term field stays empty, so the back side is
            // not taken.
            AppDriver.waitUntil(() -> AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("身份证即将过期,请补办后再办理号码,需重新上传"));
            assertEquals("", text(a, R.id.tvOCRBackTerm));
        } finally {
            Camera.takeCardAway();
        }
    }

    @Test
    public void numberAndIccidAreCheckedFirst() {
        // Built without numberAndIccidPicked, so every field starts empty.
        ExchangeCardOCRActivity a = Robolectric.buildActivity(ExchangeCardOCRActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.etPhoneNumber);
        // Submit and the ICCID search both check the number first with the same toast; the photo
        // tap checks it too but with its own wording.
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Screen.tap(a.findViewById(R.id.tvICCIDSearch));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Screen.tap(a.findViewById(R.id.ivIDCardPhoto1));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the format check; the eleven-digit number that follows passes it and
        // reaches the ICCID check.
        phone.setText("2650000100");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("16500001000");
        Screen.tap(a.findViewById(R.id.btnSubmit));
        assertEquals("ICCID不能为空", ShadowToast.getTextOfLatestToast());
        // No search dialog exists, because the search was tapped while the number was still empty.
        assertNull(AppDriver.dialog(a, ICCIDSearchDialog.class));
    }

    @Test
    public void resultShowsTheAnswerOfTheOrder() {
        // Posted before the screen is built so setup picks it up; "0000" gives 提交成功, while the
        // second entity's code shows the message it carries.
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
