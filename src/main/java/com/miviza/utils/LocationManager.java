package com.miviza.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.miviza.app.MyApp;
import com.miviza.listener.LocationSucceedListener;

import java.util.List;
import java.util.Locale;

/**
 * 定位管理：通过系统定位服务取得经纬度，再用Geocoder解析出省、市和详细地址。
 * 没有定位权限或没有可用的定位方式时不做任何事，已取得的结果保持不变
 */
public class LocationManager {
    private static LocationManager INSTANCE;

    private android.location.LocationManager locationManager;
    private LocationSucceedListener succeedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String provinceName = "";
    private String cityName = "";
    private String address = "";
    private String longitude = "";
    private String latitude = "";

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 获取管理单例
     */
    public static LocationManager getInstance() {
        if (null == INSTANCE) {
            synchronized (LocationManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocationManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 开始定位。先用最近一次的已知位置，再持续监听位置更新直到stop()；
     * 每次解析出城市后回调listener（可为null）
     */
    @SuppressLint("MissingPermission")
    public void init(LocationSucceedListener listener) {
        this.succeedListener = listener;
        Context context = MyApp.CONTEXT;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            XLog.i("定位失败：没有定位权限");
            return;
        }
        locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            XLog.i("定位失败：没有可用的定位方式");
            return;
        }
        Location lastLocation = null;
        for (String provider : providers) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
                locationManager.requestLocationUpdates(provider, 60 * 1000L, 100f, locationListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                XLog.e("定位失败：" + e.toString());
            }
        }
        if (lastLocation != null) {
            handleLocation(lastLocation);
        }
    }

    /**
     * 记录经纬度，在后台线程解析地址，解析出城市后在主线程回调
     */
    private void handleLocation(final Location location) {
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(MyApp.CONTEXT, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    final Address result = addresses.get(0);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            provinceName = result.getAdminArea() == null ? "" : result.getAdminArea();
                            // 直辖市没有Locality时用省级名称
                            cityName = result.getLocality() != null ? result.getLocality()
                                    : (result.getSubAdminArea() != null ? result.getSubAdminArea() : provinceName);
                            address = result.getMaxAddressLineIndex() >= 0 && result.getAddressLine(0) != null
                                    ? result.getAddressLine(0) : provinceName + cityName;
                            if (succeedListener != null && cityName.length() > 0) {
                                succeedListener.onSucceed();
                            }
                        }
                    });
                } catch (Exception e) {
                    XLog.e("地址解析失败：" + e.toString());
                }
            }
        }).start();
    }

    /**
     * 停止位置更新，已取得的结果保留
     */
    public void stop() {
        succeedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 系统定位服务（GPS或网络定位）是否开启
     */
    public boolean isLocationEnabled(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 跳转到系统定位设置页
     */
    public void intoLocationPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
