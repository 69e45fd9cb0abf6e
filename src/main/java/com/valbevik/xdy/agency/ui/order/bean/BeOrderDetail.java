/*
 * Order detail response built on BaseOrder. It adds buyer, address, goods, deposit, logistics and
 * self-delivery fields, mostly exposed through plain getters. Two methods derive text:
 * getCommissionPrice parses the commission to a double and formats it as Spanned, and
 * getOrderStatusName builds an HTML headline from the status code. For most codes that headline
 * adds a grey second line naming the payment method, which comes from getPayId. The headline is a
 * String, so callers must render the HTML themselves.
 */
package com.valbevik.xdy.agency.ui.order.bean;

import android.text.Spanned;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.SpannedPrice;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

/**
 * 订单详情返回数据
 *
 */
public class BeOrderDetail extends BaseOrder {

    private String addTime;// 下单时间
    private String avator;// 头像
    /**
     * getPayId also maps 3, 4 and 8.
     */
    private String payType;//0:货到付款,1:微信支付,2:支付宝支付
    private String postscript;//备注
    private String address;// 地址
    private String customerId;
    private String customerName;
    private String customerHxId;
    private String hxId;
    private String nickName;
    private String commissionPrice;//佣金
    private String mobile;
    private String discount;
    private String goodsAmount;//订单商品总金额
    private String telphone;//电话
    private List<BeOrderGoods> goodsList;
    private String depositAmount;//押金
    private String shippingStatus;//物流状态
    private List<BeAction> action;//消息列表

    private String bestTime;

    private String expressStatus;//1:有物流信息；0：没有物流信息。
    private String expressNum;//物流单号（只有在有物流信息的时候才会传过来）
    private String expressContext;// 物流信息描述(只有在有物流信息的时候才会传过来)

    private String selfDeliveryId;  // selfDeliveryId 自营配送ID
    private String selfDeliveryName; // selfDeliveryName 自营配送名称
    private String selfDeliveryPhone; // selfDeliveryPhone 自营配送电话
    private String selfDeliveryUserName; // selfDeliveryUserName 自营配送联系人姓名
    private String selfDeliveryContactsUserPhone; // contactsUserPhone 自营配送联系人电话

    private String dispatchType;// 配送方式

    public Spanned getCommissionPrice() {
        // The string is parsed to a double before SpannedPrice formats it.
        return SpannedPrice.getAnewString(ParseUtil.parseDouble(commissionPrice));
    }

    public String getSelfDeliveryId() {
        return selfDeliveryId;
    }

    public String getSelfDeliveryName() {
        return selfDeliveryName;
    }

    public String getSelfDeliveryPhone() {
        return selfDeliveryPhone;
    }

    public String getSelfDeliveryUserName() {
        return selfDeliveryUserName;
    }

    public String getSelfDeliveryContactsUserPhone() {
        return selfDeliveryContactsUserPhone;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getBestTime() {
        return bestTime;
    }

    public List<BeAction> getAction() {
        return action;
    }

    public String getHxId() {
        return hxId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<BeOrderGoods> getGoodsList() {
        return goodsList;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerHxId() {
        return customerHxId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getShippingStatus() {
        return this.shippingStatus;
    }

    public String getSpeedFlag() {
        return speedFlag;
    }

    public String getAddress() {
        return address;
    }

    public String getPostscript() {
        return postscript;
    }

    /**
     * Codes 0, 4 and 6 show only the big title. Codes 1, 2, 3, 7, 8 and 9 add the grey pay-method
     * line. Code 5 depends on orderType, and any other code returns plain "订单详情". For example,
     * status 2 with payType "1" gives "<big>待买家收货</big><br><font color='#999999'>微信支付</font>".
     */
    public String getOrderStatusName() {
        String str = "";
        switch (getOrderStatus()) {
            case 0:
                str = "<big>待确认</big>";
                break;
            case 1:
                str = "<big>待配货</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            case 2:
                str = "<big>待买家收货</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            case 3:
                str = "<big>待买家评价</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            case 4:
                str = "<big>订单已经被取消</big>";
                break;
            case 5:
                // orderType "5" shows the exchange title with an empty grey line instead of the
                // pay method.
                if (StringUtil.sameStr("5", orderType)) {
                    str = "<big>换货成功</big><br><font color='#999999'>" + "" + "</font>";
                } else {
                    str = "<big>交易已成功</big><br><font color='#999999'>" + getPayId() + "</font>";
                }
                break;
            case 6:
                str = "<big>买家未付款</big>";
                break;
            case 7:
                str = "<big>退款中</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            case 8:
                str = "<big>已退款</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            case 9:
                str = "<big>已配货待发货</big><br><font color='#999999'>" + getPayId() + "</font>";
                break;
            default:
                str = "订单详情";
                break;
        }
        return str;
    }

    /**
     * Maps payType codes 0, 1, 2, 3, 4 and 8 to labels; any other value returns "", which leaves
     * the grey line in getOrderStatusName blank.
     */
    public String getPayId() {
        if (StringUtil.sameStr("0", payType)) {
            return "货到付款";
        } else if (StringUtil.sameStr("1", payType)) {
            return "微信支付";
        } else if (StringUtil.sameStr("2", payType)) {
            return "支付宝支付";
        } else if (StringUtil.sameStr("3", payType)) {
            return "银联支付";
        } else if (StringUtil.sameStr("4", payType)) {
            return "支付";
        } else if (StringUtil.sameStr("8", payType)) {
            return "余额支付";
        }
        return "";
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAvator() {
        return avator;
    }

    public String getShopName() {
        return shopName;
    }

    public String getExpressContext() {
        return expressContext;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }
}
