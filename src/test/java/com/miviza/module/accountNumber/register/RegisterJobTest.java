/*
 * Registers two new halls through the full account and hall steps, then checks what each inviter
 * and the new halls see. register() follows the login screen's register link through the SMS code,
 * password, site picker, name, scanned recommend code, ID card uploads, face comparison and
 * confirm dialog. It returns once the 399 pay dialog is open and one more account row exists. The
 * first hall pays by WeChat, which leaves an unpaid order whose serial the test later marks paid
 * through the backend. developedHalls logs in as an inviter and reads the new hall's row from the
 * unpaid or paid tab and from its details screen; logins and logouts switch between inviters and
 * new halls, so their order matters.
 */
package com.miviza.module.accountNumber.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.BusinessHallDetailsActivity;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.StatisticsActivity;
import com.miviza.dialog.StatisticsTimeDialog;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.account.HomeAccountFragment;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.module.accountNumber.login.LoginActivity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.utils.DateUtils;
import com.miviza.utils.UserDataManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import backend.BackendStandIn;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: registering a hall from the login screen: the account step (SMS code for a new number,
 * password), then the hall step: site, name, the recommend code scanned from its QR code, the ID
 * card before the camera (OCR), the face check, the register request; a hall of type 2 then pays
 * 399. The hall or agent whose code it was counts and lists the new hall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class RegisterJobTest {

    /**
     * The first hall is registered with this number using the code YYT0001.
     */
    private static final String NEW_PHONE = "13800000099";
    /**
     * The second hall is registered with this number using the code AG0003.
     */
    private static final String AGENT_INVITED = "13800000098";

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
    public void registerAHallTheWholeWay() {
        RegisterActivity hall = register(NEW_PHONE, "YYT0001", "上海", "上海市");
        PayDialog pay = AppDriver.dialog(hall, PayDialog.class);
        // the new hall, not logged in, pays by WeChat: a pay order is made for it, left unpaid
        int payOrders = backend.rows("payOrders");
        View sheet = pay.getDialog().getWindow().getDecorView();
        ((RadioButton) sheet.findViewById(R.id.rbWechat)).setChecked(true);
        sheet.findViewById(R.id.btnPay).performClick();
        // The sheet closes after the click, but nothing here pays the order, so it stays unpaid.
        AppDriver.waitUntil(() -> AppDriver.dialog(hall, PayDialog.class) == null);
        assertEquals(payOrders + 1, backend.rows("payOrders"));
        // The code AG0003 makes AGENT the inviter of the second hall.
        register(AGENT_INVITED, "AG0003", "北京", "北京市");

        // each inviter counts its new hall and lists it, with the day it came and its place (the row's, then 营业厅详情's), under 未缴费
        assertTrue(developedHalls(AccountSupport.DATA_HALL, "1厅", R.id.tvUnpaid).containsAll(Arrays.asList(today(), "上海 上海市", "上海上海市")));
        assertTrue(developedHalls(AccountSupport.AGENT, "2厅", R.id.tvUnpaid).containsAll(Arrays.asList(today(), "北京 北京市", "北京北京市")));

        // unpaid, the new hall logs in as a trial hall with a code of its own; once its 399 is paid, as a 移动营业厅 that opened this year
        AccountSupport.logIn(AGENT_INVITED, "hall2024", false);
        assertEquals("北京 北京市", AccountSupport.text(AccountSupport.openProfile().getWindow().getDecorView(), R.id.tvSite));
        // This hall's own code is kept so it can be compared with the first hall's code.
        String agentsHall = UserDataManager.getInstance().getLoginData().getYytCode();
        UserDataManager.getInstance().logout();
        AccountSupport.logIn(NEW_PHONE, "hall2024", false);
        String code = UserDataManager.getInstance().getLoginData().getYytCode();
        // Each new hall gets its own non-empty code that differs from its inviter's code and from
        // the other new hall's code.
        assertTrue(code + " " + agentsHall, !code.isEmpty() && !code.equals("YYT0001") && !code.equals(agentsHall) && !agentsHall.equals("AG0003"));
        assertEquals("体验营业厅", AccountSupport.text(AccountSupport.openMyTab().get().getWindow().getDecorView(), R.id.tvYytType));
        assertEquals("the holder on the card", "李明", UserDataManager.getInstance().getLoginData().getUserName());
        assertEquals("上海 上海市", AccountSupport.text(AccountSupport.openProfile().getWindow().getDecorView(), R.id.tvSite));
        // The sticky ToPayResultEntity left by the WeChat payment carries the order's serial
        // number, and setPaid must succeed for it.
        assertTrue(backend.setPaid(EventBus.getDefault().getStickyEvent(ToPayResultEntity.class).getSerialNumber()));
        UserDataManager.getInstance().logout();
        AccountSupport.logIn(NEW_PHONE, "hall2024", false);
        // After the payment and a fresh login, the hall type changes from the trial hall to 移动营业厅.
        assertEquals("移动营业厅", AccountSupport.text(AccountSupport.openMyTab().get().getWindow().getDecorView(), R.id.tvYytType));
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The statistics time label starts with the current year followed by 年-.
        AppDriver.waitUntil(() -> AccountSupport.text(stats.getWindow().getDecorView(), R.id.tvNowTime).startsWith(Year.now() + "年-"));
        AccountSupport.click(stats.findViewById(R.id.llTime));
        assertNotNull(AppDriver.dialog(stats, StatisticsTimeDialog.class));

        // paid, it moves to the inviter's 已缴费 with the users it has
        UserDataManager.getInstance().logout();
        // After the payment, the first hall appears under the inviter's paid tab.
        List<String> paid = developedHalls(AccountSupport.DATA_HALL, "1厅", R.id.tvPaid);
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("用户数：", "0户", today())));
    }

    /**
     * The inviter logs in; its account tab counts the halls it brought, and 发展营业厅's tab lists
     * them: the row of the card's 李明, then the place its 营业厅详情 shows.
     */
    private List<String> developedHalls(String inviter, String count, int tab) {
        // The two-argument logIn is called without a password, unlike the logins above that pass
        // "hall2024".
        AccountSupport.logIn(inviter, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_3);
        AppDriver.settle();
        View account = AccountSupport.tabOf(main, HomeAccountFragment.class);
        // The count can arrive only after later work, so the test waits until it matches.
        AppDriver.waitUntil(() -> count.equals(AccountSupport.text(account, R.id.tvDevelopBusinessHall)));
        AccountSupport.click(account.findViewById(R.id.tvDevelopBusinessHall));
        Activity halls = Robolectric.buildActivity(DevelopBusinessHallActivity.class, AppDriver.nextStarted(main)).setup().get();
        ((EditText) halls.findViewById(R.id.etSearch)).setText("李明");
        AccountSupport.click(halls.findViewById(tab));
        RecyclerView list = halls.findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 1);
        AppDriver.settle();
        List<String> row = new ArrayList<>();
        for (String text : AppDriver.visibleTexts(list)) {
            // Any text that begins with today's date is cut down to today(), so whatever follows
            // the date does not affect the comparison.
            row.add(text.startsWith(today()) ? today() : text);
        }
        // Tapping the first row starts the details screen, which is built from that intent.
        AccountSupport.tapRow(list, 0);
        Activity details = Robolectric.buildActivity(BusinessHallDetailsActivity.class, AppDriver.nextStarted(halls)).setup().get();
        // The details have loaded once they show the name given in register().
        AppDriver.waitUntil(() -> "城北营业厅".equals(AccountSupport.text(details.getWindow().getDecorView(), R.id.tvName)));
        row.add(AccountSupport.text(details.getWindow().getDecorView(), R.id.tvLocation));
        // Logging out here means the caller's next logIn starts with no session.
        UserDataManager.getInstance().logout();
        return row;
    }

    private static String today() {
        // Formatting today's date as yyyy-MM-dd lets it be compared with row texts that begin with
        // a date.
        return DateUtils.getUserDefinedStringDate("yyyy-MM-dd");
    }

    /** Walks the register job for a new phone with the inviter's code and the picked site, up to the 399 to pay. */
    private RegisterActivity register(String phone, String code, String province, String city) {
        // The count is taken first, so the final check expects exactly one new account.
        int accounts = backend.rows("accounts");
        LoginActivity login = AccountSupport.openLogin(false).get();
        login.findViewById(R.id.tvRegister).performClick();
        Intent next = AppDriver.nextStarted(login);
        assertEquals(RegisterAccountActivity.class.getName(), next.getComponent().getClassName());

        RegisterAccountActivity account = Robolectric.buildActivity(RegisterAccountActivity.class, next).setup().get();
        ((EditText) account.findViewById(R.id.etPhoneNumber)).setText(phone);
        account.findViewById(R.id.btnGetSMSVerifyCode).performClick();
        // The backend records the SMS code only after the captcha is passed.
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) account.findViewById(R.id.etSMSVerifyCode)).setText(backend.lastSmsCode(phone));
        ((EditText) account.findViewById(R.id.etPassword1)).setText("hall2024");
        ((EditText) account.findViewById(R.id.etPassword2)).setText("hall2024");
        ((CheckBox) account.findViewById(R.id.cbProtocol)).setChecked(true);
        account.findViewById(R.id.btnConfirm).performClick();
        // Confirm finishes the account step at once and passes the phone number on to
        // RegisterActivity.
        assertTrue(account.isFinishing());
        next = AppDriver.nextStarted(account);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phoneNumber"));

        RegisterActivity hall = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String shown = AppDriver.visibleTexts(hall).toString();
        // The hall step lists the free trial hall and the 399 移动营业厅, and shows no register-type or
        // password-display label.
        assertTrue(shown, shown.contains("体验营业厅, 免费, 移动营业厅, 399元业务发展保证金") && !shown.matches(".*(注册类型|密码显示).*"));
        hall.findViewById(R.id.tvSite).performClick();
        // The site is picked for a result, so the test builds the picker itself and hands its
        // result back.
        ShadowActivity.IntentForResult pick = shadowOf(hall).getNextStartedActivityForResult();
        assertEquals(RegisterSelectSiteActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegisterSelectSiteActivity site = Robolectric.buildActivity(RegisterSelectSiteActivity.class, pick.intent).setup().get();
        AppDriver.settle();
        RecyclerView cities = site.findViewById(R.id.rvCity);
        AppDriver.waitUntil(() -> cities.getChildCount() > 0);
        AccountSupport.clickText(site.findViewById(R.id.rvProvince), province);
        // The city list refills after a province is picked, so the test waits for the wanted city.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(cities).contains(city));
        AccountSupport.clickText(cities, city);
        assertTrue(site.isFinishing());
        shadowOf(hall).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(site).getResultIntent());
        // The chosen site is shown as province-city, for example 上海-上海市.
        assertEquals(province + "-" + city, ((TextView) hall.findViewById(R.id.tvSite)).getText().toString());

        ((EditText) hall.findViewById(R.id.etName)).setText("城北营业厅");
        // the recommend code lies before the camera as a QR code
        shadowOf(hall.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The system property sets the code the capture screen returns, and the finally clears it
        // so no later scan receives it.
        System.setProperty(CaptureActivity.CODE_PROPERTY, code);
        try {
            hall.findViewById(R.id.btnScanRecommendCode).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(hall).getNextStartedActivityForResult();
            CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
            shadowOf(hall).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        } finally {
            System.clearProperty(CaptureActivity.CODE_PROPERTY);
        }
        assertEquals(code, ((EditText) hall.findViewById(R.id.etRecommendCode)).getText().toString());

        // the ID card before the camera, both sides; then the face against it
        hall.findViewById(R.id.ivIDCardPhoto1).performClick();
        AppDriver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the first upload's toast cannot satisfy the wait for the second
        // upload.
        ShadowToast.reset();
        hall.findViewById(R.id.ivIDCardPhoto2).performClick();
        AppDriver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        hall.findViewById(R.id.btnContrast).performClick();
        // The compare button hides once the face matches the card.
        AppDriver.waitUntil(() -> hall.findViewById(R.id.btnContrast).getVisibility() == View.GONE);

        ((CheckBox) hall.findViewById(R.id.cbProtocol1)).setChecked(true);
        hall.findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
        // Before the request is sent, a confirm dialog shows the ID number read from the card.
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).toString().contains("身份证号:110101199003071233"));
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(() -> AppDriver.dialog(hall, PayDialog.class) != null);
        // Confirming adds exactly one account, and then the pay dialog opens.
        assertEquals(accounts + 1, backend.rows("accounts"));
        PayDialog pay = AppDriver.dialog(hall, PayDialog.class);
        // The dialog is opened with PAY_TYPE 1 and the amount "399".
        assertEquals(1, pay.getArguments().getInt("PAY_TYPE"));
        assertEquals("399", pay.getArguments().getString("PAY_money"));
        return hall;
    }
}
