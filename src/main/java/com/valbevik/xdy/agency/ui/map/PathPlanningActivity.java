/*
 * Shows driving and walking routes between two points carried in a BeMapPlanning extra. onCreate
 * starts both route searches. The listener keeps the first line of each result, writes its
 * duration and distance onto the matching tab and records success in a flag. onClickCut reads
 * those flags and lines to highlight a tab and draw that route, and is called automatically when
 * driving succeeds. The navigation icon opens a dialog built from the same BeMapPlanning.
 */
package com.valbevik.xdy.agency.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.ui.map.dialog.NavigationDialog;
import com.valbevik.xdy.agency.ui.map.listener.DrivingRouteOverlay;
import com.valbevik.xdy.agency.ui.map.listener.OnMyRoute;
import com.valbevik.xdy.agency.ui.map.listener.WalkingRouteOverlay;
import com.valbevik.xdy.agency.util.ParseUtil;

import java.util.List;

/**
 * 功能描述: 路径规划界面
 */

public class PathPlanningActivity extends LocationActivity {

    @BindView(R.id.tv_start_site)
    TextView tv_start_site;
    @BindView(R.id.tv_end_site)
    TextView tv_end_site;
    /**
     * Both tabs, which onClickCut walks to reset every tab before highlighting one.
     */
    @BindViews({R.id.tv_Driving, R.id.tv_Walking})
    List<TextView> viewList;
    @BindView(R.id.tv_Driving)
    TextView tvDriving;
    @BindView(R.id.tv_Walking)
    TextView tvWalking;
    @BindView(R.id.map)
    MapView mapview;
    @BindView(R.id.img_navigation)
    ImageView img_navigation;

    RoutePlanSearch mSearch;    // 搜索模块，也可去掉地图模块独立使用
    private BeMapPlanning beMapPlanning;
    private NavigationDialog navigationDialog;
    private BaiduMap mBaidumap;
    DrivingRouteLine drivingRouteLine;    //路线
    WalkingRouteLine walkingRouteLine;    //路线

    private DrivingRouteOverlay drivingRouteOverlay;
    private WalkingRouteOverlay walkingRouteOverlay;

