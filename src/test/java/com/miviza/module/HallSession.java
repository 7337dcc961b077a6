package com.miviza.module;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miviza.AppDriver;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * The start state of the number-mall and open-card tests: the seeded hall (13800000001 / abc12345)
 * logged in through the backend stand-in, kept as LoginManeger.loginSucceed keeps it, with the
 * location and camera permissions the screens ask for granted.
 */
public final class HallSession {

    public static final String HALL = "13800000001";

    private HallSession() {
    }

    public static LoginEntity login() {
        return login(HALL, StringUtils.getSM3("abc12345"), false);
    }

    public static LoginEntity login(String user, String password, boolean crm) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginEntity[] out = new LoginEntity[1];
        HttpUtils.login(user, password, crm, null, new DefaultObserver<Response<LoginEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<LoginEntity> response) {
                out[0] = response.getResult();
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> response, String code, String msg) {
                throw new AssertionError("login refused: " + msg);
            }
        });
        AppDriver.waitUntil(() -> out[0] != null);
        UserDataManager.getInstance().setLogined(true);
        UserDataManager.getInstance().setPhotoType(out[0].getPhotoType());
        UserDataManager.getInstance().setNoAdd(out[0].getNoAdd());
        UserDataManager.getInstance().setLoginData(out[0].getYytUser());
        UserDataManager.getInstance().setCrm(crm);
        return out[0];
    }

    /** Clicks the visible view showing exactly this text (a dialog button, a list row's label). */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppDriver.visibleTexts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a logout leaves behind, so the next test starts clean. */
    public static void end() {
        // DialogUtils keeps its last dialogs in static fields: close them while their windows still exist
        DialogUtils.dismissSelectDialog();
        DialogUtils.dismissWaitDialog();
        UserDataManager.getInstance().logout();
        UserDataManager.getInstance().setNoAdd(null);
        PhoneNumberPreemptionManager.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        // screens of this test stay registered on the process-wide bus; the next test starts with a new one
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
