/*
 * Order row bean built on BaseOrder that keeps the order's values as raw strings and turns them
 * into display values in its getters. Money strings are parsed with ParseUtil, the commission is
 * also formatted as a Spanned price, and pay and order status codes are mapped to Chinese labels.
 * It relies on fields and status getters inherited from BaseOrder (shopName, orderSn, orderAmount,
 * orderType, companyId, id, getPayStatus, getOrderStatus). The order-type label feeds
 * getShopNameAndType, which appends it to the shop name only when a label exists.
 */
package com.valbevik.xdy.agency.ui.order.bean;

import android.text.Spanned;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.SpannedPrice;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class BeOrderList extends BaseOrder{

    /**
     * getShoppingFee returns this unparsed, while getShippingFee below reads the inherited
     * shippingFee field rather than this one.
     */
    private String shoppingFee;//运费
    private String discount;//优惠金额
    private String depositAmount;//押金金额
    private String spec;//规格
    private String consignee;//收货人
    private String invoiceNo;//快递单号

    private String addTime;//下单时间
    private List<String> goodsList;//商品图片列表
    private String goodsNumber;//购买商品数
    private String goodsCount;//购买商品种类数
    private String telePhone;//电话
    private String customerName;
    private String statusName; //订单状态名字
    private String commissionPrice;//提成金额

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getAddTime() {
        // Null becomes an empty string, so the result can be set on a TextView directly.
        return addTime == null ? "" : addTime;
    }

    public String getGoodsSize() {
        // Unlike getGoodsCount, this falls back to "0" when the count is null or empty, so ""
        // gives "0" and "3" gives "3".
        return goodsCount != null && !"".equals(goodsCount) ? goodsCount : "0";
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getInvoiceNo() {
        // Both null and empty give "", so the only value actually changed is null.
        return invoiceNo != null && !"".equals(invoiceNo) ? invoiceNo : "";
    }

    public String getTelePhone() {
        return telePhone;
    }

    @Override
    public String getOrderSn() {
        return orderSn;
    }

    //总金额
    @Override
    public double getOrderAmount() {
        return ParseUtil.parseDouble(orderAmount);
    }

    //提成金额
    public Spanned getCommissionPrice() {
        return SpannedPrice.getAnewString(ParseUtil.parseDouble(commissionPrice));
    }

    //运费
    @Override
    public double getShippingFee() {
        // Null is replaced with an empty string before parsing.
        String money = shippingFee == null ? "" : shippingFee;
        return ParseUtil.parseDouble(money);
    }

    public String getPayStatusStr() {
        String str = null;
        // getPayStatus must not return null, because a switch on a null String throws
        // NullPointerException; codes other than "0", "1" and "2" give "".
        switch (getPayStatus()) {
            case "0":
                str = "未付款";
                break;
            case "1":
                str = "付款中";
                break;
            case "2":
                // Status "2" reads as refunded only for orderType "5", the exchange type in
                // getOrderTypeStr, and as paid for every other type.
                str = StringUtil.sameStr("5", orderType) ? "已退款" : "已付款";
                break;
            default:
                str = "";
                break;
        }
        return str;
    }

    public String getStatusName() {
        String name = "";
        // Codes 0 to 9 each have a label, and any other code leaves the name empty.
        switch (getOrderStatus()) {
            case 0:
                name = "待确认";
                break;
            case 1: // 待配货
                name = "待配货";
                break;
            case 2: // 待收货
                name = "待收货";
                break;
            case 3: // 待评价
                name = "待评价";
                break;
            case 4: // 已取消
                name = "已取消";
                break;
            case 5: // 已完成
                name = "已完成";
                break;
            case 6:
                name = "待支付";
                break;
            case 7:
                name = "退款中";
                break;
            case 8:
                name = "已退款";
                break;
            case 9:
                name = "待发货";
                break;
        }
        return name;
    }

    @Override
    public String getCompanyId() {
        return companyId;
    }

    @Override
    public String getId(){
        return id;
    }

    public String getShoppingFee() {
        return shoppingFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSpec() {
        return spec;
    }

    @Override
    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeStr(){
        // Only types "2", "4" and "5" have labels, and every other type returns "", which
        // getShopNameAndType treats as no suffix.
        if (StringUtil.sameStr(orderType, "2")) {
            return "进货";
        } else if (StringUtil.sameStr(orderType, "4")) {
            return "补货";
        } else if (StringUtil.sameStr(orderType, "5")) {
            return "换货";
        }
        return "";
    }

    public String getShopNameAndType(){
        String orderTypeStr = getOrderTypeStr();
        // For example, shopName "A" with orderType "4" gives "A(补货)", and with orderType "1" gives
        // just "A".
        return StringUtil.isEmpty(orderTypeStr) ? getShopName() : getShopName() + "(" + orderTypeStr + ")";
    }
}
