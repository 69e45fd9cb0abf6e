/*
 * Holds one team member's profile, team counts and achievement figures as strings. Getters put a
 * currency sign before the three achievement amounts.
 */
package com.valbevik.xdy.agency.bean;

public class TeamMemberItemBean {

    public String id;                       // 主键ID；
    public String nickName;                 // 昵称；
    public String phone;                    // 手机号；
    public String headPic;                  // 头像地址；
    public String agencyIcon;               // 代理商图标；
    public String levelName;                // 代理商等级名称；

    public String userId;                   // 用户ID；

    public String addTime;                  // 代理商添加时间；
    public String teamCount;                // 团队人数；
    public String directCount;              // 直属代理数量；
    public String subordinateCount;         // 分属代理数量；
    public String dayAchievement;           // 代理商今日业绩；
    public String monthAchievement;         // 代理商本月业绩；
    public String lastMonthAchievement;     // 代理商上月业绩；

    /**
     * No empty check here, so string concatenation turns a null value into "¥null"; "120" gives
     * "¥120".
     */
    public String getDayAchievement() {
        return "¥" + dayAchievement;
    }

    /**
     * The value passes through unchanged; "350.5" gives "¥350.5".
     */
    public String getMonthAchievement() {
        return "¥" + monthAchievement;
    }

    public String getLastMonthAchievement() {
        return "¥" + lastMonthAchievement;
    }
}
