package com.miviza.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.OpenCardShareDialog;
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

/**
 * Job 23: CRM staff of channel A share the open-card link. The consent needs its countdown to end;
 * once agreed, the share dialog opens at once; sharing reports that WeChat is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCardShareTest {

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
    public void consentThenShareTheLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountSupport.logIn("crm001", true);
        HomeTransactionFragmentTest.openTab(main);
        Screen.clickItem(main.findViewById(R.id.rvItemList), "分享链接");
        Dialog consent = Screen.latestDialog();
        assertTrue(AppDriver.visibleTexts(consent).toString(), AppDriver.visibleTexts(consent).contains("同意（3）"));
        // agreeing before the countdown ends does nothing
        Screen.click(consent.getWindow().getDecorView(), "同意（3）");
        AppDriver.settle();
        assertNull(AppDriver.dialog(main, OpenCardShareDialog.class));

        AppDriver.waitUntil(() -> AppDriver.visibleTexts(consent).contains("同意"));
        Screen.click(consent.getWindow().getDecorView(), "同意");
        AppDriver.settle();
        OpenCardShareDialog share = AppDriver.dialog(main, OpenCardShareDialog.class);
        assertNotNull(share);

        Screen.tap(share.getDialog().findViewById(R.id.tvWechat));
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("没有安装应用"));
        assertEquals("the link comes from the CRM share address", "crmApp/getShareAddress", backend.lastPath());
        share.dismiss();
        AppDriver.settle();

        // the consent is kept for this account: the next time the share dialog opens at once
        Screen.clickItem(main.findViewById(R.id.rvItemList), "分享链接");
        AppDriver.settle();
        assertNotNull(AppDriver.dialog(main, OpenCardShareDialog.class));
    }
}
