/*
 * Lets the user pick a location on a Baidu map and returns it to the caller. onCreate starts a
 * location request, and an accepted fix moves the camera, places the marker and records the
 * coordinates. Whenever the user finishes moving the map, the map centre becomes the chosen point
 * and the marker moves there. Each marker placement inflates a fresh info window and starts a
 * reverse geocode, whose result fills the window text and the address. The Done button returns the
 * address and coordinates only once that text is non-empty.
 */
package com.valbevik.xdy.agency.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;

/**
 * 获取位置
 */
public class BaiDuMapActivity extends FxActivity implements BDLocationListener {

    @BindView(R.id.map)
    MapView mapview;
    @BindView(R.id.tool_right)
    TextView toolRight;

    /**
     * latitude and longitude are set by each location fix and each finished map movement. address
     * is set by each successful reverse geocode.
     */
    private String latitude,longitude,address;
    private GeoCoder search; // 搜索对象
    /**
     * Read only in initMap; while true it enables scrolling, zooming, overlooking and the zoom
     * controls.
     */
    private boolean canMove = true;
    private BaiduMap baiduMap;
    private LocationClient client ;

    /**
     * tvAddress is repointed on every showInfoWindow call, so it always refers to the text view
     * inside the window currently shown.
     */
    private InfoWindow inforWindow; // 显示当前地址的信息窗口
    private Marker marker; // 定位地址坐标
    private TextView tvAddress;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
    }

    //完成
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // showInfoWindow clears the text before each lookup, and a failed lookup only sets a
            // hint, so Done stays refused until a reverse geocode has succeeded for the current
            // point.
            if(marker !=null && tvAddress !=null  && !StringUtil.isEmpty(tvAddress.getText().toString())  ){
                Intent intent = new Intent();
                // The caller must read these keys (the address editor reads _name, _lat, _lng). The
                // coordinates are passed as strings.
                intent.putExtra("_name",address);
                intent.putExtra("_lat",latitude);
                intent.putExtra("_lng",longitude);
                setResult(RESULT_OK,intent);
                finishActivity();
            } else {
                // Shown while the marker or its address is still pending; the activity stays open.
                ToastUtil.showToast(context,"正在确定位置,请稍后...");
            }
        }
    } ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The geocoder must exist before the first marker placement, because showInfoWindow calls
        // search.reverseGeoCode.
        search = GeoCoder.newInstance();
        onBack();
        setTitle("获取位置");
        toolRight.setVisibility(View.VISIBLE);
        toolRight.setText("完成");
        toolRight.setOnClickListener(onClickListener);
        baiduMap = mapview.getMap();
        initMap();
        // Registered before startLocation, so the lookup started by the first fix reports back
        // here.
        search.setOnGetGeoCodeResultListener(listener);
        startLocation();
    }

    public void startLocation(){
        // An existing client is reused; only its options and listener are set again.
        if (client == null) {
            client = new LocationClient(context.getApplicationContext());
        }
        LocationClientOption option = new LocationClientOption();
        baiduMap.setMyLocationEnabled(false);
        option.setOpenGps(true);// 打开gps
        // bd09ll is Baidu's latitude and longitude system, the one the map itself uses, so fixes
        // can be placed directly.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setProdName(this.getApplicationInfo().loadLabel(getPackageManager()).toString());
        option.setIsNeedAddress(true);// 获取地址
        client.setLocOption(option);
        client.registerLocationListener(this);
        // The progress dialog is closed in onReceiveLocation when a callback arrives, whatever the
        // fix type.
        showFxDialog();
        client.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are unregistered and stopped before the geocoder and map view are
        // destroyed, so no callback reaches torn-down objects.
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stop();
        }
        search.destroy();
        mapview.onDestroy();
        super.onDestroy();
    }

    //地理编码
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // 此处只用到逆地理查询，本方法不做处理
            if (geoCodeResult != null) {
                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                }
            }
        }
        //逆地理编码
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){
                ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
                // The display text joins city, district, street, number and semantic description
                // with no separators, while address keeps only street and number, then a comma and
                // the description, for example "Main Rd" and "12" give "Main Rd12,<description>".
                tvAddress.setText(component.city+component.district +component.street + "" + component.streetNumber+reverseGeoCodeResult.getSematicDescription());
                address = component.street + "" + component.streetNumber +","+reverseGeoCodeResult.getSematicDescription();
            } else {
                // Only the hint changes here, so the text stays empty and the Done check keeps
                // failing until the user moves the map and a new lookup succeeds.
                tvAddress.setHint("获取位置失败,请移动地图重新获取");
            }
        }
    };

    private BaiduMap.OnMapStatusChangeListener onMapStatus = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // The map centre becomes the chosen point, stored as decimal strings by string
            // concatenation.
            latitude = mapStatus.target.latitude+"";
            longitude = mapStatus.target.longitude+"";
            initMarker(mapStatus.target);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
    };

    //初始化地图位置
    private void initMap() {
        baiduMap.getUiSettings().setScrollGesturesEnabled(canMove);
        baiduMap.getUiSettings().setZoomGesturesEnabled(canMove);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(canMove);
        mapview.showZoomControls(canMove);
        baiduMap.setOnMapStatusChangeListener(onMapStatus);
    }

    //定位
    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // UI work is posted to the main thread because it touches the dialog, map and views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissFxDialog();
                // Only GPS and network fixes are used; any other result, or null, leaves the map
                // and coordinates unchanged, though the dialog is already dismissed.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Centres on the fix at zoom 18 with a slight overlook tilt.
                    builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).overlook(-10).zoom(18);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    //添加定位图标
                    initMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    latitude = bdLocation.getLatitude()+"";
                    longitude = bdLocation.getLongitude()+"";
                }
            }
        });
    }

    private void initMarker(LatLng ll) {
        // The marker is created once and then only moved, so the map holds a single location
        // marker.
        if (marker == null) {
            // 定制Marker显示覆盖物的Icon
            MarkerOptions options = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location));// 生成Marker覆盖物
            marker = (Marker) baiduMap.addOverlay(options);
        }
        marker.setPosition(ll);
        showInfoWindow(ll);
    }

    //显示当前位置信息窗口
    private void showInfoWindow(LatLng ll) {
        View view = View.inflate(context, R.layout.layout_choose_address, null);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        // The window is placed at the point with a y offset of -100, which lifts it above the
        // marker icon.
        inforWindow = new InfoWindow(view, ll, -100);
        baiduMap.showInfoWindow(inforWindow);
        // Clearing the text here is what blocks Done until the new reverse geocode result arrives.
        tvAddress.setText("");
        search.reverseGeoCode(new ReverseGeoCodeOption().
                location(ll));
    }

}
