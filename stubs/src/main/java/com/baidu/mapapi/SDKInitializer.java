/* Stand-in for the Baidu map SDK's SDKInitializer, which is not served: only the member this app calls. */
package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图 SDK 初始化。这里的地图与检索都不靠原生引擎，所以没有要加载的东西，调用无副作用。
 */
public class SDKInitializer {

    public static void initialize(Context context) {
        // 无原生引擎：MapView、GeoCoder 等各自工作，不需要全局初始化。
    }
}
