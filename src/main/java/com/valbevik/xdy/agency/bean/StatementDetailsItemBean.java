/*
 * Holds one row of a statement's details: order time, goods text, price and deposit strings, plus
 * two child lists that callers pick between with a numeric flag.
 */
package com.valbevik.xdy.agency.bean;

import java.util.ArrayList;
import java.util.List;

public class StatementDetailsItemBean {

    public String orderTime;
    public String orderGoods;
    public String recentPriceStr;
    public List<StatementOrderItemBean> orderGoodsList;
    public List<StatementOrderItemBean> earningsList;
    public String perDepositAmount;

    /**
     * Both lists start empty rather than null, so getChildList returns a usable list unless a
     * caller later sets a public field to null.
     */
    public StatementDetailsItemBean() {
        orderGoodsList = new ArrayList<>();
        earningsList = new ArrayList<>();
    }

    // 1 returns the order goods, any other value the earnings
    public List<StatementOrderItemBean> getChildList(int flag) {
        if (flag == 1) {
            return orderGoodsList;
        } else {
            return earningsList;
        }
    }

}
