/*
 * Drives four account screens under Robolectric against a backend started for each test: the
 * agent's number segments and developed halls, the income history of each type, and statistics
 * with its share card. Each test starts from a cold app state, logs in as a fixed account from
 * AccountSupport and builds activities directly. Loads are awaited by polling the screen or the
 * backend's last request path instead of sleeping. A screen opened by an Intent is followed by
 * reading the Intent the previous activity started and building the next activity from it.
 */
package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.dialog.StatisticsShareDialog;
import com.miviza.dialog.StatisticsTimeDialog;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.utils.DateUtils;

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

/** Jobs 26 (number segments), 30 (income history A-F), 31 (statistics and its share) and 33 (developed halls). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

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

    /**
     * Reads the common title bar through the window's decor view, which holds the whole screen
     * layout and so also the title bar.
     */
    private static String title(Activity activity) {
        return AccountSupport.text(activity.getWindow().getDecorView(), R.id.tvTitle_CommonTitleBar);
    }

    @Test
    public void agentSeesItsSegmentsAndItsHall() {
        AccountSupport.logIn(AccountSupport.AGENT, false);
        Activity segments = Robolectric.buildActivity(MyNumberSegmentActivity.class).setup().get();
        // The segment list loads from the backend, so the test polls until the agent's single row
        // is bound; settle then lets pending work finish before the visible texts are read.
        AppDriver.waitUntil(() -> AccountSupport.items(segments.findViewById(R.id.rvList)) == 1);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(segments).toString().contains("166"));

        // the account tab posts the hall count before it starts the screen
        EventBus.getDefault().postSticky(new ToMyBusinessHallEntity("1", false));
        // Built only after the sticky post: a sticky event stays on the bus, so the activity still
        // receives it when it registers during setup.
        Activity halls = Robolectric.buildActivity(DevelopBusinessHallActivity.class).setup().get();
        RecyclerView list = halls.findViewById(R.id.rvList);
        // The default tab is empty and the screen says so with a toast; waiting for that toast
        // makes sure the first load is over before the tab is switched.
        AppDriver.waitUntil(() -> "暂无内容!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        AccountSupport.click(halls.findViewById(R.id.tvUnpaid));   // its one hall is a trial hall
        AppDriver.waitUntil(() -> AccountSupport.items(list) == 1);
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(list).contains("北京 北京市"));
        // Tapping the first row starts the details screen; building that activity from the started
        // Intent hands it the same extras the app passed.
        AccountSupport.tapRow(list, 0);
        Intent next = AppDriver.nextStarted(halls);
        assertEquals(BusinessHallDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(BusinessHallDetailsActivity.class, next).setup().get();
        // The name is the sign that the details have loaded; the status, location and labels are
        // only checked after it appears.
        AppDriver.waitUntil(() -> "体验营业厅".equals(AccountSupport.text(details.getWindow().getDecorView(), R.id.tvName)));
        assertEquals("正常", AccountSupport.text(details.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("北京北京市", AccountSupport.text(details.getWindow().getDecorView(), R.id.tvLocation));
        assertTrue(AppDriver.visibleTexts(details).containsAll(Arrays.asList("营业厅名称", "用户姓名", "营业厅所在地", "手机号码", "入驻时间", "所属代理商", "状态")));
    }

    @Test
    public void incomeHistoryOfEachTypeAsksItsOwnList() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        // Each row holds the type extra, the title the screen must show and the backend path it
        // must request. E and F share one path, so for those two only the title and type tell them
        // apart.
        String[][] types = {
                {"A", "活动收入明细", "getActivityIncomeHistory"},
                {"B", "佣金收入明细", "getBusinessIncomeHistory"},
                {"C", "提现明细", "getWalletHistory"},
                {"D", "活动收入明细", "getActivityIncomeHistoryYYT"},
                {"E", "佣金收入明细", "getYYTBusinessIncome"},
                {"F", "渠道奖励明细", "getYYTBusinessIncome"}};
        for (String[] t : types) {
            Intent intent = new Intent().putExtra("type", t[0]);
            IncomeHistoryActivity history = Robolectric.buildActivity(IncomeHistoryActivity.class, intent).setup().get();
            // The lambda captures t, which is a fresh effectively final variable on each pass of
            // the loop.
            AppDriver.waitUntil(() -> t[2].equals(backend.lastPath()));
            assertEquals(t[1], title(history));
            // B, E and F open on last month, the others on this month
            String month = "BEF".contains(t[0])
                    ? DateUtils.transformLongTime(java.time.LocalDate.now().minusMonths(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), "yyyy年MM")
                    : DateUtils.getUserDefinedStringDate("yyyy年MM");
            // For B, E and F the expected month is one month before today, taken at start of day
            // in the system zone and formatted yyyy年MM; minusMonths also crosses a year boundary,
            // so a January run expects December of the prior year. The type is the failure
            // message.
            assertEquals(t[0], month, history.tvTime.getText().toString());
        }
    }

    @Test
    public void statisticsShowsTheTotalPicksARangeAndShares() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        View screen = stats.getWindow().getDecorView();
        // The first total covers the default range, from the hall's first year to now, and is
        // shown with the currency sign.
        AppDriver.waitUntil(() -> "￥573".equals(AccountSupport.text(screen, R.id.tvMoney)));
        // The end of the default range is the current month, so the label is built from today's
        // date rather than fixed.
        String allTime = "2023年-" + DateUtils.getUserDefinedStringDate("yyyy年MM月");
        assertEquals(allTime, AccountSupport.text(screen, R.id.tvNowTime));

        AccountSupport.click(screen.findViewById(R.id.llTime));
        StatisticsTimeDialog time = AppDriver.dialog(stats, StatisticsTimeDialog.class);
        assertNotNull("the time line opens the range picker", time);
        AppDriver.settle();
        // the year wheel starts at the hall's first year, 2023; the user stops it on 2024
        WheelView year = time.getDialog().findViewById(R.id.year);
        // Index 1 is the year one after the first one on the wheel.
        year.setCurrentItem(1);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point with no movement send the wheel through its touch
        // handling, the way a user's touch after setting the item would.
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        AccountSupport.click(time.getDialog().getWindow().getDecorView().findViewById(R.id.btnSubmit));
        // Confirming a range makes the screen ask the backend again; the wait ends once the total
        // for the picked year is shown.
        AppDriver.waitUntil(() -> "￥466.5".equals(AccountSupport.text(screen, R.id.tvMoney)));
        assertEquals("2024年", AccountSupport.text(screen, R.id.tvTime));

        AccountSupport.click(screen.findViewById(R.id.ivRight_CommonTitleBar));
        StatisticsShareDialog share = AppDriver.dialog(stats, StatisticsShareDialog.class);
        assertNotNull(share);
        // The dialog gets the amount through its "money" argument without the currency sign.
        assertEquals("466.5", share.getArguments().getString("money"));
        // 下载 comes once the code is loaded; the picture of the card goes to the phone's pictures
        View card = share.getDialog().getWindow().getDecorView();
        // The download action stays hidden until the share code has loaded, so it must be visible
        // before it is tapped.
        AppDriver.waitUntil(() -> card.findViewById(R.id.tvDownload).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.visibleTexts(card.findViewById(R.id.clShareParent)).containsAll(Arrays.asList("总收入", "￥466.5", "时间", "2024年")));
        Camera.mountStorage();
        Camera.install();
        shadowOf(stats.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountSupport.click(card.findViewById(R.id.tvDownload));
        AppDriver.waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in the public pictures directory shows the card picture was written
        // once.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }
}
