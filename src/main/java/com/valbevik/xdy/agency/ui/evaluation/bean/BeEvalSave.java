/*
 * Collects one evaluation submission: the send and service levels, the user, order and shop ids,
 * and per-product evaluations. It is Serializable so it can be passed as one object. Only the
 * goods list can be read back here.
 */
package com.valbevik.xdy.agency.ui.evaluation.bean;

import java.io.Serializable;
import java.util.List;

public class BeEvalSave implements Serializable {
    private String sendLv;
    private String serviceLv;
    private String userId;
    private String orderId;
    private String shopId;
    private List<BeEvaGoods> goodsList;

    public void setServiceLv(String str) {
        serviceLv = str;
    }

    public void setSendLv(String sendLv) {
        this.sendLv = sendLv;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setOrderId(String str) {
        orderId = str;
    }

    public void setShopId(String id) {
        shopId = id;
    }

    public void setGoodsList(List<BeEvaGoods> list) {
        goodsList = list;
    }

    public List<BeEvaGoods> getGoodsList(){
        return goodsList;
    }
}
