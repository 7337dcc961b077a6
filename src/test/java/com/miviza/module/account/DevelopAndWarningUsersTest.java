/*
 * Checks the user lists a data hall sees: the developed-users screen, which switches from users in
 * network to cancelled ones, and the warning screen, which switches between cancelled, warning and
 * stopped users. Each test logs in itself after setUp has started the backend. Lists fill from the
 * backend asynchronously, so every step waits for a row count or text before asserting. Row taps
 * are judged by the intent they start, or by none.
 */
package com.miviza.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.UserDetailsActivity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.module.account.developUser.DevelopUserActivity;
import com.miviza.module.account.warningUser.WarningUserActivity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 32 (developed users) and 34 (cancelled, warning and stopped users). */
@RunWith(RobolectricTestRunner.class)
public class DevelopAndWarningUsersTest {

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

    @Test
    public void hallListsItsUsersInNetworkThenItsCancelledOnes() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        // as the account tab does: the count it showed, then the screen
        EventBus.getDefault().postSticky(new ToMyBusinessHallEntity("2", true));
        Activity users = Robolectric.buildActivity(DevelopUserActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 2);
        AppDriver.settle();
        View screen = users.getWindow().getDecorView();
        assertEquals("累计发展用户  2户", AccountSupport.text(screen, R.id.tvCumulativeUsers));
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("16500002000"));
        // Searching without choosing a search type is refused with a toast.
        AccountSupport.click(screen.findViewById(R.id.btnICCIDSearch));
        assertEquals("请选择搜索类型", ShadowToast.getTextOfLatestToast());

        AccountSupport.tapRow(list, 0);
        Intent details = AppDriver.nextStarted(users);
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(UserDetailsActivity.class, details).setup().get();
        // The details screen loads through getUserDetails; waiting for that path keeps the labels
        // from being read before the request.
        AppDriver.waitUntil(() -> "getUserDetails".equals(backend.lastPath()));
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(detail).toString(), AppDriver.visibleTexts(detail).containsAll(Arrays.asList("手机号码", "归属地", "套餐", "ICCID", "开户时间")));

        // the cancelled users: listed, but they open no details
        AccountSupport.click(users.findViewById(R.id.tvCancellationUser));
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 1);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("16500003000"));
        AccountSupport.tapRow(list, 0);
        // Cancelled rows start nothing, so nextStarted returns null.
        assertNull(AppDriver.nextStarted(users));
    }

    @Test
    public void hallSwitchesBetweenCancelledWarningAndStoppedUsers() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        Activity users = Robolectric.buildActivity(WarningUserActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.rvList);
        // The first list the screen shows is empty for this hall, so it toasts the empty message
        // and keeps zero rows.
        AppDriver.waitUntil(() -> "暂无内容!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AccountSupport.items(list));

        AccountSupport.click(users.findViewById(R.id.tvWarningUser));
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 1);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(list).toString().contains("16500001000"));

        AccountSupport.click(users.findViewById(R.id.tvStopUser));
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(list).toString().contains("16500002000"));
        AccountSupport.tapRow(list, 0);
        // Stopped users, unlike cancelled ones, open UserDetailsActivity.
        assertEquals(UserDetailsActivity.class.getName(), AppDriver.nextStarted(users).getComponent().getClassName());
    }
}
