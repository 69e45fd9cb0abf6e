/*
 * Holds one year's goods amount for the performance list.
 */
package com.valbevik.xdy.agency.bean;

public class PerformanceBean {
    /*"goodsAmount": 97.33,
    "yearTime": "2017"*/
    public String goodsAmount;
    public String yearTime;

    public String getGoodsAmount() {
        return "¥" + goodsAmount;
    }
}
