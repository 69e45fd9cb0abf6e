/* Stand-in for the Baidu map SDK's MapStatusUpdateFactory, which is not served: only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    /** 整个状态替换为 status。 */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, false);
    }

    /** 只移动中心点，缩放和俯视角不变。 */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(new MapStatus(latLng, 0, 0), true);
    }

    /** 中心移到范围中心；没有屏幕尺寸可算缩放，缩放不变。 */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLng(bounds.getCenter());
    }
}
