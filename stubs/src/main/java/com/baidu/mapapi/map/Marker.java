/* Stand-in for the Baidu map SDK's Marker, which is not served: only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 点标记，保存位置、图标和层级。
 */
public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    int zIndex;
    boolean draggable;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
