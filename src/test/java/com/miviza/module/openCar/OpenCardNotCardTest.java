/*
 * Drives the no-card pre-open from package choice to payment under Robolectric, against a backend
 * started fresh for each test. The test picks the no-card option on the package step and moves on
 * to the delivery step. There it checks the customer's ID, reads both sides of the ID card with
 * the camera and photographs the holder. It then fills the receipt address and submits. The UI is
 * asserted at each stage, and at the end exactly one order row must be added and a PayDialog must
 * open with pay type 7.
 */
package com.miviza.module.openCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.openCar.wu.OpenCardNotCardFragment;
import com.miviza.module.pay.dialog.PayDialog;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: the no-card pre-open (cardMode 2): package → delivery address, the customer's ID check,
 * the ID card read (OCR after the phone reports no NFC), the photo of the holder, then the order
 * and PayDialog 7.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OpenCardNotCardTest {

    /**
     * Read through rows() to tell whether a submit stored an order.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // The order is cold start, then backend, then login, so the login runs only once the
        // backend is up.
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        // Teardown reverses setup: the app process is restarted first, and only then is the
        // backend stopped.
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * String.valueOf turns a null selection into "null", so a spinner with nothing selected fails
     * the equality checks instead of throwing.
     */
    private static String selected(View root, int spinner) {
        return String.valueOf(((Spinner) root.findViewById(spinner)).getSelectedItem());
    }

    @Test
    public void noCardPreOpenTheWholeWay() {
        OpenCardNewActivity screen = OpenCardNewActivityTest.openCard("16500002222", "110", "A", "888");
        View pkg = OpenCardNewActivityTest.step(screen).getView();
        ((CompoundButton) pkg.findViewById(R.id.rbNotCard)).setChecked(true);
        // Checking rbNotCard alone switches the screen to cardMode 2, hides the spare-card section
        // and leaves three steps in the header.
        assertEquals(2, screen.cardMode);
        assertEquals(View.GONE, pkg.findViewById(R.id.llSpareParent).getVisibility());
        assertEquals(java.util.Arrays.asList("选择套餐", "填写收货地址", "下单"), AppDriver.visibleTexts(screen.findViewById(R.id.clStepParent)));
        OpenCardNewActivityTest.packageNext(screen);

        Fragment step = OpenCardNewActivityTest.step(screen);
        assertTrue(step instanceof OpenCardNotCardFragment);
        View root = step.getView();
        assertEquals("填写收货地址", OpenCardNewActivityTest.text(screen.getWindow().getDecorView(), R.id.tvStep2));
        // The area spinner reaches 东城区 some time after the view appears, so the test waits for it
        // before reading the other spinners.
        AppDriver.waitUntil(() -> "东城区".equals(selected(root, R.id.sReceiptArea)));
        assertEquals("北京", selected(root, R.id.sReceiptProvince));
        assertEquals("北京市", selected(root, R.id.sReceiptCity));
        assertEquals("东城区", selected(root, R.id.sReceiptArea));
        assertEquals("顺丰速运", selected(root, R.id.sReceiptExpressDelivery));
        assertEquals("12", OpenCardNewActivityTest.text(root, R.id.tvReceiptExpressDeliveryMoney));
        // 888 is the fee passed to openCard and 12 is the delivery fee shown above, so the
        // expected total is 888 + 100 + 12 = 1000; the 0.001 tolerance is there because allMoney
        // is compared as a floating value.
        assertEquals("the number's fee and the delivery are in the total", 888 + 100 + 12, screen.allMoney, 0.001);

        // the customer's ID: a wrong number is refused, a right one passes the one-ID-many-numbers check
        ((EditText) root.findViewById(R.id.etVerificationUserName)).setText("李明");
        ((EditText) root.findViewById(R.id.etVerificationIDCard)).setText("110101199003071234");
        // This ID number differs from the accepted one only in its last digit, and it is refused
        // with a toast.
        root.findViewById(R.id.btnVerificationUserInfo).performClick();
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.etVerificationIDCard)).setText("110101199003071233");
        root.findViewById(R.id.btnVerificationUserInfo).performClick();
        // settle lets the check request finish before the toast is read.
        AppDriver.settle();
        assertEquals("校验通过", ShadowToast.getTextOfLatestToast());
        // A passed check disables the ID field, so the checked number can no longer be edited.
        assertTrue(!root.findViewById(R.id.etVerificationIDCard).isEnabled());

        // submitting without the ID card read is refused
        int orders = backend.rows("orders");
        root.findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle();
        assertEquals("请扫描身份证人像面！", ShadowToast.getTextOfLatestToast());

        // the card: this phone has no NFC, so the camera reads both sides; then the holder's photo
        OpenCardNewActivityTest.noNfcSoTheCameraReads(screen, root.findViewById(R.id.ivIDCardPhoto1));
        for (int side : new int[]{R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2}) {
            // The toast is reset before each side so that waitUntil sees this side's upload
            // success, not the previous side's.
            ShadowToast.reset();
            root.findViewById(side).performClick();
            AppDriver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Storage is mounted before the holder photo is tapped; Camera.shoot then supplies the
        // picture once the tap has settled.
        Camera.mountStorage();
        ShadowToast.reset();
        root.findViewById(R.id.ivIDCardPhoto3).performClick();
        AppDriver.settle();
        Camera.shoot(screen, Camera.card("front"));
        AppDriver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) root.findViewById(R.id.etReceiptName)).setText("李明");
        ((EditText) root.findViewById(R.id.etReceiptPhoneNumber)).setText("13912345678");
        ((EditText) root.findViewById(R.id.etReceiptSite)).setText("东华门大街12号");
        root.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, PayDialog.class) != null);
        // Across the whole flow, exactly one order is added, and only by this last submit.
        assertEquals(orders + 1, backend.rows("orders"));
        assertEquals(7, AppDriver.dialog(screen, PayDialog.class).getArguments().getInt("PAY_TYPE"));
    }
}
