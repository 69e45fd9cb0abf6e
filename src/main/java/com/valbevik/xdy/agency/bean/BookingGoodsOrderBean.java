/*
 * Per-shop part of a booking order: address, coupon, amounts, shipping fee, message and goods
 * lines. No constructor, getter or setter is declared, so code outside the class can set these
 * private fields only through reflection.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

public class BookingGoodsOrderBean {

    private String addressId;           //商品收货地址id
    private String couponsUserId;
    private String depositAmount;       //商品预售价格
    private String dispatchType;
    private String fullCatId;
    private String fullCatMoney;
    private String goodsAmount;         //商品总价格
    private String orderAmount;         //商品支付金额
    private String postscript;          //留言
    private String shippingFee;         //配送费用
    private String shopId;              //商铺id
    private List<GoodsListBean> goodsList;

    /**
     * Static nested line item, so it can be created without an enclosing order bean.
     */
    public static class GoodsListBean {
        /**
         * groupPurchaseId : 商品供应id
         * goodsNumber : 商品数量
         */
        private String groupPurchaseId;
        private String goodsNumber;
    }


}
