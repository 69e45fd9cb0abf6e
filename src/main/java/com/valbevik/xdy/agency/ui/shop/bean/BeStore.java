/*
 * Groups one shop's goods in a cart or order, together with the delivery choice, the chosen coupon
 * and the money totals. Each total walks the goods list. calcGoodsPrice, setGoods and
 * getInitGoodsAmount all write goodsAmount, so its value depends on which of them ran last.
 * getInitPledge writes pledge, while getShopPrice recomputes from each item's
 * getGoodsActualPriceTotal plus shipping. A coupon counts only after setCouponsData has stored a
 * non-empty id and a positive amount.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeStore implements Serializable {

    private String addressId;// 地址id
    private String postscript; // 整单留言
    private String shopId;// 商铺id
    private String shopName; // 商铺名称
    private String depositAmount; // 押金
    private String shippingFee; // 运费
    /**
     * Boxed, so it can be null; getGoodsAmount turns a null into 0.0 and stores it.
     */
    private Double goodsAmount; // 订单金额
    private Double orderAmount; // 最终订单金额
    private String id;// 商铺id
    private boolean isSelect;// 是否选中
    private String bgUrl;// 背景路径
    private String businessFlag;// 营业状态 0:营业 1:歇业
    private String auditStatus;// 审核状态 0:未审核 1:审核通过 2:待审核
    private String avator;// 商铺头像
    private String address;// 地址
    private String collectNum;// 收藏数
    private String userId;// 用户编号
    /**
     * Only getInitPledge writes this, recomputing it from the goods list each time.
     */
    private double pledge;//用户应该支付的押金
    /**
     * getInitGoodsAmount and getShopPrice subtract this only when couponsUserId is non-empty and
     * the amount is above zero.
     */
    private double couponAmount;//优惠券减免金额
    private String couponsUserId;//用户优惠券id
    private String showMoneyFlag;//是否显示原价：0否，1是
    /**
     * Stored and returned as given; no method in this class computes it.
     */
    private double selectPrice;//选择优惠券后应付款
    private List<BeGoods> goodsList;

    private String deliveryAddress;//配送地址
    private String deliveryName;//配送人名字
    private int dispatchType;//配送方式 0-普通；1-送货上门

    private String best_time;

    private String shopType;//商铺类型 1商城

	/**
	 * Starts with an empty list so setSelect and the total methods can iterate it at once.
	 */
	public BeStore() {
		goodsList = new ArrayList<>();
	}

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getShowMoneyFlag() {
        return showMoneyFlag;
    }

    public boolean isShowFlag() {
        return !(StringUtil.sameStr("0", showMoneyFlag));
    }

    /**
     * Always stores the shop flag. With isGoods true it also gives each goods item the same value
     * through BeGoods.setSelect.
     */
    public void setSelect(boolean isSelect, boolean isGoods) {
        this.isSelect = isSelect;
        if (isGoods) {
            for (BeGoods goods : this.goodsList) {
                goods.setSelect(isSelect);
            }
        }
    }

    /**
     * Seeds the list with a single goods item and ordinary delivery, dispatchType 0.
     */
    public BeStore(String shopId, String shopName, BeGoods goodsInfo) {
        goodsList = new ArrayList<>();
        dispatchType = 0;
        this.shopId = shopId;
        this.shopName = shopName;
        goodsList.add(goodsInfo);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public Double getGoodsAmount() {
        if (goodsAmount == null) {
            goodsAmount = 0.0;
        }
        return goodsAmount;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public double getShippingFeeDou() {
        return ParseUtil.parseDouble(shippingFee);
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBest_time() {
        return best_time;
    }

    public void setBest_time(String best_time) {
        this.best_time = best_time;
    }

    public List<BeGoods> getGoodsList() {
        // A null field yields a fresh empty list that is not stored back, so changes to it do not
        // reach this object.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<BeGoods> goodsList) {
        this.goodsList = goodsList;
    }

    //计算商品价格
    public void calcGoodsPrice() {
        // Recomputed from scratch with the shop prices the order is sent with; the coupon is not subtracted here.
        goodsAmount = 0.0;
        for (BeGoods goods : this.goodsList) {
			// Each term is shopPrice times goodsNum; e.g. 12.5 × 2 plus 4 × 1 gives 29. setGoods
			// and getInitGoodsAmount use the VIP price instead.
			goodsAmount = PriceUtil.amountAdd(PriceUtil.amountMultiply(goods.getShopPriceDou(), ParseUtil.parseDouble(goods.getGoodsNum())).doubleValue(), goodsAmount).doubleValue();
        }
    }

    public void setGoods(BeGoods goods) {
        if (this.goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // The lookup uses BeGoods.equals, so an item with the same objectId is updated in place
        // instead of being added a second time.
        int i = this.goodsList.indexOf(goods);
        if (i >= 0) {
            BeGoods tmp = this.goodsList.get(i);
            // x is the change in goodsNumber; e.g. stored 2 and incoming 5 give 3, so at a VIP
            // price of 10 goodsAmount grows by 30.
            double x = ParseUtil.parseDouble(goods.getGoodsNumber()) - ParseUtil.parseDouble(tmp.getGoodsNumber());
			goodsAmount = PriceUtil.amountAdd(goodsAmount, ParseUtil.parseDouble(goods.getVipPrice()) * x).doubleValue();
            // Only the new count is copied into the stored instance; the incoming object itself is
            // not kept.
            tmp.setGoodsNumber(goods.getGoodsNumber());
            if (ParseUtil.parseDouble(tmp.getGoodsNumber()) == 0) {
                this.goodsList.remove(tmp);
            } else {
                this.goodsList.set(i, tmp);
            }
        } else {
            // A new product is appended when its goodsNumber parses above zero, and its whole VIP
            // subtotal is added to goodsAmount.
            if (ParseUtil.parseDouble(goods.getGoodsNumber()) > 0) {
				goodsAmount = PriceUtil.amountAdd(goodsAmount, ParseUtil.parseDouble(goods.getVipPrice()) * ParseUtil.parseDouble(goods.getGoodsNumber())).doubleValue();
                this.goodsList.add(goods);
            }
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    public double getInitGoodsAmount() {
        // Rebuilt as VIP price times goodsNum over the list, e.g. 2 × 10 + 1 × 5 = 25. A coupon of
        // 8 then leaves 17, and a coupon of 30 gives -5, clamped to 0.
        goodsAmount = 0.0;
        for (BeGoods goods : this.goodsList) {
            goodsAmount += PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.getGoodsNum()), ParseUtil.parseDouble(goods.getVipPrice())).doubleValue();
        }
        if (!StringUtil.isEmpty(couponsUserId) && couponAmount > 0) {
            goodsAmount -= couponAmount;
        }
        if (goodsAmount < 0) {
            goodsAmount = 0.0;
        }
        return goodsAmount;
    }


    public double getInitPledge() {
        pledge = 0.0;
        for (BeGoods goods : this.goodsList) {
            // Plain double arithmetic rather than PriceUtil; e.g. 3 units with a deposit of 2.5
            // add 7.5.
            double itemPledge = ParseUtil.parseDouble(goods.getGoodsNum()) * ParseUtil.parseDouble(goods.getDepositAmount());
            pledge += itemPledge;
        }
        return pledge;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectPrice(double selectPrice) {
        this.selectPrice = selectPrice;
    }

    public double getSelectPrice() {
        return selectPrice;
    }

    public void setShowMoneyFlag(String showMoneyFlag) {
        this.showMoneyFlag = showMoneyFlag;
    }

    public String getCouponsUserId() {
        return couponsUserId;
    }

    public void setCouponsData(String userId, double amount) {
        // An empty id or a non-positive amount makes both coupon checks skip the discount.
        this.couponsUserId = userId;
        this.couponAmount = amount;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public double getShopPrice() {
		// e.g. items totalling 30 plus a shipping fee of 6 give 36, and a coupon of 10 leaves 26;
		// a negative result is returned as 0.
		double d = PriceUtil.amountAdd(getShopPriceTotalPledge(), getShippingFeeDou()).doubleValue();
		if (!StringUtil.isEmpty(couponsUserId) && couponAmount > 0) {
			d = PriceUtil.amountSubtract(d, couponAmount).doubleValue();
		}
		return (d < 0 ? 0 : d);
    }

    public double getShopPriceTotalPledge() {
		double price = 0;
        for (BeGoods goods : goodsList) {
			// Each item adds its VIP total plus its deposit from BeGoods.getGoodsActualPriceTotal,
			// summed with PriceUtil.amountAdd.
			price = PriceUtil.amountAdd(price, goods.getGoodsActualPriceTotal()).doubleValue();
        }
        return price;
    }
}
