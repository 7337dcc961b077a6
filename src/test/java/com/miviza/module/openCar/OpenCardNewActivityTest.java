package com.miviza.module.openCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.dialog.FraudHintDialog;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.openCar.dialog.ICCIDSearchNewDialog;
import com.miviza.module.openCar.dialog.OpenCardHintDialog;
import com.miviza.module.openCar.write.OpenCardWriteCardHintFragment;
import com.miviza.module.openCar.you.OpenCardFaceAuthFragment;
import com.miviza.module.openCar.you.OpenCardICCIDFragment;
import com.miviza.module.openCar.you.OpenCardPackageFragment;
import com.miviza.module.openCar.you.OpenCardPhotoFaceFragment;
import com.miviza.module.openCar.you.OpenCardPhotoIDCardFragment;
import com.miviza.module.openCar.you.OpenCardSubmitOrderFragment;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.pay.dialog.PayQRCodeDialog;
import com.miviza.module.pay.dialog.PayShowQRCodeDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.UserDataManager;
import com.miviza.wxapi.WXPayEntryActivity;
import com.tencent.cloud.huiyansdknfc.NfcActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.BackendStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Job 15: the open-card wizard (package → ICCID → ID card → face → photos → order → payment, left
 * unpaid) with the card laid before the camera (OCR, after the phone reports no NFC), once with a
 * white card written in the phone's slot (写卡); a CRM employee's: the card laid on the phone read
 * by NFC, on to the order paid by WeChat, left unpaid, and an NFC read with no card
 * that comes back to the screen with a failure; the 15-minute timer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OpenCardNewActivityTest {

    static final String NUMBER = "16500001111";

    private BackendStandIn backend;
    private OpenCardNewActivity screen;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        RxJavaPlugins.reset();
        ShadowChoreographer.setPaused(false);
        AccountSupport.restartProcess();
        backend.stop();
    }

    /** As MyAppUtils.intoOpenCard does: lock the number, post it sticky, start the screen. */
    static OpenCardNewActivity openCard(String phone, String city, String gradeId, String price) {
        boolean[] done = new boolean[1];
        HttpUtils.submitPhoneNumberOccupy(phone, null, new DefaultObserver<Response<PhoneNumberOccupyEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberOccupyEntity> response) {
                done[0] = true;
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberOccupyEntity> response, String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppDriver.waitUntil(() -> done[0]);
        PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean number =
                new PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean();
        number.setPhoneNumber(phone);
        number.setProvinceNumber("11");
        number.setCityNumber(city);
        number.setGradeId(gradeId);
        number.setPrice(price);
        number.setMinConsume("58");
        number.setSegment(phone.substring(0, 3));
        number.setBaseType("A");
        number.setNeedPhotoICCID(false);
        EventBus.getDefault().postSticky(number);
        OpenCardNewActivity screen = Robolectric.buildActivity(OpenCardNewActivity.class).setup().get();
        AppDriver.settle();
        return screen;
    }

    static Fragment step(OpenCardNewActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.rlGroup);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Agrees to the terms and presses 下一步 on the package step; an existing card asks to confirm the fraud notice. */
    static void packageNext(OpenCardNewActivity screen) {
        Fragment pkg = step(screen);
        ((CheckBox) pkg.getView().findViewById(R.id.cbProtocol)).setChecked(true);
        pkg.getView().findViewById(R.id.btnNext).performClick();
        AppDriver.settle();
        for (Fragment f : pkg.getChildFragmentManager().getFragments()) {
            if (f instanceof FraudHintDialog) {
                ((FraudHintDialog) f).getDialog().findViewById(R.id.btnSubmit).performClick();
                AppDriver.settle();
            }
        }
    }

    /** Opens the wizard on NUMBER and waits for its grade-A package. */
    private Fragment packageStep() {
        screen = openCard(NUMBER, "110", "A", "888");
        Fragment pkg = step(screen);
        assertTrue(pkg instanceof OpenCardPackageFragment);
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(pkg.getView().findViewById(R.id.rvPackage)).toString().contains("靓号58元套餐"));
        return pkg;
    }

    /** Searches the stock for the number printed on the card and picks the card. */
    private void pickCard(String printed) {
        Fragment iccid = step(screen);
        assertTrue(iccid instanceof OpenCardICCIDFragment);
        ((EditText) iccid.getView().findViewById(R.id.etICCID)).setText(printed);
        iccid.getView().findViewById(R.id.btnSearch).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, ICCIDSearchNewDialog.class) != null);
        ICCIDSearchNewDialog search = AppDriver.dialog(screen, ICCIDSearchNewDialog.class);
        RecyclerView sims = search.getDialog().findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(sims).toString().contains(printed));
        sims.getChildAt(0).performClick();
        search.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
    }

    private void toIdCardStep() {
        Fragment pkg = packageStep();
        assertEquals(java.util.Arrays.asList("选择套餐", "扫描ICCID", "身份认证", "上传手持照", "提交订单"),
                AppDriver.visibleTexts(screen.findViewById(R.id.clStepParent)));
        assertEquals(NUMBER, text(pkg.getView(), R.id.tvPhoneNumber));
        assertEquals("888元", text(pkg.getView(), R.id.tvPhoneNumberFee));
        assertEquals(58.0, screen.packageMoney, 0);

        // the terms first, then a spare number that is one
        pkg.getView().findViewById(R.id.btnNext).performClick();
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pkg.getView().findViewById(R.id.cbProtocol)).setChecked(true);
        ((CompoundButton) pkg.getView().findViewById(R.id.rbSparePhone)).setChecked(true);
        ((EditText) pkg.getView().findViewById(R.id.etSpare)).setText("1391234");
        pkg.getView().findViewById(R.id.btnNext).performClick();
        assertEquals("您输入的备用联系号码有误", ShadowToast.getTextOfLatestToast());
        ((EditText) pkg.getView().findViewById(R.id.etSpare)).setText("13912345678");
        packageNext(screen);
        assertEquals("A", screen.spareType);
        assertEquals("13912345678", screen.spare);

        // ICCID: a number too short is not searched; the stock has the card
        assertEquals("扫描ICCID", text(screen.getWindow().getDecorView(), R.id.tvStep2));
        View iccid = step(screen).getView();
        ((EditText) iccid.findViewById(R.id.etICCID)).setText("898600000000000000");
        assertTrue(!iccid.findViewById(R.id.btnSearch).isEnabled());
        pickCard("89860000000000000011");
        assertEquals("89860000000000000011", screen.iccidEntity.getIccid());

        // no contract to sign: on to the ID card
        assertTrue(step(screen) + " " + backend.lastPath() + " " + ShadowToast.getTextOfLatestToast(), step(screen) instanceof OpenCardPhotoIDCardFragment);
    }

    /** A tap on the card's front starts the NFC reader; this phone has none, the user agrees to use the camera (OCR). */
    public static void noNfcSoTheCameraReads(Activity screen, View front) {
        front.performClick();
        Intent[] nfc = new Intent[1];
        AppDriver.waitUntil(() -> (nfc[0] = AppDriver.nextStarted(screen)) != null);
        Robolectric.buildActivity(NfcActivity.class, nfc[0]).setup();
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("NFC启动失败,使用ORC进行识别"));
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void openACardTheWholeWay() {
        toIdCardStep();
        View id = step(screen).getView();
        // nothing read yet: the step does not let the user on
        id.findViewById(R.id.btnNext).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        cameraReadsTheCard();
        faceAndPhoto();
        assertTrue(step(screen) instanceof OpenCardSubmitOrderFragment);
        submitAndPayUnpaid();
    }

    /** This phone has no NFC: the app says so and reads the card with the camera (OCR) instead; on to the face. */
    private void cameraReadsTheCard() {
        View id = step(screen).getView();
        noNfcSoTheCameraReads(screen, id.findViewById(R.id.clIDCardPhoto1));
        id.findViewById(R.id.clIDCardPhoto1).performClick();
        AppDriver.waitUntil(() -> "李明".equals(text(id, R.id.tvOCRFrontName)));
        assertEquals("110101199003071233", text(id, R.id.tvOCRFrontNumber));
        id.findViewById(R.id.clIDCardPhoto2).performClick();
        AppDriver.waitUntil(() -> "2020.03.01-2040.03.01".equals(text(id, R.id.tvOCRBackTerm)));
        id.findViewById(R.id.btnNext).performClick();
        AppDriver.waitUntil(() -> step(screen) instanceof OpenCardFaceAuthFragment);
        assertEquals("李明", screen.userName);
    }

    /** The face check against the card's portrait (the user lets the app record), then the photo of the holder with the card. */
    private void faceAndPhoto() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        step(screen).getView().findViewById(R.id.btnNext).performClick();
        AppDriver.waitUntil(() -> step(screen) instanceof OpenCardPhotoFaceFragment);
        View photo = step(screen).getView();
        Camera.mountStorage();
        photo.findViewById(R.id.btnTake).performClick();
        AppDriver.settle();
        Camera.shoot(screen, Camera.card("front"));
        AppDriver.waitUntil(() -> screen.ivIDCardPhotoUrlFace != null);
        photo.findViewById(R.id.btnNext).performClick();
        AppDriver.waitUntil(() -> !(step(screen) instanceof OpenCardPhotoFaceFragment));
    }

    /** The phone's SIM slot: Robolectric keeps the card's state but not whether one is in; one is when the state is known and not absent. */
    @Implements(TelephonyManager.class)
    public static class SimSlot extends ShadowTelephonyManager {
        @Implementation
        protected boolean hasIccCard() {
            return getSimState() != TelephonyManager.SIM_STATE_ABSENT && getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    @Test
    @Config(shadows = SimSlot.class)
    public void writeAWhiteCardTheWholeWay() {
        Fragment pkg = packageStep();
        ((CompoundButton) pkg.getView().findViewById(R.id.rbWhiteCard)).setChecked(true);
        packageNext(screen);
        assertEquals("扫描序列号", text(screen.getWindow().getDecorView(), R.id.tvStep2));
        pickCard("89860000000000000012");
        // the card is recognised: confirmed, on to the ID card
        OpenCardHintDialog found = AppDriver.dialog(screen, OpenCardHintDialog.class);
        assertTrue(AppDriver.visibleTexts(found.getDialog()).toString().contains("即将进入白卡激活流程"));
        found.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
        assertTrue(step(screen) instanceof OpenCardPhotoIDCardFragment);

        cameraReadsTheCard();
        faceAndPhoto();
        // the white card in the phone's slot: the app gets its data, writes it and reports it
        assertTrue(step(screen) instanceof OpenCardWriteCardHintFragment);
        assertEquals("写卡", text(screen.getWindow().getDecorView(), R.id.tvStep4));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        step(screen).getView().findViewById(R.id.btnStart).performClick();
        AppDriver.waitUntil(() -> step(screen) instanceof OpenCardSubmitOrderFragment);
        assertTrue(screen.whiteCradSucceed);
        assertEquals("89860000000000000012", screen.iccidEntity.getIccid());
        submitAndPayUnpaid();
    }

    /** Submits: the payment of type 3 is offered. */
    private PayDialog submit() {
        while (AppDriver.nextStarted(screen) != null) {
            // the screens started before (reader, camera) are behind us
        }
        step(screen).getView().findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, PayDialog.class) != null);
        AppDriver.settle();
        PayDialog pay = AppDriver.dialog(screen, PayDialog.class);
        assertEquals(3, pay.getArguments().getInt("PAY_TYPE"));
        return pay;
    }

    /** The order, the payment of type 3 by a WeChat code the customer scans; the pay platform answers unpaid. */
    private void submitAndPayUnpaid() {
        int orders = backend.rows("orders");
        PayDialog pay = submit();
        assertEquals(orders + 1, backend.rows("orders"));
        pay.getDialog().findViewById(R.id.rbORCode).performClick();
        pay.getDialog().findViewById(R.id.btnPay).performClick();
        AppDriver.settle();
        PayQRCodeDialog qr = AppDriver.dialog(screen, PayQRCodeDialog.class);
        qr.getDialog().findViewById(R.id.rbWechat).performClick();
        qr.getDialog().findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, PayShowQRCodeDialog.class) != null);
        AppDriver.settle();
        PayShowQRCodeDialog code = AppDriver.dialog(screen, PayShowQRCodeDialog.class);
        java.util.List<String> shown = AppDriver.visibleTexts(code.getDialog());
        assertTrue(shown.toString(), shown.contains("请使用微信扫描二维码完成付款"));
        assertTrue(shown.contains("支付金额: " + pay.getArguments().getString("PAY_money") + "元"));

        // the customer has not paid: the poll says so, the code stays up and no result screen opens
        int served = backend.requestCount();
        AppDriver.advance(5000);
        AppDriver.waitUntil(() -> backend.requestCount() > served);
        AppDriver.settle();
        assertEquals("pay/queryPayOrderRcord", backend.lastPath());
        assertTrue(code.getDialog().isShowing());
        assertEquals(null, AppDriver.nextStarted(screen));
    }

    /** Waits with the clock moving a frame at a time: the reader's waves leave frames paused. */
    private static void waitFrames(java.util.function.BooleanSupplier condition) {
        AppDriver.waitUntil(() -> {
            AppDriver.advance(16);
            return condition.getAsBoolean();
        });
    }

    /** On the ID-card step of a phone with NFC switched on, the user taps the card: the reader opens. */
    private ActivityController<NfcActivity> openNfcReader() {
        AccountSupport.logIn(AccountSupport.CRM_ID, true);
        assertTrue(UserDataManager.getInstance().isCrm());
        toIdCardStep();
        shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).setEnabled(true);

        step(screen).getView().findViewById(R.id.clIDCardPhoto1).performClick();
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(screen)) != null);
        assertEquals(NfcActivity.class.getName(), next[0].getComponent().getClassName());
        // the reader's waves repeat forever: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        ActivityController<NfcActivity> reader = Robolectric.buildActivity(NfcActivity.class, next[0]).setup();
        AppDriver.settle();
        return reader;
    }

    @Test
    public void nfcReadsTheLaidCard() {
        ActivityController<NfcActivity> controller = openNfcReader();
        NfcActivity reader = controller.get();
        AppDriver.waitUntil(() -> shadowOf(NfcAdapter.getDefaultAdapter(reader)).isInReaderMode());
        // the card laid on the phone: read, the check mark pops, the reader closes
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
        waitFrames(reader::isFinishing);
        assertTrue(AppDriver.visibleTexts(reader).contains("读取成功"));
        // gone as Android ends a finished screen: its waves stop
        controller.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        // the app fetches the read card and uploads its pictures, then on to the face
        View id = step(screen).getView();
        waitFrames(() -> "李明".equals(text(id, R.id.tvOCRFrontName)));
        assertEquals("110101199003071233", text(id, R.id.tvOCRFrontNumber));
        waitFrames(() -> "2020.03.01-2040.03.01".equals(text(id, R.id.tvOCRBackTerm)));
        id.findViewById(R.id.btnNext).performClick();
        waitFrames(() -> step(screen) instanceof OpenCardFaceAuthFragment);
        assertEquals("李明", screen.userName);
        faceAndPhoto();

        // a CRM employee's order goes in with the payment, by WeChat or Alipay only
        View sheet = submit().getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, sheet.findViewById(R.id.rbORCode).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.rbReserve).getVisibility());
        int orders = backend.rows("orders");
        int payOrders = backend.rows("payOrders");
        ((CompoundButton) sheet.findViewById(R.id.rbWechat)).setChecked(true);
        sheet.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, PayDialog.class) == null);
        assertEquals(orders + 1, backend.rows("orders"));
        assertEquals(payOrders + 1, backend.rows("payOrders"));
        // the customer leaves WeChat without paying: the result screen of the open card says so
        AppDriver.settle();
        assertEquals(null, AppDriver.nextStarted(screen));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        result.onResp(cancelled);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(result).toString(), AppDriver.visibleTexts(result).containsAll(java.util.Arrays.asList("营业厅开卡", "支付失败")));
    }

    @Test
    public void nfcReadWithNoCardComesBackAsAFailureOnTheScreen() {
        NfcActivity reader = openNfcReader().get();
        assertTrue("the reader is waiting for a card", !reader.isFinishing());

        // no card comes within the 20 s the SDK gives it
        AppDriver.advance(20_000);
        AppDriver.settle();
        assertTrue(reader.isFinishing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(shown).toString(), AppDriver.visibleTexts(shown).contains("对不起，识别失败，请重新识别"));
        assertTrue(step(screen) instanceof OpenCardPhotoIDCardFragment);
        assertEquals(null, screen.userName);
    }

    @Test
    public void fifteenMinutesThenTheWizardStops() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        screen = openCard(NUMBER, "110", "A", "888");
        View root = screen.getWindow().getDecorView();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppDriver.settle();
        assertTrue(text(root, R.id.tvTime), text(root, R.id.tvTime).endsWith("分59秒"));

        clock.advanceTimeBy(15, TimeUnit.MINUTES);
        AppDriver.settle();
        assertEquals("开卡已超时", text(root, R.id.tvTime));
        assertEquals(",请退出后重新开卡", text(root, R.id.tvTimeHint2));

        packageNext(screen);
        assertTrue("no next step after the time is up", step(screen) instanceof OpenCardPackageFragment);
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("开卡已超时！请您退出后重试！"));
    }
}
