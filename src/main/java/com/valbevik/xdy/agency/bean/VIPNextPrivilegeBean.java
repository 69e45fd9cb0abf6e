/*
 * Carries the next agency level's name, its required amount, the current amount, the remaining
 * gap, a top-level flag and that level's privileges.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

public class VIPNextPrivilegeBean {

    public String nextAgencyName;       // 下一代理等级名称；
    public String nextAmount;           // 下一代理等级所需积分；
    public String nowAmount;            // 当前积分；
    public String subAmount;            // 距升级还差的金额；
    public String isTopLevel;           // 是否是最高级；

    public List<PrivilegeBean> nextPrivilegeList;

    public class PrivilegeBean {
        public String id;
        public String privilegeName;
        public String privilegeIconUrl;
        public String privilegeDetail;
    }

    /**
     * Wraps the gap in a fixed sentence, so "20" becomes "会员成长值还差：20元升级".
     */
    public String getSubAmount() {
        return "会员成长值还差：" + subAmount + "元升级";
    }

}
