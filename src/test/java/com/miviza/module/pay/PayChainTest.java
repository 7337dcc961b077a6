/*
 * Walks a top-up payment (pay type 2) down the QR code path, with a MainActivity as host and a
 * backend started for each test. Choosing the QR option in PayDialog opens PayQRCodeDialog, and
 * choosing WeChat there creates one pay order and shows PayShowQRCodeDialog. That dialog queries
 * the backend each time the test moves the clock forward 5000 ms. While the order is unpaid these
 * queries leave the dialog showing and start no activity. Once the backend marks the serial number
 * paid, the next query starts WXPayEntryActivity, which the test builds from that intent to check
 * the success texts.
 */
package com.miviza.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.pay.dialog.PayQRCodeDialog;
import com.miviza.module.pay.dialog.PayShowQRCodeDialog;
import com.miviza.wxapi.WXPayEntryActivity;

import backend.BackendStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * PayDialog → PayQRCodeDialog → PayShowQRCodeDialog → WXPayEntryActivity for a top-up (type 2):
 * the QR dialog polls the pay platform, an unpaid order keeps it waiting, a paid one goes on to
 * the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChainTest {

    /**
     * Gives the table row counts, the request count and the last request path that the test
     * checks.
     */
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

    @Test
    public void qrPaymentWaitsWhileUnpaidAndGoesOnWhenPaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        AppDriver.settle();
        // what HomeTransactionFragment.submitRechargeOrder hands the dialog
        Bundle args = new Bundle();
        args.putInt("PAY_TYPE", 2);
        args.putString("PAY_phoneNumber", "16500001000");
        // The phone number and the amount given here reappear in the show dialog and on the result
        // screen texts asserted below.
        args.putString("PAY_money", "50");
        args.putString("PAY_orderCode", "100001");
        args.putBoolean("PAY_hide_QRCode", false);
        PayDialog pay = new PayDialog();
        pay.setArguments(args);
        pay.show(main.getSupportFragmentManager(), "PayQRCodeDialog");
        AppDriver.settle();

        pay.getDialog().findViewById(R.id.rbORCode).performClick();
        pay.getDialog().findViewById(R.id.btnPay).performClick();
        AppDriver.settle();
        PayQRCodeDialog qr = AppDriver.dialog(main, PayQRCodeDialog.class);
        assertNotNull(qr);
        // The count is taken just before WeChat is chosen, so the later + 1 shows that this single
        // btnPay created exactly one pay order.
        int payOrders = backend.rows("payOrders");
        qr.getDialog().findViewById(R.id.rbWechat).performClick();
        qr.getDialog().findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog(main, PayShowQRCodeDialog.class) != null);
        AppDriver.settle();
        assertEquals(payOrders + 1, backend.rows("payOrders"));
        PayShowQRCodeDialog show = AppDriver.dialog(main, PayShowQRCodeDialog.class);
        List<String> texts = AppDriver.visibleTexts(show.getDialog());
        assertTrue(texts.toString(), texts.contains("请使用微信扫描二维码完成付款"));
        assertTrue(texts.contains("支付金额: 50元"));
        // This serial number is the one setPaid marks as paid further down.
        String transSeq = show.getArguments().getString("PAY_serial_Number");
        assertTrue("the pay platform gave a serial number", transSeq != null && !transSeq.isEmpty());

        // unpaid: two polls, the dialog stays and nothing starts
        for (int i = 0; i < 2; i++) {
            // The request count is captured on each pass, so the wait ends only when the 5000 ms
            // advance has produced a new request, which lastPath then names as the query.
            int served = backend.requestCount();
            AppDriver.advance(5000);
            AppDriver.waitUntil(() -> backend.requestCount() > served);
            AppDriver.settle();
            assertEquals("pay/queryPayOrderRcord", backend.lastPath());
        }
        // A null here means no activity was started while the order was unpaid.
        assertNull(AppDriver.nextStarted(main));
        assertTrue(show.getDialog().isShowing());

        // paid: the next poll goes on to the result screen
        assertTrue(backend.setPaid(transSeq));
        AppDriver.advance(5000);
        // shadowNext keeps the first intent it finds, so the intent that ends the wait is the same
        // one read on the next line.
        AppDriver.waitUntil(() -> shadowNext(main) != null);
        Intent next = shadowNext(main);
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup().get();
        List<String> shown = AppDriver.visibleTexts(result);
        assertTrue(shown.toString(), shown.contains("支付成功"));
        assertTrue(shown.contains("您已成功为16500001000充值50元"));
    }

    /**
     * JUnit makes a new instance for each test method, so this starts as null in every test.
     */
    private Intent pending;

    private Intent shadowNext(MainActivity main) {
        // nextStarted is called only until it first returns an intent; after that the cached one
        // is returned.
        if (pending == null) {
            pending = AppDriver.nextStarted(main);
        }
        return pending;
    }
}
