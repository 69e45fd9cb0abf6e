package com.valbevik.xdy.agency.ui.address.bean;

import java.io.Serializable;

/**
 * 收货地址。列表、默认地址、智能识别都返回它；保存时整个对象转成 JSON 提交
 * （v1/userAddress/saveAddress.json），addressId 为空表示新增。
 */
public class BeAdd implements Serializable {
    private String id;
    private String addressId;
    private String userId;
    private String consignee;// 收货人
    private String tel;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String address;// 详细地址
    private String lat;
    private String lng;
    /**
     * "1" 默认地址，"0" 否
     */
    private String defaultFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 保存前调用：编辑已有地址时把它的 id 作为 addressId 提交，新地址 id 为空。
     */
    public void setAddressid() {
        this.addressId = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Only the exact string "1" counts as the default address.
     */
    public boolean getDefaultFlag() {
        return "1".equals(defaultFlag);
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
