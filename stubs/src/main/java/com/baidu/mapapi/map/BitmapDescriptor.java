/* Stand-in for the Baidu map SDK's BitmapDescriptor, which is not served: holds the marker image. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * 覆盖物图标：资源 id 或由 View 画成的 Bitmap。
 */
public class BitmapDescriptor {
    final int resId;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
