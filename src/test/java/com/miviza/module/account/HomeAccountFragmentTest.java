/*
 * Checks the main screen's account tab for each kind of login: a data hall, a CRM login, an agent
 * and a trial hall. accountTab follows the user's steps: open MainActivity, log in, then select
 * the third bottom menu item. The tab's figures fill from the backend, so each test waits for one
 * value before reading the rest. The trial-hall test checks that gated rows show an upgrade prompt
 * instead of starting a screen, and that the wallet and logged-out cases take their own paths.
 */
package com.miviza.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.IntegralHistoryActivity;
import com.miviza.module.MainActivity;
import com.miviza.module.account.wallet.WalletActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 27 (the account tab's figures and its ways on) and the trial-hall gate in front of its money screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountFragmentTest {

    /**
     * Started in start; stopped after the process reset in stop.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    /** The app is open, the user logs in (Main turns to its home tab), then taps the tab. */
    private static MainActivity accountTab(String user, boolean crm) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountSupport.logIn(user, crm);
        AppDriver.settle();
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_3);
        AppDriver.settle();
        return main;
    }

    @Test
    public void hallSeesItsFiguresAndOpensTheWallet() {
        MainActivity main = accountTab(AccountSupport.DATA_HALL, false);
        View tab = AccountSupport.tabOf(main, HomeAccountFragment.class);
        // Once the wallet figure shows, the reward and user figures are read without waiting,
        // while the reserve is waited for on its own.
        AppDriver.waitUntil(() -> "1280.5元".equals(AccountSupport.text(tab, R.id.tvWalletNumber)));
        // each reward type shows its own rewards not yet in the wallet
        assertEquals("未提现 356元", AccountSupport.text(tab, R.id.tvRecommendRewards));
        assertEquals("未提现 10元", AccountSupport.text(tab, R.id.tvCommissionRewards));
        assertEquals("未提现 20元", AccountSupport.text(tab, R.id.tvActivityRewards));
        assertEquals("1户", AccountSupport.text(tab, R.id.tvWarningUser));
        java.util.List<String> shown = AppDriver.visibleTexts(tab);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("预警用户", "1户", "象钱包", "1280.5元")));
        // the users in network, as many as the home shortcut counts
        assertEquals("2户", AccountSupport.text(tab, R.id.tvDevelopUser));
        // The tab's 2户 matches getMyOrderNum in the stored login data.
        assertEquals(2, UserDataManager.getInstance().getLoginData().getMyOrderNum());
        AppDriver.waitUntil(() -> "1500.0元".equals(AccountSupport.text(tab, R.id.tvReserve)));

        // 易信度 lists its changes, newest first, down to the balance the tab shows
        assertEquals("500分", AccountSupport.text(tab, R.id.tvIntegral));
        AccountSupport.click(tab.findViewById(R.id.tvIntegral));
        // The credits history is built from the intent the tap started and loads two changes.
        Activity credits = Robolectric.buildActivity(IntegralHistoryActivity.class, AppDriver.nextStarted(main)).setup().get();
        AppDriver.waitUntil(() -> AccountSupport.items(credits.findViewById(R.id.rvList)) == 2);
        AppDriver.settle();
        List<String> changes = AppDriver.visibleTexts(credits.findViewById(R.id.rvList));
        // Newest first puts the exchange (-80) above the opening grant (+580); 580 minus 80 leaves
        // the 500 shown on the tab, and each row carries a balance label, so the label appears
        // twice.
        assertTrue(changes.toString(), changes.indexOf("积分兑换") >= 0 && changes.indexOf("积分兑换") < changes.indexOf("开户赠送"));
        assertTrue(changes.toString(), changes.contains("-80") && changes.contains("+580"));
        assertEquals(changes.toString(), 2, Collections.frequency(changes, "余额"));

        AccountSupport.click(tab.findViewById(R.id.tvWalletNumber));
        // The wallet and the hall-development rows start their screens directly.
        assertEquals(WalletActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        AccountSupport.click(tab.findViewById(R.id.tvDevelopBusinessHall));
        assertEquals(DevelopBusinessHallActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void crmSeesOnlyTheUsersItDeveloped() {
        MainActivity main = accountTab(AccountSupport.CRM_ID, true);
        View tab = AccountSupport.tabOf(main, HomeAccountFragment.class);
        AppDriver.waitUntil(() -> AccountSupport.text(tab, R.id.tvDevelopUser).endsWith("户"));
        // For a CRM login the tab shows only these three texts in this order, so any extra visible
        // text fails the equality.
        assertEquals(java.util.Arrays.asList("账户", "发展用户", AccountSupport.text(tab, R.id.tvDevelopUser)), AppDriver.visibleTexts(tab));

        // a hall logging in next on this phone sees its rewards and reserve again
        UserDataManager.getInstance().logout();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_3);
        AppDriver.waitUntil(() -> "1500.0元".equals(AccountSupport.text(tab, R.id.tvReserve)));
        assertTrue(AppDriver.visibleTexts(tab).toString(), AppDriver.visibleTexts(tab).containsAll(java.util.Arrays.asList("渠道奖励金提现", "备付金")));
    }

    @Test
    public void agentsHomeCountsTheHallsItsAccountTabCounts() {
        // Here the login comes before Main is built, so the home tab starts with the agent's data.
        AccountSupport.logIn(AccountSupport.AGENT, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        String home = AccountSupport.text(main.getWindow().getDecorView(), R.id.tvDevelopBusinessHall);
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_3);
        AppDriver.settle();
        View tab = AccountSupport.tabOf(main, HomeAccountFragment.class);
        AppDriver.waitUntil(() -> "1厅".equals(AccountSupport.text(tab, R.id.tvDevelopBusinessHall)));
        // The home tab's hall count, read before switching tabs, must equal the account tab's 1厅.
        assertEquals("the home tab's 开发营业厅", "1厅", home);
    }

    @Test
    public void trialHallIsSentToUpgradeInsteadOfTheMoneyScreens() {
        MainActivity main = accountTab(AccountSupport.TRIAL_HALL, false);
        View tab = AccountSupport.tabOf(main, HomeAccountFragment.class);
        // Each gated row is tapped in turn; none may start a screen, and each must show the
        // upgrade prompt.
        int[] gated = {R.id.tvStatistics, R.id.tvChannelRewards, R.id.tvActivityRewards, R.id.tvRecommendRewards, R.id.tvCommissionRewards};
        for (int id : gated) {
            AccountSupport.click(tab.findViewById(id));
            assertNull("a trial hall stays on the tab", AppDriver.nextStarted(main));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(AppDriver.visibleTexts(prompt).contains("请升级后再使用该功能"));
        }
        AccountSupport.click(tab.findViewById(R.id.tvStatistics));
        // Choosing upgrade opens PayDialog with pay type 1 and the amount 399 in its arguments.
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去升级");
        AppDriver.settle();
        PayDialog pay = AppDriver.dialog(main, PayDialog.class);
        assertEquals(1, pay.getArguments().getInt("PAY_TYPE"));
        assertEquals("399", pay.getArguments().getString("PAY_money"));

        // the wallet needs no upgrade, and a logged-out user is asked to log in first
        AccountSupport.click(tab.findViewById(R.id.tvWalletNumber));
        assertEquals(WalletActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        // After logout a tap on the warning-user row starts nothing and asks for a login instead.
        UserDataManager.getInstance().logout();
        AccountSupport.click(tab.findViewById(R.id.tvWarningUser));
        assertNull(AppDriver.nextStarted(main));
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("登录后才可使用此功能"));
    }
}
