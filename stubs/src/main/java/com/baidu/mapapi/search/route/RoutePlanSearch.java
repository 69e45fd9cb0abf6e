/* Stand-in for the Baidu map SDK's RoutePlanSearch, which is not served: only the members this app calls. There is no route service behind it, so every search answers "no result" through the listener. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.SearchCallbacks;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 路线规划检索。没有检索服务：驾车、步行检索都在主线程回调一个没有路线的 RESULT_NOT_FOUND 结果。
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
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    /** 释放后不再回调。 */
    public void destroy() {
        listener = null;
    }
}
