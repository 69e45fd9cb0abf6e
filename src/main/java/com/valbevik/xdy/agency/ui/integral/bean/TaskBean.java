package com.valbevik.xdy.agency.ui.integral.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class TaskBean {


    //type
    public enum IntegralCode {

        //签到
        USER_SIGN,

        //登录
        USER_LOGIN,
        //关注
        USER_ATTENTION,

        //收藏
        USER_COLLECT,

        // 分享
        USER_SHARE,
        // 评论
        USER_COMMENT,
        // 储值
        USER_STORED,
        // 拼团
        USER_GROUP,
        // 下单
        USER_ORDER,
        // 邀请
        USER_INVITE
    }

    //    类型名字
    public String typeName;
    //    今日是否已完成（ 1:已完成 ）
    public String integralFlag;
    //    积分任务ID
    public String id;
    //    积分数
    public String integralNum;
    public String type;
    public IntegralCode integralCode;


    /**
     * Only the exact string "1" counts as finished; null means not done.
     */
    public boolean isAccomplish() {
        return StringUtil.sameStr(integralFlag, "1");
    }

    /**
     * Reading the number has no side effect on integralFlag.
     * Empty or null integralNum yields "+0".
     */
    public String getIntegralNum() {
        if (StringUtil.isEmpty(integralNum)) {
            return "+0";
        }
        return "+" + integralNum;
    }
}
