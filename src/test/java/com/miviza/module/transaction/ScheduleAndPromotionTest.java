/*
 * Tests two screens opened from the transaction tab grid against a local BackendStandIn. One test
 * opens the work-order list, waits for its newest order, then tries the number filter with a
 * too-short entry, an entry with no match and a partial number that matches. The other opens the
 * promotion count, checks the totals and the per-item reward, then filters by a full phone number.
 * Each test logs in itself, after a cold start and a fresh backend; afterwards the process
 * restarts and the backend stops.
 */
package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsActivity;
import com.miviza.module.transaction.schedule.ScheduleNewActivity;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 工单进度 (ScheduleNewActivity) from the transaction tab, and 客户端推广数量 (PromotionRewardsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndPromotionTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // No login here: each test logs in at its own point, before or after MainActivity is
        // built.
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void workOrdersListTheHallsOrdersAndFilterByNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        HomeTransactionFragmentTest.openTab(main);
        Screen.clickItem(main.findViewById(R.id.rvItemList), "工单进度");
        // The grid item starts the activity; it is built from that intent.
        ScheduleNewActivity s = Robolectric.buildActivity(ScheduleNewActivity.class, AppDriver.nextStarted(main)).setup().get();
        // newest first
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(s).contains("16500003000"));
        List<String> texts = AppDriver.visibleTexts(s);
        assertTrue(texts.toString(), texts.contains("畅享19元套餐"));

        EditText number = s.findViewById(R.id.etPhoneNumber);
        number.setText("1");
        Screen.tap(s.findViewById(R.id.btnQuery));
        // A one-digit entry is refused on the screen, so the toast is there as soon as the tap
        // returns.
        assertEquals("请输入2位及以上的搜索号码", ShadowToast.getTextOfLatestToast());
        number.setText("99999");
        Screen.tap(s.findViewById(R.id.btnQuery));
        // A number that matches nothing gives the empty toast, and the earlier list entry must be
        // gone, so the old list is not kept.
        AppDriver.waitUntil(() -> "暂无内容!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!AppDriver.visibleTexts(s).contains("16500001000"));
        // A partial number: 0100 occurs in 16500001000 but not in 16500003000, so the filter
        // brings back only the first.
        number.setText("0100");
        Screen.tap(s.findViewById(R.id.btnQuery));
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(s).contains("16500001000"));
        assertTrue(AppDriver.visibleTexts(s).contains("畅享38元套餐"));
    }

    @Test
    public void promotionShowsCountAndRewards() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the hall has a client code, so the grid offers the promotion count
        HomeTransactionFragmentTest.openTab(main);
        Screen.clickItem(main.findViewById(R.id.rvItemList), "客户端推广数量");
        PromotionRewardsActivity p = Robolectric.buildActivity(PromotionRewardsActivity.class, AppDriver.nextStarted(main)).setup().get();
        // Total, item count and each item's reward arrive together, so the wait on the count
        // covers the rest.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(p).contains("推广数量：2"));
        List<String> texts = AppDriver.visibleTexts(p);
        // The filter below narrows to one promotion worth 5.00; with the 8.00 item that makes the
        // 13.00 total.
        assertTrue(texts.toString(), texts.contains("推广奖励：13.00元") && texts.contains("8.00元"));
        ((EditText) p.findViewById(R.id.etPhoneNumber)).setText("1650000100");
        Screen.tap(p.findViewById(R.id.btnQuery));
        // Ten digits fail the phone format check at once, with no request.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.etPhoneNumber)).setText("16500002000");
        Screen.tap(p.findViewById(R.id.btnQuery));
        // Filtering by one full number gives its own count and its own reward.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(p).contains("推广数量：1"));
        assertTrue(AppDriver.visibleTexts(p).toString(), AppDriver.visibleTexts(p).contains("推广奖励：5.00元"));
    }
}
