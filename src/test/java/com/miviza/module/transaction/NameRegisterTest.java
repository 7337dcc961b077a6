/*
 * Robolectric tests of 实名补登. NameRegisterQueryActivity looks up a number; its tvStatus starts
 * NameRegisterInfoActivity with the record as the data extra; that screen takes four photos, a
 * face check and a submission, which starts NameRegisterResultActivity. Each test logs in as
 * DATA_HALL and holds location permission, while camera and storage permissions are granted only
 * once the info screen is up. The Camera helper lays a card for OCR while the photos are taken and
 * takes it away afterwards. Backend request counts and last paths tell each upload apart, and the
 * realNames row count shows the submission.
 */
package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.nameRegister.NameRegisterInfoActivity;
import com.miviza.module.transaction.nameRegister.NameRegisterQueryActivity;
import com.miviza.module.transaction.nameRegister.NameRegisterResultActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 20, 实名补登: the query finds the record of a number; NameRegisterInfo takes the ID card
 * before the camera (OCR), two photos and the face check, submits and shows the result.
 */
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
    public void reRegisterTheWholeWay() {
        NameRegisterQueryActivity q = Robolectric.buildActivity(NameRegisterQueryActivity.class).setup().get();
        ((EditText) q.findViewById(R.id.etPhone)).setText("16500001000");
        Screen.tap(q.findViewById(R.id.btnQuery));
        // The info block becomes visible only once the query answers with a record.
        AppDriver.waitUntil(() -> q.findViewById(R.id.llInfoParent).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.visibleTexts(q).contains("16500001000"));

        // Tapping the record's status opens the info screen for that record.
        Screen.tap(q.findViewById(R.id.tvStatus));
        AppDriver.waitUntil(() -> shadowOf(q).peekNextStartedActivity() != null);
        Intent next = AppDriver.nextStarted(q);
        assertEquals(NameRegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        // The found record is passed on as the serializable extra data.
        assertNotNull(next.getSerializableExtra("data"));
        NameRegisterInfoActivity info = Robolectric.buildActivity(NameRegisterInfoActivity.class, next).setup().get();
        AppDriver.settle();
        // Granted only after the info screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Camera.mountStorage();
        // the card of the number's owner lies before the camera
        Camera.layCard("name", "王小明", "idNumber", "11010519491231002X");
        // Before any photo is taken, no upload result text (成功 or 失败) appears on the screen.
        assertTrue(AppDriver.visibleTexts(info).toString(), !AppDriver.visibleTexts(info).toString().matches(".*(成功|失败).*"));
        for (int photo : new int[]{R.id.flIDCardPhoto1, R.id.flIDCardPhoto2, R.id.flIDCardPhoto3, R.id.flIDCardPhoto4}) {
            // The request count is taken before each tap, so the wait below is met by this photo's
            // requests and not the previous photo's.
            int before = backend.requestCount();
            Screen.tap(info.findViewById(photo));
            AppDriver.settle();
            // Only the third and fourth frames need a shot taken; the first two complete without
            // one.
            if (photo == R.id.flIDCardPhoto3 || photo == R.id.flIDCardPhoto4) {
                Camera.shoot(info, Camera.card("front"));
            }
            // each picture is uploaded, then its link asked for
            AppDriver.waitUntil(() -> backend.requestCount() > before && "getImageUrl".equals(backend.lastPath()));
            AppDriver.settle();
        }
        // The card is taken away only after all four uploads.
        Camera.takeCardAway();
        // Exactly four 上传成功 labels, one for each frame.
        assertEquals(4, java.util.Collections.frequency(AppDriver.visibleTexts(info), "上传成功"));
        // The OCR front name is read from the laid card, 王小明.
        assertEquals("王小明", ((TextView) info.findViewById(R.id.tvOCRFrontName)).getText().toString());
        // Submit stays disabled after the photos until the face auth is done.
        assertTrue(!info.findViewById(R.id.btnSubmit).isEnabled());
        Screen.tap(info.findViewById(R.id.flFaceAuth));
        AppDriver.waitUntil(() -> info.findViewById(R.id.btnSubmit).isEnabled());
        int records = backend.rows("realNames");
        Screen.tap(info.findViewById(R.id.btnSubmit));
        AppDriver.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent done = AppDriver.nextStarted(info);
        assertEquals(NameRegisterResultActivity.class.getName(), done.getComponent().getClassName());
        // The result screen's visible texts are compared as an exact ordered list.
        assertEquals(java.util.Arrays.asList("实名补登", "提交成功", "查询"),
                AppDriver.visibleTexts(Robolectric.buildActivity(NameRegisterResultActivity.class, done).setup().get()));
        assertEquals(records + 1, backend.rows("realNames"));

        // queried again, the number's record is the submitted one, under review: the backend says so
        Screen.tap(q.findViewById(R.id.btnQuery));
        AppDriver.waitUntil(() -> AppDriver.dialog(q, CommonHintNewDialog.class) != null);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(AppDriver.dialog(q, CommonHintNewDialog.class).getDialog()).contains("该号码补登资料审核中"));
    }

    @Test
    public void queryChecksTheNumber() {
        NameRegisterQueryActivity q = Robolectric.buildActivity(NameRegisterQueryActivity.class).setup().get();
        EditText phone = q.findViewById(R.id.etPhone);
        // The checks run in order: an empty number, then a 10-digit number, then a well-formed
        // number with no record.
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
        // With no record found, the info block stays hidden.
        assertEquals(View.GONE, q.findViewById(R.id.llInfoParent).getVisibility());
    }
}
