/*
 * Bonus record with user and order details, plus a list of ProfitUserBean entries that show the
 * same profit price under two captions.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;

import java.util.List;

public class BonusDisburseBean {

    public String addTime;
    public String headPic;
    public String iconUrl;
    public String id;
    public String isFirst;
    public String levelName;
    public String nickName;
    public String orderId;
    public String orderPrice;
    public String pastLevelName;
    public String phone;
    public String profitPrice;
    public List<ProfitUserBean> profitUser;
    public String profitUserId;
    public String recommendLevelName;
    public String registerTime;
    public String userId;

    /**
     * An empty addTime gives 暂无时间; any other value returns the result of the single-argument
     * TimeUtil.timeFormat.
     */
    public String getAddTime() {
        if (StringUtil.isEmpty(addTime)) {
            return "暂无时间";
        } else {
            return TimeUtil.timeFormat(addTime);
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing BonusDisburseBean.
     */
    public class ProfitUserBean {

        public String addTime;
        public String headPic;
        public String iconUrl;
        public String nickName;
        public String phone;
        public String profitPrice;

        public String getProfitPrice() {
            return "推荐奖金： ¥" + profitPrice;
        }

        /**
         * Shows the same profitPrice as getProfitPrice, under the 支出奖金 caption.
         */
        public String getExpendPrice() {
            return "支出奖金： ¥" + profitPrice;
        }

    }
}
