/*
 * Sends real requests through the observer kinds and checks each one's visible reply. A 404 from a
 * path the backend does not serve is shown as a toast by the toasting observers and reaches none
 * of their result callbacks; the silent observer instead calls its fail callback. The check-login
 * transformers refuse before sending when no one is logged in, and when the backend no longer
 * knows the token they log out, clear the token and held numbers and offer a login dialog. Results
 * go into a shared call list, and the toast helper waits for a toast or a call.
 */
package com.miviza.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.miviza.AppDriver;
import com.miviza.activity.MessageCenterActivity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers' branches as real requests reach them: transport errors told by kind, the
 * check-login transformers' "not logged in" and "login expired" branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ObserverRulesTest {

    private BackendStandIn backend;
    /**
     * Every result callback writes here; the toast helper also waits on it, and an empty list
     * proves no callback ran.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        // Login state and held numbers are process-wide, so they are cleared after each test.
        UserDataManager.getInstance().logout();
        PhoneNumberPreemptionManager.getInstance().clear();
        backend.stop();
    }

    private String toastAfter(Runnable request) {
        // The old toast is reset first, so a toast from an earlier request cannot count for this
        // one.
        ShadowToast.reset();
        request.run();
        // Returns null when a callback ran without any toast, as with the no-toast observer.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || !calls.isEmpty());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void httpErrorIsToldAsAServerFaultByEveryObserver() {
        // a path the server does not serve answers 404: retrofit's HttpException
        RequestConstant.BASE_URL = backend.url("/gone/");
        RetrofitClient.INSTANCE = null;

        assertEquals("服务器异常", toastAfter(() -> HttpUtils.getMoreUserInfo(null,
                new DefaultObserver<Response<MoreUserInfoEntity>>() {
                    public void onRequestResultSuccess(Response<MoreUserInfoEntity> r) { calls.add("ok"); }
                    public void onRequestResultFail(Response<MoreUserInfoEntity> r, String c, String m) { calls.add("fail"); }
                })));
        // The same 404 is shown differently by CustomObserver and PayObserver than by
        // DefaultObserver.
        assertEquals("网络不可用，请检查网络", toastAfter(() -> HttpUtils.getMoreUserInfo(null,
                new CustomObserver<Response<MoreUserInfoEntity>>() {
                    public void onRequestResultSuccess(Response<MoreUserInfoEntity> r) { calls.add("ok"); }
                    public void onRequestResultFail(Response<MoreUserInfoEntity> r, String c, String m) { calls.add("fail"); }
                })));
        assertEquals("网络不可用，请检查网络", toastAfter(() -> HttpUtils.getMoreUserInfo(null,
                new PayObserver<Response<MoreUserInfoEntity>>() {
                    public void onRequestResultSuccess(Response<MoreUserInfoEntity> r) { calls.add("ok"); }
                    public void onRequestResultFail(Response<MoreUserInfoEntity> r, String c, String m) { calls.add("fail"); }
                })));
        assertTrue("transport errors reach no result callback", calls.isEmpty());

        // DefaultNoToastObserver shows nothing and passes the fault to its fail callback instead,
        // with a null code.
        assertNull("the no-toast observer stays silent", toastAfter(() -> HttpUtils.getMoreUserInfo(null,
                new DefaultNoToastObserver<Response<MoreUserInfoEntity>>() {
                    public void onRequestResultSuccess(Response<MoreUserInfoEntity> r) { calls.add("ok"); }
                    public void onRequestResultFail(Response<MoreUserInfoEntity> r, String c, String m) { calls.add(c + ":" + m); }
                })));
        assertEquals("null:服务器异常", calls.get(0));
    }

    @Test
    public void noSessionAsksToLogInAndAnExpiredOneLogsOut() throws Exception {
        DefaultObserver<Response<NameAuthIccidEntity>> iccid = new DefaultObserver<Response<NameAuthIccidEntity>>() {
            public void onRequestResultSuccess(Response<NameAuthIccidEntity> r) { calls.add("ok"); }
            public void onRequestResultFail(Response<NameAuthIccidEntity> r, String c, String m) { calls.add("fail"); }
        };
        DefaultObserver<Response<String>> wallet = new DefaultObserver<Response<String>>() {
            public void onRequestResultSuccess(Response<String> r) { calls.add("ok"); }
            public void onRequestResultFail(Response<String> r, String c, String m) { calls.add("fail"); }
        };
        // both forms of the check-login transformer, before any login
        assertEquals("请登录后再试", toastAfter(() -> HttpUtils.queryNameAuthIccid("89860000000000000001", iccid)));
        assertEquals("请登录后再试", toastAfter(() -> HttpUtils.getWalletData(null, wallet)));
        assertEquals(0, backend.requestCount());

        // a session whose token the backend no longer knows (the backend restarted)
        AccountSupport.coldStart();
        MessageCenterActivity top = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        backend.stop();
        backend = AppDriver.startBackend();
        // A held number is added to check that the logout releases it.
        PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean held =
                new PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean();
        held.setPhoneNumber("13800000009");
        PhoneNumberPreemptionManager.getInstance().add(held);

        // The activity passed in is where the login-expired dialog shows.
        HttpUtils.getWalletData(top, wallet);
        AppDriver.waitUntil(() -> !UserDataManager.getInstance().isLogined());
        AppDriver.settle();
        // Only the login check reaches the backend; on the expired answer the wallet request is
        // dropped and no callback runs.
        assertEquals("the wallet request itself is never sent", "acceptBusiness/loginStateCheck", backend.lastPath());
        assertTrue(calls.isEmpty());
        assertEquals("", SharedPreferencesUtils.getData(top, "TOKEN", ""));
        assertFalse(PhoneNumberPreemptionManager.getInstance().isContain("13800000009"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(dialog).contains("登录失效,请重新登录"));
        // Confirming the dialog must start MainActivity with the login flag set.
        click(dialog.getWindow().getDecorView(), "确定");
        Intent login = AppDriver.nextStarted(top);
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("login", false));
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given text exactly.
     * It clicks that view itself, not a clickable parent, and returns false if nothing matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
