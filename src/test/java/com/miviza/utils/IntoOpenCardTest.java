package com.miviza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.search.HomeMoreActivity;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: picking a number runs MyAppUtils.intoOpenCard: gates, type check, occupation, then the open-card screen. */
@RunWith(RobolectricTestRunner.class)
public class IntoOpenCardTest {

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
     * Clicks the first laid-out child whose visible texts include the shown text. RecyclerView
     * children are only the views it has attached, so an item that is scrolled out of view is
     * reported as not listed. Shown numbers are grouped with spaces, as in "165 0000 1111" for
     * 16500001111.
     */
    static void clickNumber(Activity screen, int listId, String shown) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (AppDriver.visibleTexts(item).contains(shown)) {
                item.performClick();
                return;
            }
        }
        // The message lists every text the list shows, so a failure says what was there instead.
        throw new AssertionError(shown + " is not listed: " + AppDriver.visibleTexts(list));
    }

    private static Intent started(Activity screen) {
        // A one-element array lets the lambda pass the intent out, because a lambda may capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(screen)) != null);
        return next[0];
    }

    private static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", d);
        // The texts are joined with "|" so callers can search all of them with a single contains.
        return String.join("|", AppDriver.visibleTexts(d));
    }

    @Test
    public void pickAHomeNumberOccupiesItAndOpensTheCardScreen() {
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        // The count is read after the screen has settled, so the check below measures only the row
        // that the pick adds.
        int occupations = backend.rows("occupations");

        clickNumber(main, R.id.rvRecommendPhoneNumberList, "165 0000 1111");
        Intent next = started(main);
        assertEquals(OpenCardNewActivity.class.getName(), next.getComponent().getClassName());
        // The occupation row must already exist by the time the next screen's intent is seen.
        assertEquals("the number is locked first", occupations + 1, backend.rows("occupations"));
        // The picked bean is passed on as a sticky EventBus event, which is read here without
        // subscribing.
        PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean picked =
                EventBus.getDefault().getStickyEvent(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean.class);
        assertEquals("16500001111", picked.getPhoneNumber());
        assertFalse("the hall needs no ICCID photo", picked.isNeedPhotoICCID());
    }

    @Test
    public void gatesBeforeTheCardScreen() {
        // not logged in: the login prompt, nothing requested
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.settle();
        // The count is taken after the guest screen has loaded, so an equal count below shows that
        // the click sent no request.
        int before = backend.requestCount();
        clickNumber(guest, R.id.rvRecommendPhoneNumberList, "165 0000 1111");
        AppDriver.settle();
        assertTrue(latestDialogText().contains("登录后才可使用此功能"));
        assertEquals(before, backend.requestCount());

        // a number whose type the hall may not take: the server's remark, then back home
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        // Posted as a sticky event before HomeMoreActivity is built, so the list parameters are
        // already waiting when that screen starts.
        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("1670", "", "", "", "", "", false));
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        AppDriver.settle();
        clickNumber(more, R.id.rvList, "167 0000 9999");
        AppDriver.settle();
        assertTrue(latestDialogText().contains("该号码暂不支持在本厅办理"));
        // Pressing the confirm button on the refusal dialog is what starts the home screen, with
        // home=true in the intent.
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent home = started(more);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("home", false));

        // an account marked noAdd opens the signed H5 page instead of the app's screen
        UserDataManager.getInstance().setNoAdd("A");
        // With noAdd set, the same click leads to an ACTION_VIEW intent instead of the app's own
        // screen.
        clickNumber(more, R.id.rvList, "167 0000 3366");
        Intent h5 = started(more);
        assertEquals(Intent.ACTION_VIEW, h5.getAction());
        String url = h5.getDataString();
        assertTrue(url, url.startsWith(backend.url("/nameAuth/") + "realNameT/selectCard?sourceSite=YYT"));
        // The phone number appears as plain digits, and sign must be the last parameter, made of
        // lowercase hex digits.
        assertTrue(url, url.contains("&phoneNumber=16700003366") && url.matches(".*&sign=[0-9a-f]+$"));
    }
}
