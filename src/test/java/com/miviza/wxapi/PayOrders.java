package com.miviza.wxapi;

import com.miviza.AppDriver;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

import backend.BackendStandIn;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/** Places a pay order on the stand-in as PayDialog does (submitPayPlatformNewPay) and gives its TRANSSEQ. */
final class PayOrders {

    private PayOrders() {
    }

    static String create(BackendStandIn backend, String money) {
        // The reply may arrive on another thread, so an AtomicReference carries it back to the
        // waiting caller.
        AtomicReference<Response<PayOrderEntity>> got = new AtomicReference<>();
        // The money is passed in by the caller, and the remaining order arguments are fixed.
        HttpUtils.submitPayPlatformNewPay(money, "B", "B", "100001", null, new Observer<Response<PayOrderEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<PayOrderEntity> r) {
                got.set(r);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the waiting test with this error.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        // Waits until the reply is stored, then reads the serial number from the result.
        AppDriver.waitUntil(() -> got.get() != null);
        return got.get().getResult().getTRANSSEQ();
    }
}
