/*
 * Robolectric tests of real-name auth for an issued SIM, run with the SimPhone shadow, a ready SIM
 * state and location permission. NameAuthIccidActivity opens behind a fraud warning, takes an
 * ICCID and the protocol tick, and starts NameAuthActivity with the found order. Each started
 * activity is built by hand from its intent, so control passes through intents read with
 * AppDriver.nextStarted and through the sticky ToPayResultEntity on EventBus. NameAuthActivity
 * shows one step fragment at a time in rlGroup, and the step helper reads that fragment. The
 * teardown removes sticky events so one test's payment result cannot reach another.
 */
package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.FraudHintDialog;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.nameAuth.NameAuthIccidActivity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthConfirmFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthInputInfoFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthPhotoFaceAndIDCardFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthResultFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthUserAuthFragment;
import com.miviza.module.transaction.nameAuth.auth.fragment.NameAuthWechatPayResultFragment;
import com.miviza.module.transaction.nameRegister.NameRegisterQueryActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.BackendStandIn;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19, real-name auth of an issued SIM: NameAuthIccid finds the order by ICCID, NameAuth opens
 * on its WeChat pay step (type 6); unpaid it stays there, paid it goes the whole way: the
 * customer's ID, the card read by the OCR camera and the face check, the hand-held photo taken
 * through the picture library's camera screen, the confirm step's submission (recorded by the
 * backend) and the result step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimPhone.class)
