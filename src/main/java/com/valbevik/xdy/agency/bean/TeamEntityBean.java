/*
 * Holds team-wide achievement totals and member counts as strings. Two getters build labelled
 * captions for the direct and subordinate member counts.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class TeamEntityBean {
    public String dayAchievement;           // 今日代理商总业绩；
    public String monthAchievement;         // 本月代理商总业绩；
    public String yearAchievement;          // 年代理商总业绩；
    public String teamCount;                // 团队成员总人数；
    public String directCount;              // 直属代理人数；
    public String subordinateCount;         // 分属代理人数；
    public String thisAddDirectCount;       // 本月新增直属数量
    public String lastAddDirectCount;       // 上月新增直属数量
    public String thisAddSubordinateCount;  // 本月新增分属数量
    public String lastAddSubordinateCount;  // 上月新增分属数量

    /**
     * An empty count is stored back as "0", giving "直属队员(0)"; a count of "7" gives "直属队员(7)".
     */
    public String getDirectCount() {
        if (StringUtil.isEmpty(directCount))
            directCount = "0";
        return "直属队员(" + directCount + ")";
    }

    /**
     * Same defaulting as getDirectCount, with the subordinate label, so "3" gives "分属队员(3)".
     */
    public String getSubordinateCount() {
        if (StringUtil.isEmpty(subordinateCount))
            subordinateCount = "0";
        return "分属队员(" + subordinateCount + ")";
    }
}
