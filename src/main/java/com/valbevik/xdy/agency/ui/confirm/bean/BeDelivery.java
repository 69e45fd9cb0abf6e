/*
 * Serializable model of one delivery point, holding contact, region, distance and coordinate
 * fields as strings and exposing only getters.
 */
package com.valbevik.xdy.agency.ui.confirm.bean;

import java.io.Serializable;

public class BeDelivery implements Serializable {

    private String id;
    private String phone;
    private String deliveryName;
    private String remark;
    private String deliveryAddress;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Coordinates are stored as text and converted to numbers on every read by getLng and getLat.
     */
    private String lng;
    private String lat;
    private String contactsPhone;
    private String contactsUserName;
    private String provinceId;
    private String districtId;
    private String distanceDesc;

    /**
     * Parses lng on every call. A null field throws NullPointerException and non-numeric text
     * throws NumberFormatException, so only call this for points that have coordinates.
     */
    public double getLng() {
        return Double.parseDouble(lng);
    }

    /**
     * Converts lat the same way through Double.valueOf, unboxed to double, with the same
     * exceptions on null or malformed text.
     */
    public double getLat() {
        return Double.valueOf(lat);
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getContactsUserName() {
        return contactsUserName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }
}
