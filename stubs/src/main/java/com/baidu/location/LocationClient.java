/* Stand-in for the Baidu location SDK's LocationClient, which is not served: only the members this app calls. Answers each start(), on the main thread, with the position set as the device's last known one in android.location (with an address: the street named by its coordinates, as the GeoCoder stand-in names a place), or a failed fix when none is set. */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位客户端。没有百度定位服务：start() 取系统最近一次已知位置（GPS 优先，再网络），
 * 需要地址时街道为坐标（与 GeoCoder 替身一样按坐标命名）、门牌为空，然后在主线程回调所有监听。取不到位置时回调 TypeCriteriaException。
 * 坐标是系统坐标，不做 bd09ll 换算。
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final BDLocation location = locate(option);
        main.post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate(LocationClientOption opt) {
        BDLocation result = new BDLocation();
        Location last = lastKnown(opt.openGps);
        if (last == null) return result;
        result.locType = LocationManager.GPS_PROVIDER.equals(last.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = last.getLatitude();
        result.longitude = last.getLongitude();
        if (opt.isNeedAddress) {
            result.street = String.format(Locale.ROOT, "%.6f,%.6f", result.latitude, result.longitude);
            result.streetNumber = "";
        }
        return result;
    }

    private Location lastKnown(boolean useGps) {
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !(fine || coarse)) return null;
        try {
            Location gps = useGps && fine ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (gps != null) return gps;
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
