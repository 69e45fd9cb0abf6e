/* Stand-in for the Baidu map SDK's Overlay, which is not served: the base of what BaiduMap.addOverlay returns. */
package com.baidu.mapapi.map;

/**
 * 地图上的覆盖物。
 */
public abstract class Overlay {
    BaiduMap map;

    /** 从地图上移除。 */
    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
