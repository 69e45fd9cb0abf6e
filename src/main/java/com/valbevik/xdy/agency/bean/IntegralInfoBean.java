/*
 * Holds the points page data as public string fields and turns some of them into display text.
 * isShowDialog reads the dialog flag. getExchangeMoneyNum builds a points-to-money label.
 * getSignInCase builds a sign-in summary with colored numbers.
 */
package com.valbevik.xdy.agency.bean;

import android.text.Html;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.ui.integral.bean.SigInBean;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class IntegralInfoBean extends BaseModel {

    /**
     * 是否显示签到弹框
     */
    public String showFlag;
    /**
     * 累计积分
     */
    public String integralTotalNum;
    /**
     * 兑换金额
     */
    public String aboutMoneyNum;
    public String exchangeMoneyNum;
    /**
     * 连续签到天数
     */
    public String continuousDayNum;
    /**
     * 明日签到可获取积分数
     */
    public String willAddIntegralNum;
    /**
     * 今日签到可获取积分数
     */
    public String todayAddIntegralNum;
    /**
     * 是否已签到
     */
    public String isToday;
    /**
     * 积分历史记录
     */
    public List<SigInBean> integralHistoryList;


    public boolean isShowDialog() {
        // The dialog is shown only when showFlag is the string "1".
        return StringUtil.sameStr("1", showFlag);
    }

    /**
     * Builds the label from aboutMoneyNum, not from the exchangeMoneyNum field; for aboutMoneyNum
     * "12.5" it gives "累计积分约=12.5元".
     */
    public String getExchangeMoneyNum(){
       return "累计积分约="+aboutMoneyNum+"元";
    }

    /**
     * For continuousDayNum "3" and willAddIntegralNum "5" the text reads "已连续签到  3  天,明天签到 +5",
     * with both numbers in the highlight color; a null field is concatenated as "null".
     */
    public CharSequence getSignInCase() {
        return Html.fromHtml("已连续签到  <font color='#FFC000'>" + continuousDayNum +
                "</font>  天,明天签到 <font color='#FFC000'>+" + willAddIntegralNum + "</font>"
        );
    }
}
