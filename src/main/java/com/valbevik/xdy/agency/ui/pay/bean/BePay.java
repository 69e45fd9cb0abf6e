/*
 * Mutable model of one payment to be made: order and serial identifiers, the total and delivery
 * amounts, a pay type string, store details, and system-pay and cancel flags. Its constructors
 * fill different subsets, and every other field keeps its Java default until a setter or the
 * public fields are assigned.
 */
package com.valbevik.xdy.agency.ui.pay.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.util.ParseUtil;

public class BePay extends BaseModel {
    // 订单类型
    public OrderType orderType;
    private boolean isSysPay = false;
    /**
     * Public with a default of "1"; it can be written directly or through setSnType.
     */
    public String snType = "1";
    private double sumMoney;
    // 支付类型
    private String fxType;
    private String id;
    // 订单号
    private String sn;
    private String orderId;
    private String headUrl;
    private double totalSendPrice;
    private double shippingFee;
    private boolean isCancle;
    // 店铺名字
    private String storeName;
    // 店铺ID
    private String shopId;


    public void setSnType(String snType) {
        this.snType = snType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
    /**
     * Leaves the amounts at 0.0, the strings other than snType null, and isSysPay false.
     */
    public BePay() {
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Fills only the store fields and headUrl; the amounts stay 0.0 and id and sn stay null.
     */
    public BePay(String headUrl, String storeName, String shopId) {
        this.headUrl = headUrl;
        this.storeName = storeName;
        this.shopId = shopId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Only headUrl[0] is used. With no vararg, index 0 throws and headUrl becomes ""; a null array
     * is caught the same way. For example, new BePay("7", "S1", 0, 12.5, "1") ends with headUrl ""
     * and sumMoney 12.5, and extra URLs are ignored.
     */
    public BePay(String id, String sn, double totalSendPrice, double sumMoney, String fxType, String... headUrl) {
        this.id = id;
        try {
            this.headUrl = headUrl[0];
        } catch (Exception e) {
            this.headUrl = "";
        }
        this.sn = sn;
        this.totalSendPrice = totalSendPrice;
        this.sumMoney = sumMoney;
        this.fxType = fxType;
    }

    public boolean isSysPay() {
        return isSysPay;
    }

    public void setIsSysPay(boolean isSysPay) {
        this.isSysPay = isSysPay;
    }

    public double getTotalSendPrice() {
        return totalSendPrice;
    }

    public String getHeadUrl() {
        return headUrl;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    /**
     * Converts the double with String.valueOf before formatting, so 12.5 reaches ParseUtil.format
     * as "12.5".
     */
    public String getSumMoneyStr() {
        return ParseUtil.format(String.valueOf(sumMoney));
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setTotalSendPrice(double totalSendPrice) {
        this.totalSendPrice = totalSendPrice;
    }

    public void setIsCancle(boolean isCancle) {
        this.isCancle = isCancle;
    }

    public String getFxType() {
        return fxType;
    }

    /**
     * ordinal() follows the order in which the constants are declared, so inserting or reordering
     * constants changes those numbers.
     */
    public enum OrderType {
        商品支付, 提货到云仓, 拼团支付,云仓提货,云仓补货,云仓换货
    }
}
