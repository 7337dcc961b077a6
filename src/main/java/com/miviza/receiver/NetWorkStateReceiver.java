/*
 * Records the device's current connection kind in the shared static
 * RequestConstant.NETWORK_STATUS, 1 for Wi-Fi and 0 for mobile, each time a broadcast arrives.
 * onReceive picks a path by SDK level: from API 21 the first network returned by getAllNetworks is
 * inspected, and below that the Wi-Fi and mobile infos are queried by type. When no matching
 * network is connected, the field keeps its earlier value.
 */
package com.miviza.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.miviza.request.RequestConstant;

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Compared against NetworkInfo.getTypeName(); any other type name leaves the status unchanged.
     */
    private final String wifi = "WIFI";
    private final String mobile = "MOBILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            //21以上使用这个方法
            newAPI(context, connectivityManager);
        } else {
            //21之前的老方法
            oldAPI(context, connectivityManager);
        }


    }

    @TargetApi(21)
    private void newAPI(Context context, ConnectivityManager connectivityManager) {
        Network[] networks = connectivityManager.getAllNetworks();
        NetworkInfo networkInfo;
        // Only the first entry of getAllNetworks is examined; an empty array returns with the
        // status untouched.
        if (networks.length != 0) {
            networkInfo = connectivityManager.getNetworkInfo(networks[0]);
        } else {
            return;
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            if (wifi.equals(networkInfo.getTypeName())) {
                RequestConstant.NETWORK_STATUS = 1;
            }
            if (mobile.equals(networkInfo.getTypeName())) {
                RequestConstant.NETWORK_STATUS = 0;
            }
        }

    }


    private void oldAPI(Context context, ConnectivityManager connectivityManager) {
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isAvailable = mobileInfo.isAvailable();
        if (wifiInfo.isConnected() && wifiInfo.isAvailable()) {
            RequestConstant.NETWORK_STATUS = 1;
        }
        // This check runs after the Wi-Fi check, so when both report connected the status ends as
        // 0.
        if (mobileInfo.isConnected() && isAvailable) {
            RequestConstant.NETWORK_STATUS = 0;
        }
    }
}
