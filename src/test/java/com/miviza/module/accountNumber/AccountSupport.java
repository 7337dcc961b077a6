package com.miviza.module.accountNumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.activity.UserInfoActivity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.login.LoginActivity;
import com.miviza.utils.ActivityManager;
import com.miviza.utils.CRMManager;
import com.miviza.utils.CaptchaJsBridge;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.LoginManeger;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.UserDataManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * What the tests share: a cold start of the app's session state (its singletons outlive a test in
 * Robolectric's sandbox), a device with permissions granted and a location fix, the captcha
 * answered as a person would, the login screen driven through its own views (every test that needs
 * a logged-in user logs in here), and taps as a finger makes them.
 * Seed accounts (stubs/resources/backend/seed.json) used here all have the password PASSWORD.
 */
public final class AccountSupport {

    public static final String PASSWORD = "abc12345";
    /** 城东营业厅, the hall that owns the seed's orders, numbers and developed users. */
    public static final String DATA_HALL = "13800000001";
    /** 丰信代理商, the agent over the trial hall 13800000004. */
    public static final String AGENT = "13800000003";
    /** 城南营业厅, 王芳, paid hall in 北京市. */
    public static final String HALL = "13800000011";
    public static final String HALL_NAME = "城南营业厅";
    public static final String HALL_HOLDER = "王芳";
    public static final String HALL_ID_NUMBER = "110101199001011237";
    /** Trial hall (payFlag B). */
    public static final String TRIAL_HALL = "13800000012";
    /** Hall registered in 上海市 whose logins need an SMS check (smsType A). */
    public static final String SHANGHAI_HALL = "13800000013";
    /** Hall whose logins need the face comparison (userOcrCheck A). */
    public static final String FACE_HALL = "13800000014";
    /** Hall whose password has run out (answers 4030). */
    public static final String EXPIRED_PASSWORD_HALL = "13800000015";
    /** Hall that must pass a live face check before logging in (answers 9988). */
    public static final String FACE_CHECK_HALL = "13800000017";
    /** CRM employee of 东城渠道中心. */
    public static final String CRM_ID = "crm002";

    private AccountSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app as after a fresh process start: no login in memory, no stored TOKEN, no earlier
     * screens or bus subscribers; the user has granted the app's permissions and the device has a
     * fix in 北京市.
     */
    public static void coldStart() {
        restartProcess();
        SharedPreferencesUtils.removeData(app(), "TOKEN");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        placeDevice("北京市", "北京市");
    }

    /** A new process: what the app kept in memory is gone, its stored preferences stay. */
    public static void restartProcess() {
        clearStatic(UserDataManager.class, "instance");
        clearStatic(LoginManeger.class, "instance");
        clearStatic(LocationManager.class, "INSTANCE");
        clearStatic(ActivityManager.class, "instance");
        clearStatic(DialogUtils.class, "normalDialog");
        clearStatic(DialogUtils.class, "waitDialog");
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(PhoneNumberPreemptionManager.class, "instance");
        clearStatic(ReserveUtils.class, "instance");
        clearStatic(CRMManager.class, "instance");
        enableClicks();
    }

    /** ButterKnife drops a click until the main looper re-enables clicks; a looper reset between tests would leave them off. */
    private static void enableClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Location services on, a GPS fix, and the geocoder naming this city for it. */
    public static void placeDevice(String province, String city) {
        ShadowCityGeocoder.setCity(province, city);
        android.location.LocationManager lm =
                (android.location.LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Main with the 我的 tab selected, as a person taps it. */
    public static ActivityController<MainActivity> openMyTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle();
        BottomNavigationView nav = main.get().findViewById(R.id.bnvBottomMenu);
        nav.setSelectedItemId(R.id.main_bottom_menu_item_5);
        AppDriver.settle();
        return main;
    }

    /** The profile, opened from 我的 as a person opens it, once it shows the logged-in account. */
    public static UserInfoActivity openProfile() {
        ActivityController<MainActivity> main = openMyTab();
        main.get().findViewById(R.id.ivEditUserInfo).performClick();
        Intent next = AppDriver.nextStarted(main.get());
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        String phone = UserDataManager.getInstance().getLoginData().getPhoneNumber();
        AppDriver.waitUntil(() -> phone.equals(text(profile.getWindow().getDecorView(), R.id.tvPhoneNumber)));
        return profile;
    }

    /** A tab's own views (the tabs share some view ids), under its fragment. */
    public static View tabOf(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The login screen as HomeNewMyFragment starts it (LoginActivity.start). */
    public static ActivityController<LoginActivity> openLogin(boolean crm) {
        Intent intent = new Intent(app(), LoginActivity.class);
        intent.putExtra("isCrm", crm);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        AppDriver.settle();
        return login;
    }

    /** Types the account and password, agrees to the protocols and taps 登录. */
    public static void submitLogin(LoginActivity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.etUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) screen.findViewById(R.id.cbProtocol)).setChecked(true);
        screen.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in through the login screen and waits until the app holds the session. */
    public static LoginActivity logIn(String user, boolean crm) {
        return logIn(user, PASSWORD, crm);
    }

    public static LoginActivity logIn(String user, String password, boolean crm) {
        LoginActivity screen = openLogin(crm).get();
        submitLogin(screen, user, password);
        AppDriver.waitUntil(() -> UserDataManager.getInstance().isLogined() && screen.isFinishing());
        AppDriver.settle();
        // the Main that the screen starts is left unstarted: the test opens what it needs
        AppDriver.nextStarted(screen);
        return screen;
    }

    /** Solves the captcha page of the dialog DialogUtils.showCaptchaDialog opened last. */
    public static void passCaptcha() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            WebView page = shown.get(i).findViewById(R.id.dialogWebView);
            if (page != null && shown.get(i).isShowing()) {
                CaptchaJsBridge bridge = (CaptchaJsBridge) shadowOf(page).getJavascriptInterface("jsBridge");
                bridge.getData("{\"ret\":\"0\",\"ticket\":\"tr-standin\",\"randstr\":\"@r1\"}");
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no captcha page is showing");
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the visible view in the tree whose text is exactly this (or its first clickable parent). */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + AppDriver.visibleTexts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
        AppDriver.settle();
    }

    /**
     * Taps a view as a person does, some time after the last tap: ButterKnife lets one click
     * through per main-loop turn and re-enables clicks by a post, which a test's looper reset may
     * drop; the flag is set back as that post would, then the looper runs what the tap started.
     */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        // a frame passes, so a window the tap opened is drawn before the next tap
        AppDriver.advance(20);
    }

    /** Lays the list out and taps its row at the position, as a finger would. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position);
        }
        click(holder.itemView);
    }

    /** The items the list's adapter holds (its load-more row left out). */
    public static int items(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    public static String storedToken() {
        return (String) SharedPreferencesUtils.getData(app(), "TOKEN", "");
    }
}
