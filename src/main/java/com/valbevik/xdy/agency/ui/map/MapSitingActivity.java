/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. onCreate starts a
 * location request, and an accepted fix centres the map and places a marker there. Each finished
 * map move reverse-geocodes the map centre and fills the shared allSuggestions list with nearby
 * points of interest, while typing in the edit box requests keyword suggestions into that same
 * list. Both sources feed one SugAdapter, and tapping a row returns that row's name and
 * coordinates as an OK result. cityName links the two sources: reverse-geocode results update it
 * and keyword queries are scoped by it.
 */
package com.valbevik.xdy.agency.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.ui.confirm.adapter.SugAdapter;
import com.valbevik.xdy.agency.ui.map.listener.FXOnMapStatusChangeListener;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.watcher.FxText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  地图选址
 */
public class MapSitingActivity extends FxActivity implements BDLocationListener {

    @BindView(R.id.tool_right)
    TextView toolRight;
    @BindView(R.id.map)
    MapView mapview;
    @BindView(R.id.edit)
    EditText edit;

    private LocationClient client;
    private BaiduMap baiduMap;
    private Marker marker;
    /**
     * Gesture switch that initMap applies to scrolling, zooming and overlooking; it starts true
     * and is never reassigned, so the user can always pan and zoom to choose a spot.
     */
    private boolean canMove = true;
    /**
     * Latest accepted fix from onReceiveLocation, kept as decimal strings.
     */
    private String latitude, longitude;
    private SuggestionSearch mSuggestionSearch;
    private GeoCoder search;   //反地理编码
    private SugAdapter sugAdapter;

