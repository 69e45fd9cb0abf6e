/*
 * Describes an agency member's current level, points, next-level target and a list of privileges.
 * getIntegralStr builds a progress sentence from the point strings. The three int getters parse
 * those strings through Double and then truncate them to int.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class VIPEquityBean {
    public String nickName;             // 代理昵称；
    public String nowAgencyName;        // 当前代理等级名称；
    public String headPic;              // 代理用户头像；
    public String nextAgencyName;       // 下一代理等级名称；
    public String subAmount;            // 距升级还差的积分；
    public String nowAmount;            // 当前积分；
    public String todayAmount;          // 今日积分；
    public String nextAgencyLevelId;    // 下一代理等级的ID；
    public String nextAmount;           // 下一代理等级所需积分；
    public String isTopLevel;           // 是否是最高级；1：是

    public List<PrivilegeBean> privilegeList;

    public class PrivilegeBean {
        public String id;
        public String privilegeName;
        public String privilegeIconUrl;
        public String privilegeDetail;
    }

    public String getIntegralStr() {
        // isTopLevel equal to "1" gives the top-level text; any other value gives the
        // current-and-needed points sentence.
        if (StringUtil.sameStr(isTopLevel, "1")) {
            return "已经是最高级";
        } else {
            return "当前" + nowAmount + "点,需要" + subAmount + "点升级";
        }
    }

    public int getNowAmount() {
        // Parses through Double so decimal strings work, and intValue truncates toward zero:
        // "125.8" gives 125. A null string throws NullPointerException, and a non-numeric one
        // throws NumberFormatException.
        return Double.valueOf(nowAmount).intValue();
    }

    public int getNextAmount() {
        return Double.valueOf(nextAmount).intValue();
    }

    public int getSubAmount() {
        return Double.valueOf(subAmount).intValue();
    }

    public String getNowAgencyName() {
        return nowAgencyName;
    }
}
