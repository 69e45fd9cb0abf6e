/*
 * Single callback delivering a page of BeGoods entries with pageSum.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public interface StoreView {
    void refreshGoodsList(List<BeGoods> list, int pageSum);
}