    /**
     * Backing list shared with sugAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter and the click handler keep indexing the same list.
     */
    private List<SuggestionResult.SuggestionInfo> allSuggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
    /**
     * cityName scopes keyword suggestion requests; it starts as the given default and is replaced
     * by the city of the first POI of each successful reverse geocode. address holds the last
     * reverse-geocoded street text.
     */
    private String cityName = "北京", address;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_map_siting);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The GeoCoder is created before initMap registers the map-status listener, because that
        // listener calls search.reverseGeoCode on every finished move.
        search = GeoCoder.newInstance();
        onBack();
        setTitle("选择位置");
        baiduMap = mapview.getMap();
        initMap();
        //添加反地理编码监听
        search.setOnGetGeoCodeResultListener(listener);
        // initRecycler creates sugAdapter before initSug and initEdit install the callbacks that
        // notify it.
        startLocation();
        initRecycler();
        initSug();
        initEdit();
    }

    /**
     * Each text change either clears the list, when the field is empty, or sends a suggestion
     * request whose answer arrives in the initSug listener.
     */
    private void initEdit() {
        edit.addTextChangedListener(new FxText() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyWord = CheckUtil.getTextString(edit);
                if (StringUtil.isEmpty(keyWord)) {

                    // Clearing in place and notifying removes stale rows at once, without waiting
                    // for a network reply.
                    allSuggestions.clear();
                    sugAdapter.notifyDataSetChanged();
                    return;
                }
                // Queries are biased to cityName, but citylimit(false) still allows matches from
                // other cities.
                mSuggestionSearch
                        .requestSuggestion((new SuggestionSearchOption())
                                .city(cityName).keyword(keyWord).citylimit(false));
            }
        });
    }

    private void initSug() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(res -> {
            // A reply can arrive after the user has emptied the field; returning here stops the
            // list that initEdit cleared from being refilled with results for the old text.
            if (StringUtil.isEmpty(CheckUtil.getTextString(edit))) {
                return;
            }
            allSuggestions.clear();
            // Any exception during the loop, for example when the response carries no suggestion
            // list, is caught, leaving the list empty or holding only the entries added so far.
            try {
                for (SuggestionResult.SuggestionInfo suggestionInfo : res.getAllSuggestions()) {
                    // Only entries with a name, an address and a point are kept; the click handler
                    // reads pt directly, so an entry without one could not be returned.
                    if (!StringUtil.isEmpty(suggestionInfo.key) && !StringUtil.isEmpty(suggestionInfo.address) && suggestionInfo.pt != null)
                        allSuggestions.add(suggestionInfo);
                }
            } catch (Exception e) {
            }
            Log.d("list", new Gson().toJson(allSuggestions));
            String keyWord = CheckUtil.getTextString(edit);
            // The adapter is given the current text before it redraws.
            sugAdapter.setSeekKey(keyWord);
            sugAdapter.notifyDataSetChanged();
        });


    }

    protected void initRecycler() {
        // The adapter wraps allSuggestions itself, so a row position is also an index into that
        // list.
        sugAdapter = new SugAdapter(context, allSuggestions);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(sugAdapter);
        sugAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The row may be a keyword suggestion or a converted reverse-geocode POI; both
                // store their name in key and their location in pt.
                SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(position);
                LatLng centre = suggestionInfo.pt;
                mapMoveCentre(baiduMap, centre);
                Intent intent = new Intent();
                // The caller receives the name under _name and the coordinates as strings built by
                // concatenation, so a latitude of 39.915 becomes "39.915".
                intent.putExtra("_name", suggestionInfo.key);
                // The returned coordinates are the chosen place's point.
                intent.putExtra("_lat", centre.latitude + "");
                intent.putExtra("_lng", centre.longitude + "");
                // The result is set before finishing so that it reaches the caller.
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    /**
     * The client is created once and reused; each call rebuilds the options, registers this
     * activity as the listener and shows the progress dialog that onReceiveLocation dismisses.
     */
    public void startLocation() {
        if (client == null) {
            client = new LocationClient(context.getApplicationContext());
        }
        LocationClientOption clientOption = new LocationClientOption();
        // The built-in location layer stays off; the position is shown by the marker from
        // initLocation instead.
        baiduMap.setMyLocationEnabled(false);
        // 开启GPS
        clientOption.setOpenGps(true);
        // 设置百度坐标类型
        clientOption.setCoorType("bd09ll");
        // 设置定位模式为高精度模式
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The product name passed to the location service is the app's label, read from the
        // package manager.
        clientOption.setProdName(getApplicationInfo().loadLabel(getPackageManager()).toString());
        //  设置是否需要地址信息
        clientOption.setIsNeedAddress(true);
        client.setLocOption(clientOption);
        client.registerLocationListener(this);
        // The dialog stays up until the first location callback, whatever that callback's result.
        showFxDialog();
        client.start();
    }

    private void initMap() {
        baiduMap.getUiSettings().setScrollGesturesEnabled(canMove); //屏幕触摸控制拖动（false：无作用，true 可以拖动地图）
        baiduMap.getUiSettings().setZoomGesturesEnabled(canMove);//屏幕触摸控制 缩放地图
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(canMove);//屏幕触摸控制 Y轴旋转和X轴旋转
        // The zoom buttons are hidden, so zooming is done by gesture only.
        mapview.showZoomControls(false);

        baiduMap.setOnMapStatusChangeListener(onMapStatus);
    }


    /**
     * Reverse-geocodes the map centre once a move ends, so the list shows POIs around wherever the
     * user stops the map.
     */
    private FXOnMapStatusChangeListener onMapStatus = new FXOnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // The radius of 1500 limits the area around the target from which POIs are returned.
            LatLng target = mapStatus.target;
            // 发起反向地理编码检索
            search.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(target)
                    .newVersion(1)
                    .radius(1500));
        }
    };


    //反地理编码监听
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // Only reverse requests are sent through search, so forward geocode results are ignored.
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed or missing result leaves the list, cityName and address unchanged and tells
            // the user nothing.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
            //获取反向地理编码结果
            address = detail.street + detail.streetNumber + "," + result.getSematicDescription();
            List<PoiInfo> poiList = result.getPoiList();
            // With no POIs, the user is asked to move the map again and the previous list stays.
            if (poiList == null || poiList.size() == 0) {
                showToast("获取地理位置失败，请移动地图重新获取！");
                return;
            }
            PoiInfo poiInfo = poiList.get(0);
            // The first POI's city becomes the scope for later keyword suggestions.
            cityName = poiInfo.getCity();

            // POIs are converted into SuggestionInfo so that the same adapter and click handler
            // serve both sources; these rows skip the completeness filter used for keyword
            // suggestions.
            allSuggestions.clear();
            try {
                for (PoiInfo p : poiList) {
                    SuggestionResult.SuggestionInfo suggestionInfo = new SuggestionResult.SuggestionInfo();
                    suggestionInfo.address = p.address;
                    suggestionInfo.key = p.name;
                    suggestionInfo.pt = p.location;
                    allSuggestions.add(suggestionInfo);
                }
            } catch (Exception e) {
            }
            String keyWord = CheckUtil.getTextString(edit);
            sugAdapter.setSeekKey(keyWord);
            sugAdapter.notifyDataSetChanged();


        }

    };


    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // Location callbacks are handled on the UI thread because they move the map, add the
        // marker and dismiss the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissFxDialog();
                // Only GPS and network fixes are used; any other location type just closes the
                // dialog and leaves the map where it is.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    final MapStatus.Builder builder = new MapStatus.Builder();
                    // Animates to the fix at zoom 18 with a slight overlook.
                    builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).overlook(-10).zoom(18.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    initLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    latitude = bdLocation.getLatitude() + "";
                    longitude = bdLocation.getLongitude() + "";
                }
            }
        });

    }


    private void initLocation(LatLng latLng) {
        // The marker is created on the first fix and only repositioned afterwards, so this class
        // adds at most one marker.
        if (marker == null) {
            MarkerOptions option = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_order_button_selected));
            marker = (Marker) baiduMap.addOverlay(option);
        }
        marker.setPosition(latLng);
    }


    /**
     * 根据经纬度改变地图中点
     *
     * @param baiduMap baiduMap
     * @param data     中心点经纬度
     */
    public void mapMoveCentre(BaiduMap baiduMap, LatLng data) {
        // Jumps to the point at zoom 18 without animation, unlike the animated move in
        // onReceiveLocation.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(data)
                .zoom(18)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

    }


    @Override
    protected void onDestroy() {
        // The searches, the location listener and the client are released first, then the map
        // view, and super.onDestroy runs last.
        if (search != null) {
            search.destroy();//释放反地理编码
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stop();
        }
        mapview.onDestroy();
        super.onDestroy();
    }

}
