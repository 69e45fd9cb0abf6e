package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 地图跳转
 */
public class MapJumpUtils {
    /**
     * 高德地图路线规划
     *
     * @param context
     * @param sourceApplication 第三方调用应用名称。如 amap
     * @param sid               该POI的id
     * @param sla               起点纬度
     * @param slon              起点经度
     * @param sname             起点名称
     * @param did               终点id
     * @param dlat              终点纬度
     * @param dlon              终点经度
     * @param dName             终点名称
     * @param dev               是否偏移(0:lat 和 lon 是已经加密后的,不需要国测加密; 1:需要国测加密) 必填
     * @param t                 出行方式	0:驾车 1:公交 2:步行 3: 骑行 4: 火车(不支持) 必填
     */
    public static void toGaoDeRoute(Context context, String sourceApplication, String sid, String sla, String slon, String sname,
                                    String did, String dlat, String dlon, String dName, String dev, String t) {
        // Values are appended without URL encoding, so names with & or = will break the query.
        StringBuffer buffer = new StringBuffer("androidamap://route/plan?");
        buffer.append("sourceApplication=").append(sourceApplication);
        // 传入输入参数
        if (!TextUtils.isEmpty(sid)) {
            buffer.append("&sid=").append(sid);
        }
        // The start latitude is appended twice when set.
        if (!TextUtils.isEmpty(sla)) {
            buffer.append("&sla=").append(sla);
        }
        if (!TextUtils.isEmpty(sla)) {
            buffer.append("&sla=").append(sla);
        }
        if (!TextUtils.isEmpty(slon)) {
            buffer.append("&slon=").append(slon);
        }
        if (!TextUtils.isEmpty(sname)) {
            buffer.append("&sname=").append(sname);
        }
        if (!TextUtils.isEmpty(did)) {
            buffer.append("&did=").append(did);
        }
        // Destination fields, dev and t are always appended; a null becomes the text "null".
        buffer.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dName=").append(dName)
                .append("&dev=").append(dev)
                .append("&t=").append(t);
        Intent intent = new Intent();
        // VIEW plus DEFAULT category lets the amap scheme resolve to the installed app; with none
        // installed startActivity throws.
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uri = Uri.parse(buffer.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 百度地图路线规划方式
     *
     * @param origin             起点名称
     * @param destination        终点名称
     * @param mode               导航类型 transit(公交)、driving(驾车)、walking(步行)和riding(骑行)，不传此参数，默认为driving
     * @param region             检索区域 如果给出起点，默认为起点坐标所在行政区域；如果起点为fixed设置为fixed；非必传参数
     * @param origin_region      起点行政区划 非必传参数
     * @param destination_region 终点行政区划 非必传参数
     * @param sy                 公交方案类型0：推荐方案  2：少换乘 3：少步行 4：不坐地铁(仅支持城市内公交) 注意：不传默认为0
     * @param index              公交方案索引 index从0开始；必须 在originregion同时使用才生效
     * @param target             终点是否检索标注地点 0:不检索  1:检索 使用默认值0， 高级开发者可更改此设置例如传入destination=(25-10030)，target=1会检索该POI
     * @param coord_type         坐标系类型 可选谷歌原始坐标系wgs84 大部分GPS原始类型为该坐标系，如果输入值为该坐标系，不会做二次外偏处理。如果不输入该参数，默认输入为美索偏移后坐标系，根据该参数和ak回传对应类型的坐 标值。不是百度ak的，缺省值均为wgs84坐标系。可选百度加密坐标系 bd09ll（bd09） 百度自己数据标注的坐标系，如果通过百度地图坐标拾取获取到的坐标，需要选择这个坐标。可选百度墨卡托坐标系 bd09mc
     */
    public static void toBaiDuDirection(Context context, String origin, String destination, String mode, String region, String origin_region, String destination_region, String sy, String index, String target, String coord_type) {
        // 起点、终点、交通方式（本地常驻地址、驾车），起点、终点 至少输入其一
        StringBuffer buffer = new StringBuffer("baidumap://map/direction?");
        // Records whether origin or destination was supplied; at least one is required.
        boolean content = false;
        // Mode is always sent, even when null.
        buffer.append("mode=").append(mode);
        if (!TextUtils.isEmpty(origin)) {
            buffer.append("&origin=" + origin);
            content = true;
        }

        if (!TextUtils.isEmpty(destination)) {
            buffer.append("&destination=" + destination);
            content = true;
        }
        // With neither endpoint the user sees a toast and nothing launches.
        if (!content) {
            ToastUtil.showToast(context, "请输入起点或目的地");
            return;
        }

        if (!TextUtils.isEmpty(region)) {
            buffer.append("&region=" + region);
        }
        if (!TextUtils.isEmpty(origin_region)) {
            buffer.append("&origin_region=" + origin_region);
        }
        if (!TextUtils.isEmpty(destination_region)) {
            buffer.append("&destination_region=" + destination_region);
        }
        if (!TextUtils.isEmpty(sy)) {
            buffer.append("&sy=" + sy);
        }
        if (!TextUtils.isEmpty(index)) {
            buffer.append("&index=" + index);
        }
        if (!TextUtils.isEmpty(target)) {
            buffer.append("&target=" + target);
        }
        if (!TextUtils.isEmpty(coord_type)) {
            buffer.append("&coord_type=" + coord_type);
        }

        // No action is set, unlike the other two map methods.
        Intent intent = new Intent();
        Uri uri = Uri.parse(buffer.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * 腾讯地图路线规划方式
     *
     * @param type      路线类型 必填: 驾车(drive)、公交(bus)、步行(walk) 或骑行(bike)
     * @param fromName  起点名称 非必传参数
     * @param fromcoord 起点经纬度 非必传参数
     * @param toName    终点名称 非必传参数
     * @param tocoord   终点经纬度  非必传参数
     */
    public static void toTenCent(Context context, String type, String fromName, String fromcoord, String toName, String tocoord) {
        // Empty type defaults to driving, since the scheme requires it.
        if (TextUtils.isEmpty(type)) {
            type = "drive";
        }
        StringBuffer buffer = new StringBuffer("qqmap://map/routeplan?");
        buffer.append("type=").append(type);
        // The name goes in the from parameter; coordinates go separately in fromcoord.
        if (!TextUtils.isEmpty(fromName)) {
            buffer.append("&from=" + fromName);
        }
        if (!TextUtils.isEmpty(fromcoord)) {
            buffer.append("&fromcoord=" + fromcoord);
        }
        if (!TextUtils.isEmpty(toName)) {
            buffer.append("&to=" + toName);
        }
        if (!TextUtils.isEmpty(tocoord)) {
            buffer.append("&tocoord=" + tocoord);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uri = Uri.parse(buffer.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
