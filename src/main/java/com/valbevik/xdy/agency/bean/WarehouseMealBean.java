/*
 * Plain data for one package goods item: name, ID, owning shop, picture and unit, all strings.
 */
package com.valbevik.xdy.agency.bean;

public class WarehouseMealBean {

    public String goodsName;            // 商品名称；
    public String id;                   // ID；
    public String shopId;               // 商品属于哪个门店；
    public String picUrl;               // 商品图片；
    public String unit;                 // 商品单位；
}
