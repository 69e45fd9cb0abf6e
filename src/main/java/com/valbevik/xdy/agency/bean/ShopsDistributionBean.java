/*
 * Builds an order request for a shop. The constructor fixes the order type, the shop, the client
 * id from AppInfo and the current user id. The goods list and address stay null until their
 * setters run, so callers set both before the request is sent. ShopsGoodsBean is one goods line.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;

import java.util.List;

public class ShopsDistributionBean {
    /**
     * orderType : 1
     * goodsList : [{"goodsFlag":"0","goodsId":"76dc36542f094da495ca6f492bdc6cb5","goodsNumber":"1"}]
     * userId : S8NLTLBAhb6vrLze
     * addressId : 18fb2c80f39f4564994bc124c9e3a04d
     * shopId : bb9c58b69b2243c7b23cbfb989b48cf1
     * clientId : a49539812beb4d44bdcd8103b757b4ea
     */
    private String orderType;
    //采购方式
    private List<ShopsGoodsBean> goodsList;
    //商品列表
    private String addressId;
    private String shopId;
    /**
     * Initialized when the object is created, so it holds the user id from that moment.
     */
    private String userId = UserInfo.getInstance().getUserId();
    private String clientId;

    public ShopsDistributionBean(String orderType, String shopId) {
        this.orderType = orderType;
        this.shopId = shopId;
        // The client id comes from AppInfo.getCompanyId rather than from a caller argument.
        this.clientId = AppInfo.getCompanyId();
    }

    public void setGoodsList(List<ShopsGoodsBean> goodsList) {
        // Stores the caller's list as is, without a copy.
        this.goodsList = goodsList;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Static, so goods lines can be built on their own and passed to setGoodsList.
     */
    public static class ShopsGoodsBean {
        /**
         * goodsFlag : 0
         * goodsId : 76dc36542f094da495ca6f492bdc6cb5
         * goodsNumber : 1
         */
        //goodsFlag    0：常规商品，1：报名
        private String goodsFlag;
        private String goodsId;
        private String goodsNumber;

        /**
         * The three values are stored as given; goodsFlag uses 0 for regular goods and 1 for
         * sign-up.
         */
        public ShopsGoodsBean(String goodsFlag, String goodsId, String goodsNumber) {
            this.goodsFlag = goodsFlag;
            this.goodsId = goodsId;
            this.goodsNumber = goodsNumber;
        }

    }
}
