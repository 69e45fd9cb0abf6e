/*
 * Serializable order data shared by normal orders and return or exchange orders. Amounts, status
 * and types are held as strings and parsed by the getters, so callers get double or Integer
 * values. getShowMoneyFlag writes "1" into the field when it finds it empty. updateSpeedFlag flips
 * the urgent flag in place. getReturnPrice joins the non-zero earning and payout amounts into one
 * HTML line.
 */
package com.valbevik.xdy.agency.ui.order.bean;

import android.text.Html;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

/**
 * 订单父类：普通订单，退换货订单
 */
public class BaseOrder implements Serializable {

    public String companyId;// 店铺ID
    private String differencePrice;
    private String rebatePrice;
    private String rebatePayPrice;
    private String recommendPrice;
    private String recommendPayPrice;
    public String id;
    public String orderSn;//订单编号
    public String orderPaySn;//第三方支付流水号
    private String orderStatus;//订单状态
    public String orderType;//订单类型
    public String showMoneyFlag;//0：隐藏 1：显示 Price
    public String shopName;//配货店铺的名字
    public String shippingFee;// 配送费用
    private String shopId;
    public String orderAmount;
    private String couponsAmount;// 关联优惠券的金额
    private String couponsTitle;// 关联优惠券的名字
    public String speedFlag;
    private String payStatus;// 付款状态
    private String userId;
    private String customerType;//客户类型
    private String eraseAmount;// 抹零金额
    private String eraseReason;// 抹零原因

    public String getCouponsAmount() {
        return this.couponsAmount;
    }

    public String getCouponsAmountStr() {
        // Prefixes "-¥" to the raw string, so a null amount yields "-¥null".
        return "-\u00A5" + this.couponsAmount;
    }

    public String getCouponsTitle() {
        return this.couponsTitle;
    }

    public String getEraseAmount() {
        return this.eraseAmount;
    }

    public String getEraseReason() {
        return this.eraseReason;
    }

    public BaseOrder() {
    }

    public void setSpeedFlag(String s) {
        speedFlag = s;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns -1 when the field is empty; otherwise it parses, so "2" gives 2.
     */
    public Integer getCustomerType() {
        if (StringUtil.isEmpty(customerType))
            return -1;
        return ParseUtil.parseInt(customerType);
    }

    /**
     * 订单总金额
     */
    public double getOrderAmount() {
        return ParseUtil.parseMoney(orderAmount);
    }

    /**
     * @return 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 付款状态
     */
    public String getPayStatus() {
        return payStatus;
    }

    /**
     * @return 是否加急状态
     */
    public String getSpeedFlag() {
        return speedFlag;
    }

    /**
     * @return 店铺ID
     */
    public String getCompanyId() {
        return companyId;
    }

    /**
     * 配送费用
     */
    public double getShippingFee() {
        return ParseUtil.parseMoney(shippingFee);
    }

    /**
     * @return 订单状态
     */
    public Integer getOrderStatus() {
        return ParseUtil.parseInt(orderStatus);
    }

    /**
     * 订单id
     */
    public String getId() {
        return id;
    }

    /**
     * 订单编号
     */
    public String getOrderSn() {
        return orderSn;
    }

    /**
     * 更新加急状态
     */
    public void updateSpeedFlag() {
        // "0" becomes "1"; any other value, including null or "1", becomes "0".
        if ("0".equals(speedFlag)) {
            this.speedFlag = "1";
        } else {
            this.speedFlag = "0";
        }
    }

    /**
     * @return 是否显示金额
     */
    public String getShowMoneyFlag() {
        // The default is written back into the field, so after the first read an empty flag stays
        // "1" for later reads and on serialization.
        if (StringUtil.isEmpty(this.showMoneyFlag)) {
            this.showMoneyFlag = "1";
        }
        return showMoneyFlag;
    }

    /**
     * 店铺id
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * Appends a red-coloured fragment for each amount that is non-empty and not the literal "0",
     * in fixed order: difference, rebate, rebate paid, recommend, recommend paid. For example,
     * differencePrice "5" and rebatePrice "2" give "赚取货差:¥5,获得返利:¥2". "0.00" is not "0", so it
     * still appears. If no amount qualifies, fromHtml gets an empty string.
     */
    public CharSequence getReturnPrice() {
        StringBuffer buffer = new StringBuffer();

        if (!StringUtil.isEmpty(differencePrice) && !StringUtil.sameStr(differencePrice, "0")) {
            buffer.append("赚取货差:<font color='#fc6056'>\u00A5" + differencePrice + "</font>");
        }
        if (!StringUtil.isEmpty(rebatePrice) && !StringUtil.sameStr(rebatePrice, "0")) {
            // The comma is added only when something is already in the buffer, so there is never a
            // leading separator.
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("获得返利:<font color='#fc6056'>\u00A5" + rebatePrice + "</font>");
        }
        if (!StringUtil.isEmpty(rebatePayPrice) && !StringUtil.sameStr(rebatePayPrice, "0")) {
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("支出返利:<font color='#fc6056'>\u00A5" + rebatePayPrice + "</font>");
        }
        if (!StringUtil.isEmpty(recommendPrice) && !StringUtil.sameStr(recommendPrice, "0")) {
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("推荐奖:<font color='#fc6056'>\u00A5" + recommendPrice + "</font>");
        }
        if (!StringUtil.isEmpty(recommendPayPrice) && !StringUtil.sameStr(recommendPayPrice, "0")) {
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append("支出推荐:<font color='#fc6056'>\u00A5" + recommendPayPrice + "</font>");
        }

        return Html.fromHtml(buffer.toString());
    }


    public String getOrderType() {
        return orderType;
    }

}
