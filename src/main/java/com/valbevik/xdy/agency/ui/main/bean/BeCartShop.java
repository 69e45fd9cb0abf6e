/*
 * A cart list of per-shop price entries, plus flags for online payment and address entry.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

public class BeCartShop extends BaseList<BeShopPrice> {

    /**判断在线支付*/
    public String isOnlinePay;
    /**判断是否需要上传地址*/
    public int needInputAddress;
}
