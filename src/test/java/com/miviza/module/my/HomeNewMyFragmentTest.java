package com.miviza.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.AppDriver;
import com.miviza.Camera;
import com.miviza.R;
import com.miviza.activity.AboutActivity;
import com.miviza.activity.MyNumberSegmentActivity;
import com.miviza.activity.NewsContentActivity;
import com.miviza.activity.NewsListActivity;
import com.miviza.activity.VersionHistoryActivity;
import com.miviza.dialog.ShareDialog;
import com.miviza.entity.HomeMyFeaturesEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.my.account.AccountInfoUpdateActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The My tab, and from it jobs 35 (news), 36 (share the recommend code), 37 (version history), 26 (segments entry). */
@RunWith(RobolectricTestRunner.class)
public class HomeNewMyFragmentTest {

    /**
     * Created in start and stopped in stop; tests also read the path it served last, to know when
     * a request has arrived.
     */
    private BackendStandIn backend;

    /**
     * Only the process and the backend are reset here; the login happens later in myTab, after
     * MainActivity is already running.
     */
    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
    }

    @After
    public void stop() throws Exception {
        // The app process is restarted before the backend goes down, so nothing left over from the
        // test talks to a stopped server.
        AccountSupport.restartProcess();
        backend.stop();
    }

    /** The app is open, the user logs in (Main turns to its home tab), then taps the tab. */
    private static MainActivity myTab(String user, boolean crm) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountSupport.logIn(user, crm);
        // Settling after the login lets Main finish turning to its home tab before the bottom menu
        // is changed, so that switch cannot override the selection below.
        AppDriver.settle();
        ((BottomNavigationView) main.findViewById(R.id.bnvBottomMenu)).setSelectedItemId(R.id.main_bottom_menu_item_5);
        AppDriver.settle();
        return main;
    }

    /**
     * Reads the names from the adapter's data rather than from the views, so a feature scrolled
     * out of sight still counts; the adapter must be a BaseQuickAdapter holding
     * HomeMyFeaturesEntity items, or the casts fail.
     */
    private static List<String> features(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((HomeMyFeaturesEntity) o).getName());
        }
        return names;
    }

    private static void tapFeature(RecyclerView grid, String name) {
        // The row position is the name's index in the adapter data, so this relies on the grid
        // showing its items in data order.
        AccountSupport.tapRow(grid, features(grid).indexOf(name));
    }

    @Test
    public void hallReadsNewsSharesItsCodeAndSeesVersions() {
        MainActivity main = myTab(AccountSupport.DATA_HALL, false);
        View tab = AccountSupport.tabOf(main, HomeNewMyFragment.class);
        RecyclerView grid = tab.findViewById(R.id.rvList);
        // The header values arrive asynchronously; waiting for the income figure makes sure the
        // tab has loaded before the type, name and entries are read.
        AppDriver.waitUntil(() -> "416.5".equals(AccountSupport.text(tab, R.id.tvIncome)));
        assertEquals("移动营业厅", AccountSupport.text(tab, R.id.tvYytType));
        assertEquals("张明", AccountSupport.text(tab, R.id.tvYytName));
        List<String> shown = AppDriver.visibleTexts(tab);
        assertTrue(shown.toString(), shown.contains("营业厅收益") && shown.contains("注销账户"));
        assertTrue("the login entries are hidden", !shown.contains("手机登录"));
        assertTrue(features(grid).contains("分享推荐码"));
        assertTrue("号段 is the agents' entry", !features(grid).contains("我的号段"));

        // 35: 行业信息 -> the list of that kind -> one item's content
        tapFeature(grid, "行业信息");
        // The list screen is built from the very intent the tab started, so whatever extras pick
        // the news kind carry over.
        Intent next = AppDriver.nextStarted(main);
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
        Activity news = Robolectric.buildActivity(NewsListActivity.class, next).setup().get();
        RecyclerView items = news.findViewById(R.id.rvList);
        // Waits for the single item the backend serves for this kind before tapping it.
        AppDriver.waitUntil(() -> AccountSupport.items(items) == 1);
        AccountSupport.tapRow(items, 0);
        Intent content = AppDriver.nextStarted(news);
        assertEquals(NewsContentActivity.class.getName(), content.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NewsContentActivity.class, content).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The content is loaded into the WebView as data with a base URL, so the assertion checks
        // that data string rather than a page address.
        AppDriver.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("多家运营商下调5G套餐资费。", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("行业信息", AccountSupport.text(page.getWindow().getDecorView(), R.id.tvTitle_CommonTitleBar));

        // 36: closed before the hall's link comes, the share dialog leaves the late answer unused
        assertEquals("[]", AppDriver.crashesDuring(() -> {
            grid.findViewHolderForAdapterPosition(features(grid).indexOf("分享推荐码")).itemView.performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            AppDriver.dialog(main, ShareDialog.class).getView().findViewById(R.id.btnClose).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            AppDriver.settle();
        }).toString());
        // 36: the share dialog loads the hall's link, shows it as a QR code and copies it
        tapFeature(grid, "分享推荐码");
        AppDriver.settle();
        ShareDialog share = AppDriver.dialog(main, ShareDialog.class);
        assertNotNull(share);
        // Waits until the backend has served the share request, then settles so its answer reaches
        // the dialog before 复制 is pressed.
        AppDriver.waitUntil(() -> "getShareDate".equals(backend.lastPath()));
        AppDriver.settle();
        AccountSupport.click(share.getView().findViewById(R.id.tvCopy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied link ends with the hall's department code, which shows it came from the
        // hall's own data.
        assertTrue(link, link.endsWith("/appService/share?dept=90021"));

        // 37: 关于 -> 版本历史
        tapFeature(grid, "关于");
        Intent about = AppDriver.nextStarted(main);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        AccountSupport.click(aboutScreen.findViewById(R.id.tvVersionHistory));
        // The About screen started the history screen, whose list then waits for its one backend
        // entry.
        Intent versions = AppDriver.nextStarted(aboutScreen);
        assertEquals(VersionHistoryActivity.class.getName(), versions.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(VersionHistoryActivity.class, versions).setup().get();
        AppDriver.waitUntil(() -> AccountSupport.items(history.findViewById(R.id.rvList)) == 1);
    }

    /** 账户信息更新: the form holds the hall's own data; with both sides of the holder's card read it is submitted. */
    @Test
    public void hallUpdatesItsAccountInfo() {
        MainActivity main = myTab(AccountSupport.DATA_HALL, false);
        tapFeature(AccountSupport.tabOf(main, HomeNewMyFragment.class).findViewById(R.id.rvList), "账户信息更新");
        // The form is built from the intent the tab started, so it opens with the hall's stored
        // name and ID number.
        Activity update = Robolectric.buildActivity(AccountInfoUpdateActivity.class, AppDriver.nextStarted(main)).setup().get();
        View form = update.getWindow().getDecorView();
        assertEquals("张明", AccountSupport.text(form, R.id.etName));
        assertEquals("110101199001011210", AccountSupport.text(form, R.id.etIDCard));
        AccountSupport.click(update.findViewById(R.id.btnSubmit));
        // Submitting with no photos yields this toast, which shows the ID number check passed and
        // only the photos are missing.
        assertEquals("the ID number passes, the photos are asked for", "请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // The permissions are granted up front so that tapping a photo area goes straight to the
        // camera without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card put before the camera stays there until takeCardAway; the finally block removes
        // it even when a wait or assertion fails.
        Camera.layCard("name", "张明", "idNumber", "110101199001011210");
        try {
            AccountSupport.click(update.findViewById(R.id.clIDCardPhoto1));
            AppDriver.waitUntil(() -> "上传成功".equals(AccountSupport.text(form, R.id.tvIDCardPhotoHint1)));
            AccountSupport.click(update.findViewById(R.id.clIDCardPhoto2));
            AppDriver.waitUntil(() -> "上传成功".equals(AccountSupport.text(form, R.id.tvIDCardPhotoHint2)));
            // Once both sides are read, the form shows the card-filled fields, the address and the
            // term among them.
            assertTrue(AppDriver.visibleTexts(form).toString(), AppDriver.visibleTexts(form).containsAll(java.util.Arrays.asList("手机号码", "姓名", "身份证号", "住址", "有效期")));
        } finally {
            Camera.takeCardAway();
        }
        AccountSupport.click(update.findViewById(R.id.btnSubmit));
        // The submit answers with a dialog, so the wait checks the latest dialog's texts for the
        // confirmation.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog()).contains("账户信息已提交"));
    }

    @Test
    public void crmSeesItsDepartmentWithoutDevelopmentOrIncome() {
        // The CRM login passes true for crm, which changes what the header and the entries show.
        View tab = AccountSupport.tabOf(myTab(AccountSupport.CRM_ID, true), HomeNewMyFragment.class);
        List<String> shown = AppDriver.visibleTexts(tab);
        // The header title comes first among the visible texts.
        assertEquals("我的营业厅", shown.get(0));
        assertTrue(shown.toString(), shown.contains("退出登录") && !shown.contains("手机登录"));
        for (String hidden : new String[]{"发展营业厅", "营业厅收益", "注销账户"}) {
            assertTrue(hidden, !shown.contains(hidden));
        }
    }

    @Test
    public void agentGetsItsOwnHeaderAndTheSegmentsEntry() {
        MainActivity main = myTab(AccountSupport.AGENT, false);
        View tab = AccountSupport.tabOf(main, HomeNewMyFragment.class);
        RecyclerView grid = tab.findViewById(R.id.rvList);
        assertEquals("我的丰信", AccountSupport.text(tab, R.id.tvTitle));
        assertEquals("丰信代理商", AccountSupport.text(tab, R.id.tvYytType));
        assertTrue("an agent cannot delete its account", !AppDriver.visibleTexts(tab).contains("注销账户"));
        // The agent's development count also arrives later, so it is awaited before the grid is
        // used.
        AppDriver.waitUntil(() -> "1".equals(AccountSupport.text(tab, R.id.tvDevelopmentYyt)));
        tapFeature(grid, "我的号段");
        assertEquals(MyNumberSegmentActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());

        // logging out from the tab (local) shows the login entries again
        AccountSupport.click(tab.findViewById(R.id.btnOutLogin));
        // Confirming with 确定 logs out on the phone only, and the tab then shows exactly its three
        // login entries.
        AccountSupport.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(java.util.Arrays.asList("我的移动营业厅", "Crm 登录", "手机登录"), AppDriver.visibleTexts(tab));
    }
}
