/*
 * Holds one shop's group of warehouse cart items with its cart type, shipping fee and note. The
 * shop total adds each item's quantity-times-price through the price helper. A string form of that
 * same total is also offered.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class WarehouseCartShopBean {

    private String cartType;                // 购物车类型；
    private String shopId;
    private String shopName;
    private List<WarehouseCartGoodsBean> goodsList;
    public String shippingFee;                    // 配送费
    private String postscript;                       // 备注

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getCartType() {
        return cartType;
    }

    /**
     * Creates the list on first access, so callers can add items without checking for null first.
     */
    public List<WarehouseCartGoodsBean> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public String getShopAllPrice() {
        // Appending to "" uses Double's string form, so a total of 12 becomes "12.0".
        return getShopAllPriceDou() + "";
    }

    public double getShopAllPriceDou() {
        double price = 0;
        // Reads the field directly rather than through getGoodsList, so the list must already
        // exist before this runs.
        for (WarehouseCartGoodsBean bean : goodsList) {
            price = PriceUtil.amountAdd(price, bean.getTotalPrice()).doubleValue();
        }
        return price;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public double getShippingFeeDou() {
        // Converts the fee string with the shared parse helper, giving the numeric fee that the
        // order submission beans carry.
        return ParseUtil.parseDouble(shippingFee);
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }
}
