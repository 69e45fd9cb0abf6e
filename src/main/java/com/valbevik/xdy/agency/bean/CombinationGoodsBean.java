/*
 * Read-only goods entry whose spec and price getters return display text instead of the raw
 * values.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class CombinationGoodsBean {
    private String id;
    private String goodsName;
    private String spec;
    private String picUrl;
    private String shopId;
    private String shopPrice;
    private String unit;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        // An empty spec yields an empty string, so no bare label shows. Otherwise the value is
        // prefixed with the spec label.
        return StringUtil.isEmpty(spec) ? "" : "规格：" + spec;
    }

    public String getShopPrice() {
        // Builds the price per unit: a price of 12.5 and a unit of 盒 give ¥12.5/盒.
        return "¥" + shopPrice + "/" + unit;
    }
}
