/* Stand-in for the Baidu location SDK's BDLocation, which is not served: only the members this app calls. */
package com.baidu.location;

/**
 * 一次定位结果：坐标、街道与门牌、结果类型。
 */
public class BDLocation {
    /** GPS 定位成功。 */
    public static final int TypeGpsLocation = 61;
    /** 网络定位成功。 */
    public static final int TypeNetWorkLocation = 161;
    /** 无法定位（无权限、无可用位置）。 */
    public static final int TypeCriteriaException = 62;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    String street;
    String streetNumber;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
