/*
 * Serializable summary of a completed payment, filled through the constructor. It holds the
 * payment method as a nested enum and the order kind from BePay.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.ui.pay.bean.BePay;

import java.io.Serializable;

public class BePaySucceedDetails implements Serializable {

    public PayType payType;
    public double payAmount;
    public String orderNum;
    public BePay.OrderType orderType;
    public String orderId;

    public BePaySucceedDetails(PayType payType, double payAmount, String orderNum, BePay.OrderType orderType, String orderId) {
        this.payType = payType;
        this.payAmount = payAmount;
        this.orderNum = orderNum;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    /**
     * The constant names are the Chinese words 支付宝, 微信, 余额 and 无需; name() returns them as they
     * are.
     */
    public enum PayType implements Serializable {
        支付宝, 微信, 余额, 无需
    }
}
