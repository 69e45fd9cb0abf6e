/* Stand-in for the Baidu map SDK's PoiInfo, which is not served: only the members this app reads. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * 一个兴趣点：名称、地址、坐标、城市。
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public String city;

    public String getCity() {
        return city;
    }
}
