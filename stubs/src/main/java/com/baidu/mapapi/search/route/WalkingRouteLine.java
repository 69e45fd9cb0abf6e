/* Stand-in for the Baidu map SDK's WalkingRouteLine, which is not served: only the members this app calls. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条路线：距离（米）、耗时（秒）和各路段。
 */
public class WalkingRouteLine {
    int distance;
    int duration;
    final List<WalkingStep> steps = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<WalkingStep> getAllStep() {
        return steps;
    }

    /** 一个路段，经过的坐标点。 */
    public static class WalkingStep {
        final List<LatLng> wayPoints = new ArrayList<>();

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
