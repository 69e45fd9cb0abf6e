/*
 * Submits the user's selected cart stores as one JSON order, and loads the default address or a
 * delivery price for the confirm view. commitOrderInfo reads the current user, adds the chosen
 * address id at the top level and builds CommShop and CommGoods lists. Items are priced at their
 * VIP price, and each shop carries a coupon id. Totals come from the three private helpers, and
 * the body is posted through apiService.commitOrder. Results go both to ConfirmView.commitSuccess
 * and to the base view under FLAG, and failures are reported under FLAG. The isConfirmOrder flag
 * blocks a second submission while one is pending.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.json.GsonUtil;
import com.valbevik.xdy.agency.view.ConfirmView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConfirmV2Presenter extends FxtxPresenter {
    /** 提交订单 */
    public static final int FLAG = 206;

    public BeAdd addres = null;//地址
    public String best_time;
    /**
     * Defaults to 0, which is sent as payType "9". It is read when the body is built and again
     * when the result arrives.
     */
    public int payId = 0;//支付方式
    private ConfirmView view;
    /**
     * Set when a submission starts; cleared in onNext or onFailure of the commit subscriber.
     */
    private boolean isConfirmOrder;
    public ConfirmV2Presenter(OnBaseView baseView, ConfirmView confirmView) {
        super(baseView);
        this.view = confirmView;
    }
    /**
     * 获取默认地址
     */
    public void getDefaultAdd() {
        baseView.showFxDialog();
        // Looks up the address by the user id in UserInfo and passes the entity to the view as
        // received.
        addSubscription(apiService.getDefault(UserInfo.getInstance().getUserId()), new FxSubscriber<BaseEntity<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeAdd> model) {
                view.addressSuccess(model.entity);
            }
        });
    }

    public void httpGetSendPrice(String shopId, String longitude, String latitude, String orderAmount) {
        baseView.showFxDialog();
        // Reports through the same addressSuccess callback as getDefaultAdd.
        addSubscription(apiService.httpGetSendPrice(shopId, longitude, latitude, orderAmount), new FxSubscriber<BaseEntity<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeAdd> model) {
                view.addressSuccess(model.entity);
            }
        });
    }

    /***
     * 提交订单
     */
    public void commitOrderInfo(Context context) {
        // While a submission is pending, only a toast is shown and nothing is sent.
        if (isConfirmOrder) {
            ToastUtil.showToast(context, "订单正在提交");
        } else {
            isConfirmOrder = true;
            List<CommShop> shopOrderList = new ArrayList<>();
            JsonObject jObject = new JsonObject();
            BeUser user = UserInfo.getInstance().getUser();
            jObject.addProperty("userId", user.getUserId());
            jObject.addProperty("companyId", user.getCompanyId());
            jObject.addProperty("terminalType", 2);
            // addres is set from outside this class; while it is null, no top-level addressId is
            // sent.
            if (this.addres != null)
                jObject.addProperty("addressId", addres.getId());
            // Here customerType is always numeric: 0 without a company id, 1 with one.
            if (StringUtil.isEmpty(user.getCompanyId()))
                jObject.addProperty("customerType", 0);
            else
                jObject.addProperty("customerType", 1);
            jObject.addProperty("bestTime", best_time);
            jObject.addProperty("payType", payId == 0 ? "9" : "0");

            ArrayList<BeStore> storeList = StoreCartInfo.getInstance(context).getSelectStore();

            // No pickup-point check is made; each store's addressId is passed through as is.
            for (BeStore store : storeList) {
                ArrayList<CommGoods> goodsList = new ArrayList<CommGoods>();
                for (BeGoods goods : store.getGoodsList()) {
                    // Items are priced at getVipPrice() and also carry goodsFlag.
                    goodsList.add(new CommGoods(goods.getGoodsId(), goods.getGoodsNum(), goods.getObjectId(), goods.getVipPrice(), goods.getDepositAmount(), goods.getGoodsFlag()));
                }
                String postscript = "";
                if (!StringUtil.sameStr("0", store.getShowMoneyFlag())) {
                    postscript = getPostscript(goodsList);
                }
                // store.getPostscript() fills postscript, the local deposit total fills
                // depositAmount, and the store's couponsUserId is attached per shop.
                CommShop shop = new CommShop(store.getShippingFee(), getOrderAmount(goodsList, store.getShippingFee()), goodsList, store.getShopId(), getGoodsAmount(goodsList), store.getPostscript(), postscript, store.getAddressId(), store.getDispatchType(), store.getCouponsUserId());
                shopOrderList.add(shop);
            }
            jObject.addProperty("userShopId", AppInfo.selShopId);
            jObject.add("shopOrder", new GsonUtil().getJsonElement(shopOrderList));

            // 描述要传递的数据
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            String jj = jObject.toString();
            RequestBody requestBody = RequestBody.create(JSON, jj);
            baseView.showFxDialog();
            addSubscription(apiService.commitOrder(requestBody), new FxSubscriber<BaseDefault>(baseView) {
                @Override
                public void onSuccess(BaseDefault model) {
                    // Reports to both listeners. ConfirmView gets the pay number and payId, then
                    // model.type is set to payId so the base view's FLAG handler can read the
                    // payment choice from the same object.
                    baseView.dismissFxDialog();
                    view.commitSuccess(model.orderPaySn, payId);
                    model.type = payId;
                    baseView.httpSucceed(FLAG, model);
                }
                @Override
                public void onNext(BaseDefault model) {
                    // The dialog is dismissed and the guard cleared before super.onNext routes the
                    // result.
                    baseView.dismissFxDialog();
                    isConfirmOrder = false;
                    super.onNext(model);
                }
                @Override
                public void onFailure(String msg) {
                    // Clears the guard so the user can retry, lets the base class handle the
                    // message, then reports it to the base view under FLAG.
                    isConfirmOrder = false;
                    super.onFailure(msg);
                    baseView.httpRequestError(FLAG, msg);
                }
            });
        }
    }

    public class CommShop {
        public List<CommGoods> goodsList;
        public String shippingFee, shopId, orderAmount, goodsAmount,postscript,depositAmount,couponsUserId;
        public int dispatchType;
        public String addressId;

        public CommShop(String shippingFee, String orderAmount, List<CommGoods> goodsList, String shopId, String goodsAmount, String postscript, String depositAmount, String addressId, int dispatchType, String couponsUserId) {
            this.shippingFee = shippingFee;
            this.orderAmount = orderAmount;
            this.goodsList = goodsList;
            this.shopId = shopId;
            this.goodsAmount = goodsAmount;
            this.postscript = postscript;
            this.depositAmount = depositAmount;
            this.addressId = addressId;
            this.dispatchType = dispatchType;
            this.couponsUserId = couponsUserId;
        }
    }

    public class CommGoods {
        public String goodsId, goodsNumber, price, cartId, depositAmount, goodsFlag;

        public CommGoods(String goodsId, String goodsNumber, String cartId, String price, String depositAmount, String goodsFlag) {
            this.goodsId = goodsId;
            this.goodsNumber = goodsNumber;
            this.cartId = cartId;
            this.price = price;
            this.depositAmount = depositAmount;
            this.goodsFlag = goodsFlag;
        }
    }

    /**
     * Sums VIP price times quantity; for 3 x 2 plus 1.5 x 4 the result is "12.0".
     */
    private String getGoodsAmount(ArrayList<CommGoods> goodsList) {
        double amount = 0.00;
        for (CommGoods goods : goodsList) {
            amount = PriceUtil.amountAdd(amount, PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.price), ParseUtil.parseDouble(goods.goodsNumber)).doubleValue()).doubleValue();
        }
        return String.valueOf(amount);
    }

    /**
     * Sums deposit times quantity; it is used only when the store's showMoneyFlag is not "0".
     */
    private String getPostscript(ArrayList<CommGoods> goodsList) {
        double amount = 0.00;
        for (CommGoods goods : goodsList) {
            amount = PriceUtil.amountAdd(amount, PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.depositAmount), ParseUtil.parseDouble(goods.goodsNumber)).doubleValue()).doubleValue();
        }
        return String.valueOf(amount);
    }

    /**
     * Goods sum plus the parsed shipping fee: a goods total of 12 with shipping 5 gives "17.0".
     */
    private String getOrderAmount(ArrayList<CommGoods> goodsList, String shippingFee) {
        double amount = 0.00;
        for (CommGoods goods : goodsList) {
            amount = PriceUtil.amountAdd(amount, PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.price), ParseUtil.parseDouble(goods.goodsNumber)).doubleValue()).doubleValue();
        }
        amount = PriceUtil.amountAdd(amount, ParseUtil.parseDouble(shippingFee)).doubleValue();
        return String.valueOf(amount);
    }
}
