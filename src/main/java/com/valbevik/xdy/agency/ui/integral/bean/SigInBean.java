/*
 * Holds one sign-in day, with its flag fields kept as strings in which "1" means true. getDayNum
 * returns a today label when isToday holds, otherwise the day number inside a day label.
 */
package com.valbevik.xdy.agency.ui.integral.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class SigInBean {

    //    "integralFlag": "是否签到（ 1:已签到  0:未签到）",
    public String integralFlag;
    //    "dayNum": "第几天",
    public String dayNum;
    //    "integralId": "积分签到ID",
    public String integralId;
    //    "integralNum": "获得积分数",
    public String integralNum;
    //    "isToday": "是否当前日期（1:当前日期）"
    public String isToday;


    public String getDayNum() {
        if (isToday()) {
            return "今天";
        } else {
            // Example: dayNum "3" gives 第3天.
            return "第" + dayNum + "天";
        }
    }

    public boolean isToday() {
        return StringUtil.sameStr("1", isToday);
    }

    public boolean isSignIn() {
        return StringUtil.sameStr("1", integralFlag);
    }
}
