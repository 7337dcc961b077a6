/*
 * Drives the good-number transfer from agent to hall. The agent's manager screen lists numbers;
 * the picked ones go to a hall on the handle screen, then the result dialog, the manager's second
 * tab and the transfer details are checked, and the receiving hall logs in and sees the numbers.
 * That hall's password has run out, so logInWithANewPassword takes the SMS reset path and logs in
 * with the new one. The second test logs in as a hall that already holds a number and checks its
 * list, the search length check and the details request.
 */
package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.ChangePasswordHintDialog;
import com.miviza.dialog.TransferDetailsDialog;
import com.miviza.dialog.TransferHandleResultDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.login.LoginActivity;
import com.miviza.module.accountNumber.login.PasswordSaveActivity;
import com.miviza.module.accountNumber.login.PasswordSendSmsActivity;
import com.miviza.utils.DateUtils;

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

/** Jobs 24 and 25: the agent hands numbers to a hall; the hall lists the numbers handed to it. */
@RunWith(RobolectricTestRunner.class)
public class GoodNumberTransferTest {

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

    @Test
    public void agentHandsTwoNumbersToAHall() {
        AccountSupport.logIn(AccountSupport.AGENT, false);
        ActivityController<SuperiorGoodNumberManagerActivity> manager =
                Robolectric.buildActivity(SuperiorGoodNumberManagerActivity.class).setup();
        RecyclerView numbers = manager.get().findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(numbers) == 2);
        assertTrue(AppDriver.visibleTexts(numbers).containsAll(Arrays.asList("预存", "低消", "积分", "100")));

