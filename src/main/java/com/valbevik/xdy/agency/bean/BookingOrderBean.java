/*
 * Top-level booking order request with fixed numeric defaults, the current user's id and the
 * per-shop orders.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.contants.UserInfo;

import java.util.List;

public class BookingOrderBean {

    private int customerType = 0;
    private int isJson = 1;            //是否使用json商品信息格式=1
    private int payType = 9;
    private int terminalType = 4;
    private String addressId;
    private String userId;
    private List<BookingGoodsOrderBean> shopOrder;

    /**
     * Takes the user id from UserInfo when constructed, so later changes there are not reflected;
     * shopOrder is left null.
     */
    public BookingOrderBean(String addressId) {
        userId = UserInfo.getInstance().getUserId();
        this.addressId = addressId;
    }

}
