/* Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener, which is not served: the two callbacks this app implements. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
