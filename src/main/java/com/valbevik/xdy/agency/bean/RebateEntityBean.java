/*
 * Holds the four profit totals as strings and shows each with a "¥" prefix.
 */
package com.valbevik.xdy.agency.bean;

public class RebateEntityBean {
    /*"totalProfit": 979.27,                          总收益
    "directProfit": 79.02,                          直推收益
    "subordinateProfit": 250.25,                    隔代收益
    "expenditureProfit": 650
     .00*/
    public String totalProfit;
    public String directProfit;
    public String subordinateProfit;
    public String expenditureProfit;

    public String getTotalProfit() {
        // Only concatenates; there is no number formatting, so "979.27" becomes "¥979.27" and null
        // becomes "¥null".
        return "¥" + totalProfit;
    }

    public String getDirectProfit() {
        return "¥" + directProfit;
    }

    public String getSubordinateProfit() {
        return "¥" + subordinateProfit;
    }

    public String getExpenditureProfit() {
        return "¥" + expenditureProfit;
    }
}
