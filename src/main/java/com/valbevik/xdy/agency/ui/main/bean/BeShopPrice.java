/*
 * Carries one shop's delivery fee, delivery person, address, dispatch type, address id and payment
 * method.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import java.io.Serializable;

public class BeShopPrice implements Serializable {

    public String id;
    public String sendPrice;//配送费
    public String deliveryName;//配送人
    public String deliveryAddress;//配送地址
    public int dispatchType;
    public String addressId;
    /**支付方式*/
    public String payFlag;

}
