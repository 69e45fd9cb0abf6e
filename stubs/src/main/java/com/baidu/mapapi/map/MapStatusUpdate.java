/* Stand-in for the Baidu map SDK's MapStatusUpdate, which is not served: a change applied to the current MapStatus. */
package com.baidu.mapapi.map;

/**
 * 一次地图状态变更，由 {@link MapStatusUpdateFactory} 生成，{@link BaiduMap} 应用到当前状态上。
 */
public class MapStatusUpdate {
    final MapStatus status;
    final boolean onlyTarget;

    MapStatusUpdate(MapStatus status, boolean onlyTarget) {
        this.status = status;
        this.onlyTarget = onlyTarget;
    }

    MapStatus applyTo(MapStatus current) {
        if (!onlyTarget) return status;
        return new MapStatus(status.target, current.zoom, current.overlook);
    }
}
