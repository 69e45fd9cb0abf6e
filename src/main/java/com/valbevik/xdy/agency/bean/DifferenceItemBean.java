/*
 * Single record used both for difference-commission entries and for team members, with raw strings
 * in public fields and getters that add display formatting. Most money getters put ¥ in front of
 * the raw field. The arrival status and service charge getters first replace an empty value with 0
 * and store it back in the field. Order types and the estimate flag are decoded from string codes.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 差额item 以及团队成员
 */
public class DifferenceItemBean {
    public String TeamMemberItemBean;
    public String orderType;//订单类型
    public String id;
    public String estimateProfitPrice;//顾客预估佣金，有预计金额的话 estimateFlag为1
    public String estimateFlag;//是否是预估金额
    public String profitPrice;//获得佣金金额 非推荐奖
    public String addTime;
    public String orderId;
    public String orderPrice;//售卖金额/购买金额
    public String paymentAmount;//当前用户该下线所有支付金额
    public String userId;
    public String serviceCharge;//手续费
    public String iconUrl;//下线头像

    //直接下级/间接下级有以下字段
    public String phone;
    public String nickName;
    public String registerTime;//注册日期
    public String levelName;//等级名称
    public String profitUserId;//推荐人id
    public String arrivalStatus;//是否到账

    public String isFirst;
    public String headPic;
    public String agencyIcon;
    public String lastMonthAchievement;//上月业绩
    public String subordinateCount;//直接下级总人数
    public String teamCount;//团队总人数
    public String directCount;//直接下级总人数
    public String monthAchievement;//本月业绩
    public String allPayAmount;//当前用户所有下线支付金额总和
    public String dayAchievement;//昨日业绩

    public String getArrivalStatus() {
        // The stored 0 persists, so the field itself changes the first time an empty value is
        // read.
        if (StringUtil.isEmpty(arrivalStatus)) {
            arrivalStatus = "0";
        }
        return arrivalStatus;
    }

    public String getAllPayAmount() {
        // Adds a prefix only, with no number formatting: 128.00 becomes ¥128.00.
        return "¥" + allPayAmount;
    }

    public String getPaymentAmount() {
        return "¥" + paymentAmount;
    }

    public String getDayAchievement() {
        return "¥" + dayAchievement;
    }

    public String getMonthAchievement() {
        return "¥" + monthAchievement;
    }

    public String getLastMonthAchievement() {
        return "¥" + lastMonthAchievement;
    }

    public String getOrderPrice() {
        return "¥" + orderPrice;
    }

    public String getProfitPrice() {
        return "¥" + profitPrice;
    }

    public String getServiceCharge() {
        // An empty charge shows as ¥0, and the field keeps 0 afterwards.
        if (StringUtil.isEmpty(serviceCharge)) {
            serviceCharge = "0";
        }
        return "¥" + serviceCharge;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeStr() {
        String result = "";
        // Codes 0 to 4 map to labels. Any other code returns the empty string set above.
        switch (orderType) {
            case "0":
                //普通订单
                result = "普通订单";
                break;
            case "1":
                //团购订单
                result = "团购订单";
                break;
            case "2":
                //代理扣
                result = "代理扣";
                break;
            case "3":
                //自提
                result = "自提";
                break;
            case "4":
                //补货
                result = "补货";
                break;
        }
        return result;
    }

    public boolean getEstimateFlagBool() {
        // True only when StringUtil.sameStr matches the flag against 1.
        return StringUtil.sameStr(estimateFlag, "1");
    }

    public String getEstimateProfitPrice() {
        return "¥" + estimateProfitPrice;
    }
}
