/* Stand-in for the Baidu map SDK's OnGetRoutePlanResultListener, which is not served: the two route results this app handles (driving, walking). */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
