/*
 * Wraps the replenishment totals, which come nested in a totalInfo object, and exposes the goods
 * count and total price directly.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

public class ReplenishDetailsBean extends BaseModel {

    /**
     * totalInfo : {"totalGoodsNum":"2","totalGoodsPrice":"120"}
     */

    public totalInfoBean totalInfo;

    /**
     * An inner, non-static class, so each instance is tied to an outer ReplenishDetailsBean.
     */
    public class totalInfoBean {
        /**
         * totalGoodsNum : 2
         * totalGoodsPrice : 120
         */
        public String totalGoodsNum;
        public String totalGoodsPrice;

    }

    public String getTotalGoodsNum() {
        // totalInfo must be non-null here, or this and the price getter throw
        // NullPointerException.
        return totalInfo.totalGoodsNum;
    }

    public String getTotalGoodsPrice() {
        return totalInfo.totalGoodsPrice;
    }
}
