package com.valbevik.xdy.agency.ui.map.listener;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物：子类的 setData 收集路线的坐标点，addToMap 画出折线，zoomToSpan 让整条路线可见。
 */
abstract class RouteOverlay {
    private final BaiduMap baiduMap;
    private final String color;
    protected final List<LatLng> points = new ArrayList<>();

    RouteOverlay(BaiduMap baiduMap, String color) {
        this.baiduMap = baiduMap;
        this.color = color;
    }

    /**
     * A polyline needs at least two points.
     */
    public void addToMap() {
        if (points.size() < 2) {
            return;
        }
        baiduMap.addOverlay(new PolylineOptions().points(new ArrayList<>(points)).width(10).color(Color.parseColor(color)));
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
