package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the status fields, only auditFlag is turned into text; refundApplyStatus is kept but never
 * read here.
 */
public class OrderSalesReturnBean {
    /**
     * orderGoodsRefundList : [{"photoUrl":"商品图片地址","refundNum":"1","goodsPrice":"0.1","goodsName":"测试商品"}]
     * orderGoodsRefundsCount : 0
     * refundOrderId : 847d710318be4737abdf48b6b700a7af
     * nowGoodsAmount : 0.1
     * refundApplyStatus : 0
     * addTime : 2018-03-20 09:53:37
     * auditFlag : 1
     * id : b9b72a00583e43418bfb96ca67493d48
     * orderSn : refund-1521510817415-apply
     */
    //id : b9b72a00583e43418bfb96ca67493d48
    private String id;
    //addUserId : ""     申请人ID
    private String addUserId;
    private String shopId;
    //orderSn : refund-1521510817415-apply   退款单号
    private String orderSn;
    //refundOrderId : 847d710318be4737abdf48b6b700a7af      主单ID
    private String refundOrderId;
    //refundApplyStatus : 0                    申请状态： 0：申请中，1:已退款,2:已拒绝
    private String refundApplyStatus;
    //addTime : 2018-03-20 09:53:37            申请退款时间
    private String addTime;
    //auditFlag : 1
    private String auditFlag;

    private String shopName;
    //nowGoodsAmount : 0.1                  退款金额
    private String nowGoodsAmount;
    //auditRemark                          审核退款备注 -- 退款时不用填这个值
    private String auditRemark;
    //refundTime                           退款时间
    private String refundTime;
    //orderGoodsRefundList : 商品相关的信息
    public List<OrderGoodsRefundBean> orderGoodsRefundList = new ArrayList<>();//售后列表
    private String orderGoodsRefundsCount;

    public String getShopName() {
        return shopName;
    }

    /**
     * Maps "0"/"1"/"2" to text and any other value to an empty string. A null auditFlag throws in
     * the string switch.
     */
    public String getAuditFlag() {
        switch (auditFlag) {
            case "0":
                return "申请中";
            case "1":
                return "已退货";
            case "2":
                return "已拒绝";
            default:
                return "";
        }
    }

    /**
     * Labelled as the request time and formats addTime. The result depends on how TimeUtil
     * handles null.
     */
    public String getRefundTime() {
        return "申请退货时间：" + TimeUtil.timeFormat(addTime);
    }

    /**
     * The amount is appended raw, with no currency sign or rounding.
     */
    public String getNowGoodsAmount() {
        return "退货金额：" + nowGoodsAmount;
    }

    public String getId() {
        return id;
    }

    /**
     * Non-static inner class, so a deserializer must be able to build it with an outer instance.
     */
    public class OrderGoodsRefundBean {
    /*       "photoUrl":"商品图片地址",
           "refundNum":"1",
           "goodsPrice":"0.1",
           "goodsName":"测试商品"*/

        public String refundNum;
        public String photoUrl;
        public String goodsName;
    }
}
