package com.miviza.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.miviza.constant.Constant;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */
public class EquipmentInfoUtils {
    private static final String INSTALLATION_KEY = "INSTALLATION_ID";

    /**
     * 本次安装的唯一ID：第一次调用时生成UUID并保存，卸载重装后变化
     */
    public static synchronized String getInstalltionID(Context context) {
        if (TextUtils.isEmpty(Constant.DEVICE_ID)) {
            String id = (String) SharedPreferencesUtils.getData(context, INSTALLATION_KEY, "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                SharedPreferencesUtils.putData(context, INSTALLATION_KEY, id);
            }
            Constant.DEVICE_ID = id;
        }
        return Constant.DEVICE_ID;
    }

    /**
     * 本机IPv4地址（第一个非回环地址），取不到时为空字符串
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 手机品牌，例如 "HUAWEI"
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
