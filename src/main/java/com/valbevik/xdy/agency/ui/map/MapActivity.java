/*
 * Shows a target location passed in the Intent as a labelled marker and starts navigation to it
 * from the device's position. onCreate reads the target's coordinates, title and address, and once
 * the map has loaded the marker is drawn with the address as its label. A menu tap shows a dialog
 * and requests a location fix through the base class. onReceiveLocation then records the current
 * position and street and calls startGdMap, which opens Amap by URI or Baidu Map navigation. Every
 * path through onReceiveLocation dismisses the dialog.
 */
package com.valbevik.xdy.agency.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.io.File;

/**
 * 百度地图地址路线规划
 */
public class MapActivity extends LocationActivity {

    private MapView bdMap;
    private BaiduMap mBaiduMap;
    private String title, address;
    private double lat;
    private double lng, curLng, curLat;
    private String startName, endName;//起始地址名称、结束地址名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        // initMap looks up the same id again with findViewById and reassigns bdMap.
        bdMap = (MapView) getView(R.id.map);//根据id给视图赋值
        initMap();
        // Missing coordinate extras default to 0, so the target becomes latitude 0, longitude 0.
        lat = getIntent().getDoubleExtra("_lat", 0);
        lng = getIntent().getDoubleExtra("_lng", 0);
        title = getIntent().getStringExtra("_title");
        address = getIntent().getStringExtra("address");
        setTitle(title);
        // The address doubles as the destination name for Baidu navigation and as the marker
        // label.
        endName = address;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
    }

    /**
     * 地图加载完成的回调接口
     */
    private BaiduMap.OnMapLoadedCallback mapLoadedCall = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // Uses the lat, lng and address that onCreate read from the Intent.
            addMarkersToMap();
        }
    };

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        // isLocation, a flag held by the base class, decides whether the fix is used or a failure
        // toast is shown.
        if(isLocation) {
            curLng = location.getLongitude();
            curLat = location.getLatitude();
            // Without both street and street number no start name can be built, so navigation is
            // not started.
            if (location.getStreet() == null || location.getStreetNumber() == null) {
                ToastUtil.showToast(context, R.string.fx_toast_input_addr);
                dismissFxDialog();
                return;
            }
            // Street and number are joined with no separator, for example "Main Rd" and "12" give
            // "Main Rd12".
            startName = location.getStreet() + location.getStreetNumber();
            startGdMap();
            dismissFxDialog();
        } else{
            ToastUtil.showToast(context,"定位失败，请重新操作");
            dismissFxDialog();
        }
    }

    /**
     * 打开百度地图开始导航
     */
    public void startNavi() {
        // The start point is the device's fix from onReceiveLocation, and the end point is the
        // target from the Intent.
        LatLng startpt = new LatLng(curLat, curLng);
        LatLng endpt = new LatLng(lat, lng);
        NaviParaOption para = new NaviParaOption()
                .startPoint(startpt)
                .endPoint(endpt)
                .startName(startName)
                .endName(endName);

        try {
            BaiduMapNavigation.openBaiduMapNavi(para, MapActivity.this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
        }
    }

    /**
     * 已安装高德地图时用高德导航（部分系统版本除外），否则用百度地图导航
     */
    public void startGdMap() {
        if (isInstallByread("com.autonavi.minimap")) {
            // On API 20 to 22 (above KITKAT, below M) Baidu navigation is used even when Amap is
            // installed; on API 21 startNavi runs, while on API 23 or on API 19 Amap is opened.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startNavi();
            } else {
                // Amap gets only the target coordinates and no POI name; the current position is
                // not passed.
                goToNaviActivity(MapActivity.this, getString(R.string.app_name), null,
                        String.valueOf(lat), String.valueOf(lng), "0", "2");
            }
        } else {
            startNavi();
        }

    }

    /**
     * 启动高德地图APP
     *
     * @param context           调用方
     * @param applicationName   调用方APP标识名
     * @param poiname           POI名称，为空时不传
     * @param lat               目标纬度
     * @param lon               目标经度
     * @param dev               坐标系类别
     * @param style             路径规划方式
     */
    public void goToNaviActivity(Context context, String applicationName, String poiname, String lat, String lon,
                                 String dev, String style) {
        StringBuilder stringBuilder = new StringBuilder();
        //调出高德地图路线规划
        stringBuilder.append("androidamap://navi?sourceApplication=").append(applicationName);

        if (!TextUtils.isEmpty(poiname)) {
            stringBuilder.append("&poiname=").append(poiname);
        }
        stringBuilder.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(stringBuilder.toString()));
        // Restricting the intent to the Amap package is why startGdMap checks that Amap is
        // installed before calling this.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    private boolean isInstallByread(String packageName) {
        // An app counts as installed when the package manager knows the package.
        try {
            // Flags 0 asks for basic package info only; existence is all that is checked.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //初始化地图
    public void initMap() {
        bdMap = (MapView) findViewById(R.id.map);
        bdMap.showScaleControl(false);
        bdMap.showZoomControls(false);

        mBaiduMap = bdMap.getMap();
        mBaiduMap.setOnMapLoadedCallback(mapLoadedCall);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(false);
        // FOLLOWING mode is configured, but the my-location layer is disabled just above.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(mCurrentMode, true, null));
    }

    private void addMarkersToMap() {
        // Clearing first leaves only one target marker if the map reloads.
        mBaiduMap.clear();
        LatLng llA = new LatLng(lat, lng);
        MarkerOptions ooA = new MarkerOptions().position(llA)
                .icon(BitmapDescriptorFactory.fromView(getMarkerView(address)))
                .zIndex(9)
                .draggable(false);
        mBaiduMap.addOverlay(ooA);
        // Centres the camera on the target without animation.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(llA));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only the right_btn item is retitled to the navigation label.
        MenuItem loginItem = menu.findItem(R.id.right_btn);
        loginItem.setTitle("导航");
        return true;
    }

    @Override
    protected void setFxOnMenuItemClick(MenuItem item) {
        super.setFxOnMenuItemClick(item);
        // Any menu item click reaching here starts a location fix, and onReceiveLocation continues
        // the flow from there.
        showFxDialog("定位中");
        startLocation();
    }

    private View getMarkerView(String str) {
        // Inflated with no parent, because it is only rendered into a bitmap for the marker icon.
        View view = getLayoutInflater().inflate(R.layout.layout_mark, null);
        TextView title = (TextView) view.findViewById(R.id.tv_mark);
        title.setText(str);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bdMap != null) {
            bdMap.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bdMap != null) {
            bdMap.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class teardown; bdMap is set in onCreate, so it
        // is not null here.
        bdMap.onDestroy();
    }
}
