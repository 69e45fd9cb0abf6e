/*
 * Same shape as BeGroupGoods, but its list holds BeGoods items plus categories.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public class BeHomeGoods extends BaseList<BeGoods> {
    public List<BeClassify> categoryList;
}
