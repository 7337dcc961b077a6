/*
 * Tests holding 靓号 numbers from search results against a cap of five, and ordering the held ones.
 * searchResults opens HomeMoreActivity through a sticky search event and turns on the preemption
 * switch; tap clicks list rows and openBasket opens PhoneNumberPreemptionDialog. occupy takes a
 * number directly through HttpUtils, bypassing the UI. The first test fills the basket to five, is
 * refused a sixth, stores one unpaid order and reaches a PayDialog of type 5. The second test
 * shows that a number the hall already holds counts toward the cap. It also shows that a number
 * taken before submit is dropped from the basket and no order is stored.
 */
package com.miviza.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.PhoneNumberPreemptionDialog;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.PhoneNumberPreemptionManager;

import backend.BackendStandIn;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: hold up to five 靓号 from the search results and pay for them (PayDialog type 5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeMorePreemptionTest {

    /**
     * Gives order row counts before and after each submit.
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

    /** The list as a search for "1650" opens it (HomeFragment's 搜索 posts this sticky event). */
    private HomeMoreActivity searchResults() {
        // Posting sticky lets HomeMoreActivity, built on the next line, receive the event after it
        // has registered, as EventBus sticky events allow.
        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("1650", "", "", "", "", "", false));
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        AppDriver.settle();
        assertEquals(View.VISIBLE, more.findViewById(R.id.gPreemptionParent).getVisibility());
        ((CompoundButton) more.findViewById(R.id.sPreemption)).setChecked(true);
        AppDriver.settle();
        return more;
    }

    private static void tap(HomeMoreActivity more, int position) {
        RecyclerView list = more.findViewById(R.id.rvList);
        // getChildAt counts laid-out child views rather than adapter positions, so a row that has
        // not been laid out returns null and the click throws; the class's 3000dp-tall qualifier
        // gives room for the six rows tapped.
        list.getChildAt(position).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void occupy(String phone) {
        // A one-element array is used because the callback can only change a final reference;
        // waitUntil polls it until the success reply sets it.
        boolean[] done = new boolean[1];
        HttpUtils.submitPhoneNumberOccupy(phone, null, new DefaultObserver<Response<PhoneNumberOccupyEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberOccupyEntity> response) {
                done[0] = true;
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberOccupyEntity> response, String code, String msg) {
                // A failure reply throws from the callback with the server's message, instead of
                // leaving the wait to run on.
                throw new AssertionError(msg);
            }
        });
        AppDriver.waitUntil(() -> done[0]);
    }

    private PhoneNumberPreemptionDialog openBasket(HomeMoreActivity more) {
        more.findViewById(R.id.btnSubmitPreemption).performClick();
        AppDriver.settle();
        // Both tests submit from this dialog, so it must be found once the click has settled.
        PhoneNumberPreemptionDialog basket = AppDriver.dialog(more, PhoneNumberPreemptionDialog.class);
        assertNotNull(basket);
        return basket;
    }

    @Test
    public void holdFiveNumbersAndPay() {
        HomeMoreActivity more = searchResults();
        // Nothing is held before the first tap, so the count starts at 0/5.
        assertEquals("您已预占0/5个靓号", text(more.getWindow().getDecorView(), R.id.tvPreemptionHint));
        for (int i = 0; i < 5; i++) {
            tap(more, i);
        }
        assertEquals("5", text(more.getWindow().getDecorView(), R.id.tvRedDotHint));
        assertEquals("您已预占5/5个靓号", text(more.getWindow().getDecorView(), R.id.tvPreemptionHint));
        // A sixth tap is refused with the limit toast, and the manager still holds exactly five
        // numbers.
        tap(more, 5);
        assertEquals("您预占的号码已达上限！", ShadowToast.getTextOfLatestToast());
        assertEquals(5, PhoneNumberPreemptionManager.getInstance().getSize());

        // The count is taken before the basket opens, so the later check sees exactly one new
        // order from its submit.
        int orders = backend.rows("orders");
        PhoneNumberPreemptionDialog basket = openBasket(more);
        View view = basket.getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.visibleTexts(view).toString(), AppDriver.visibleTexts(view).containsAll(Arrays.asList("16500001111", "预占费", "预占时长")));
        assertEquals("held for seven days", "7天", text(view, R.id.tvTime));
        String total = text(view, R.id.tvAllMoney);
        assertEquals("the five numbers' hold fees: 100 + 100 + 50 + 50 + 30", "330", total);
        view.findViewById(R.id.btnSubmitPreemption).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(more, PayDialog.class) != null);

        PayDialog pay = AppDriver.dialog(more, PayDialog.class);
        assertEquals(5, pay.getArguments().getInt("PAY_TYPE"));
        // The amount passed to the payment is the basket's total text unchanged, and the dialog
        // shows it with a ¥ in front.
        assertEquals(total, pay.getArguments().getString("PAY_money"));
        assertTrue(AppDriver.visibleTexts(pay.getDialog()).contains("¥" + total));
        assertEquals("the preemption order is stored, unpaid", orders + 1, backend.rows("orders"));
        // The basket may be removing, gone or merely hidden once payment opens; any of the three
        // passes.
        assertTrue(basket.isRemoving() || basket.getDialog() == null || !basket.getDialog().isShowing());
    }

    @Test
    public void capCountsHeldNumbersAndTakenNumbersLeaveTheBasket() {
        // a number this hall already holds (occupied for opening a card) counts against the five
        occupy("16500001111");
        HomeMoreActivity more = searchResults();
        // The number occupied above already counts as one of the five, so only four taps succeed
        // and the fifth is refused.
        assertEquals("您已预占1/5个靓号", text(more.getWindow().getDecorView(), R.id.tvPreemptionHint));
        for (int i = 0; i < 4; i++) {
            tap(more, i);
        }
        tap(more, 4);
        assertEquals("您预占的号码已达上限！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, PhoneNumberPreemptionManager.getInstance().getSize());

        // one of them is taken before the order: the server names it, the basket drops it, no order
        String taken = PhoneNumberPreemptionManager.getInstance().getList().get(1).getPhoneNumber();
        occupy(taken);
        int orders = backend.rows("orders");
        PhoneNumberPreemptionDialog basket = openBasket(more);
        basket.getDialog().getWindow().getDecorView().findViewById(R.id.btnSubmitPreemption).performClick();
        AppDriver.settle();
        // The message dialog shown for the taken number is the latest dialog once the submit has
        // settled.
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(message).contains("号码已被占用"));
        // Only the taken number leaves the basket, so four becomes three.
        assertEquals(3, PhoneNumberPreemptionManager.getInstance().getSize());
        assertTrue(!PhoneNumberPreemptionManager.getInstance().isContain(taken));
        // The order count is unchanged and no PayDialog opens, so a refused submit stores nothing.
        assertEquals(orders, backend.rows("orders"));
        assertEquals(null, AppDriver.dialog(more, PayDialog.class));
    }
}
