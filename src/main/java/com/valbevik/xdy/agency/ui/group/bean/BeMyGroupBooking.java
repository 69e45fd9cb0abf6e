/*
 * Holds one group-buy booking as string fields and exposes them either raw or as derived values:
 * numbers parsed through ParseUtil, a finish time formatted by TimeUtil, and display strings or
 * HTML-styled text for the booking list. The derived getters combine several fields, so the status
 * label depends on purchaseStatus, joinType and joinStatus together, and the goods summary depends
 * on purchaseType. The class is Serializable, so a whole booking can be written with Java
 * serialization.
 */
package com.valbevik.xdy.agency.ui.group.bean;

import android.text.Html;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 我的拼团
 */

public class BeMyGroupBooking implements Serializable {

    private String beginTime;
    private String perNum;
    private String remainUserCount;
    private String totalBuyNum;
    private String orderId;
    private String remark;
    private String mobile;
    private String makeGroupEndTime;
    private String makeGroupJoinNum;
    private String joinedWithMeNum;
    private String makeGroupUserId;
    private String joinType;
    private String id;
    private String remainWeightCount;
    private String totalNum;
    private String goodsName;
    private String makeGroupId;
    private String shopId;
    private String joinNum;
    private String shopName;
    private String makeGroupTotalNum;
    private String purchaseStatus;
    private String goodsId;
    private String finishedTime;
    private String maxBuyNum;
    private String goodsPrice;
    /**
     * 拼团状态 1：已支付 其他：未支付
     */
    private String joinStatus;
    private String customerName;
    private String buyNumStr;
    private String remainDate;
    private String unit;
    /**
     * 商品图片
     */
    private String goodsFileUrl;
    /**
     * 拼单编号
     */
    private String orderSn;
    private String purchaseType;

    private List<String> userList;
    private String paySn;

    public String getPaySn() {
        return paySn;
    }

    public String getOrderSnStr() {
        return "拼团单号:" + orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getEndTime() {
        return endTime;
    }

    private String endTime;

    public String getAddress() {
        return address;
    }

    private String address;

    public String getBeginTime() {
        return beginTime;
    }

    public String getBuyNumStr() {
        return buyNumStr;
    }

    /**
     * Parses buyNumStr into a double via ParseUtil; the same pattern backs the other numeric
     * getters below.
     */
    public double getBuyNumDou() {
        return ParseUtil.parseDouble(buyNumStr);
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the finish time passed through TimeUtil.timeFormat rather than the raw stored
     * string.
     */
    public String getFinishedTime() {
        return TimeUtil.timeFormat(finishedTime);
    }

    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return ParseUtil.parseDouble(goodsPrice);
    }

    /**
     * Wraps price and unit in big and leaves the currency sign at normal size: price 12.5 and unit
     * kg give ￥12.5/kg with 12.5/kg enlarged.
     */
    public CharSequence getGoodsPriceStr() {
        return Html.fromHtml("￥<big>" + goodsPrice + "/" + unit + "</big>");
    }

    public String getId() {
        return id;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getJoinType() {
        return joinType;
    }

    /**
     * Falls back to 0 when StringUtil.isEmpty reports the count empty, so the adapter always shows
     * a number followed by the text saying how many people joined with the user.
     */
    public String getJoinedWithMeNumStr() {
        return (StringUtil.isEmpty(joinedWithMeNum) ? "0" : joinedWithMeNum) + "人和你拼单了";
    }

    /**
     * Parsed as a long, unlike the counts, which are parsed as doubles.
     */
    public long getMakeGroupEndTime() {
        return ParseUtil.parseLong(makeGroupEndTime);
    }

    public String getMakeGroupId() {
        return makeGroupId;
    }

    public String getMakeGroupJoinNum() {
        return makeGroupJoinNum;
    }

    public double getMakeGroupJoinNumDou() {
        return ParseUtil.parseDouble(makeGroupJoinNum);
    }

    public String getMakeGroupJoinNumStr() {
        return "共" + makeGroupJoinNum + "人拼团";
    }

    public String getMakeGroupTotalNum() {
        return makeGroupTotalNum;
    }

    public double getMakeGroupTotalNumDou() {
        return ParseUtil.parseDouble(makeGroupTotalNum);
    }

    public String getMakeGroupUserId() {
        return makeGroupUserId;
    }

    public String getMaxBuyNum() {
        return maxBuyNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPerNum() {
        return perNum;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getRemainDate() {
        return remainDate;
    }

    public String getRemainUserCount() {
        return remainUserCount;
    }

    public String getRemainWeightCount() {
        return remainWeightCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTotalBuyNum() {
        return totalBuyNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Builds a coloured label of the form status-payment. Statuses 0 to 3 map to in progress,
     * success, failure and started. Statuses 0 and 2 get their own colours, and the rest keep the
     * default colour. Paid is shown only when joinType is 2 and joinStatus is 1, otherwise unpaid.
     * For example, status 2, joinType 1 and joinStatus 1 give 拼团失败-未支付 in #ed8779.
     */
    public CharSequence getOrderState() {
        String cColor = "#f78d04";
        StringBuilder builder = new StringBuilder();
        switch (purchaseStatus) {
            case "0":// 进行中
                builder.append("进行中");
                cColor = "#55d180";
                break;
            case "1":// 拼团成功
                builder.append("拼团成功");
                break;
            case "2":// 拼团失败
                builder.append("拼团失败");
                cColor = "#ed8779";
                break;
            case "3":// 发起拼团
                builder.append("发起拼团");
                break;
        }
        // The dash is added only after a recognised status, so an unmatched purchaseStatus yields
        // just the payment word in the default colour.
        if (builder.length() > 0) builder.append("-");
        if (StringUtil.sameStr(joinType, "2") && StringUtil.sameStr(joinStatus, "1")) {
            builder.append("已支付");
        } else {
            builder.append("未支付");
        }
        return Html.fromHtml("<font color='" + cColor + "'>" + builder.toString() + "</font>");
    }

    /**
     * For purchaseType 0 the summary lists group size, amount per order and total: joinNum 5,
     * perNum 2, unit kg and buyNumStr 10 give 5人团 | 2kg每单 | 共10kg. Any other type shows only
     * 共10kg.
     */
    public String getGoodsData() {
        if (StringUtil.sameStr(purchaseType, "0")) {
            return joinNum + "人团 | " + perNum + unit + "每单 | 共" + buyNumStr + unit;
        } else {
            return "共" + buyNumStr + unit;
        }
    }

    public List<String> getUserList() {
        return userList;
    }
}
