/* Stand-in for the Baidu location SDK's LocationClientOption, which is not served: only the members this app calls. */
package com.baidu.location;

/**
 * 定位参数。
 */
public class LocationClientOption {
    boolean openGps;
    String coorType;
    LocationMode locationMode;
    String prodName;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
