/*
 * Hosts HomeRankListFragment inside a credits-exchange activity, which serves only as an attached
 * host, and checks that both rank lists load from the backend with their titles and cells. The
 * login as the data hall comes before the fragment is added.
 */
package com.miviza.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.CreditsExchangeActivity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the rank lists (nothing in the app adds this fragment; it is hosted in one of its screens). */
@RunWith(RobolectricTestRunner.class)
public class HomeRankListFragmentTest {

    /**
     * Started before login and stopped after the process reset.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void showsUserAndCostRankings() {
        CreditsExchangeActivity host = Robolectric.buildActivity(CreditsExchangeActivity.class).setup().get();
        HomeRankListFragment ranks = new HomeRankListFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();
        View view = ranks.getView();
        RecyclerView users = view.findViewById(R.id.rvUserRanklist);
        RecyclerView costs = view.findViewById(R.id.rvCostRanklist);
        // Both lists fill asynchronously; the wait ends only when users hold two rows and costs
        // hold one.
        AppDriver.waitUntil(() -> AccountSupport.items(users) == 2 && AccountSupport.items(costs) == 1);
        String month = AccountSupport.text(view, R.id.tvUserRanklist);
        assertTrue(month, month.startsWith("示例通信营业厅用户排行（"));
        assertTrue(AccountSupport.text(view, R.id.tvCostRanklist).startsWith("示例通信营业厅话费排行（"));
        List<String> texts = AppDriver.visibleTexts(view);
        // Cells show hall names, the region as province and city joined by a dash, and user counts
        // with the 户 suffix.
        assertTrue(texts.toString(), texts.containsAll(List.of("城东营业厅", "北京-北京市", "12户", "丰信代理商", "浦东营业厅", "上海-上海市", "5户")));
    }
}
