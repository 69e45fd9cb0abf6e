/* Stand-in for the Baidu map SDK's RoutePlanSearch, which is not served: only the members this app calls. There is no route service behind it, so a search answers from what it is given: a straight line between the two points (start and end as its only steps), its length computed from them, its time at a fixed speed; a missing point, or one at 0,0 (no position), finds no route. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.SearchCallbacks;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 路线规划检索。没有检索服务：驾车、步行检索都在主线程回调起点到终点的一条直线路线，
 * 距离按两点的球面距离（米），耗时按驾车 10 米/秒、步行 1 米/秒；缺起点或终点（或它在 0,0，即没有定位）时回调 RESULT_NOT_FOUND。
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (located(option.from) && located(option.to)) {
            DrivingRouteLine line = new DrivingRouteLine();
            for (PlanNode node : new PlanNode[]{option.from, option.to}) {
                DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
                step.wayPoints.add(node.location);
                line.steps.add(step);
            }
            line.distance = distance(option.from.location, option.to.location);
            line.duration = line.distance / 10;
            result.getRouteLines().add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (located(option.from) && located(option.to)) {
            WalkingRouteLine line = new WalkingRouteLine();
            for (PlanNode node : new PlanNode[]{option.from, option.to}) {
                WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
                step.wayPoints.add(node.location);
                line.steps.add(step);
            }
            line.distance = distance(option.from.location, option.to.location);
            line.duration = line.distance;
            result.getRouteLines().add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    /** 有位置的点：0,0 是没有定位时的位置，同缺点一样算没有 */
    private static boolean located(PlanNode node) {
        return node != null && (node.location.latitude != 0 || node.location.longitude != 0);
    }

    /** 两点间的球面距离（米，取整）。 */
    private static int distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** 释放后不再回调。 */
    public void destroy() {
        listener = null;
    }
}
