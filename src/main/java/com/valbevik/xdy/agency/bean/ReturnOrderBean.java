/*
 * Builds an after-sale return request for one order and reads back its status. The outer
 * constructor fixes the applicant, the applicant type and the order status. Each ReturnGoodsBean
 * carries one returned goods line with up to three reason images. getOrderStatusName and
 * getAuditFlag turn auditFlag into display text.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;

import java.util.List;

public class ReturnOrderBean extends BaseModel {



    /**
     "addUserId": "AgSDdEEXWh7l9LX3",
     "applyUserType": "0",
     "orderStatus": "2",
     "shopId": "d9efcd67009a4b5398ae2c08c671a6cf",
     "orderId": "b798bbb27f104a0f9db2f8c9219fb85e",
     "orderGoodsRefundApplyList": [
     {
     "addUserId": "AgSDdEEXWh7l9LX3",
     "goodsFlag": "0",
     "refundNum": "1",
     "orderGoodsId": "e4522d6b001a47028b4311feb123202e"
     }
     ]*/

    public ReturnOrderBean(String orderId, String shopId, List<ReturnGoodsBean> orderGoodsRefundApplyList) {
        this.orderId = orderId;
        // Reads the current user id at construction time; the bean keeps that id even if the
        // logged-in user changes later.
        this.addUserId = UserInfo.getInstance().getUserId();
        this.shopId = shopId;
        // Marks the applicant as a customer, following the applyUserType field note.
        this.applyUserType = "0";
        // Sets the order status to the after-sale state ("2") for every request built here.
        this.orderStatus = "2";
        // The list is stored as passed, not copied.
        this.orderGoodsRefundApplyList = orderGoodsRefundApplyList;
    }

    // 送货方式
    private String dispatchType;
    private String customerName;
    private String address;
    private String mobile;
    private String selfDeliveryName;
    private String selfDeliveryId;
    private String selfDeliveryUserName;
    private String selfDeliveryPhone;
    private String selfDeliveryContactsUserPhone;
    /**
     * 0：申请中，1：同意， 2:拒绝
     */
    public String auditFlag;
    // 退款金额
    public String nowGoodsAmount;
    // 申请售后单的原始订单编号
    public String orderSn;
    public String orderId;
    public String shopId;
    // 订单的状态， 2：售后
    public String orderStatus;
    // 申请人类型，0，客户，1：商家
    public String applyUserType;
    // 申请人的id
    public String addUserId;
    public List<ReturnGoodsBean> orderGoodsRefundApplyList;


    public String getDispatchType() {
        return dispatchType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSelfDeliveryName() {
        return selfDeliveryName;
    }

    public String getSelfDeliveryPhone() {
        return selfDeliveryPhone;
    }

    public String getAddress() {
        return address;
    }
    public String getOrderStatusName() {
        // Returns raw HTML that the caller must render. The audit label is shown large, and the
        // return number is shown on a new line in grey.
        return "<big>" + getAuditFlag() + "</big><font color='#999999'>" +
                "<br>退货单号：" + orderSn + "</font>";
    }


    public String getAuditFlag() {
        // auditFlag must be non-null, because a switch on a null String throws
        // NullPointerException; values other than "0", "1" and "2" give an empty label.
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
     * Static, so goods lines can be created without an outer ReturnOrderBean.
     */
    public static class ReturnGoodsBean {
        public String orderGoodsId;
        // 退货数量
        public String refundNum;
        // 退货说明
        public String refundReason;
        public String oldGoodsNum;
        // 退货原因图片
        public String refundImg;
        public String refundImg1;
        public String refundImg2;
        public String photoUrl;
        public String nowGoodsAmont;
        public String goodsName;
        // 商品类型
        public String goodsFlag = "0";
        // 申请人id
        public String addUserId = UserInfo.getInstance().getUserId();

        /**
         * imgList must be non-null; with five images only the first three are kept, and with one
         * image only refundImg is set.
         */
        public ReturnGoodsBean(String orderGoodsId, double refundNum, String refundReason, List<String> imgList) {
            this.orderGoodsId = orderGoodsId;
            // The double is concatenated, so a count of 2 is stored as "2.0".
            this.refundNum = refundNum + "";
            this.refundReason = refundReason;
            // 最多取前三张图片
            for (int i = 0; i < 3; i++) {
                // Stops early when the list has fewer than three images, so the unused image
                // fields stay null.
                if (i >= imgList.size()) {
                    break;
                }
                String url = imgList.get(i);
                // Index 0 goes to refundImg, index 1 to refundImg1 and index 2 to refundImg2.
                if (i == 0) {
                    refundImg = url;
                } else if (i == 1) {
                    refundImg1 = url;
                } else {
                    refundImg2 = url;
                }
            }
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
