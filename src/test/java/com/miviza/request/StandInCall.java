package com.miviza.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs one HttpUtils call against the backend stand-in and waits (at most 10 s) for its reply. The
 * request runs on an rx io thread and the reply is delivered on the main looper, so the wait idles
 * the main looper between short waits on the latch.
 */
final class StandInCall<T> implements Observer<T> {

    interface Request<T> {
        void send(Observer<T> observer);
    }

    private final CountDownLatch done = new CountDownLatch(1);
    private T reply;
    private Throwable error;

    static <T> StandInCall<T> run(Request<T> request) throws InterruptedException {
        StandInCall<T> call = new StandInCall<>();
        request.send(call);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (call.done.await(20, TimeUnit.MILLISECONDS)) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (call.done.getCount() > 0) {
            throw new AssertionError("no reply from the stand-in within 10 s");
        }
        return call;
    }

    T reply() {
        if (error != null) {
            throw new AssertionError("request failed: " + error.getMessage(), error);
        }
        return reply;
    }

    Throwable error() {
        return error;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        reply = t;
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        done.countDown();
    }

    @Override
    public void onComplete() {
        done.countDown();
    }
}
