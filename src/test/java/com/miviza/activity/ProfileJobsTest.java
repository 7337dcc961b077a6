/*
 * Exercises a hall's profile screen against a fresh backend: its details, binding payment
 * accounts, changing the login number and upgrading a trial hall. setUp only cold-starts and
 * starts the backend, so each test logs in with the account it needs. Screens are chained by hand:
 * the intent a screen starts is taken from its shadow and used to build the next activity, and
 * results are fed back with receiveResult. The geocoder shadow set on the class feeds the site
 * line.
 */
package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.StatisticsTimeDialog;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.utils.UserDataManager;
import com.umeng.socialize.UMShareAPI;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9, 10 and 11 on the profile screen (我的 → edit): the profile, Alipay and WeChat binding, changing
 * the registered phone number, and upgrading a trial hall (unpaid until the pay platform reports it paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class ProfileJobsTest {

    /**
     * Started in setUp and stopped in tearDown; tests read account columns, row counts and the SMS
     * codes it sent.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The share-API property set by the binding test is cleared so it cannot reach later
        // tests.
        System.clearProperty(UMShareAPI.WECHAT_PROPERTY);
    }

    /**
     * Casts the view to TextView, so an id that is missing or not a text view throws instead of
     * returning a value.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheHallAndBindsAlipayAndWechat() {
        AccountSupport.logIn(AccountSupport.HALL, false);
        UserInfoActivity profile = AccountSupport.openProfile();
        assertEquals(AccountSupport.HALL, text(profile, R.id.tvPhoneNumber));
        assertEquals(AccountSupport.HALL_NAME, text(profile, R.id.tvName));
        assertEquals("北京市分公司", text(profile, R.id.tvParentPhoneNumber));
        assertEquals("北京 北京市", text(profile, R.id.tvSite));
        assertEquals("已升级", text(profile, R.id.tvPayState));
        assertEquals("未绑定", text(profile, R.id.tvAlipayBindStatus));

        // The bind row is started for a result, so its intent is taken from
        // getNextStartedActivityForResult and not from the plain started list.
        profile.findViewById(R.id.llBindAlipay).performClick();
        ShadowActivity.IntentForResult bind = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(BindAlipayActivity.class.getName(), bind.intent.getComponent().getClassName());
        BindAlipayActivity alipay = Robolectric.buildActivity(BindAlipayActivity.class, bind.intent).setup().get();
        ((EditText) alipay.findViewById(R.id.etName)).setText("王芳");
        // With only the name filled, the screen toasts that the account is missing and stays open.
        alipay.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        // Settling lets the first attempt's pending work run before the second attempt.
        AppDriver.settle();
        ((EditText) alipay.findViewById(R.id.etAlipay)).setText("wangfang@example.com");
        alipay.findViewById(R.id.btnSubmit).performClick();
        // With both fields filled, the screen finishes at once and leaves a result code and intent
        // for its caller.
        assertTrue(alipay.isFinishing());

        // The result is handed to the profile by hand, and the profile then shows the entered
        // account; a newly opened profile shows the generic bound label instead.
        shadowOf(profile).receiveResult(bind.intent, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        AppDriver.waitUntil(() -> "wangfang@example.com".equals(text(profile, R.id.tvAlipayBindStatus)));
        assertEquals("已绑定", text(AccountSupport.openProfile(), R.id.tvAlipayBindStatus));

        // The property carries an openid and a nickname separated by a comma; binding writes the
        // openid to the account's weixinAccount column and shows the nickname.
        System.setProperty(UMShareAPI.WECHAT_PROPERTY, "oWx0011,王芳");
        profile.findViewById(R.id.llBindWechat).performClick();
        AppDriver.waitUntil(() -> "oWx0011".equals(backend.account(AccountSupport.HALL, "weixinAccount")));
        assertEquals("王芳", text(profile, R.id.tvWechatBindStatus));
    }

    @Test
    public void changeTheRegisteredPhoneNumber() {
        AccountSupport.logIn(AccountSupport.HALL, false);
        UserInfoActivity profile = AccountSupport.openProfile();
        profile.findViewById(R.id.tvPhoneNumber).performClick();
        Intent next = AppDriver.nextStarted(profile);
        assertEquals(ModifyRegisterPhoneNumberActivity.class.getName(), next.getComponent().getClassName());

        ModifyRegisterPhoneNumberActivity modify = Robolectric.buildActivity(ModifyRegisterPhoneNumberActivity.class, next).setup().get();
        assertEquals(AccountSupport.HALL, text(modify, R.id.tvOriginalPhoneNumber));
        ((EditText) modify.findViewById(R.id.etNewPhoneNumber)).setText("13800000088");
        // The SMS request first passes the captcha; the code is then read back from what the
        // backend last sent to the new number.
        modify.findViewById(R.id.btnGetSMSVerifyCode).performClick();
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) modify.findViewById(R.id.etSMSVerifyCode)).setText(backend.lastSmsCode("13800000088"));
        modify.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the hall now logs in with the new number
        AccountSupport.coldStart();
        AccountSupport.logIn("13800000088", false);
        assertEquals(AccountSupport.HALL_HOLDER, UserDataManager.getInstance().getLoginData().getUserName());
    }

    @Test
    public void upgradeATrialHallOpensThe399PaymentWhichTakesEffectOncePaid() {
        AccountSupport.logIn(AccountSupport.TRIAL_HALL, false);
        // The controller is kept so the profile can be paused and resumed later to reload its pay
        // state.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity profile = controller.get();
        AppDriver.settle();
        assertEquals("未升级", text(profile, R.id.tvPayState));

        // Tapping the pay state opens PayDialog for the upgrade price; for this payment the
        // registration hint shows and the reserve option is hidden.
        profile.findViewById(R.id.tvPayState).performClick();
        AppDriver.settle();
        PayDialog pay = AppDriver.dialog(profile, PayDialog.class);
        View sheet = pay.getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.visibleTexts(sheet).contains("¥399"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvRegisterHint).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.rbReserve).getVisibility());

        // Counting pay orders before and after shows that pressing pay with a method chosen
        // creates exactly one order, after which the dialog closes.
        int orders = backend.rows("payOrders");
        ((RadioButton) sheet.findViewById(R.id.rbWechat)).setChecked(true);
        sheet.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil(() -> backend.rows("payOrders") == orders + 1);
        AppDriver.waitUntil(() -> AppDriver.dialog(profile, PayDialog.class) == null);

        // nothing has paid: the hall is still a trial hall
        controller.pause().resume();
        assertEquals("未升级", text(profile, R.id.tvPayState));
        assertEquals("B", UserDataManager.getInstance().getLoginData().getPayFlag());

        // once the pay platform reports it paid (test-only), the next login is a full hall
        assertTrue(backend.setPaid(EventBus.getDefault().getStickyEvent(ToPayResultEntity.class).getSerialNumber()));
        // Logging out and in again reloads the login data, and the flag turns to A.
        UserDataManager.getInstance().logout();
        AccountSupport.logIn(AccountSupport.TRIAL_HALL, false);
        assertEquals("A", UserDataManager.getInstance().getLoginData().getPayFlag());
        // 客户统计 now opens on the year the hall opened, and its time line opens the picker
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The time text fills after a backend call, so the test waits for its year prefix before
        // tapping the time row, which must open StatisticsTimeDialog.
        AppDriver.waitUntil(() -> text(stats, R.id.tvNowTime).startsWith("2024年-"));
        AccountSupport.click(stats.findViewById(R.id.llTime));
        assertNotNull(AppDriver.dialog(stats, StatisticsTimeDialog.class));
    }
}