    /**
     * Both start false, so tapping a tab before its search returns shows the failure toast instead
     * of drawing a route.
     */
    boolean isGetDrivingSucceed;
    boolean isGetWalkingSucceed;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_map_path);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onBack();
        setTitle("路线规划");

        ///路线规划
        mBaidumap = mapview.getMap();
        // 初始化搜索模块，注册事件监听

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
        // The starting Intent must carry a BeMapPlanning under _object; its coordinates and names
        // drive everything on this screen.
        beMapPlanning = (BeMapPlanning) getIntent().getExtras().getSerializable("_object");

        LatLng latLng1 = new LatLng(beMapPlanning.startLat, beMapPlanning.startLon);
        LatLng latLng2 = new LatLng(beMapPlanning.endLat, beMapPlanning.endLon);
        // The same start and end nodes are used for both searches.
        PlanNode mStartNode = PlanNode.withLocation(latLng1); // 路线起始点
        PlanNode mEndNode = PlanNode.withLocation(latLng2); // 路线终结点

        tv_start_site.setText(beMapPlanning.startName);
        tv_end_site.setText(beMapPlanning.endName);

        // Each overlay is created once for this map and reused; onClickCut swaps in its data on
        // each selection.
        walkingRouteOverlay = new WalkingRouteOverlay(mBaidumap);
        drivingRouteOverlay = new DrivingRouteOverlay(mBaidumap);

        // 获取驾车线路规划
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(mStartNode).to(mEndNode));

        // 获取步行线路规划
        mSearch.walkingSearch(new WalkingRoutePlanOption().from(mStartNode).to(mEndNode));
    }

    OnMyRoute listener = new OnMyRoute() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            dismissFxDialog();
            // An error or a missing result marks walking as failed and shows the failure text on
            // the tab.
            if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                isGetWalkingSucceed = false;
                tvWalking.setText("步行：导航规划失败");
                return;
            }

            if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                isGetWalkingSucceed = false;
                tvWalking.setText("步行：导航规划失败");
                return;
            }

            // Only the first route line is kept; a 2350 m route becomes 2350 / 1000 = 2.35 before
            // ParseUtil formats it, shown after the duration from seconds2Time.
            if (walkingRouteResult.getRouteLines().size() > 0) {
                walkingRouteLine = walkingRouteResult.getRouteLines().get(0);
                int distance = walkingRouteLine.getDistance();
                String time = seconds2Time(walkingRouteLine.getDuration());
                String disFormat = ParseUtil.format(Double.valueOf(distance) / 1000);
                tvWalking.setText("步行：" + time + "  " + disFormat + "km");
                isGetWalkingSucceed = true;
            } else {
                isGetWalkingSucceed = false;
                tvWalking.setText("步行：导航规划失败");
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            dismissFxDialog();
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                isGetDrivingSucceed = false;
                tvDriving.setText("驾车：导航规划失败");
                return;
            }

            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                isGetDrivingSucceed = false;
                tvDriving.setText("驾车：导航规划失败");
                return;
            }

            // Driving works like walking, but a successful result also selects the driving tab and
            // draws its route; walking is drawn only when the user taps it.
            if (drivingRouteResult.getRouteLines().size() > 0) {
                drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                int distance = drivingRouteLine.getDistance();
                String time = seconds2Time(drivingRouteLine.getDuration());
                String disFormat = ParseUtil.format(Double.valueOf(distance) / 1000);
                tvDriving.setText("驾车：" + time + "  " + disFormat + "km");
                isGetDrivingSucceed = true;
                onClickCut(tvDriving);
            } else {
                isGetDrivingSucceed = false;
                tvDriving.setText("驾车规划失败");
            }
        }
    };


    @OnClick({R.id.tv_Driving, R.id.tv_Walking})
    public void onClickCut(TextView view) {
        // Restyles all tabs, highlights the tapped one and clears the map before checking its
        // flag, so choosing a failed mode leaves an empty map and a toast.
        for (TextView v : viewList) {
            v.setBackgroundResource(R.drawable.bg_f3_r5);
            v.setTextColor(context.getResources().getColor(R.color.col_3b));
        }
        view.setBackgroundResource(R.drawable.bg_app_r5);
        view.setTextColor(context.getResources().getColor(R.color.fx_white));
        mBaidumap.clear();
        switch (view.getId()) {
            case R.id.tv_Driving:
                if (!isGetDrivingSucceed) {
                    showToast("驾车：导航规划失败");
                    return;
                }
                // The tab icons swap between each mode's two variants to match the selection.
                tvDriving.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_driving, 0, 0, 0);
                tvWalking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_walking_black, 0, 0, 0);
                // The overlay takes the stored line, draws it, and zooms the map to fit the whole
                // route.
                drivingRouteOverlay.setData(drivingRouteLine);
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                break;
            case R.id.tv_Walking:
                if (!isGetWalkingSucceed) {
                    showToast("步行：导航规划失败");
                    return;
                }
                tvDriving.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_driving_black, 0, 0, 0);
                tvWalking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_walking, 0, 0, 0);
                walkingRouteOverlay.setData(walkingRouteLine);
                walkingRouteOverlay.addToMap();
                walkingRouteOverlay.zoomToSpan();
                break;

        }
    }

    @OnClick({R.id.img_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_navigation:
                initNavigationDialog();
                break;
        }
    }

    public void initNavigationDialog() {
        // The dialog is built once with the planning data and shown again on later taps.
        if (navigationDialog == null)
            navigationDialog = new NavigationDialog(context, beMapPlanning);
        navigationDialog.show();

    }

    /**
     * 秒转化成"x小时xx分钟"或"xx分钟"
     */
    public static String seconds2Time(int time) {
        // Seconds are dropped and minutes wrap at 60: 3725 gives hour 1 and minute 62 % 60 = 2,
        // returned as 1小时02分钟; 540 gives 09分钟, and 59 gives 00分钟.
        int hour = time / 3600;
        int minute = time / 60 % 60;
        int second = time % 60;
        if (second >= 10) {
            Integer.toString(second);
        }
        String minuteStr;
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = Integer.toString(minute);
        }
        return hour > 0 ? hour + "小时" + minuteStr + "分钟" : minuteStr + "分钟";
    }

    // 释放路线检索
    @Override
    protected void onDestroy() {
        // Releases the route search, then the map view, before the superclass teardown.
        mSearch.destroy();
        mapview.onDestroy();
        super.onDestroy();
    }

}
