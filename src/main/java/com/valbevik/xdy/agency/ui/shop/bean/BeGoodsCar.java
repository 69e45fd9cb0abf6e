/*
 * Extends BaseList of BeStore shop groups with the cart count and cart id, both kept as text.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

// 购物车实体类
public class BeGoodsCar extends BaseList<BeStore> {
    public String cartNum;
    public String cartId;
}
