/*
 * Plain data for one statement line. StatementDetailsItemBean uses this type for both its ordered
 * goods list and its earnings list. Every field is a string, prices and quantities included.
 */
package com.valbevik.xdy.agency.bean;

public class StatementOrderItemBean {

    public String goodsName;                // 商品名称；
    public String nickName;                 // 昵称；
    public String headPic;                  // 头像；
    public String nowGoodsPrice;            // 商品单价；
    public String nowGoodsNumber;           // 商品数量；
    public String totalPrice;               // 总金额；
    public String fileUrl;                  // 文件URL；

    public String id;

    public String orderGoods;
    public String perDepositAmount;         // 预充值金额；
    public String recentPriceStr;
}
