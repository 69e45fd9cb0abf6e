/* Stand-in for the Baidu map SDK's LatLng, which is not served: only the members this app calls. */
package com.baidu.mapapi.model;

/**
 * 经纬度坐标（bd09ll）。
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
