package com.miviza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.miviza.activity.WebActivity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * App信息和跳转
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前版本名称，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    /**
     * 当前版本号，取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * 跳转到本应用的系统设置详情页（开启权限）
     */
    public static void intoAppDetailSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用手机浏览器打开网址
     */
    public static void intoBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 获取协议等网页内容并在当前页面之上打开WebActivity。
     * showType为"A"时加载链接，否则加载富文本；内容为空时不打开
     *
     * @param infoType 网页类型，例如 X1 软件服务协议、X2 用户协议与隐私政策
     */
    public static void getWebURL(final String infoType) {
        final Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        HttpUtils.getWebURL(infoType, activity, new DefaultObserver<Response<WebURLEntity>>(activity) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> result) {
                if (result.getResult() == null || result.getResult().getNewsList() == null
                        || result.getResult().getNewsList().size() == 0) {
                    return;
                }
                WebURLEntity.NewsListBean bean = result.getResult().getNewsList().get(0);
                String title = TextUtils.isEmpty(bean.getRname()) ? "" : bean.getRname();
                if ("A".equals(bean.getShowType())) { //链接网络
                    if (TextUtils.isEmpty(bean.getToUrl())) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity(title, bean.getToUrl(), true, ""));
                } else { //富文本加载
                    if (TextUtils.isEmpty(bean.getContents())) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity(title, "", false, bean.getContents()));
                }
                activity.startActivity(new Intent(activity, WebActivity.class));
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> result, String code, String msg) {
                ToastUtils.showShortToast(activity, "页面加载失败!请稍后再试!");
            }
        });
    }
}
