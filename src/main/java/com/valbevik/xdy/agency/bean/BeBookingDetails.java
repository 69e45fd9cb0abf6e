/*
 * Serializable detail model for one group-purchase offer: raw string fields, the shop that sells
 * it, and the groups still forming. A few getters build display text by joining fields with ￥, /
 * and 共. The nested shop class is serializable as well, so the whole object graph can be
 * serialized together.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;

import java.io.Serializable;
import java.util.List;

public class BeBookingDetails implements Serializable {
    private String addTime;
    private String beginTime;
    private String buyCount;
    private String coverUrl;
    private String endTime;
    private String goodsId;
    private String id;
    private String joinNum;
    private String joinType;
    private String makeGroupIsLastPage;
    private String maxBuyNum;
    private String purchaseType;
    private String shopId;
    private String totalNum;

    private String perNum;
    private String weight;
    private String unit;

    private String goodsName;
    private String goodsPrice;
    private String oldGoodsPrice;

    private CompanyShopBean companyShop;

    private String goingNum;
    private List<BeBeingBooking> goingList;

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getId() {
        return id;
    }

    public String getPerNum() {
        return perNum;
    }

    /**
     * Parsed from the stored string through ParseUtil.parseInt on each call.
     */
    public int getMaxBuyNum() {
        return ParseUtil.parseInt(maxBuyNum);
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsPriceStr() {
        return "￥" + goodsPrice;
    }

    /**
     * For goodsPrice 12.5 and unit 斤 this yields ￥12.5/斤; the fields are concatenated as they are,
     * so a null field prints as null.
     */
    public String getGoodsPriceUnit() {
        return "￥" + goodsPrice + "/" + unit;
    }

    public String getUnit() {
        return unit;
    }

    public String getShopId() {
        return shopId;
    }

    public List<BeBeingBooking> getGoingList() {
        return goingList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Joins totalNum and unit; 100 and 份 give 共100份. The unit is used as stored, with no default
     * applied.
     */
    public String getNum() {
        return "共" + totalNum + unit;
    }

    public CompanyShopBean getCompanyShop() {
        return companyShop;
    }

    /**
     * Static nested shop summary, so it can be created and serialized without a BeBookingDetails
     * instance.
     */
    public static class CompanyShopBean implements Serializable {

        public String id;
        public String shopName;
        public String logoUrl;
        public String contactPhone;
        public String businessFlag;
        public String businessContent;
    }

}
