/* Stand-in for the Baidu map SDK's Polyline, which is not served: the overlay PolylineOptions makes. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 折线覆盖物：点列、线宽、颜色。
 */
public class Polyline extends Overlay {
    List<LatLng> points;
    int width;
    int color;
}
