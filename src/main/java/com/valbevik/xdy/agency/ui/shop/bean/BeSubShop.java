/*
 * Serializable bean for one sub-shop: location, contact details, region ids, staff ids, business
 * hours and a selection flag. Most getters return the raw field. A few derive display values:
 * empty address and province read as "", contact getters add Chinese labels, getArea joins the
 * three region names, getUserNum counts the comma-separated staff ids, and getBusinessFlag turns
 * the status string into a boolean. Setters exist only for the region ids, business hours and
 * selection flag.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class BeSubShop implements Serializable {
    private String address;
    private String businessContent;
    private String cityName;
    private String contactPerson;
    private String contactPhone;
    private String countyName;
    private String id;
    private String lat;
    private String lng;
    private String logoUrl;
    private String marketName;
    private String provinceName;
    private String relationNum;
    private String shopName;
    /**
     * getUserNum counts this list by splitting on commas, so an id containing a comma would count
     * twice.
     */
    private String userIds;// 逗号分隔的员工id

    private String shopAttrId;
    private String shopAttrName;
    private String userId;
    /**
     * Pure UI state set through setSel; no getter derives it from other fields.
     */
    private boolean isSel;//是否选中
    /**
     * getBusinessFlag calls equals on this field, so it must be set before that getter runs.
     */
    private String businessFlag;//营业状态"0=>关闭，1=>开启",
    private String businessStartTime;
    private String businessEndTime;
    private String countyId; // 县id
    private String provinceId; // 省id
    private String cityId; // 市id


    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getShopAttrId() {
        return shopAttrId;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Null-or-empty fallback as decided by StringUtil.isEmpty, so callers such as text views never
     * receive null here.
     */
    public String getAddress() {
        return StringUtil.isEmpty(address) ? "" : address;
    }

    /**
     * Despite the name, this builds the labelled contact phone, not an address; a null phone is
     * concatenated as the text "null".
     */
    public String getAddressName() {
        return "联系电话：" + getContactPhone();
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMarketName() {
        return marketName;
    }

    /**
     * Only this getter applies the empty fallback; getArea reads the raw field and bypasses it.
     */
    public String getProvinceName() {
        return StringUtil.isEmpty(provinceName) ? "" : provinceName;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public String getShopAttrName() {
        return shopAttrName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Label plus person; a null contactPerson ends the text with "null".
     */
    public String getContacts() {
        return "联系人：" + getContactPerson();
    }

    /**
     * Plain concatenation with no separators, e.g. "A" + "B" + "C" gives "ABC"; any null part
     * appears as "null", because the raw fields are used rather than the guarded getters.
     */
    public String getArea() {
        return provinceName + cityName + countyName;
    }

    public int getUserNum() {
        // Throws if userIds is null. An empty string yields 0; "3,5" yields 2.
        if (userIds.isEmpty()) {
            return 0;
        }
        // String.split drops trailing empty strings but keeps leading ones, so "3,5," gives 2
        // while ",5" also gives 2 by counting an empty first entry.
        String[] split = userIds.split(",");
        return split.length;
    }

    public String getUserIds() {
        return userIds;
    }

    /**
     * True only for exactly "1"; "0", any other value or differing case gives false, and an unset
     * field throws NullPointerException.
     */
    public boolean getBusinessFlag() {
        return businessFlag.equals("1");
    }

    public String getUserId() {
        return userId;
    }
}
