/*
 * Base class for screens that fixes a setup order in onCreate. Window transitions and status bar
 * styling come first, then the content view and ButterKnife binding, then registration with the
 * app's activity tracker, density scaling, crash handler installation and finally the subclass's
 * initView. Every lifecycle callback is forwarded to that tracker, and when a destroy leaves the
 * tracker empty the crash handler is removed. Subclasses supply getLayoutID and initView and may
 * override translucentStatusBar, setStatusBarColor and isUseCustomDensity.
 */
package com.miviza.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.elvishew.xlog.XLog;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.crash.Cockroach;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SDCardUtils;
import com.miviza.utils.ScreenUtils;
import com.miviza.utils.SystemBarTintManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends RxAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity is being recreated after the system reclaimed it. In
        // that case the background processes of "com.miviza" are ended.
        if (savedInstanceState != null) {
            /*  Activity被系统回收后重建时，结束本应用的后台进程  */
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses("com.miviza");
        }
        /*设置当前窗口的转场动画（下面两行需要在setContentView方法前面）*/
        addTransitionAnimation();
        /*初始化状态栏*/
        initSystemBarTint();
        /*设置窗口主体布局*/
        if (getLayoutID() instanceof View)
            setContentView((View) getLayoutID());
        else if (getLayoutID() instanceof Integer) {
            // getLayoutID is called up to three times here, so it should return the same value on
            // each call. Any type other than View or Integer leaves the activity with no content
            // view.
            setContentView((int) getLayoutID());
            // Binding happens only on the resource-ID path; a screen that returns a ready View
            // must bind its own views.
            ButterKnife.bind(this);
        }
        // Registered after the content view is set. onDestroy removes the activity again, and the
        // tracker's size there decides whether the crash handler stays installed.
        com.miviza.utils.ActivityManager.getInstance().onActivityCreated(this);
        ScreenUtils.setCustomDensity(this, getApplication(), isUseCustomDensity());
        // The handler is installed on every activity creation, not only the first. It is
        // uninstalled only when the tracker holds no activities after a destroy.
        installThrowable();
        // Runs last, so subclasses can use bound views, the chosen density and the installed crash
        // handler.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls the superclass first and then reports to the tracker.
        com.miviza.utils.ActivityManager.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.miviza.utils.ActivityManager.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.miviza.utils.ActivityManager.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.miviza.utils.ActivityManager.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.miviza.utils.ActivityManager.getInstance().onActivityDestroyed(this);
        // Checked after onActivityDestroyed, so the count no longer includes this activity.
        if (com.miviza.utils.ActivityManager.getInstance().getActivities().size() == 0)
            Cockroach.uninstall();
    }

    /**
     * The default applies to all screens. The value goes to ScreenUtils.setCustomDensity during
     * onCreate.
     */
    protected boolean isUseCustomDensity() {
        return true;
    }

    /**
     * 设置当前窗口的转场动画（下面两行需要在setContentView方法前面）
     */
    protected void addTransitionAnimation() {
//            Explode是向四周拓展展现Activity，Slide是给activity设置从边上滑入的过渡效果(四个方向)，Fade是给activity设置渐入渐出效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later a new screen enters sliding in from the right and leaves toward
            // the left; older versions skip both blocks.
            getWindow().setEnterTransition(new Slide(Gravity.RIGHT));
            getWindow().setExitTransition(new Slide(Gravity.LEFT));
        }
        // 设置允许使用transitions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.requestFeature throws once content has been set, which is why onCreate calls
            // this before setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
    }

    /**
     * 初始化系统栏
     */
    protected void initSystemBarTint() {
        Window window = getWindow();
        // Translucent mode lets content draw under a transparent status bar on API 21+, while API
        // 19–20 only get the translucent flag. Colored mode paints the bar with setStatusBarColor
        // on API 21+, and on API 19–20 SystemBarTintManager tints a view behind a translucent bar.
        // Below API 19 neither mode changes the window.
        if (translucentStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断当前系统版本是不是5以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(setStatusBarColor());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(setStatusBarColor());// 设置状态栏颜色
            }
        }
    }

    /**
     * Uses the same branches as initSystemBarTint, but the argument chooses the mode instead of
     * translucentStatusBar, so a screen can switch modes after creation.
     */
    public void isShowTranslucentStatusBar(boolean bol) {
        Window window = getWindow();
        if (bol) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断当前系统版本是不是5以上
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(setStatusBarColor());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(setStatusBarColor());// 设置状态栏颜色
            }
        }
    }

    /**
     * Reads through MyApp.CONTEXT, which the Application sets in its onCreate. Only colored mode
     * uses this value, and subclasses override it to change the bar color.
     */
    protected int setStatusBarColor() {
        return MyApp.CONTEXT.getResources().getColor(R.color.white);    //设置统一的头部颜色
    }

    /**
     * 安装Cockroach，便于捕获异常
     */
    private void installThrowable() {
        Cockroach.install(newExceptionHandler());
    }

    /**
     * Builds the crash handler without holding a reference to any activity.
     */
    private static Cockroach.ExceptionHandler newExceptionHandler() {
        return new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, Throwable throwable) {
                // Logs both the main thread and the thread that threw. It then posts the reporting
                // to the main looper, so the report runs on the main thread whatever thread the
                // error came from.
                Log.d("Cockroach", "MainThread: " + Looper.getMainLooper().getThread() + "  curThread: " + Thread.currentThread());
                // post到主线程处理
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        /** 用户同意隐私协议才使用友盟统计**/
                        if (MyAppUtils.isPrivacyAgreement(MyApp.CONTEXT)) {
                            // Errors go to analytics only after the user has agreed to the privacy
                            // terms; the log line below is written either way.
                            MobclickAgent.reportError(MyApp.CONTEXT, throwable);
                        }
                        // Logged under the "AndroidRuntime" tag together with the throwable, so
                        // its stack trace appears in logcat.
                        Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);
                    }
                });
            }
        };
    }

    /**
     * 输出错误日志的文本文件到内存卡
     */
    private void outputLogcatFile(Throwable throwable) {
        try {
            // Creates a folder under the SD card path and writes one text file named with the
            // current time. The file holds the throwable's toString line followed by one stack
            // frame per line. Any error while writing is caught and logged through XLog instead of
            // thrown.
            String errorPath = SDCardUtils.getSDCardPath() + "FengXin/Logcat/";
            File logFile = new File(errorPath);
            if (!logFile.exists()) {
                logFile.mkdirs();
            }
            Date nowtime = new Date();
            String formatTime = new SimpleDateFormat("yyyy年MM月dd日(HH:mm:ss)").format(nowtime);
            String fileString = logFile + "/错误日志_" + formatTime + ".txt";
            FileWriter fileWriter = new FileWriter(fileString);
            fileWriter.flush();
            fileWriter.write(throwable.toString());  // 写上exception的一行描述
            fileWriter.write("\r\n");
            for (int i = 0; i < throwable.getStackTrace().length; i++) {
                fileWriter.write(throwable.getStackTrace()[i].toString());  // 挨个写入exception下面调用栈的描述
                fileWriter.write("\n");
            }
            fileWriter.close();
        } catch (Throwable e) {
            XLog.e("错误日志文件输出异常: " + e.toString());
        }
    }

    /**
     * 初始化View
     */
    public abstract void initView();


    /**
     * 返回一个根布局ID
     * return Integer(XML文件ID) or View
     */
    public abstract Object getLayoutID();


    /**
     * 判断是否沉浸式头部
     */
    protected boolean translucentStatusBar() {
        return false;
    }


    /**
     * Both accessors return this activity itself.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
