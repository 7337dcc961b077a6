/*
 * Sets up the process before any screen: it stores itself in a static field and initialises
 * logging and the QR-code library. Analytics start fully only when the stored privacy consent flag
 * is true; otherwise they are only pre-initialised. Every resources lookup also resets a
 * non-default font scale, so the system font size setting does not change text size.
 */
package com.miviza.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDex;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.miviza.utils.SharedPreferencesUtils;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApp extends Application {
    /**
     * Assigned in onCreate, so any code that reads it earlier gets null.
     */
    public static MyApp CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();

        CONTEXT = this;
        initXLog();
        ZXingLibrary.initDisplayOpinion(this);

        //如果本地标记位true，直接初始化sdk
        boolean isAgree = (Boolean) SharedPreferencesUtils.getData(this, "PrivacyAgreement", false);
        // The consent flag is read from shared preferences under "PrivacyAgreement" and defaults
        // to false, so a fresh install only pre-initialises analytics.
        if (isAgree) {
            UMConfigure.setLogEnabled(false);
            initUM(this);
        } else {  //用户没有同意隐私协议
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs, so that classes in secondary
        // dex files can load on platforms without built-in multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources runs its font-scale reset whenever the new configuration carries a
        // non-default scale.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the scale is not 1, for example 1.3, setToDefaults resets every configuration
        // field, fontScale back to 1 included, and updateConfiguration applies the result to the
        // shared Resources.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * Static, so it can run without the MyApp instance. It starts analytics, sets automatic page
     * collection and registers the social-share keys and file provider authorities.
     */
    public static void initUM(Application mApp) {
        UMConfigure.init(mApp, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 30 * 1000 = 30000 ms, so a session continues if the app returns within 30 seconds.
        MobclickAgent.setSessionContinueMillis(30 * 1000);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.miviza.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.miviza.fileprovider");
        Tencent.setIsPermissionGranted(true);
    }

    private void initPush() {
    }

    private void initXLog() {
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MAX_VALUE)
                // 指定 TAG，默认为 "X-LOG"
                .tag("MyLog")
                .build();
        XLog.init(config);
    }
}
