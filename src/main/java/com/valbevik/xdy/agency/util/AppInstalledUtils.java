/*
 * Tells whether other apps are installed on the device. The map checks look for an exact package
 * name in the installed package list, Alipay is detected by whether its URI scheme resolves to an
 * activity, and WeChat is checked through the WeChat open SDK.
 */
package com.valbevik.xdy.agency.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AppInstalledUtils {
    /**
     * Public, static and not final, so assigning to it changes what isGaoDeMapInstalled looks for.
     */
    public static String GaoDeMapPackageName = "com.autonavi.minimap";

    /**
     * 查看app是否安装
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        // Collects every installed package name and then tests membership, which is an exact,
        // case-sensitive match; a null list yields false.
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                String packName = infos.get(i).packageName;
                pName.add(packName);
            }
        }
        return pName.contains(packagename);
    }

    /**
     * 检查高德地图客户端是否存在
     */
    public static boolean isGaoDeMapInstalled(Context context) {
        return isAppInstalled(context, GaoDeMapPackageName);
    }

    /**
     * 检查百度地图客户端是否存在
     */
    public static boolean isBaiDuMapInstalled(Context context) {
        return isAppInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * 检查腾讯地图客户端是否存在
     */
    public static boolean isTengXunMapInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.map");
    }

    /**
     * 判断支付宝客户端是否已安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Detects Alipay by whether any activity handles this scheme, not by package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity can handle the intent.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 是否安装微信
     */
    public static boolean isWeChartInstalled(Context context) {
        // Passes a null app id, since only the installed check is needed from the API object.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        boolean res = msgApi.isWXAppInstalled();
        return res;
    }
}
