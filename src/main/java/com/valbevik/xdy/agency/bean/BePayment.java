/*
 * Model of one balance transaction, kept as raw strings. Getters format amounts through ParseUtil,
 * format times through TimeUtil and map codes to labels. getBalanceFlag decides the sign and color
 * in getPayAmountString, and getTitle joins the type names with a failure suffix. The switches
 * dereference payType or balanceType, so those must be non-null when the matching getter runs.
 * getCommissionLevel stores its default back into the field.
 */
package com.valbevik.xdy.agency.bean;

import android.text.Html;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;

public class BePayment {
    private String addTime;
    private String addTimeFmt;
    private String balanceContent;
    private String balanceFlag;
    private String balanceType;
    private String balanceTypeName;
    private String commissionLevel;
    private String id;
    private String orderId;
    private String orderSn;
    private String payAfter;
    private String payAmount;
    private String payAmountFmt;
    private String payBefore;
    private String payStatus;
    private String payType;
    private String payTypeName;
    private String receiptAccountTypeName;
    private String sourceType;
    private String sourceUserId;

    public String getAddTime() {
        return addTime;
    }

    public String getAddTimeFmt() {
        return addTimeFmt;
    }

    public String getAddTimeStr() {
        return TimeUtil.timeFormat(addTime, "MM月dd日 HH:mm");
    }

    public String getId() {
        return id;
    }

    public String getPayAmountFmt() {
        return payAmountFmt;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPayType() {
        return payType;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Returns false for balance types 1, 3, 13 and 14 and true for every other code; switching on
     * a null balanceType throws NullPointerException.
     */
    public boolean getBalanceTypeBoole() {
        switch (balanceType) {
            case "1":   //  提现
            case "3":   //  消费
            case "13":
            case "14":
                return false;
            default:
                return true;
        }
    }

    /**
     * 收支标记
     * <p>
     * 1=收入
     */
    public boolean getBalanceFlag() {
        return StringUtil.sameStr("1", balanceFlag);
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    //  用户操作此交易后的余额
    public String getPayAfter() {
        return payAfter;
    }

    /**
     * Prefixes the ParseUtil-formatted balance with 余额.
     */
    public String getPayAfterStr() {
        return "余额 " + ParseUtil.format(payAfter);
    }

    /**
     * Unlike most getters here, this returns the formatted amount rather than the raw field.
     */
    public String getPayAmount() {
        return ParseUtil.format(payAmount);
    }

    /**
     * Income, meaning balanceFlag "1", shows "+ " and the formatted amount in one font color.
     * Every other flag shows "- " in another color, and both are rendered through Html.fromHtml.
     */
    public CharSequence getPayAmountString() {
        if (getBalanceFlag()) {
            String amount = "+ " + getPayAmount();
            return Html.fromHtml("<font color='#E5B448'>" + amount + "</font>");
        } else {
            String amount = "- " + getPayAmount();
            return Html.fromHtml("<font color='#353535'>" + amount + "</font>");
        }
    }

    public String getPayBefore() {
        return payBefore;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    /**
     * Appends " - 失败" only when payStatus is "0"; names 支付宝 and 充值 with status 0 give 支付宝 - 充值 -
     * 失败.
     */
    public String getTitle() {
        String str = StringUtil.sameStr(payStatus, "0") ? " - 失败" : "";
        return payTypeName + " - " + balanceTypeName + str;
    }

    /**
     * Maps codes 1, 2 and 3 to labels, and any other non-null code, including empty, falls to 现金;
     * payType must not be null.
     */
    public String getPayTypeStr() {
        String type;
        switch (payType) {
            case "1":
                type = "支付宝";
                break;
            case "2":
                type = "微信";
                break;
            case "3":
                type = "红包";
                break;
            default:
                type = "现金";
                break;
        }
        return type;
    }

    /**
     * Labels codes 0 to 4; an unmatched code gives an empty string, and a null balanceType throws.
     */
    public String getBalanceTypeStr() {
        String type;
        switch (balanceType) {
            case "0":
                type = "红包";
                break;
            case "1":
                type = "提现";
                break;
            case "2":
                type = "充值";
                break;
            case "3":
                type = "消费";
                break;
            case "4":
                type = "订单取消";
                break;
            default:
                type = "";
        }
        return type;
    }

    /**
     * An empty orderId is shown as 订单异常; the field itself is left unchanged.
     */
    public String getOrderId() {
        return StringUtil.isEmpty(orderId) ? "订单异常" : orderId;
    }

    /**
     * Applies the same placeholder rule to orderSn.
     */
    public String getOrderSn() {
        return StringUtil.isEmpty(orderSn) ? "订单异常" : orderSn;
    }

    public String getBalanceContent() {
        return balanceContent;
    }

    public String getReceiptAccountTypeName() {
        return receiptAccountTypeName;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    /**
     * An empty level is set to "2" in the field and then returned, so the default persists for
     * later calls.
     */
    public String getCommissionLevel() {
        if (StringUtil.isEmpty(commissionLevel)) {
            commissionLevel = "2";
        }

        return commissionLevel;
    }
}
