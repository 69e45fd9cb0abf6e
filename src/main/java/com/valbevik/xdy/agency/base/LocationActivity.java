package com.valbevik.xdy.agency.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 需要定位的页面基类：startLocation() 定位一次，结果在 onReceiveLocation 里，
 * 子类先调 super 再读 isLocation、lat、lng。
 */
public abstract class LocationActivity extends FxActivity implements BDLocationListener {

    private LocationClient mLocationClient;
    /**
     * 最近一次定位是否成功
     */
    public boolean isLocation;
    public double lat, lng;

    /**
     * 开始定位（单次）
     */
    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        mLocationClient.stop();
        int type = location == null ? 0 : location.getLocType();
        isLocation = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation;
        if (isLocation) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
