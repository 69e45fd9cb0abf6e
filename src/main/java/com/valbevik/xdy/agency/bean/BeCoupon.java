/*
 * Serializable coupon model: raw string fields plus getters that parse numbers, format dates
 * through TimeUtil and build display labels. Two display getters write "0" into a missing field,
 * so later reads of that field see the default. setUsable is the only setter.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.io.Serializable;

public class BeCoupon implements Serializable {
    private String shopName;
    private String companyId;
    private String amount;
    private String couponsNum;
    private String couponsUserId;
    private String dayNum;
    private String goodsIds;
    private String id;
    private String isGet;
    private boolean isUsable;
    private String orderAmount;
    private String restrictTimeNumber;
    private String status;
    private String title;
    private String useBeginTime;
    private String useEndTime;
    private String usedCondition;

    public String getShopName() {
        return shopName;
    }

    public boolean isUsable() {
        return isUsable;
    }

    public void setUsable(boolean usable) {
        isUsable = usable;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAmount() {
        return amount;
    }

    public double getAmountDou() {
        return ParseUtil.parseDouble(amount);
    }

    public String getCouponsNum() {
        return couponsNum;
    }

    public String getCouponsUserId() {
        return couponsUserId;
    }

    /**
     * An empty dayNum becomes "0" and stays that way; dayNum 5 gives 仅剩5天.
     */
    public String getDayNumStr() {
        if (StringUtil.isEmpty(dayNum)){
            dayNum = "0";
        }
        return "仅剩" + dayNum + "天";
    }

    public String getId() {
        return id;
    }

    /**
     * Returns true only for the value "0"; every other value gives false.
     */
    public boolean isGet() {
        return StringUtil.sameStr(isGet, "0");
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public double getOrderAmountDou() {
        return ParseUtil.parseDouble(orderAmount);
    }

    /**
     * Like getDayNumStr, this stores "0" for an empty orderAmount; 100 gives 满100元减.
     */
    public String getOrderAmountStr() {
        if (StringUtil.isEmpty(orderAmount)){
            orderAmount = "0";
        }
        return "满" + orderAmount + "元减";
    }

    public String getRestrictTimeNumber() {
        return restrictTimeNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return (StringUtil.sameStr(status, "1") ? "店铺" : "商品") + "满减劵";
    }

    /**
     * Same test as getStatusStr: status "1" marks a shop coupon, anything else a goods coupon.
     */
    public boolean isShopCoupon() {
        return StringUtil.sameStr(status, "1");
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses Long.parseLong directly, which throws NumberFormatException for null or non-numeric
     * text.
     */
    public long getUseBeginTime() {
        return Long.parseLong(useBeginTime);
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUsedCondition() {
        return usedCondition;
    }

    /**
     * Formats both ends as yyyy-MM-dd and joins them with 至, giving <start> 至 <end>.
     */
    public String getTime() {
        return TimeUtil.timeFormat(useBeginTime, "yyyy-MM-dd") + " 至 " + TimeUtil.timeFormat(useEndTime, "yyyy-MM-dd");
    }

    /**
     * Splits the comma-separated ids, so "a,b" gives two entries; goodsIds must be non-null.
     */
    public String[] getGoodsIds() {
        return goodsIds.split(",");
    }
}
