/* Part of the Baidu map SDK stand-in (not served): delivers search answers on the main thread, as the SDK's listeners expect. */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

/**
 * 检索结果在主线程回调。
 */
public class SearchCallbacks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
