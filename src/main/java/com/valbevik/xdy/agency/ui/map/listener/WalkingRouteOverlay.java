package com.valbevik.xdy.agency.ui.map.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 步行路线覆盖物：setData 设置路线，addToMap 画出折线，zoomToSpan 让整条路线可见。
 */
public class WalkingRouteOverlay extends RouteOverlay {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap, "#05a832");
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
}
