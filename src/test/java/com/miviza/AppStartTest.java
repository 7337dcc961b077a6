/*
 * Drives the app's cold start under Robolectric against a BackendStandIn that is started before
 * each test and stopped after it. One test goes from WelcomeActivity through the privacy dialog
 * and the skip countdown to the intent for MainActivity. It then builds MainActivity from that
 * intent and checks that the backend received requests. The other test makes the installed package
 * look older than the backend's version, so the start turns into a forced update. It then checks
 * the downloaded package file and the installer intent that follows.
 */
package com.miviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.miviza.activity.WelcomeActivity;
import com.miviza.dialog.LoginHintDialog;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

/**
 * The start: creates the Application, launches WelcomeActivity as Android does, agrees to the
 * privacy dialog, follows the app to MainActivity and prints what each screen shows. The README's
 * start command runs this class alone. An older install gets the forced update instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * One backend per test, opened in startBackend and stopped in stopBackend; the first test
     * reads its request count.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void welcomeThenMainWithTheHomeTabsData() {
        // setup() drives the activity through create, start, resume and visible, so a dialog shown
        // during start-up is already attached when AppDriver.dialog looks for it.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginHintDialog privacy = AppDriver.dialog(welcome.get(), LoginHintDialog.class);
        assertNotNull("the privacy dialog is shown first", privacy);
        AppDriver.print("WelcomeActivity, privacy dialog", AppDriver.visibleTexts(privacy.getDialog()));

        // Until the privacy dialog is accepted the activity shows no visible text, so the skip
        // label does not exist yet.
        assertTrue("no skip before the picture", AppDriver.visibleTexts(welcome.get()).isEmpty());

        // The confirm click only queues work; settle() runs it, and after that the skip label
        // shows its count of 3.
        privacy.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
        AppDriver.print("WelcomeActivity", AppDriver.visibleTexts(welcome.get()));
        assertEquals(java.util.Arrays.asList("点击跳过(3)"), AppDriver.visibleTexts(welcome.get()));
        // 3100 ms covers the three-second countdown with a margin, so the timed start of
        // MainActivity has fired before the next started intent is read.
        AppDriver.advance(3100);
        AppDriver.settle();
        Intent next = AppDriver.nextStarted(welcome.get());
        assertNotNull("Welcome goes on by itself", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("Welcome closes behind Main, so back does not show it again", welcome.get().isFinishing());

        // Main is built from the exact intent Welcome issued, so whatever that intent carries
        // reaches MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppDriver.settle();
        List<String> texts = AppDriver.visibleTexts(main.get());
        AppDriver.print("MainActivity (home tab)", texts);
        // More than two requests is the threshold the test takes as proof that the home tab
        // fetched its list; the visible texts are only printed, not asserted.
        assertTrue("the home tab lists numbers from the backend", backend.requestCount() > 2);
    }

    @Test
    public void forcedUpdateDownloadsThePackageAndStartsTheInstaller() {
        // an older install: the backend's version 1.0 (code 1) is newer and forced (isForce A)
        Application app = RuntimeEnvironment.getApplication();
        // Overwrites the package info Robolectric reports for the app itself, so the version check
        // sees 0.9 / code 0, below the backend's code 1, and offers the update.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "0.9";
        installed.versionCode = 0;
        // the user allows storage and installs from the app; the device has free space
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Registers the storage root with free blocks, so a free-space query on external storage
        // sees room for the download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        AppDriver.createProviders();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.dialog(welcome, LoginHintDialog.class).getDialog().findViewById(R.id.btnConfirm).performClick();
        // Waits until the latest dialog is the update dialog, recognised by its version text,
        // before clicking its confirm button by its label.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("首个版本"));
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定更新");

        // The download does not finish within the click; polling until an activity start is
        // recorded lets it complete and the installer start.
        AppDriver.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = AppDriver.nextStarted(welcome);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // This is the file the download step writes under external storage; a non-zero length
        // shows that bytes arrived from the backend.
        File apk = new File(Environment.getExternalStorageDirectory(), "FengXin_1.0.apk");
        assertTrue("the package is downloaded", apk.length() > 0);
        // The data URI ends with the same file name, which ties the installer intent to the
        // downloaded package; the URI itself serves as the failure message.
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/FengXin_1.0.apk"));
    }
}
