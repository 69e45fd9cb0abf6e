/*
 * Holds one agency in a team view: its own profile, its parent agency's profile, and order, amount
 * and rebate totals, all as strings. Getters turn these into display text. Most count and amount
 * getters first replace an empty value with "0" and write that back into the field. They then add
 * a currency sign or a unit suffix. The add time is reformatted with a year-to-minute pattern from
 * the time utility.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;

/**
 * 团队-代理商；
 */
public class TeamAgencyBean {
    public String nickName;                  // 代理商昵称；
    public String phone;                     // 电话号；
    public String headPic;                   // 头像路径；
    public String agencyLevelName;           // 代理等级名称；
    public String agencyIcon;                // 代理商图标；
    public String teamCount;                 // 团队成员人数；
    public String allOrderCount;             // 代理商总订单笔数；
    public String allOrderAmount;            // 代理商总预充值金额；
    public String allRebate;                 // 提点总金额；
    public String monthOrderCount;           // 本月代理商订单笔数；
    public String monthOrderAmount;          // 本月代理商充值金额；
    public String monthRebate;               // 本月提点金额；
    public String directUser;                // 直属代理人数；
    public String subordinateUser;           // 分属代理人数；
    public String add_time;                  // 添加时间；
    public String user_id;                   // 用户ID；

    /**
     * An inner, non-static class, so an instance needs an enclosing TeamAgencyBean; the field
     * stays null until something assigns it.
     */
    public ParentAgency parentAgency;        // 上属代理信息，详情见ParentAgency；

    public class ParentAgency {
        public String parentNickName;        // 上属代理昵称；
        public String parentPhone;           // 上属代理电话号；
        public String parentHeadPic;         // 上属代理头像路径；
        public String parentAgencyLevelName; // 上属代理等级名称；
    }

    /**
     * The empty check writes "0" back into teamCount, so later direct reads of the field see "0"
     * instead of the empty value.
     */
    public String getTeamCount() {
        if (StringUtil.isEmpty(teamCount))
            teamCount = "0";
        return teamCount;
    }

    public String getAllOrderAmount() {
        if (StringUtil.isEmpty(allOrderAmount))
            allOrderAmount = "0";
        // An empty amount yields "¥0", while "1200" yields "¥1200"; the text is not reformatted or
        // rounded.
        return "¥" + allOrderAmount;
    }

    public String getAllRebate() {
        if (StringUtil.isEmpty(allRebate))
            allRebate = "0";
        return "¥" + allRebate;
    }

    public String getAllOrderCount() {
        if (StringUtil.isEmpty(allOrderCount))
            allOrderCount = "0";
        // For example, "5" becomes "5笔" and an empty value becomes "0笔".
        return allOrderCount + "笔";
    }

    public String getDirectUser() {
        if (StringUtil.isEmpty(directUser))
            directUser = "0";
        return directUser + "人";
    }

    public String getSubordinateUser() {
        if (StringUtil.isEmpty(subordinateUser))
            subordinateUser = "0";
        return subordinateUser + "人";
    }

    public String getAgencyLevelName() {
        return agencyLevelName;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    /**
     * Passes the raw add_time straight to the formatter, with no empty-to-"0" defaulting like the
     * count getters.
     */
    public String getAddTime() {
        return TimeUtil.timeFormat(add_time, TimeUtil.YYYYMMDDHHMM);
    }
}
