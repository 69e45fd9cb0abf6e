/*
 * Serializable shop record read by ApOffical; the fields are strings returned as stored, except
 * for two getters that normalise their values.
 */
package com.valbevik.xdy.agency.ui.contact.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class BeOffical implements Serializable {

    private String id;
    private String logoUrl;
    private String attentionId;
    private String shopId;
    private String businessFlag;
    private String shopName;
    private String address;
    private String flag;
    private String contactPerson;
    private String salesNum;
    private String distance;
    private String serviceScore;
    private String attType;
    private String headPic;
    private String showMoneyFlag;

    public String getShowMoneyFlag() {
        return showMoneyFlag;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getSalesNum() {
        // Parses the count, then truncates it to int: "12.7" becomes "12" and "-3.9" becomes "-3",
        // so the result carries no decimals.
        return String.valueOf((int) ParseUtil.parseDouble(salesNum));
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShopId() {
        return shopId;
    }

    public String getAddress() {
        return address;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getDistance() {
        return distance;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAttType() {
        // An empty type becomes "0", so callers comparing against "1" never need a null check.
        return StringUtil.isEmpty(attType) ? "0":attType;
    }

}
