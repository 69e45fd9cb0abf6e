/*
 * One goods line in a submitted order: goods ID, cart entry, quantity, flag and package mapping.
 * All are strings set once through the constructor.
 */
package com.valbevik.xdy.agency.bean;

public class WareOrderGoodsSubmitBean {
    public String goodsId;
    public String cartId;
    public String goodsNumber;
    public String goodsFlag;
    public String packageMapId;

    public WareOrderGoodsSubmitBean(String goodsId, String cartId, String goodsNumber, String goodsFlag, String packageMapId) {
        this.goodsId = goodsId;
        this.cartId = cartId;
        this.goodsNumber = goodsNumber;
        this.goodsFlag = goodsFlag;
        this.packageMapId = packageMapId;
    }
}
