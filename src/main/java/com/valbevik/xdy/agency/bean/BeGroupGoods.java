/*
 * A BaseList of BeBookingGoods, extended with a list of BeClassify categories.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.main.bean.BeBookingGoods;

import java.util.List;

public class BeGroupGoods extends BaseList<BeBookingGoods> {
    public List<BeClassify> categoryList;
}
