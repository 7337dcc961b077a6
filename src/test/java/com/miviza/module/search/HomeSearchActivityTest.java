/*
 * Robolectric tests of the home number search. MainActivity's tvMore button opens
 * HomeSearchActivity, where a type row and a price row are picked, and confirm starts
 * HomeMoreActivity, whose list is then checked. Each test cold-starts, starts the backend, logs in
 * as DATA_HALL and only then builds MainActivity. The helpers chain together: openSearch and more
 * take the intent the last click started, build the target activity from it by hand and return it,
 * and clickRow, numbers and listed act on or read that built screen.
 */
package com.miviza.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 13: Home → 更多搜索 → HomeSearch (type, price) → HomeMore lists the numbers that fit. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Started in start and stopped in stop, so each test starts its own backend.
     */
    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // The reset runs before the backend starts and the login is made, and MainActivity is
        // built only after the login, so the screen is created with the account already in place.
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
    }

    @After
    public void stop() throws Exception {
        // Teardown runs in the reverse order of setup: the process restarts first, and the backend
        // stops last.
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * Searches only the rows laid out as children of the list, so a row scrolled out of view is
     * never matched. The first row whose visible texts include text is clicked, and then the app
     * is settled.
     */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.visibleTexts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppDriver.settle();
                return;
            }
        }
        // Failing here lists every visible text of the list, so a missing price row such as
        // "100~500" shows what the screen offered instead.
        throw new AssertionError(text + " is not in " + AppDriver.visibleTexts(list));
    }

    /**
     * Keeps only visible texts in the spaced 3-4-4 form starting with 1: "165 0000 6688" matches,
     * while "16500006688" and "¥399" do not. Order follows visibleTexts.
     */
    static List<String> numbers(View list) {
        List<String> out = new ArrayList<>();
        for (String t : AppDriver.visibleTexts(list)) {
            if (t.matches("1\\d\\d \\d{4} \\d{4}")) {
                out.add(t);
            }
        }
        return out;
    }

    /** Every number the list holds (the screen lays out only the first rows). */
    static List<String> listed(HomeMoreActivity more) {
        List<String> out = new ArrayList<>();
        RecyclerView list = more.findViewById(R.id.rvList);
        // Reads the adapter's data rather than the views, which is why listed sees rows that
        // numbers misses. Both casts assume a BaseQuickAdapter holding PhoneNumberListBean items,
        // and any other type throws ClassCastException.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((com.miviza.entity.PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) o).getPhoneNumber());
        }
        return out;
    }

    /**
     * Asserts that from started HomeMoreActivity, then builds that activity from the same intent
     * so the chosen search in its extras reaches it.
     */
    private HomeMoreActivity more(android.app.Activity from) {
        Intent next = AppDriver.nextStarted(from);
        assertEquals(HomeMoreActivity.class.getName(), next.getComponent().getClassName());
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class, next).setup().get();
        AppDriver.settle();
        return more;
    }

    /**
     * Clicks tvMore with whatever etSearch holds. The box must be empty for this to reach
     * HomeSearchActivity, which is why keywordAndPriceRules clears it first.
     */
    private HomeSearchActivity openSearch() {
        main.findViewById(R.id.tvMore).performClick();
        AppDriver.settle();
        Intent next = AppDriver.nextStarted(main);
        assertEquals(HomeSearchActivity.class.getName(), next.getComponent().getClassName());
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, next).setup().get();
        AppDriver.settle();
        return search;
    }

    @Test
    public void searchByTypeAndPriceListsTheFittingNumbers() {
        HomeSearchActivity search = openSearch();
        clickRow(search.findViewById(R.id.rvType), "对子号");
        // Picking a type shows the llTypeSelect panel.
        assertEquals(View.VISIBLE, search.findViewById(R.id.llTypeSelect).getVisibility());
        clickRow(search.findViewById(R.id.rvMoney), "100~500");
        search.findViewById(R.id.btnConfirm).performClick();

        // nationwide AABB numbers priced 100-500
        HomeMoreActivity more = more(search);
        // Compares the whole adapter data in order. Three numbers fit 对子号 at 100~500, and the next
        // line only checks that one of them is laid out in its spaced form.
        assertEquals("[16500006688, 16500008899, 16700003366]", listed(more).toString());
        assertTrue(numbers(more.findViewById(R.id.rvList)).contains("165 0000 6688"));
    }

    @Test
    public void keywordAndPriceRules() {
        // the home search box wants two digits, then searches by them
        EditText box = main.findViewById(R.id.etSearch);
        // A single digit is refused with a toast, and no screen opens.
        box.setText("8");
        main.findViewById(R.id.tvMore).performClick();
        AppDriver.settle();
        assertEquals("请输入2位以上的数字", ShadowToast.getTextOfLatestToast());
        box.setText("8899");
        main.findViewById(R.id.tvMore).performClick();
        AppDriver.settle();
        // The keyword 8899 leads to a HomeMoreActivity whose laid-out numbers are only 165 0000
        // 8899.
        assertEquals("[165 0000 8899]", numbers(more(main).findViewById(R.id.rvList)).toString());
        // Cleared so that openSearch's tvMore click opens the search screen instead of running a
        // keyword search.
        box.setText("");

        // the search screen: one digit is refused; "100以下" sends only the upper bound, "1万以上" only the lower
        HomeSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.etSearch)).setText("1");
        search.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入2位及以上的搜索号码", ShadowToast.getTextOfLatestToast());
        // A null from nextStarted shows that the refusal started no activity.
        assertEquals(null, AppDriver.nextStarted(search));
        ((EditText) search.findViewById(R.id.etSearch)).setText("");

        // With the box empty again, only the price bound is sent. 100以下 keeps 16500003131 and
        // 16500007001 but drops 16500006688, which the first test found in the 100~500 range.
        clickRow(search.findViewById(R.id.rvMoney), "100以下");
        search.findViewById(R.id.btnConfirm).performClick();
        List<String> cheap = listed(more(search));
        assertTrue(cheap.toString(), cheap.contains("16500003131") && cheap.contains("16500007001"));
        assertTrue(cheap.toString(), !cheap.contains("16500006688"));

        // The same search screen is reused: picking 1万以上 replaces the price row, and the list
        // comes back empty.
        clickRow(search.findViewById(R.id.rvMoney), "1万以上");
        search.findViewById(R.id.btnConfirm).performClick();
        assertEquals("[]", listed(more(search)).toString());
    }
}
