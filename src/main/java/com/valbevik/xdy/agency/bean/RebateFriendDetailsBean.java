package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

/**
 * nikeName is spelled this way, so the field name must stay matched to the response key.
 */
public class RebateFriendDetailsBean {
    /**
     * orderPrice          订单金额
     * totalCommission     为我贡献天数
     * registerPrice       注册费
     * nikeName            昵称
     * addTime             添加时间
     * inTransitOrderCount 在途
     * remark              备注
     * orderCount          总订单数
     * commissionLevel     返利级别
     * directUserCount     直推人数
     * phone               手机号
     * intervalUserCount   隔代好友
     * headPic             头像
     */
    public String orderPrice;
    public String totalCommission;
    public String registerPrice;
    public String nikeName;
    public String addTime;
    public String inTransitOrderCount;
    public String remark;
    public String orderCount;
    public String commissionLevel;
    public String directUserCount;
    public String phone;
    public String intervalUserCount;
    public String headPic;

    /**
     * Shows a placeholder only for empty remarks; any other text is returned as is.
     */
    public String getRemark() {
        if (StringUtil.isEmpty(remark))
            return "暂未添加";
        return remark;
    }

    /**
     * A null count shows as "null" inside the sentence.
     */
    public String getDirectUserCount() {
        return "累计直推好友" + directUserCount + "人";
    }

    public String getIntervalUserCount() {
        return "累计隔代好友" + intervalUserCount + "人";
    }

}
