/*
 * Result bean that adds a type, a url, and order, company, price, contact and distance text fields
 * to the inherited code and msg.
 */
package com.valbevik.xdy.agency.base.bean;

public class BaseDefault extends BaseModel {
    public int type;
    public String url;

    public String orderId;
    public String orderPaySn;
    public String orderInfo;

    public String isCollect;

    public String companyName;

    public String id;

    public String companyId;

    public String sendPrice;

    public String contactPhone;

    public String distance;

    public String changeGoodsFlag;
}
