package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

/**
 * Money getters add "¥" without formatting, so a null amount shows as "¥null".
 */
public class OrderReturnItemBean {


    /**
     * registerTime : 2017-07-31 13:14:01
     * recommendLevelName : 普通会员
     * pastLevelName : 普通用户
     * id : 98DEd2qWwAdHwInx
     * isFirst : 1
     * nickName : 用户昵称
     * headPic :
     * orderId : def8ad97ca484921979c473cc5e4aa59
     * userId : S8NLTLBAhb6vrLze
     * profitUserId : NoxRXyL4NXbGbLSB
     */

    public String id;
    public String userId;
    public String orderId;
    public String allPayAmount;//"universityAmount": 0.01,
    public String registerTime;//: "2017-07-31 13:14:01", 注册人注册时间
    public String recommendLevelName;//: "普通会员",       注册人当前等级
    public String pastLevelName;//: "普通用户",           注册人推荐时等级
    public String isFirst;//: 1,                    1：是，2：否 是否首次
    public String arrivalStatus;//': 1,               到账状态 0：失败,1：成功 2:待支付
    public String paymentAmount;//": 77.01,             支出收益
    public String nickName;//": "用户昵称",      注册用户名称
    public String headPic;//": "",       用户头像
    public String addTime;//": "2018-01-24 18:30:17", 收益记录的时间
    public String orderPrice;//": 1,                  订单金额
    public String profitPrice;//": 0.01,               收益金额
    public String profitUserId;//": "wyPqqcGfTz9jUgc2",   收益用户ID
    public String phone;// 手机号
    public String iconUrl;// 等级图标地址
    public String levelName;//": "钻石"
    public String serviceCharge;


    public String getAllPayAmount() {
        return "¥" + allPayAmount;
    }

    /**
     * Writes "0" into the field when empty, so a missing status reads as failed from then on.
     */
    public String getArrivalStatus() {
        if (StringUtil.isEmpty(arrivalStatus))
            arrivalStatus = "0";
        return arrivalStatus;
    }

    public String getPaymentAmount() {
        return "¥" + paymentAmount;
    }

    public String getOrderPrice() {
        return "¥" + orderPrice;
    }

    public String getProfitPrice() {
        return "¥" + profitPrice;
    }

    /**
     * Defaults an empty charge to "0" in the field itself, giving "¥0".
     */
    public String getServiceCharge() {
        if (StringUtil.isEmpty(serviceCharge))
            serviceCharge = "0";
        return "¥" + serviceCharge;
    }
}
