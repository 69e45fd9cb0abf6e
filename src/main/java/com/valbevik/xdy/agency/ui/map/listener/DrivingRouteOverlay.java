package com.valbevik.xdy.agency.ui.map.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线覆盖物：setData 设置路线，addToMap 画出折线，zoomToSpan 让整条路线可见。
 */
public class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap, "#3a8cff");
    }

    /**
     * 收集路线各路段的坐标点
     */
    public void setData(DrivingRouteLine routeLine) {
        points.clear();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
    }
}
