package com.valbevik.xdy.agency.ui.map.listener;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线覆盖物：setData 设置路线，addToMap 画出折线，zoomToSpan 让整条路线可见。
 */
public class WalkingRouteOverlay {
    private BaiduMap baiduMap;
    private List<LatLng> points = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 收集路线各路段的坐标点
     */
    public void setData(WalkingRouteLine routeLine) {
        points.clear();
        for (WalkingRouteLine.WalkingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
    }

    /**
     * A polyline needs at least two points.
     */
    public void addToMap() {
        if (points.size() < 2) {
            return;
        }
        baiduMap.addOverlay(new PolylineOptions().points(new ArrayList<>(points)).width(10).color(Color.parseColor("#05a832")));
    }

    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
