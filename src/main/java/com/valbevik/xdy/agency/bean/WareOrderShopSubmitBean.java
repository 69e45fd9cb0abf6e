/*
 * Holds one shop's part of a submitted order: order amount, shipping fee, note and goods lines.
 * The shipping fee is a double so that WareOrderSubmitBean can sum it directly.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

public class WareOrderShopSubmitBean {

    public String shopId;
    public String orderAmount;
    public double shippingFee;
    public String postscript;
    public List<WareOrderGoodsSubmitBean> goodsList;

    public WareOrderShopSubmitBean(String shopId, String orderAmount, double shippingFee, String postscript, List<WareOrderGoodsSubmitBean> goodsList) {
        this.shopId = shopId;
        this.orderAmount = orderAmount;
        this.shippingFee = shippingFee;
        this.postscript = postscript;
        this.goodsList = goodsList;
    }
}
