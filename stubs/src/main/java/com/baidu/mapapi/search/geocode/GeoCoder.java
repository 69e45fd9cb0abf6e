/* Stand-in for the Baidu map SDK's GeoCoder, which is not served: only the members this app calls. There is no geocoding service behind it, so every lookup answers "no result" through the listener. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.SearchCallbacks;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 地理编码检索。没有检索服务：每次逆地理编码都在主线程回调一个 RESULT_NOT_FOUND 的结果。
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchCallbacks.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    /** 释放后不再回调。 */
    public void destroy() {
        listener = null;
    }
}