public class NameAuthTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        // The SIM reports ready before any screen is built.
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        // Only location permission is granted here; the camera, storage and audio permissions come
        // later, when the photo steps begin.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() throws Exception {
        // Runs first in teardown, because the sticky ToPayResultEntity posted in one test would
        // otherwise satisfy another test's wait for it.
        EventBus.getDefault().removeAllStickyEvents();
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * Every test enters through here: the ICCID screen is built, its fraud warning must show
     * 防诈骗提示, and tapping the warning's submit leaves the screen usable.
     */
    private NameAuthIccidActivity iccidScreen() {
        NameAuthIccidActivity a = Robolectric.buildActivity(NameAuthIccidActivity.class).setup().get();
        AppDriver.settle();
        FraudHintDialog fraud = AppDriver.dialog(a, FraudHintDialog.class);
        assertNotNull("the fraud warning comes first", fraud);
        assertTrue(AppDriver.visibleTexts(fraud.getDialog()).contains("防诈骗提示"));
        Screen.tap(fraud.getDialog().findViewById(R.id.btnSubmit));
        return a;
    }

    @Test
    public void issuedSimIsAuthenticatedOnceItsPaymentIsPaid() {
        NameAuthIccidActivity a = iccidScreen();
        ((EditText) a.findViewById(R.id.etICCID)).setText("89860000000000000001");
        ((CheckBox) a.findViewById(R.id.cbProtocol)).setChecked(true);
        Screen.tap(a.findViewById(R.id.btnSearch));
        // the order is found, the photo and signing rules asked, and the auth steps start
        AppDriver.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = AppDriver.nextStarted(a);
        assertEquals(NameAuthActivity.class.getName(), next.getComponent().getClassName());
        // The found order travels as a serializable extra named iccidEntity, and its phone number
        // is the one the auth screen shows.
        NameAuthIccidEntity entity = (NameAuthIccidEntity) next.getSerializableExtra("iccidEntity");
        assertEquals("16500001000", entity.getPhoneNumber());
        // The controller is kept so the same screen can be started again later with the intent
        // coming back from the payment.
        ActivityController<NameAuthActivity> authScreen = Robolectric.buildActivity(NameAuthActivity.class, next).setup();
        NameAuthActivity auth = authScreen.get();
        AppDriver.settle();
        List<String> texts = AppDriver.visibleTexts(auth);
        assertTrue(texts.toString(), texts.contains("16500001000"));
        assertTrue(texts.toString(), texts.contains("￥30"));

        // The pay-order count is taken before submit, so the assertion after the wait sees exactly
        // one new payment order.
        int payOrders = backend.rows("payOrders");
        Screen.tap(auth.findViewById(R.id.btnSubmit));
        // Waits for the sticky event, whose serial number is later passed to setPaid.
        AppDriver.waitUntil(() -> EventBus.getDefault().getStickyEvent(ToPayResultEntity.class) != null);
        AppDriver.settle();
        assertEquals(payOrders + 1, backend.rows("payOrders"));
        ToPayResultEntity sent = EventBus.getDefault().getStickyEvent(ToPayResultEntity.class);
        assertEquals(6, sent.getType());
        // WeChat is not installed: the payment stays unpaid and the screen stays on the pay step
        assertNull(AppDriver.nextStarted(auth));
        assertTrue(AppDriver.visibleTexts(auth).contains("￥30"));

        // WeChat reports success, the pay platform says unpaid: no step forward yet
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        result.onResp(resp);
        // The result screen's query of pay/queryPayOrderRcord is the request waited for; the order
        // is still unpaid at that point.
        AppDriver.waitUntil(() -> "pay/queryPayOrderRcord".equals(backend.lastPath()));
        AppDriver.settle();
        assertNull(AppDriver.nextStarted(result));

        // paid: the next poll goes back to the name-auth steps
        assertTrue(backend.setPaid(sent.getSerialNumber()));
        // The clock moves ten seconds, and the poll that follows finds the order paid.
        AppDriver.advance(10_000);
        AppDriver.waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent back = AppDriver.nextStarted(result);
        assertEquals(NameAuthActivity.class.getName(), back.getComponent().getClassName());
        // The intent back to NameAuthActivity carries the code extra "1234".
        assertEquals("1234", back.getStringExtra("code"));

        // the open NameAuth screen gets it: it shows the pay result, then goes on to the next step
        NameAuthActivity shown = AppDriver.startAgain(authScreen, back);
        AppDriver.settle();
        assertTrue(step(shown) instanceof NameAuthWechatPayResultFragment);
        Screen.tap(step(shown).getView().findViewById(R.id.btnSubmit));
        AppDriver.settle();
        // The step is read again after each tap, because each step replaces the fragment in
        // rlGroup.
        assertTrue(String.valueOf(step(shown)), step(shown) instanceof NameAuthInputInfoFragment);
        // the customer's name and ID, the card before the camera and the face
        ((EditText) step(shown).getView().findViewById(R.id.etName)).setText("李明");
        ((EditText) step(shown).getView().findViewById(R.id.etIDCard)).setText("110101199003071233");
        // Next moves on only after the name and ID number are filled in, and the wait lets
        // NameAuthUserAuthFragment arrive.
        Screen.tap(step(shown).getView().findViewById(R.id.btnNext));
        AppDriver.waitUntil(() -> step(shown) instanceof NameAuthUserAuthFragment);
        // Granted only now, just before the card photos need the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        View user = step(shown).getView();
        Screen.tap(user.findViewById(R.id.clIDCardPhoto1));
        // The first card photo is done when the activity holds its URL; the second is only known
        // done when btnNext becomes enabled.
        AppDriver.waitUntil(() -> shown.ivIDCardPhoto1Url != null);
        Screen.tap(user.findViewById(R.id.clIDCardPhoto2));
        AppDriver.waitUntil(() -> user.findViewById(R.id.btnNext).isEnabled());
        Screen.tap(user.findViewById(R.id.btnNext));
        AppDriver.waitUntil(() -> step(shown) instanceof NameAuthPhotoFaceAndIDCardFragment);
        // The name typed in the input step is carried on the activity as userName.
        assertEquals("李明", shown.userName);

        // the hand-held photo: the picture library's screen opens the phone's camera, which takes the holder
        Camera.mountStorage();
        // Storage is mounted and the camera installed before btnTake, so the picture library's
        // screen has a camera to open.
        Camera.install();
        Screen.tap(step(shown).getView().findViewById(R.id.btnTake));
        AppDriver.settle();
        Intent picker = AppDriver.nextStarted(shown);
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), picker.getComponent().getClassName());
        PictureSelectorCameraEmptyActivity camera = Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class, picker).setup().get();
        // The portrait shot sets ivIDCardPhotoUrlFace on the auth screen and finishes the
        // library's camera screen.
        Camera.shoot(camera, Camera.card("portrait"));
        AppDriver.waitUntil(() -> shown.ivIDCardPhotoUrlFace != null);
        assertTrue(camera.isFinishing());
        Screen.tap(step(shown).getView().findViewById(R.id.btnSubmit));
        AppDriver.settle();

        // no signing asked: the confirm step submits, the backend records the auth, the result shows
        assertTrue(String.valueOf(step(shown)), step(shown) instanceof NameAuthConfirmFragment);
        View confirm = step(shown).getView();
        // Submit stays disabled for a while on the confirm step and is polled until enabled.
        AppDriver.waitUntil(() -> confirm.findViewById(R.id.btnSubmit).isEnabled());
        // The realNames count is taken before submit, so exactly one new row proves the backend
        // recorded the auth.
        int records = backend.rows("realNames");
        Screen.tap(confirm.findViewById(R.id.btnSubmit));
        AppDriver.waitUntil(() -> step(shown) instanceof NameAuthResultFragment);
        assertEquals(records + 1, backend.rows("realNames"));
        // The ivSucceed6 mark and the result title show the result step.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ivSucceed6).getVisibility());
        assertTrue(AppDriver.visibleTexts(shown).contains("实名认证结果"));

        // 实名补登 of the number still finds the record it had before the auth, waiting for re-registration
        NameRegisterQueryActivity q = Robolectric.buildActivity(NameRegisterQueryActivity.class).setup().get();
        ((EditText) q.findViewById(R.id.etPhone)).setText("16500001000");
        Screen.tap(q.findViewById(R.id.btnQuery));
        // Waits for either outcome, so a not-found dialog fails at the next assert instead of
        // timing out the wait.
        AppDriver.waitUntil(() -> q.findViewById(R.id.llInfoParent).getVisibility() == View.VISIBLE
                || AppDriver.dialog(q, CommonHintNewDialog.class) != null);
        assertEquals(View.VISIBLE, q.findViewById(R.id.llInfoParent).getVisibility());
    }

    /**
     * The fragment currently in rlGroup, read fresh at each call because the steps replace one
     * another.
     */
    private static Fragment step(NameAuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.rlGroup);
    }

    @Test
    public void iccidIsCheckedBeforeTheQuery() {
        NameAuthIccidActivity a = iccidScreen();
        EditText iccid = a.findViewById(R.id.etICCID);
        // The checks run in order: empty, too short, then no protocol tick, each answered by its
        // own toast.
        Screen.tap(a.findViewById(R.id.btnSearch));
        assertEquals("请输入ICCID号！", ShadowToast.getTextOfLatestToast());
        // 18 digits are too short, while the 19 digits below pass the length check and reach the
        // protocol check, so 19 is the shortest length accepted.
        iccid.setText("898600000000000000");
        Screen.tap(a.findViewById(R.id.btnSearch));
        assertEquals("ICCID位数不够，请输入正确的ICCID号！", ShadowToast.getTextOfLatestToast());
        iccid.setText("8986000000000000009");
        Screen.tap(a.findViewById(R.id.btnSearch));
        assertEquals("请阅读并同意入网协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cbProtocol)).setChecked(true);
        Screen.tap(a.findViewById(R.id.btnSearch));
        // An unknown ICCID gives a dialog saying no order was found, and no screen starts.
        AppDriver.waitUntil(() -> AppDriver.dialog(a, CommonHintNewDialog.class) != null);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(AppDriver.dialog(a, CommonHintNewDialog.class).getDialog()).contains("未查询到该卡的订单"));
        assertNull(AppDriver.nextStarted(a));
    }
}
