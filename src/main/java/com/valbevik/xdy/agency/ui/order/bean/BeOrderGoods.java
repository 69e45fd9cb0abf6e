package com.valbevik.xdy.agency.ui.order.bean;

import java.io.Serializable;

/**
 *  普通订单与退换货订单中的商品详情列表
 *
 */
public class BeOrderGoods implements Serializable {

    private String unit;//unit    String 是 1 单位(斤，箱)
    private String id;//id goodsId    String 是 2 商品ID
    private String goodsName;//goodsName    String 是 3 商品名字
    private String nowGoodsNumber;//nowGoodsNumber   String 是 4 当前购买数量
    private String nowGoodsPrice;//nowGoodsPrice   String 是 5 当前商品价格
    private String photoUrl;//photoUrl   String 是 6 商品图片
    private String refundNum;//refundNum   String 否 7 退换货数量
    private String spec;//spec  String  是  8 规格答案
    /**
     * Status is kept as the raw code; -1 means no return or exchange request.
     */
    private String status;//  是  9商品退换货状态:(0:待审核。1:买家退货，2，待收货。3：收货重寄。4，拒绝，5:退款，6：待重新发货，7：等待买家确认收货,8:买家发货,9:换货完成10:已配货待发货 -1:正常无退换货申请)
    private String goodsId;
    private String shopId;
    private String depositAmount;// 押金
    private String commissionPrice;
    /**
     * Only flag "2" is acted on in the order goods adapter, where it routes to the combination
     * detail page.
     */
    private String goodsFlag;// 默认为0:普通商品1:卖货折；2：组合商品;3:积分商品; 4:秒约商品 5：预售商品
    public String getUnit() {
        return unit;
    }

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    /**
     * The setters let the number and price be changed after parsing, and the adapters display
     * whatever values are stored.
     */
    public void setNowGoodsNumber(String nowGoodsNumber) {
        this.nowGoodsNumber = nowGoodsNumber;
    }

    public void setNowGoodsPrice(String nowGoodsPrice) {
        this.nowGoodsPrice = nowGoodsPrice;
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

    public String getNowGoodsNumber() {
        return nowGoodsNumber;
    }

    public String getNowGoodsPrice() {
        return nowGoodsPrice;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public String getSpec() {
        return spec;
    }

    public String getStatus() {
        return status;
    }

    public String getShopId() {
        return shopId;
    }

    public String getGoodsFlag(){
        return goodsFlag;
    }
}
