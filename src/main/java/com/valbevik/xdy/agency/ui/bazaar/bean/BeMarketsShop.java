package com.valbevik.xdy.agency.ui.bazaar.bean;

/**
 * 收藏的商超店铺（wx/v1/shop/shopCollect.json 列表项）。
 */
public class BeMarketsShop {
    private String shopName;
    private String theMain;// 主营
    private String nameAndTel;// 联系人及电话
    private String collectCount;// 收藏数
    private String viewNum;// 浏览量
    private String distanceDesc;// 距离
    private String logoUrl;

    public String getShopName() {
        return shopName;
    }

    public String getTheMain() {
        return theMain;
    }

    public String getNameAndTel() {
        return nameAndTel;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
