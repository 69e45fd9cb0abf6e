package com.valbevik.xdy.agency.ui.shop.bean;

import java.io.Serializable;

/**
 * 店铺商品分类（BeShop.category），用于店铺商品页左侧菜单。
 */
public class BeCate implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
