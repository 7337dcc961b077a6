/*
 * Keeps the app running after uncaught exceptions by passing each one to a single registered
 * ExceptionHandler. install and uninstall are synchronized on the class and guarded by sInstalled,
 * so a repeated call of either one does nothing. Both methods share the handler and the saved
 * default handler through static fields. uninstall ends the nested main loop by throwing through
 * it.
 */
package com.miviza.crash;

import android.os.Handler;
import android.os.Looper;

/**
 * 捕获异常，不让App崩溃。
 * 主线程：在主线程消息队列里再套一层 Looper.loop()，循环中抛出的异常交给 ExceptionHandler 后继续循环；
 * 其他线程：设置默认的 UncaughtExceptionHandler。
 * uninstall() 向主线程抛出 QuitCockroachException 结束这层循环，并恢复原来的 UncaughtExceptionHandler。
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private Cockroach() {
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler;
    private static boolean sInstalled = false;//标记位，避免重复安装卸载

    /**
     * 已经安装时不重复安装
     */
    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        // The loop starts inside a posted main-thread message, so the outer Looper.loop does not
        // resume while it runs. Each exception that escapes the inner loop is caught, and the loop
        // is entered again.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        // Only this exception type ends the nesting. Every other throwable is
                        // reported, and looping resumes.
                        if (e instanceof QuitCockroachException) {
                            return;
                        }
                        if (sExceptionHandler != null) {
                            sExceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });

        // The previous default handler is saved so that uninstall can restore it.
        sUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.handlerException(t, e);
                }
            }
        });
    }

    /**
     * 没有安装时不做任何事
     */
    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        //卸载后恢复默认的异常处理逻辑，否则主线程再次抛出异常后将导致ANR，并且无法捕获到异常位置
        Thread.setDefaultUncaughtExceptionHandler(sUncaughtExceptionHandler);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new QuitCockroachException("Quit Cockroach.....");//主线程抛出异常，迫使 while (true) {}结束
            }
        });
    }
}
