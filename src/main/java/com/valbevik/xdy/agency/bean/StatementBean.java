/*
 * Holds one category row of a sales statement. It has default values, a chart color and
 * formatters. The type argument chooses between two sets of figures: type 1 uses the totals
 * (totalPrice, totalPercent, goodsNum) and any other value uses the per-item set (price, precent,
 * number). It is Serializable so it can be passed whole inside StatementBundleBean.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class StatementBean implements Serializable {
/*{
        totalPrice=0*/
    public String totalPrice = "0";/*, name=无数据,
            totalPercent=0, id=0f0c466412e9405981eb0ad20855fa74,
            precent=0,
            goodsNum=0,
            totalNumber=0,
            price=0*/
    public String id;
    public String goodsNum = "0";
    public String number = "0";
    public String type;

    public String name = "无数据";
    public String totalPercent = "0";
    public String precent = "0";
    public String price = "0";
    /**
     * Default chart color as an ARGB int; setColor replaces it per row.
     */
    public int color = 0xff83cc56;

    public int getTotalPercentInt() {
        // Truncates toward zero and lifts a result of 0 to 1: "37.9" gives 37, and "0.4" or "0"
        // gives 1.
        int myPrecentInt = Double.valueOf(ParseUtil.parseDouble(totalPercent)).intValue();
        if (myPrecentInt == 0)
            myPrecentInt = 1;
        return myPrecentInt;
    }

    public int getPercentInt() {
        // Same rule for precent: "0.4" gives 1 and "12.8" gives 12.
        int myPrecentInt = Double.valueOf(ParseUtil.parseDouble(precent)).intValue();
        if (myPrecentInt == 0)
            myPrecentInt = 1;
        return myPrecentInt;
    }

    public String getTotalPercent() {
        // Empty values are replaced by "0" and written back.
        if (StringUtil.isEmpty(totalPercent))
            totalPercent = "0";
        return totalPercent;
    }

    public String getPercent() {
        if (StringUtil.isEmpty(precent))
            precent = "0";
        return precent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPercentAndNum() {
        if (StringUtil.isEmpty(goodsNum))
            goodsNum = "0";
        // Only goodsNum is defaulted here; totalPercent "25" and goodsNum "3" give "25%      3单".
        return totalPercent + "%      " + goodsNum + "单";
    }

    public String getPercentAndNum2() {
        if (StringUtil.isEmpty(number))
            number = "0";
        return precent + "%      " + number + "单";
    }

    public String getTotalPrice() {
        return "¥" + totalPrice;
    }

    public String getPrice() {
        return "¥" + price;
    }


    public String getTypePrice(int type) {
        // Type 1 selects the total price; every other value selects price.
        if (type == 1)
            return getTotalPrice();
        else
            return getPrice();
    }

    public String getId() {
        return id;
    }

    public String getDetailsPercent(int type) {
        // With type 1, totalPercent "25" and goodsNum "3" give "类别占比：25%    订单数量:3量"; other types
        // use precent and number.
        StringBuffer sb = new StringBuffer();
        sb.append("类别占比：");
        if (type == 1)
            sb.append(totalPercent);
        else
            sb.append(precent);
        sb.append("%    订单数量:");
        if (type == 1)
            sb.append(goodsNum);
        else
            sb.append(number);
        sb.append("量");
        return sb.toString();
    }
}
