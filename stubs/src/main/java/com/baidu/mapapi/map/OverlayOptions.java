/* Stand-in for the Baidu map SDK's OverlayOptions, which is not served: the base of the options BaiduMap.addOverlay takes. */
package com.baidu.mapapi.map;

/**
 * 覆盖物选项的基类；{@link BaiduMap#addOverlay} 用它造出覆盖物。
 */
public abstract class OverlayOptions {
    abstract Overlay create();
}
