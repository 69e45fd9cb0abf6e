package com.valbevik.xdy.agency.custom.cart;

import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

/**
 * 商品加减
 */
public interface GoodsOperateInterface {
    /**
     * 添加或减少
     */
    void countEditCallback(String isAdd, String goodsId, String flag, String num);

    /**
     * 商品改变
     */
    void goodsEditNum(BeGoods beGoods);

    /**
     * 清空购物车
     */
    void clearAllGoods();
}
