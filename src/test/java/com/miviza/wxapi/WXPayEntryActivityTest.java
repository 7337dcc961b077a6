package com.miviza.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.utils.UserDataManager;

import backend.BackendStandIn;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay result screen: routing by pay mode and order type, as the pay dialogs post it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        AccountSupport.restartProcess();
        backend.stop();
    }

    private static WXPayEntryActivity open(int type, int mode, boolean succeed, String serial) {
        ToPayResultEntity e = new ToPayResultEntity();
        e.setType(type);
        e.setPayMode(mode);
        e.setSucceed(succeed);
        e.setPhoneNumber("16500001234");
        e.setMoney("120");
        e.setSerialNumber(serial);
        EventBus.getDefault().postSticky(e);
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        AppDriver.settle();
        return a;
    }

    @Test
    public void resultFollowsModeAndType() {
        // QR paid reservation (type 4): share offered, back goes to the transaction tab
        WXPayEntryActivity reserved = open(4, 3, true, "");
        List<String> texts = AppDriver.visibleTexts(reserved);
        assertTrue(texts.toString(), texts.contains("订单支付成功"));
        assertEquals(View.VISIBLE, reserved.findViewById(R.id.btnShare).getVisibility());
        assertEquals(View.GONE, reserved.findViewById(R.id.btnFinish).getVisibility());

        // a paid open card (type 3) shows the open-card steps, each named
        assertEquals(java.util.Arrays.asList("选择套餐", "扫描ICCID", "身份认证", "上传手持照", "提交订单"),
                AppDriver.visibleTexts(open(3, 3, true, "").findViewById(R.id.clStepParent)));

        // a failed Alipay payment is reported at once; finishing just closes the screen
        WXPayEntryActivity failed = open(2, 1, false, "");
        assertEquals(java.util.Arrays.asList("支付失败", "完成"), AppDriver.visibleTexts(failed));
        failed.findViewById(R.id.btnFinish).performClick();
        assertTrue(failed.isFinishing());

        // reserve balance (mode 4) of the trial-hall upgrade (type 1) lifts the trial flag
        UserDataManager.getInstance().getLoginData().setPayFlag("B");
        WXPayEntryActivity upgraded = open(1, 4, true, "");
        assertTrue(AppDriver.visibleTexts(upgraded).contains("支付成功"));
        assertEquals("A", UserDataManager.getInstance().getLoginData().getPayFlag());
        upgraded.findViewById(R.id.btnFinish).performClick();
        Intent home = AppDriver.nextStarted(upgraded);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("home", false));

        // a paid name-auth order (type 6) goes back to the name-auth steps
        WXPayEntryActivity nameAuth = open(6, 3, true, "");
        Intent back = AppDriver.nextStarted(nameAuth);
        assertEquals(NameAuthActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1234", back.getStringExtra("code"));
        assertTrue(nameAuth.isFinishing());
    }

    @Test
    public void alipaySuccessIsConfirmedByPollingAndUnpaidEndsAsFailure() {
        // an order on the pay platform, never paid (what submitPayPlatformNewPay leaves)
        String serial = PayOrders.create(backend, "120");
        WXPayEntryActivity a = open(2, 1, true, serial);
        // six polls ten seconds apart; the sixth unpaid answer ends it
        for (int i = 0; i < 5; i++) {
            AppDriver.settle();
            assertTrue("still waiting after poll " + (i + 1), !AppDriver.visibleTexts(a).contains("支付失败"));
            AppDriver.advance(10_000);
        }
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(a).contains("支付失败"));
        int served = backend.requestCount();
        AppDriver.advance(60_000);
        AppDriver.settle();
        assertEquals("no poll after the sixth", served, backend.requestCount());

        // the same claim on a paid order is confirmed
        String paid = PayOrders.create(backend, "120");
        assertTrue(backend.setPaid(paid));
        WXPayEntryActivity ok = open(2, 1, true, paid);
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(ok).contains("支付成功"));
        assertTrue(AppDriver.visibleTexts(ok).contains("您已成功为16500001234充值120元"));
    }
}
