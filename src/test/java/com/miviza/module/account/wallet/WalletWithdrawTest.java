package com.miviza.module.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.IncomeHistoryActivity;
import com.miviza.module.MainActivity;
import com.miviza.module.account.wallet.dialog.AgentWalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashHintDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 28: the wallet shows the stored balance, a withdrawal lowers it and shows in 提现明细 (type C). */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest {

    /**
     * Restarted for each test; the first test counts its withdrawals rows before and after
     * confirming.
     */
    private BackendStandIn backend;

    /**
     * coldStart runs first, so each test begins with no session in memory, no stored TOKEN,
     * granted permissions and a location fix.
     */
    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    /**
     * Clears the app's singletons, such as the logged-in user, so the next test does not inherit
     * this session.
     */
    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * findViewById on the decor view searches every view the dialog's window holds, which is how
     * the tests reach its fields and buttons.
     */
    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Traces a 100 withdrawal from a 1280.50 balance: empty, malformed and too-large amounts
     * first, then confirmation, the new balance 1180.50, the history line and the untouched
     * reserve.
     */
    @Test
    public void hallWithdrawsToWechatAndTheBalanceFalls() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        View screen = wallet.get().getWindow().getDecorView();
        // The balance comes from the backend after the screen is set up, so the test waits; the
        // screen writes it with a space after ￥ and two decimals.
        AppDriver.waitUntil(() -> "￥ 1280.50".equals(AccountSupport.text(screen, R.id.tvMoney)));

        AccountSupport.click(screen.findViewById(R.id.btnSubmit));
        WalletWithdrawCashDialog amount = AppDriver.dialog(wallet.get(), WalletWithdrawCashDialog.class);
        EditText money = root(amount.getDialog()).findViewById(R.id.etMoney);
        // Inside the dialog the same balance shows as 1280.5, without the currency sign or a
        // trailing zero.
        assertEquals(Arrays.asList("微信", "支付宝", "全部金额", "税前余额", "1280.5", "确定"), AppDriver.visibleTexts(amount.getDialog()));
        AccountSupport.click(root(amount.getDialog()).findViewById(R.id.btnConfirm));
        // With nothing typed, confirm is refused by a toast and no hint dialog follows.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone point is not empty, yet it is no amount, so a different toast refuses it.
        money.setText(".");
        AccountSupport.click(root(amount.getDialog()).findViewById(R.id.btnConfirm));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // 5000 is more than 1280.5, so the field rewrites itself to the balance as soon as the
        // text is set, with no tap needed.
        money.setText("5000");
        assertEquals("more than the balance is cut to it", "1280.5", money.getText().toString());
        money.setText("100");
        AccountSupport.click(root(amount.getDialog()).findViewById(R.id.btnConfirm));

        // The hint dialog does not appear at once after the tap, so the test polls for it and then
        // settles before reading its texts.
        AppDriver.waitUntil(() -> AppDriver.dialog(wallet.get(), WalletWithdrawCashHintDialog.class) != null);
        WalletWithdrawCashHintDialog hint = AppDriver.dialog(wallet.get(), WalletWithdrawCashHintDialog.class);
        AppDriver.settle();
        assertEquals("￥100.00", AccountSupport.text(root(hint.getDialog()), R.id.tvThisAmount));
        // No earlier withdrawals and no tax here, so the amount paid out equals this withdrawal:
        // 100.00 − 0.00 = 100.00.
        assertEquals(Arrays.asList("提现次数", "0次", "本次提现金额", "￥100.00", "累计提现金额", "￥0.00", "累计扣税", "￥0.00",
                "本次扣税", "￥0.00", "实际到账金额", "￥100.00", "确定"), AppDriver.visibleTexts(hint.getDialog()));
        // Counted before the tap, so the check below proves that this one confirmation added
        // exactly one row.
        int withdrawals = backend.rows("withdrawals");
        AccountSupport.click(root(hint.getDialog()).findViewById(R.id.btnConfirm));
        // 1280.50 − 100 = 1180.50; the screen shows this only after the backend answers, hence the
        // wait.
        AppDriver.waitUntil(() -> "￥ 1180.50".equals(AccountSupport.text(screen, R.id.tvMoney)));
        assertEquals("提现申请提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(withdrawals + 1, backend.rows("withdrawals"));

        // The title bar's right text starts the history screen. nextStarted hands back that
        // intent, and the test builds the activity from it itself.
        AccountSupport.click(screen.findViewById(R.id.tvRight_CommonTitleBar));
        Intent history = AppDriver.nextStarted(wallet.get());
        // Type C selects the withdrawal list.
        assertEquals("C", history.getStringExtra("type"));
        ActivityController<IncomeHistoryActivity> c = Robolectric.buildActivity(IncomeHistoryActivity.class, history).setup();
        RecyclerView lines = c.get().findViewById(R.id.rvList);
        // Rows bind only after the list loads and the looper settles, so the count is awaited
        // before the texts are read.
        AppDriver.waitUntil(() -> AccountSupport.items(lines) == 1);
        AppDriver.settle();
        assertTrue("this month's line is the withdrawal", AppDriver.visibleTexts(lines).contains("-100.00"));

        // the account tab: 备付金 is not the wallet, it keeps what it held
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_3);
        // The reserve is shown with one decimal and 元, and 1500.0 is unchanged by the withdrawal.
        AppDriver.waitUntil(() -> "1500.0元".equals(AccountSupport.text(main.getWindow().getDecorView(), R.id.tvReserve)));
    }

    /**
     * An agent withdraws 300 of 800 to a bank card, with the card number and bank checked in that
     * order. Then an account holding 0.00 is refused before any dialog opens.
     */
    @Test
    public void agentBankCardChecksAndEmptyWallet() {
        AccountSupport.logIn(AccountSupport.AGENT, false);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        View screen = wallet.get().getWindow().getDecorView();
        AppDriver.waitUntil(() -> "￥ 800.00".equals(AccountSupport.text(screen, R.id.tvMoney)));
        AccountSupport.click(screen.findViewById(R.id.btnSubmit));
        AgentWalletWithdrawCashDialog bank = AppDriver.dialog(wallet.get(), AgentWalletWithdrawCashDialog.class);
        View form = root(bank.getDialog());
        // The visible texts are the failure message, so a mismatch shows what the form displays;
        // the balance appears there as 800.
        assertTrue(AppDriver.visibleTexts(form).toString(), AppDriver.visibleTexts(form).containsAll(Arrays.asList("余额", "800")));
        ((EditText) form.findViewById(R.id.etMoney)).setText("300");
        ((EditText) form.findViewById(R.id.etName)).setText("周强");
        ((EditText) form.findViewById(R.id.etBankCardId)).setText("1234");
        AccountSupport.click(form.findViewById(R.id.btnConfirm));
        // A four-digit card number is refused before the bank field is checked.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etBankCardId)).setText("6222021234567890128");
        AccountSupport.click(form.findViewById(R.id.btnConfirm));
        // With a valid card number, the empty bank field is the next refusal.
        assertEquals("请输入银行信息及开户行", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etBankInfo)).setText("工商银行北京分行");
        AccountSupport.click(form.findViewById(R.id.btnConfirm));
        AppDriver.waitUntil(() -> AppDriver.dialog(wallet.get(), WalletWithdrawCashHintDialog.class) != null);
        WalletWithdrawCashHintDialog hint = AppDriver.dialog(wallet.get(), WalletWithdrawCashHintDialog.class);
        AppDriver.settle();
        AccountSupport.click(root(hint.getDialog()).findViewById(R.id.btnConfirm));
        // 800.00 − 300 = 500.00 once the hint is confirmed.
        AppDriver.waitUntil(() -> "￥ 500.00".equals(AccountSupport.text(screen, R.id.tvMoney)));
        // Logging out first lets the second logIn open a new session instead of finding this one.
        UserDataManager.getInstance().logout();

        // a wallet holding nothing opens no amount dialog
        AccountSupport.logIn(AccountSupport.TRIAL_HALL, false);
        ActivityController<WalletActivity> empty = Robolectric.buildActivity(WalletActivity.class).setup();
        View none = empty.get().getWindow().getDecorView();
        AppDriver.waitUntil(() -> "￥ 0.00".equals(AccountSupport.text(none, R.id.tvMoney)));
        AccountSupport.click(none.findViewById(R.id.btnSubmit));
        // A zero balance is refused on the wallet screen itself.
        assertEquals("余额不满足提现条件", ShadowToast.getTextOfLatestToast());
        // Null here shows the amount dialog was never shown, not just closed.
        assertNull(AppDriver.dialog(empty.get(), WalletWithdrawCashDialog.class));
    }
}
