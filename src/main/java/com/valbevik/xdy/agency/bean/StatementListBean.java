/*
 * A statement list page that also carries total price and total goods count strings.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

public class StatementListBean extends BaseList<StatementBean> {

    public String totalPrice;
    public String totalGoodsNum;

}
