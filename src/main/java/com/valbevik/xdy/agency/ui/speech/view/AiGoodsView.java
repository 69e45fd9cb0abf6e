/*
 * Callbacks through which a screen receives a list of BeShopPrice entries and one page of BeGoods.
 */
package com.valbevik.xdy.agency.ui.speech.view;

import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.main.bean.BeShopPrice;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public interface AiGoodsView {

    void getSendMoney(List<BeShopPrice> list);

    void getGoodsList(BaseList<BeGoods> beGoodsBaseList);
}
