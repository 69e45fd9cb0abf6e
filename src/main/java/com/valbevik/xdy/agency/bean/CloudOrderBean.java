/*
 * Cloud-warehouse order record exposed entirely as public string fields, with the order's goods
 * carried as a plain list of strings. It has no methods, so callers read and write the fields
 * directly.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

/**
 * Description：云仓订单装置类
 */
public class CloudOrderBean {

    public String id;//云仓id
    public String shopId;//门店id
    public String shopName;//门店名称
    public String addTime;//添加时间
    public String orderAmount;//数量
    public String shippingFee;//运费价格
    public String orderStatus;//支付状态
    public String payName;//支付方式
    public String orderType;//订单类型
    public String orderTypeName;//订单类型名字
    public String paySnType;
    public String paySn;
    public String orderSn;
    public String showMoneyFlag;
    public List<String> goodsList;

}
