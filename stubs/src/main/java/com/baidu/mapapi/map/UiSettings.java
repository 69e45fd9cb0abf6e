/* Stand-in for the Baidu map SDK's UiSettings, which is not served: keeps the gesture switches this app sets. */
package com.baidu.mapapi.map;

/**
 * 手势开关。
 */
public class UiSettings {
    boolean scrollGestures = true;
    boolean zoomGestures = true;
    boolean overlookingGestures = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
