/* Stand-in for the Baidu map SDK's BaiduMapNavigation, which is not served: only the member this app calls. Hands the route to the Baidu Map app through its public baidumap:// link. */
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调起百度地图 App 导航；没装百度地图时抛 {@link BaiduMapAppNotSupportNaviException}。
 */
public class BaiduMapNavigation {
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        uri.append("&origin=").append(para.startPoint.latitude).append(',').append(para.startPoint.longitude);
        uri.append("&destination=").append(para.endPoint.latitude).append(',').append(para.endPoint.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(BAIDU_MAP_PACKAGE);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Map app not installed");
        }
        context.startActivity(intent);
    }

}
