/*
 * Carries one goods record and turns some of its fields into display strings with a currency sign,
 * unit or count.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class BeBookingGoods {

    private String id;
    private String shopName;
    private String goodsId;
    private String goodsName;
    private String shopId;
    private String unit;
    private String weight;
    private String goodsPrice;
    private String oldPrice;
    private String perNum;//已拼数量
    private String coverUrl;//图片
    private String spec;
    private String totalNum;
    private String bugCount;
    private String joinNum;
    private String purchaseType;
    private String beginTime;
    private String photoThumbUrl;
    private String endTime;
    private String addTime;
    private String maxBuyNum;

    /**
     * Falls back to photoThumbUrl when StringUtil.isEmpty reports coverUrl empty, so a record with
     * only a thumbnail still has an image.
     */
    public String getCoverUrl() {
        return StringUtil.isEmpty(coverUrl)?photoThumbUrl:coverUrl;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Example: goodsPrice 12.5 and unit kg give ￥12.5 /kg; a null field is concatenated as the
     * text null.
     */
    public String getGoodsPriceStr() {
        return "￥" + goodsPrice + " /" + unit;
    }
    public String getGoodsPrice() {
        return goodsPrice;
    }
    public String getUnit() {
        return unit;
    }

    /**
     * Unlike getGoodsPrice, this returns the value already prefixed with the currency sign rather
     * than the raw string.
     */
    public String getOldPrice() {
        return "￥" + oldPrice;
    }

    public String getPerNum() {
        // An empty count is replaced by 0 before the text is built.
        return "已拼" + (StringUtil.isEmpty(perNum)? 0:perNum)+"件";
    }

    public String getSpec() {
        return spec;
    }

    public String getShopId() {
        return shopId;
    }

}
