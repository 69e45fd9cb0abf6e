/* Stand-in for the Baidu map SDK's GeoCoder, which is not served: only the members this app calls. There is no geocoding service behind it, so a lookup answers from what it is given: one place at the given point, named by its coordinates. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.SearchCallbacks;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 地理编码检索。没有检索服务：逆地理编码在主线程回调一个结果，周边只有给定坐标处的一个点（名称、地址、街道为坐标）；
 * 没有给坐标时回调 RESULT_NOT_FOUND。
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
        if (option.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            PoiInfo poi = new PoiInfo();
            poi.location = option.location;
            poi.name = String.format(java.util.Locale.ROOT, "%.6f,%.6f", option.location.latitude, option.location.longitude);
            poi.address = poi.name;
            poi.city = "";
            result.getPoiList().add(poi);
            result.getAddressDetail().street = poi.name;
        }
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
