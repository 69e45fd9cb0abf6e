/*
 * Top-level order submission. It takes the current user's ID and a fixed terminal type at
 * construction and collects the per-shop orders.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.contants.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单传的实体类
 */
public class WareOrderSubmitBean {

    public String addressId;
    public String userId;
    public String terminalType;
    public List<WareOrderShopSubmitBean> shopOrder;

    public WareOrderSubmitBean() {
        // The user ID is read once here, so later changes to the singleton's user are not
        // reflected in this bean.
        this.userId = UserInfo.getInstance().getUserId();
        this.terminalType = "1";
        shopOrder = new ArrayList<>();
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Sums only the shipping fees across shop orders, not goods amounts. Fees 5.0 and 8.0 give
     * 13.0; an empty list gives 0.
     */
    public double getOrderFeePrice() {
        double price = 0;
        for (WareOrderShopSubmitBean wareOrderShopSubmitBean : shopOrder) {
            price += wareOrderShopSubmitBean.shippingFee;
        }
        return price;
    }
}
