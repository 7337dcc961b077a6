/*
 * Cancels an account from the 我的 tab and checks that the cancellation holds. cancel runs the whole
 * path once for each account given. It logs in, follows the intent to the cancellation screen and
 * has a mismatched name refused, then has the holder's name accepted. It then expects the screen
 * to finish, the session and stored TOKEN to be gone, and a new login to be refused. answer waits
 * for each result dialog, records its texts and closes it, so the next submit meets no open hint.
 */
package com.miviza.module.accountNumber.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.ShadowCityGeocoder;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 8: 注销账户 on the 我的 tab: name and ID number checked by the backend, the account cancelled,
 * the device logged out; the cancelled account's next login answers 9998.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class DelectAccountJobTest {

    /**
     * Started fresh for each test, so the cancellation made in one test does not reach the next.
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
    }

    @Test
    public void cancelTheAccountThenItsLoginIsRefused() {
        // Run for a paid hall and then a trial hall; each name hint shows the holder's first
        // character followed by a star.
        cancel(AccountSupport.HALL, AccountSupport.HALL_NAME, AccountSupport.HALL_HOLDER, AccountSupport.HALL_ID_NUMBER, "请输入用户王*的姓名");
        cancel(AccountSupport.TRIAL_HALL, "城西体验厅", "赵磊", "110101198503154567", "请输入用户赵*的姓名");
    }

    /** The hall's name is refused; the holder's name with his ID number cancels the account. */
    private void cancel(String phone, String hallName, String holder, String idNumber, String hint) {
        AccountSupport.logIn(phone, false);
        ActivityController<MainActivity> main = AccountSupport.openMyTab();
        // The tap only starts an intent, which nextStarted returns; the test builds the activity
        // from it.
        main.get().findViewById(R.id.btnDelectAccount).performClick();
        Intent next = AppDriver.nextStarted(main.get());
        assertEquals(DelectAccountActivity.class.getName(), next.getComponent().getClassName());

        DelectAccountActivity screen = Robolectric.buildActivity(DelectAccountActivity.class, next).setup().get();
        EditText name = screen.findViewById(R.id.etName);
        assertEquals(hint, name.getHint().toString());
        // The hall's name with the correct ID number still does not match the holder, so the
        // backend refuses it.
        name.setText(hallName);
        ((EditText) screen.findViewById(R.id.etIDCard)).setText(idNumber);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertTrue(answer(screen).contains("姓名或身份证号码与账号信息不一致"));
        // The ID field keeps its number, so only the name changes between the two submits.
        name.setText(holder);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertTrue(answer(screen).contains("账号已注销"));

        // After 账号已注销 is closed, the screen finishes and the device holds no session and no TOKEN.
        assertTrue(screen.isFinishing());
        assertFalse(UserDataManager.getInstance().isLogined());
        assertEquals("", AccountSupport.storedToken());

        // openLogin and submitLogin are used instead of logIn, which would wait for a session that
        // never comes.
        LoginActivity login = AccountSupport.openLogin(false).get();
        AccountSupport.submitLogin(login, phone, AccountSupport.PASSWORD);
        // The refusal comes back as a hint dialog on the login screen, so the test polls for it.
        AppDriver.waitUntil(() -> AppDriver.dialog(login, CommonHintNewDialog.class) != null);
        CommonHintNewDialog refused = AppDriver.dialog(login, CommonHintNewDialog.class);
        assertNotNull(refused);
        assertTrue(AppDriver.visibleTexts(refused.getDialog()).contains("该账号已注销,如需使用请重新注册"));
        assertFalse(UserDataManager.getInstance().isLogined());
    }

    /** The answer's hint dialog: its texts, then 确定 closes it. */
    private static List<String> answer(DelectAccountActivity screen) {
        // The dialog shows only once the backend answers, so the test waits for it.
        AppDriver.waitUntil(() -> AppDriver.dialog(screen, CommonHintNewDialog.class) != null);
        CommonHintNewDialog hint = AppDriver.dialog(screen, CommonHintNewDialog.class);
        List<String> texts = AppDriver.visibleTexts(hint.getDialog());
        // Closed with 确定 before returning, so the next submit starts with no hint open.
        hint.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
        return texts;
    }
}
