/* Stand-in for the Baidu map SDK's MyLocationConfiguration, which is not served: only the members this app calls. */
package com.baidu.mapapi.map;

/**
 * 定位图层的显示方式。
 */
public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        FOLLOWING
    }
}
