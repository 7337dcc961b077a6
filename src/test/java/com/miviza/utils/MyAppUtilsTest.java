/*
 * Checks the role gates on MyAppUtils for a guest, an agent, a trial hall and an upgraded hall,
 * one account after another in a single test. The overloads that take an activity may show a
 * refusal dialog, while the no-argument overloads only return the flag. Each gate's dialog is read
 * back through shownDialog, so the checks depend on calling order: a gate call first, then the
 * dialog read.
 */
package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.miviza.AppDriver;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The role gates and the ID card's validity rule that the business screens check first. */
@RunWith(RobolectricTestRunner.class)
public class MyAppUtilsTest {

    private BackendStandIn backend;
    /**
     * A bare FragmentActivity gives the gates a context and a fragment manager for their dialogs.
     */
    private FragmentActivity activity;

    @Before
    public void open() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void logout() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    /**
     * Logs out first, so nothing from the previous account is left behind when the next account's
     * login data is loaded.
     */
    private static void user(String account) {
        UserDataManager.getInstance().logout();
        AccountSupport.logIn(account, false);
    }

    /**
     * Settles before reading, then returns null when no dialog was made or the latest one is no
     * longer showing.
     */
    private static List<String> shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.settle();
        return dialog == null || !dialog.isShowing() ? null : AppDriver.visibleTexts(dialog);
    }

    @Test
    public void roleGates() {
        assertFalse(MyAppUtils.isLogined(activity));
        assertTrue(shownDialog().contains("登录后才可使用此功能"));

        user(AccountSupport.AGENT);
        assertTrue(MyAppUtils.isAgent());
        assertFalse(MyAppUtils.isPayYytUser());
        assertFalse(MyAppUtils.isPayYytUser(activity, activity.getSupportFragmentManager()));
        // The agent refusal comes from the activity overload called just above.
        assertTrue(shownDialog().contains("您是代理商用户,不能使用此功能"));
        // isPayYytUserNoAgent skips the agent check, so an agent passes it even though
        // isPayYytUser refuses.
        assertTrue("the agent check is not part of this gate",
                MyAppUtils.isPayYytUserNoAgent(activity, activity.getSupportFragmentManager()));

        user(AccountSupport.TRIAL_HALL);            // hall that has not upgraded, 畅优
        // specialType "A" on a trial hall is what makes isChangYou true here.
        UserDataManager.getInstance().getLoginData().setSpecialType("A");
        assertTrue(MyAppUtils.isChangYou());
        assertFalse(MyAppUtils.isAgent(activity));
        assertFalse(MyAppUtils.isPayYytUser());
        assertFalse(MyAppUtils.isPayYytUserNoAgent(activity, activity.getSupportFragmentManager()));
        assertTrue(shownDialog().contains("请升级后再使用该功能"));

        user(AccountSupport.DATA_HALL);             // upgraded hall
        // Dismisses the upgrade dialog left open by the trial hall, so that a null from
        // shownDialog at the end means no new dialog appeared.
        DialogUtils.dismissSelectDialog();
        assertFalse(MyAppUtils.isChangYou());
        assertTrue(MyAppUtils.isLogined(activity));
        assertTrue(MyAppUtils.isPayYytUser());
        assertTrue(MyAppUtils.isPayYytUser(activity, activity.getSupportFragmentManager()));
        assertNull(shownDialog());
    }
}
