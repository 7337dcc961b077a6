package com.miviza;

import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Logs a seeded account in through HttpUtils.login against the backend stand-in and keeps the
 * reply as LoginManeger.loginSucceed does. Seeded accounts (password abc12345): 13800000001 hall,
 * 13800000003 agent (丰信代理商), 13800000004 trial hall (payFlag B) under the agent.
 */
public final class AccountSession {

    public static final String HALL = "13800000001";
    public static final String AGENT = "13800000003";
    public static final String TRIAL_HALL = "13800000004";

    private AccountSession() {
    }

    public static void login(String phone) {
        forgetDialogOfEarlierTest();
        final LoginEntity[] reply = new LoginEntity[1];
        HttpUtils.login(phone, StringUtils.getSM3("abc12345"), false, null, new DefaultObserver<Response<LoginEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<LoginEntity> response) {
                reply[0] = response.getResult();
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> response, String code, String msg) {
                throw new AssertionError("login refused: " + msg);
            }
        });
        AppDriver.waitUntil(() -> reply[0] != null);
        UserDataManager.getInstance().setLogined(true);
        UserDataManager.getInstance().setPhotoType(reply[0].getPhotoType());
        UserDataManager.getInstance().setNoAdd(reply[0].getNoAdd());
        UserDataManager.getInstance().setLoginData(reply[0].getYytUser());
        UserDataManager.getInstance().setCrm(false);
    }

    /**
     * DialogUtils keeps its last prompt in a static field and dismisses it before showing the next;
     * a prompt left there by an earlier test belongs to a window that test's looper took down.
     */
    private static void forgetDialogOfEarlierTest() {
        try {
            java.lang.reflect.Field last = com.miviza.utils.DialogUtils.class.getDeclaredField("normalDialog");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the test's session. The clock is moved on first, so frames and transitions the test's
     * screens still have pending play out now and not in the next test's setup.
     */
    public static void logout() {
        AppDriver.advance(1000);
        UserDataManager.getInstance().logout();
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

    /**
     * Taps a view as a person does, some time after the last tap: ButterKnife lets one click
     * through per main-loop turn and re-enables clicks by a post, which a test's looper reset may
     * drop; the flag is set back as that post would, then the looper runs what the tap started.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // a frame passes, so a window the tap opened is drawn before the next tap
        AppDriver.advance(20);
    }

    /** Taps the first shown view whose text is exactly the given text (a dialog button, a grid cell). */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        click(found);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The items the list's adapter holds (its load-more row left out). */
    public static int items(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
