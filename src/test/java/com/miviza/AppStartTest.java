package com.miviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.miviza.activity.WelcomeActivity;
import com.miviza.dialog.LoginHintDialog;
import com.miviza.module.MainActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The start: creates the Application, launches WelcomeActivity as Android does, agrees to the
 * privacy dialog, follows the app to MainActivity and prints what each screen shows. The README's
 * start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginHintDialog privacy = AppDriver.dialog(welcome.get(), LoginHintDialog.class);
        assertNotNull("the privacy dialog is shown first", privacy);
        AppDriver.print("WelcomeActivity, privacy dialog", AppDriver.visibleTexts(privacy.getDialog()));

        assertTrue("no skip before the picture", AppDriver.visibleTexts(welcome.get()).isEmpty());

        privacy.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.settle();
        AppDriver.print("WelcomeActivity", AppDriver.visibleTexts(welcome.get()));
        assertEquals(java.util.Arrays.asList("点击跳过(3)"), AppDriver.visibleTexts(welcome.get()));
        AppDriver.advance(3100);
        AppDriver.settle();
        Intent next = AppDriver.nextStarted(welcome.get());
        assertNotNull("Welcome goes on by itself", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppDriver.settle();
        List<String> texts = AppDriver.visibleTexts(main.get());
        AppDriver.print("MainActivity (home tab)", texts);
        assertTrue("the home tab lists numbers from the backend", backend.requestCount() > 2);
    }
}
