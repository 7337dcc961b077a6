/*
 * Robolectric tests of the 业务 tab in MainActivity. They cover which items its rvItemList grid
 * shows for each account setting, the gate that holds 补换卡 behind an upgrade payment, and the
 * top-up form that creates an order and opens PayDialog. MainActivity is built before any login,
 * and each test logs in afterwards, so openTab waits for the bottom menu to hold the second item
 * before selecting it. Account fields are changed directly on UserDataManager's login data, and
 * reopen switches tabs away and back so the tab reads them again. Backend row counts taken before
 * a click show whether an order was recorded.
 */
package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.account.wallet.WalletActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.utils.UserDataManager;
import com.miviza.wxapi.WXPayEntryActivity;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 业务 tab: its role grid, the trial-hall gate of 补换卡 and the top-up (job 22). */
@RunWith(RobolectricTestRunner.class)
public class HomeTransactionFragmentTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        // Built before any login, unlike the search tests: each test logs in itself and then calls
        // openTab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    /** Opens the tab as the bottom menu does after the login. */
    static void openTab(MainActivity main) {
        // the login change re-inflates the menu after a short timer
        AppDriver.settle();
        BottomNavigationView menu = main.findViewById(R.id.bnvBottomMenu);
        // Both conditions must hold: item 2 must exist and item 1 must still be selected.
        // Selecting item 2 earlier would act on the menu before the timer re-inflates it.
        AppDriver.waitUntil(() -> menu.getMenu().findItem(R.id.main_bottom_menu_item_2) != null
                && menu.getSelectedItemId() == R.id.main_bottom_menu_item_1);
        menu.setSelectedItemId(R.id.main_bottom_menu_item_2);
        AppDriver.settle();
    }

    /**
     * Root view that Screen.clickItem searches for an item text such as 补换卡 or 50元.
     */
    private View tab() {
        return main.findViewById(R.id.rvItemList).getRootView();
    }

    /**
     * Badge counts are visible texts too, so a count such as "1" appears among the item names.
     */
    private List<String> grid() {
        return AppDriver.visibleTexts(main.findViewById(R.id.rvItemList));
    }

    /**
     * Selecting item 1 and then item 2 shows the tab again after the login data was changed in
     * place, so the grid reflects the new fields.
     */
    private void reopen() {
        BottomNavigationView menu = main.findViewById(R.id.bnvBottomMenu);
        menu.setSelectedItemId(R.id.main_bottom_menu_item_1);
        menu.setSelectedItemId(R.id.main_bottom_menu_item_2);
        AppDriver.settle();
    }

    @Test
    public void roleGridFollowsTheAccount() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        openTab(main);
        List<String> hall = grid();
        // Checks only presence, not order; the full grid for this account is never compared.
        for (String item : new String[]{"号码预开", "补换卡", "工单进度", "营销活动", "实名认证", "实名补登"}) {
            assertTrue(item + " in " + hall, hall.contains(item));
        }
        assertFalse(hall.contains("号码管理"));
        // the marketing badge carries the count getActivityData answers (one activity seeded)
        assertTrue("badge in " + hall, hall.contains("1"));
        // The top-up area shows for the data-hall login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vRechargeParent).getVisibility());

        // package type A leaves only the work orders
        UserDataManager.getInstance().getLoginData().setPackageType("A");
        reopen();
        // The whole grid is compared, so package type A must leave exactly this one item.
        assertEquals("[工单进度]", grid().toString());

        // an agent manages numbers instead
        UserDataManager.getInstance().getLoginData().setPackageType("B");
        UserDataManager.getInstance().getLoginData().setUserType("A");
        reopen();
        assertEquals("[号码管理]", grid().toString());

        // CRM staff: channel A (crm001) shares the link, any other channel re-registers; no top-up
        UserDataManager.getInstance().logout();
        AccountSupport.logIn("crm001", true);
        reopen();
        // The top-up area is hidden for the CRM login.
        assertEquals(View.GONE, main.findViewById(R.id.vRechargeParent).getVisibility());
        // Polled rather than read once, unlike the other grid checks in this test.
        AppDriver.waitUntil(() -> "[分享链接]".equals(grid().toString()));
        // Only the channel changes from the crm001 login, and that alone turns the grid to 实名补登.
        UserDataManager.getInstance().getLoginData().setChannelType("B");
        reopen();
        assertEquals("[实名补登]", grid().toString());
    }

    @Test
    public void trialHallMustUpgradeBeforeExchangingACard() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        // Pay flag B is the hall the 补换卡 gate blocks; setting it to A below lets the same click
        // through.
        UserDataManager.getInstance().getLoginData().setPayFlag("B");
        openTab(main);
        Screen.clickItem(tab(), "补换卡");
        // A null next intent shows that the click started nothing while the gate is shut.
        assertNull("no screen opens behind the gate", AppDriver.nextStarted(main));
        assertTrue(AppDriver.visibleTexts(Screen.latestDialog()).contains("请升级后再使用该功能"));

        // The gate dialog's upgrade button opens PayDialog for the ¥399 upgrade.
        Screen.clickDialogButton("去升级");
        AppDriver.settle();
        PayDialog pay = AppDriver.dialog(main, PayDialog.class);
        assertNotNull("去升级 opens the upgrade payment", pay);
        List<String> texts = AppDriver.visibleTexts(pay.getDialog());
        assertTrue(texts.toString(), texts.contains("¥399"));

        // a paid hall goes straight on
        pay.dismiss();
        UserDataManager.getInstance().getLoginData().setPayFlag("A");
        Screen.clickItem(tab(), "补换卡");
        // The target is compared by class name as a string.
        assertEquals("com.miviza.activity.ExchangeCardOCRActivity",
                AppDriver.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void topUpSubmitsTheOrderAndOpensThePayment() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        openTab(main);
        ((EditText) main.findViewById(R.id.etPhoneNumber)).setText("16500001000");
        Screen.clickItem(tab(), "50元");
        // Counted before the click, so exactly one new order row can be told apart from any seeded
        // ones.
        int orders = backend.rows("orders");
        main.findViewById(R.id.btnPay).performClick();
        // Waits for PayDialog, which is not yet shown when the click returns.
        AppDriver.waitUntil(() -> AppDriver.dialog(main, PayDialog.class) != null);
        AppDriver.settle();
        assertEquals(orders + 1, backend.rows("orders"));
        PayDialog pay = AppDriver.dialog(main, PayDialog.class);
        assertTrue(AppDriver.visibleTexts(pay.getDialog()).contains("¥50"));

        // paid from the reserve cash: its balance falls by 50, the wallet keeps its own, and the payment succeeds at once
        RadioButton reserve = pay.getDialog().findViewById(R.id.rbReserve);
        // The reserve button's label carries the reserve cash balance, 1500 before this payment,
        // and is polled until it reads that.
        AppDriver.waitUntil(() -> "备付金现金支付（余额￥1500）".equals(reserve.getText().toString()));
        // The reserve gift balance, 200, is shown separately and is not the one paid from here.
        assertTrue(AppDriver.visibleTexts(pay.getDialog()).contains("备付金赠款支付（余额￥200）"));
        reserve.setChecked(true);
        pay.getDialog().findViewById(R.id.btnPay).performClick();
        // The dialog closing marks the payment as done, after which WXPayEntryActivity is the next
        // started screen.
        AppDriver.waitUntil(() -> AppDriver.dialog(main, PayDialog.class) == null);
        assertEquals(WXPayEntryActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());

        // A second top-up of the same number shows the reserve cash reduced by the 50 just paid:
        // 1500 − 50 = 1450.
        main.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(main, PayDialog.class) != null);
        RadioButton next = AppDriver.dialog(main, PayDialog.class).getDialog().findViewById(R.id.rbReserve);
        AppDriver.waitUntil(() -> "备付金现金支付（余额￥1450）".equals(next.getText().toString()));
        // A fresh WalletActivity shows the wallet's own 1280.50, which the reserve payment left
        // alone.
        View wallet = Robolectric.buildActivity(WalletActivity.class).setup().get().getWindow().getDecorView();
        AppDriver.waitUntil(() -> "￥ 1280.50".equals(AccountSupport.text(wallet, R.id.tvMoney)));
    }

    @Test
    public void topUpChecksPhoneAndAmount() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        openTab(main);
        EditText phone = main.findViewById(R.id.etPhoneNumber);
        View pay = main.findViewById(R.id.btnPay);
        // The checks run in order: an empty phone, then a wrong phone, then no amount. Each
        // failure shows its own toast.
        pay.performClick();
        assertEquals("请输入需要充值的手机号", ShadowToast.getTextOfLatestToast());
        // This number is 11 digits starting with 1 and is still refused, so the phone check is
        // more than a length check.
        phone.setText("12345678901");
        pay.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("16500001000");
        pay.performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Ticking custom money switches the amount to etRechargeMoney.
        main.findViewById(R.id.cbCustomMoney).performClick();
        EditText amount = main.findViewById(R.id.etRechargeMoney);
        // A fractional amount such as 50.5 counts as no amount.
        amount.setText("50.5");
        pay.performClick();
        assertEquals("a fraction is no amount", "请选择充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        // Typing 50 and then clearing the field shows the amount is read at the click, not kept
        // from earlier text.
        amount.setText("");
        pay.performClick();
        assertEquals("a cleared field is no amount", "请选择充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5001");
        // Counted before the 5001 click, so orders + 1 after the 5000 click also proves the
        // refused 5001 created no order.
        int orders = backend.rows("orders");
        pay.performClick();
        assertEquals("充值金额单笔不多余于5000元", ShadowToast.getTextOfLatestToast());
        // 5000 is accepted, so the single top-up limit is inclusive.
        amount.setText("5000");
        pay.performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(main, PayDialog.class) != null);
        assertEquals(orders + 1, backend.rows("orders"));
    }
}
