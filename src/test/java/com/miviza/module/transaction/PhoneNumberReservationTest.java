/*
 * Walks the number pre-opening flow through Robolectric screens against a local BackendStandIn.
 * The query screen checks a number and a customer, then starts the reservation screen, which gets
 * them through the started intent. There the test picks the card type, an ICCID, both ID card
 * sides read by the camera and the holder's photo, then submits and expects a PayDialog. The
 * second test walks the query screen's checks in the order its two buttons apply them. Each test
 * begins with a cold start, a fresh backend and a data-hall login, and ends by restarting the
 * process and stopping the backend.
 */
package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.module.openCar.OpenCardNewActivityTest;
import com.miviza.dialog.PhoneNumberReservationICCIDSearchDialog;
import com.miviza.dialog.WhiteCardDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.transaction.phoneNumberReservation.PhoneNumberReservationActivity;
import com.miviza.module.transaction.phoneNumberReservation.PhoneNumberReservationQueryActivity;

import backend.BackendStandIn;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18, 号码预开: query the number and the customer, then package, ICCID, the customer's card read
 * (OCR after the NFC fallback), the holder's photo, order and PayDialog 4.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberReservationTest {

    /**
     * The same ID is typed on the query screen and laid before the camera later, so the card that
     * is read names the customer already checked.
     */
    static final String ID = "11010519491231002X";

    /**
     * Started fresh for each test; the flow test reads its request count, last path and table row
     * counts to see which requests the screens sent.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // The cold start comes before the backend starts, and the login comes after it, so both
        // tests run as the data-hall account from the first screen.
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        // The process is restarted before the backend stops, so the next test begins with nothing
        // left over from this one.
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * setup() takes the activity through its whole start-up, so its views can be found and clicked
     * at once.
     */
    private PhoneNumberReservationQueryActivity query() {
        return Robolectric.buildActivity(PhoneNumberReservationQueryActivity.class).setup().get();
    }

    @Test
    public void preOpenANumberTheWholeWay() {
        PhoneNumberReservationQueryActivity q = query();
        ((EditText) q.findViewById(R.id.etPhoneNumber)).setText("16500001234");
        q.findViewById(R.id.btnSearchPhoneNumber).performClick();
        // The number search answers asynchronously, so the test waits for the success toast before
        // it fills in the customer.
        AppDriver.waitUntil(() -> "选择成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) q.findViewById(R.id.etUserName)).setText("王小明");
        ((EditText) q.findViewById(R.id.etIDCard)).setText(ID);
        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        // Checking the customer goes through a request before the next screen is started, so the
        // test waits until an intent is queued.
        AppDriver.waitUntil(() -> org.robolectric.Shadows.shadowOf(q).peekNextStartedActivity() != null);
        Intent next = AppDriver.nextStarted(q);
        assertEquals(PhoneNumberReservationActivity.class.getName(), next.getComponent().getClassName());

        // Built from that intent, so the reservation screen opens with the number and the customer
        // chosen on the query screen.
        PhoneNumberReservationActivity r = Robolectric.buildActivity(PhoneNumberReservationActivity.class, next).setup().get();
        AppDriver.settle();
        List<String> texts = AppDriver.visibleTexts(r);
        assertTrue(texts.toString(), texts.contains("16500001234"));
        assertTrue(texts.toString(), texts.contains("靓号58元套餐"));
        // 现卡开户 is the default card type, so neither mailing row may be shown yet.
        assertTrue("现卡开户 is chosen: no white card mailing row", !texts.contains("白卡邮寄信息") && !texts.contains("白卡父"));
        // the mail dialog closed before its province list comes leaves the late answer unused
        assertEquals("[]", AppDriver.crashesDuring(() -> {
            // Choosing white card opens WhiteCardDialog; pending transactions run so the dialog
            // fragment is attached before it is looked up.
            r.findViewById(R.id.rbWhiteCard).performClick();
            r.getSupportFragmentManager().executePendingTransactions();
            // Closing with ivBlack at once means the province answer arrives after the dialog has
            // gone; crashesDuring must then report an empty list.
            AppDriver.dialog(r, WhiteCardDialog.class).getDialog().findViewById(R.id.ivBlack).performClick();
            r.getSupportFragmentManager().executePendingTransactions();
            AppDriver.settle();
        }).toString());
        // 白卡开户 shows the mail dialog's lines under 白卡邮寄信息; 现卡开户 takes them away
        AccountSupport.click(r.findViewById(R.id.rbWhiteCard));
        AppDriver.settle();
        View mail = AppDriver.dialog(r, WhiteCardDialog.class).getDialog().getWindow().getDecorView();
        // The provider spinner fills only when the dialog's lists arrive, so the form is filled
        // after that.
        AppDriver.waitUntil(() -> ((Spinner) mail.findViewById(R.id.sServiceProvider)).getCount() > 0);
        AppDriver.settle();
        ((EditText) mail.findViewById(R.id.etConsigneeName)).setText("李四");
        ((EditText) mail.findViewById(R.id.etConsigneePhoneNumber)).setText("13800000099");
        ((EditText) mail.findViewById(R.id.etConsigneeSite)).setText("北京市东城区");
        // Submitting the filled dialog adds its recipient and address lines under 白卡邮寄信息 on the
        // screen.
        AccountSupport.click(mail.findViewById(R.id.btnSubmit));
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(r).containsAll(Arrays.asList("白卡邮寄信息", "收件人：李四", "收件地址：北京市东城区")));
        // Going back to cash card must take those mailing lines away again.
        AccountSupport.click(r.findViewById(R.id.rbCashCard));
        assertTrue(!AppDriver.visibleTexts(r).contains("收件人：李四"));

        r.findViewById(R.id.btnICCIDSearch).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(r, PhoneNumberReservationICCIDSearchDialog.class) != null);
        AppDriver.settle();
        PhoneNumberReservationICCIDSearchDialog sims = AppDriver.dialog(r, PhoneNumberReservationICCIDSearchDialog.class);
        ((EditText) sims.getDialog().findViewById(R.id.etICCID)).setText("00011");
        sims.getDialog().findViewById(R.id.btnSearch).performClick();
        AppDriver.waitUntil(() -> Screen.findText(sims.getDialog().getWindow().getDecorView(), "89860000000000000011") != null);
        // Clicking that list entry closes the choice and writes the full ICCID into tvICCID.
        Screen.clickItem(sims.getDialog().getWindow().getDecorView(), "89860000000000000011");
        AppDriver.settle();
        assertEquals("89860000000000000011", ((TextView) r.findViewById(R.id.tvICCID)).getText().toString());

        // the customer's card: this phone has no NFC, so the camera reads both sides; then the holder's photo
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card is taken away in the finally block, so a failed step here leaves no card for
        // later tests.
        Camera.layCard("name", "王小明", "idNumber", ID);
        try {
            // The shared helper from the open-card test is applied to the first side's image
            // before either side is tapped.
            OpenCardNewActivityTest.noNfcSoTheCameraReads(r, r.findViewById(R.id.ivIDCardPhoto1));
            for (int side : new int[]{R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2}) {
                // The count is noted before each tap so the wait below needs a new request; a
                // getImageUrl left over from the previous side cannot end the wait early.
                int before = backend.requestCount();
                r.findViewById(side).performClick();
                AppDriver.waitUntil(() -> backend.requestCount() > before && "getImageUrl".equals(backend.lastPath()));
                AppDriver.settle();
            }
        } finally {
            Camera.takeCardAway();
        }
        // Both sides' results must show: the portrait side passed with its address, and the emblem
        // side with its validity.
        assertTrue(AppDriver.visibleTexts(r).containsAll(Arrays.asList("人像面识别", "已通过", "住址", "国徽面识别", "有效期")));
        // Storage is mounted before the holder's photo, and the shot is taken only after the tap
        // has opened the camera.
        Camera.mountStorage();
        int before = backend.requestCount();
        r.findViewById(R.id.ivIDCardPhoto3).performClick();
        AppDriver.settle();
        Camera.shoot(r, Camera.card("front"));
        AppDriver.waitUntil(() -> backend.requestCount() > before && "getImageUrl".equals(backend.lastPath()));
        AppDriver.settle();

        ((CheckBox) r.findViewById(R.id.cbProtocol)).setChecked(true);
        // Row counts are noted before submitting, so the checks compare changes: one new order and
        // one new SIM occupation.
        int orders = backend.rows("orders");
        int occupied = backend.rows("occupations");
        r.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(r, PayDialog.class) != null);
        AppDriver.settle();
        assertEquals(orders + 1, backend.rows("orders"));
        assertEquals("the SIM is taken", occupied + 1, backend.rows("occupations"));
        PayDialog pay = AppDriver.dialog(r, PayDialog.class);
        // PAY_TYPE 4 is the payment type this flow is expected to open the PayDialog with.
        assertEquals(4, pay.getArguments().getInt("PAY_TYPE"));
        // The amount shown must be the dialog's own PAY_money argument with a ¥ sign before it.
        assertTrue(AppDriver.visibleTexts(pay.getDialog()).toString(), AppDriver.visibleTexts(pay.getDialog()).contains("¥" + pay.getArguments().getString("PAY_money")));
    }

    @Test
    public void queryChecksNumberAndCustomer() {
        PhoneNumberReservationQueryActivity q = query();
        EditText phone = q.findViewById(R.id.etPhoneNumber);
        EditText name = q.findViewById(R.id.etUserName);
        EditText id = q.findViewById(R.id.etIDCard);
        q.findViewById(R.id.btnSearchPhoneNumber).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits are one short of a full number, so the format check refuses it.
        phone.setText("1650000123");
        q.findViewById(R.id.btnSearchPhoneNumber).performClick();
        assertEquals("请填写正确的号码格式！", ShadowToast.getTextOfLatestToast());

        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        assertEquals("用户姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("王小明");
        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        // Same as the valid ID except the last character, so only the check digit is wrong.
        id.setText("110105194912310021");   // wrong check digit
        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        id.setText(ID);
        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        // A valid name and ID still fail here because no number has been chosen yet.
        assertEquals("请先选择号码", ShadowToast.getTextOfLatestToast());

        // a number someone holds is refused, and the refusal clears the choice
        phone.setText("16500001234");
        q.findViewById(R.id.btnSearchPhoneNumber).performClick();
        AppDriver.waitUntil(() -> "选择成功".equals(ShadowToast.getTextOfLatestToast()));
        // After 16500001234 was chosen, searching a number that is already held is refused, and
        // the earlier choice is dropped with it.
        phone.setText("16500009876");
        q.findViewById(R.id.btnSearchPhoneNumber).performClick();
        AppDriver.waitUntil(() -> "该号码不可预约".equals(ShadowToast.getTextOfLatestToast()));
        q.findViewById(R.id.btnVerificationUserInfo).performClick();
        assertEquals("请先选择号码", ShadowToast.getTextOfLatestToast());
        // The refused choice leaves nothing to verify, so no next screen is started.
        assertNull(AppDriver.nextStarted(q));
    }
}
