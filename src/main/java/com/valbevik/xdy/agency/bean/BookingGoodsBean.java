/*
 * Read-only goods model: listing, category, price, sales, deposit, cart and stock fields arrive as
 * strings. Two getters build display text from these fields. getPriceAndUnit joins the retail
 * price and unit, and getDiscount turns the member and retail prices into a discount figure
 * through ParseUtil and PriceUtil.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.ui.shop.bean.BeGallery;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;

import java.util.List;

public class BookingGoodsBean {

    private String goodsName;       //商品名字
    private String photoUrl;        //列表图链接
    private String shopId;          //商家id
    private String id;
    private List<BeGallery> album;  //商品相册
    private String catIds;          //商品所属分类 以逗号隔开
    private String cat1Id;          //商品所属分类
    private String cat2Id;          //商品所属分类
    private String cat3Id;          //商品所属分类
    private String isCollect;       //是否收藏了这个商品
    private String shopPrice;       //商品零售价
    private String vipPrice;        //商品会员价
    private String spec;            //规格
    private String sales;           //商品销售数量
    private String unit;            //商品单位
    private String depositFlag;     //商品是否预售
    private String depositAmount;   //商品预售金额
    private String saleFlag;        //商品是否可售
    private String starLv;
    private String showMoneyFlag;   //是否显示商品价格

    /**
     * These fields, like every other field here, have getters only, so this class offers no method
     * that changes them after they are set.
     */
    private String cartId;
    private String cartNum;
    private String stock;
    private String cartGoodsAmount;


    /**
     * shopPrice 20 and unit 件 give ￥20/件; null fields print as null.
     */
    public String getPriceAndUnit() {
        return "￥" + shopPrice + "/" + unit;
    }

    /**
     * Parses both prices with ParseUtil.parseDouble, then passes vipPrice and shopPrice to
     * PriceUtil.amountDivide and frames the result as 会员…折. How the ratio is scaled and how a zero
     * shopPrice is handled is left to PriceUtil.
     */
    public String getDiscount() {
        return "会员" + PriceUtil.amountDivide(ParseUtil.parseDouble(vipPrice), ParseUtil.parseDouble(shopPrice)) + "折";
    }

    public List<BeGallery> getAlbum() {
        return album;
    }

    public String getCartGoodsAmount() {
        return cartGoodsAmount;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartNum() {
        return cartNum;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public String getCatIds() {
        return catIds;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositFlag() {
        return depositFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public String getSales() {
        return sales;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getShowMoneyFlag() {
        return showMoneyFlag;
    }

    public String getSpec() {
        return spec;
    }

    public String getStarLv() {
        return starLv;
    }

    public String getStock() {
        return stock;
    }

    public String getUnit() {
        return unit;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
