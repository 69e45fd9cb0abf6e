/*
 * Read-only record of one payment-history entry in which every value is a string, including
 * amount, time and type. There are no setters or constructors that take values, so none of this
 * class's own methods fill the fields.
 */
package com.valbevik.xdy.agency.ui.pay.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape, and changing the fields breaks the reading of previously serialized instances.
 */
public class BePayHis implements Serializable{

    private String addTime;
    /**
     * Kept as text; ApPayHis passes it directly to ParseUtil.format.
     */
    private String amount;
    private String id;
    private String orderSn;
    private String orderType;
    private String payStatus;
    /**
     * ApPayHis parses this as an integer, and a null or non-numeric value gets no icon.
     */
    private String payType;
    private String photoUrl;
    private String shopName;
    private String sourceType;
    private String transferStatus;

    public String getAddTime() {
        return addTime;
    }



    public String getAmount() {
        return amount;
    }



    public String getOrderSn() {
        return orderSn;
    }



    public String getOrderType() {
        return orderType;
    }



    public String getPayStatus() {
        return payStatus;
    }



    public String getPayType() {
        return payType;
    }



    public String getPhotoUrl() {
        return photoUrl;
    }



    public String getShopName() {
        return shopName;
    }



    public String getSourceType() {
        return sourceType;
    }



    public  String getId() {
        return id;
    }



    public String getTransferStatus() {
        return transferStatus;
    }


}