        AccountSupport.click(manager.get().findViewById(R.id.btnSubmit));
        // Submit with nothing picked is refused by a toast and starts no screen.
        assertEquals("请选择需要划拨的靓号", ShadowToast.getTextOfLatestToast());
        // Tapping both rows picks both numbers; submit then starts the handle screen for them.
        AccountSupport.tapRow(numbers, 0);
        AccountSupport.tapRow(numbers, 1);
        AccountSupport.click(manager.get().findViewById(R.id.btnSubmit));
        Intent next = AppDriver.nextStarted(manager.get());
        assertEquals(TransferHandleActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TransferHandleActivity> handle = Robolectric.buildActivity(TransferHandleActivity.class, next).setup();
        // The hint counts the numbers passed in the Intent: two picked give 2个.
        assertEquals("划拨号码：2个", AccountSupport.text(handle.get().getWindow().getDecorView(), R.id.tvHint));
        RecyclerView halls = handle.get().findViewById(R.id.rvBusinessHall);
        AppDriver.waitUntil(() -> AccountSupport.items(halls) == 3);
        AccountSupport.click(handle.get().findViewById(R.id.btnSubmit));
        // Submit without a hall is refused the same way as without numbers.
        assertEquals("请选择营业厅", ShadowToast.getTextOfLatestToast());

        // Row index 1 is the second of the three halls loaded.
        AccountSupport.tapRow(halls, 1);   // 朝阳营业厅
        AccountSupport.click(handle.get().findViewById(R.id.btnSubmit));
        AppDriver.waitUntil(() -> AppDriver.dialog(handle.get(), TransferHandleResultDialog.class) != null);
        // One transfer row per number, so two numbers give two rows.
        assertEquals(2, backend.rows("transfers"));
        TransferHandleResultDialog result = AppDriver.dialog(handle.get(), TransferHandleResultDialog.class);
        AppDriver.settle();
        assertEquals("2", AccountSupport.text(result.getDialog().getWindow().getDecorView(), R.id.tvSucceed));
        // The dialog's texts in order: total 2, succeeded 2, failed 0.
        assertEquals(Arrays.asList("办理结果", "办理总数", "2", "成功", "2", "失败", "0"), AppDriver.visibleTexts(result.getDialog()));

        // the handed-out numbers move to the second tab; the first one is empty now
        AccountSupport.click(manager.get().findViewById(R.id.tvTransfer));
        AppDriver.settle();
        RecyclerView handed = manager.get().findViewById(R.id.rvList);
        // The second tab lists three rows; its first row names the picked hall and the handed
        // status.
        AppDriver.waitUntil(() -> AccountSupport.items(handed) == 3);
        AppDriver.settle();
        assertEquals("朝阳营业厅", AccountSupport.text(handed, R.id.tvYYT));
        assertEquals("已划拨", AccountSupport.text(handed, R.id.tvStatus));

        // 划拨明细 in the title bar opens the details of the transfer just made
        View details = manager.get().findViewById(R.id.tvRight_CommonTitleBar);
        assertEquals("[划拨明细]", AppDriver.visibleTexts(details).toString());
        details.performClick();
        ActivityController<TransferDetailsActivity> rows =
                Robolectric.buildActivity(TransferDetailsActivity.class, AppDriver.nextStarted(manager.get())).setup();
        RecyclerView list = rows.get().findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 2);
        AppDriver.settle();
        java.util.List<String> row = AppDriver.visibleTexts(list);
        // The list's second text must start with today's date in yyyy-MM-dd, which holds only if
        // the transfer is stamped on the day of the run; the texts are the failure message.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("已划拨", "北京北京市"))
                && row.get(1).startsWith(DateUtils.getUserDefinedStringDate("yyyy-MM-dd")));
        // 类型: 已回收 lists none, 已划拨 and 全部 both rows; the dialog reopens with the choice made
        int chosen = R.id.rbAll;
        // Each pair is a radio button and the row count expected after confirming it: 已回收 gives 0,
        // 已划拨 and 全部 give both rows.
        for (int[] pick : new int[][]{{R.id.rbRecycle, 0}, {R.id.rbTransfer, 2}, {R.id.rbAll, 2}}) {
            AccountSupport.click(rows.get().findViewById(R.id.tvType));
            AppDriver.settle();
            View types = AppDriver.dialog(rows.get(), TransferDetailsDialog.class).getDialog().getWindow().getDecorView();
            // Each time the dialog reopens, the button checked must be the previous pick.
            assertTrue(((RadioButton) types.findViewById(chosen)).isChecked());
            AccountSupport.click(types.findViewById(pick[0]));
            AccountSupport.click(types.findViewById(R.id.btnSubmit));
            AppDriver.waitUntil(() -> AccountSupport.items(list) == pick[1]);
            // Updated only after the list has changed, so the next pass checks the choice just
            // confirmed.
            chosen = pick[0];
        }

        // the hall the numbers went to lists them, and in its own 划拨明细
        logInWithANewPassword(AccountSupport.EXPIRED_PASSWORD_HALL);
        SubordinateGoodNumberManagerActivity hall = Robolectric.buildActivity(SubordinateGoodNumberManagerActivity.class).setup().get();
        RecyclerView allocated = hall.findViewById(R.id.rvTransfered);
        // Both handed numbers appear in the hall's transferred list.
        AppDriver.waitUntil(() -> AccountSupport.items(allocated) == 2);
        AccountSupport.click(hall.findViewById(R.id.tvRight_CommonTitleBar));
        // The hall's own details screen is built from the Intent its title bar started and must
        // list both transfers too.
        RecyclerView hallRows = Robolectric.buildActivity(TransferDetailsActivity.class, AppDriver.nextStarted(hall)).setup().get().findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(hallRows) == 2);
    }

    /** The hall's password has run out: the login offers a reset by SMS, and the new password logs in. */
    private void logInWithANewPassword(String hall) {
        // The first login uses the old password, which brings up the change-password hint instead
        // of logging in.
        LoginActivity login = AccountSupport.openLogin(false).get();
        AccountSupport.submitLogin(login, hall, AccountSupport.PASSWORD);
        AppDriver.waitUntil(() -> AppDriver.dialog(login, ChangePasswordHintDialog.class) != null);
        // btnCancel on the hint leads on to the SMS reset screen, which is the Intent read next.
        AccountSupport.click(AppDriver.dialog(login, ChangePasswordHintDialog.class).getDialog().findViewById(R.id.btnCancel));
        PasswordSendSmsActivity sms = Robolectric.buildActivity(PasswordSendSmsActivity.class, AppDriver.nextStarted(login)).setup().get();
        ((EditText) sms.findViewById(R.id.etUsername)).setText(hall);
        sms.findViewById(R.id.btnGetSMSVerifyCode).performClick();
        // The captcha is passed before the code is sent; the code is then read back from the
        // backend's record for this username.
        AccountSupport.passCaptcha();
        AppDriver.waitUntil(() -> backend.lastSmsCode(hall) != null);
        ((EditText) sms.findViewById(R.id.etSMSVerifyCode)).setText(backend.lastSmsCode(hall));
        sms.findViewById(R.id.btnNext).performClick();
        // The SMS screen finishing shows the code was accepted; the save screen is built from the
        // Intent it started.
        AppDriver.waitUntil(sms::isFinishing);
        PasswordSaveActivity save = Robolectric.buildActivity(PasswordSaveActivity.class, AppDriver.nextStarted(sms)).setup().get();
        ((EditText) save.findViewById(R.id.etPassword1)).setText("new12345");
        ((EditText) save.findViewById(R.id.etPassword2)).setText("new12345");
        // Both fields hold the same new password, and the login that follows uses it.
        save.findViewById(R.id.btnSubmit).performClick();
        AppDriver.waitUntil(save::isFinishing);
        AccountSupport.logIn(hall, "new12345", false);
    }

    @Test
    public void hallListsTheNumbersHandedToIt() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        ActivityController<SubordinateGoodNumberManagerActivity> screen =
                Robolectric.buildActivity(SubordinateGoodNumberManagerActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvTransfered);
        // This hall holds one number already, so one row is expected.
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 1);
        assertTrue(AppDriver.visibleTexts(screen.get()).toString().contains("16600000003"));
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).containsAll(Arrays.asList("预存", "低消", "预存期限", "预占费")));

        ((EditText) screen.get().findViewById(R.id.etPhoneNumber)).setText("1");
        AccountSupport.click(screen.get().findViewById(R.id.tvSearch));
        // One digit is refused: the search needs at least two.
        assertEquals("请输入2位以上的数字", ShadowToast.getTextOfLatestToast());

        AccountSupport.click(screen.get().findViewById(R.id.tvRight_CommonTitleBar));
        Intent details = AppDriver.nextStarted(screen.get());
        assertNotNull(details);
        assertEquals(TransferDetailsActivity.class.getName(), details.getComponent().getClassName());
        Robolectric.buildActivity(TransferDetailsActivity.class, details).setup();
        // The details screen is checked by the request it makes, not by its rows.
        AppDriver.waitUntil(() -> "getTransferDetails".equals(backend.lastPath()));
    }
}
