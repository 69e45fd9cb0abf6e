/*
 * Single callback delivering the loaded BeShop details to the screen.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.shop.bean.BeShop;

public interface ShopView {

    void shopInfo(BeShop beShop);
}
