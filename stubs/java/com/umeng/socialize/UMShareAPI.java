// Stand-in for the unserved Umeng share SDK (com.umeng.socialize, share-core/wx/qq): the entry point for platform user info and share results. The stand-in has no link to the
// WeChat/QQ clients: a WeChat user-info request answers onComplete with the WeChat account that lies
// before it, the system property standin.wechat ("openid,name"); with none laid, and for other
// platforms, it ends in onError (the client is missing or the stand-in cannot reach it); there is
// never a pending result for onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The system property that holds the WeChat account before the sign-in: "openid,name". */
    public static final String WECHAT_PROPERTY = "standin.wechat";

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    static boolean isClientInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static Throwable unavailable(Context context, SHARE_MEDIA platform) {
        if (!isClientInstalled(context, platform)) {
            return new Throwable("错误码：2008 错误信息：没有安装应用");
        }
        return new Throwable("错误码：2000 错误信息：分享通道不可用");
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String[] laid = System.getProperty(WECHAT_PROPERTY, "").split(",", 2);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (platform == SHARE_MEDIA.WEIXIN && laid.length == 2) {
                    Map<String, String> data = new HashMap<>();
                    data.put("openid", laid[0]);
                    data.put("name", laid[1]);
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                    return;
                }
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, unavailable(activity, platform));
            }
        });
    }

    /** No authorization or share is ever waiting for an activity result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
