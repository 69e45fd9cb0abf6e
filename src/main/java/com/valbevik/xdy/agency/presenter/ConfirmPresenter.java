/*
 * Builds and submits orders for the confirm screen, and fetches either the default delivery
 * address or a delivery price. The two commitOrderInfo overloads read the current user. They turn
 * the selected cart stores, or one given store, into CommShop and CommGoods objects and compute
 * per-shop totals with getGoodsAmount, getOrderAmount and getPostscript. The whole order is then
 * posted as one JSON body through apiService.commitOrder. Both overloads share the isConfirmOrder
 * flag, so only one submission can be pending at a time. Results reach ConfirmView through
 * addressSuccess and commitSuccess.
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

public class ConfirmPresenter extends FxtxPresenter {

    public BeAdd addres = null;//地址
    public String best_time;
    /**
     * Read when the body is built: 0 is sent as payType "9" and any other value as "0". The same
     * value is handed back to commitSuccess with the result.
     */
    public int payId = 1;//支付方式
    private ConfirmView view;
    /**
     * Guards against double submission. It is set before the request is built and cleared in
     * onNext, in onError or on the pickup-point check.
     */
    private boolean isConfirmOrder;
    public ConfirmPresenter(OnBaseView baseView, ConfirmView confirmView) {
        super(baseView);
        this.view = confirmView;
    }
    /**
     * 获取默认地址
     */
    public void getDefaultAdd() {
        baseView.showFxDialog();
        // The default address is looked up by the user id held in UserInfo, and the entity is
        // passed to the view as received.
        addSubscription(apiService.getDefault(UserInfo.getInstance().getUserId()), new FxSubscriber<BaseEntity<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeAdd> model) {
                view.addressSuccess(model.entity);
            }
        });
    }

    public void httpGetSendPrice(String shopId, String longitude, String latitude, String orderAmount) {
        baseView.showFxDialog();
        // Sends its BeAdd result to the same addressSuccess callback as getDefaultAdd, so the view
        // receives both kinds of response through one method.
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
        // A second tap while a submission is pending only shows a toast; nothing is built or sent.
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
            // An empty company id sends customerType as the string "0"; otherwise customerType is
            // the number 1.
            if (StringUtil.isEmpty(user.getCompanyId()))
                jObject.addProperty("customerType", "0");
            else
                jObject.addProperty("customerType", 1);
            jObject.addProperty("bestTime", best_time);
            // For example, the default payId 1 gives payType "0", while payId 0 gives "9".
            jObject.addProperty("payType", payId == 0 ? "9" : "0");

            // Only stores currently selected in the cart are ordered; an empty selection still
            // sends a request whose shopOrder list is empty.
            ArrayList<BeStore> storeList = StoreCartInfo.getInstance(context).getSelectStore();

            for (BeStore store : storeList) {
                // A store with dispatchType 0 needs a pickup-point address id. If any store lacks
                // one, the whole submission stops: shops already built are discarded and the flag
                // is cleared so the user can retry.
                if (store.getDispatchType() == 0 && StringUtil.isEmpty(store.getAddressId())) {
                    ToastUtil.showToast(context, "请选择自提点后提交");
                    isConfirmOrder = false;
                    return;
                }
                ArrayList<CommGoods> goodsList = new ArrayList<CommGoods>();
                // Each cart item keeps its goods id, quantity, object id (as cartId), shop price
                // and per-unit deposit, all as strings.
                for (BeGoods goods : store.getGoodsList()) {
                    goodsList.add(new CommGoods(goods.getGoodsId(), goods.getGoodsNum(), goods.getObjectId(), goods.getShopPrice(), goods.getDepositAmount()));
                }
                String postscript = "";
                // The deposit total is computed only when showMoneyFlag is not "0"; otherwise the
                // deposit field stays empty.
                if (!StringUtil.sameStr("0", store.getShowMoneyFlag())) {
                    postscript = getPostscript(goodsList);
                }
                // Argument order matters: store.getPostscript() fills the postscript field and the
                // local deposit total fills depositAmount. Example: items 2.5 x 2 and 1 x 3 with
                // shipping fee 4 give goodsAmount "8.0" and orderAmount "12.0".
                CommShop shop = new CommShop(store.getShippingFee(), getOrderAmount(goodsList, store.getShippingFee()), goodsList, store.getShopId(), getGoodsAmount(goodsList), store.getPostscript(), postscript, store.getAddressId(), store.getDispatchType());
                shopOrderList.add(shop);
            }
            // userShopId comes from the globally selected shop in AppInfo, not from the stores
            // being ordered.
            jObject.addProperty("userShopId", AppInfo.selShopId);
            jObject.add("shopOrder", new GsonUtil().getJsonElement(shopOrderList));

            // 描述要传递的数据
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            String jj = jObject.toString();
            // The JSON object is turned into text and posted as an application/json body, not as
            // form fields.
            RequestBody requestBody = RequestBody.create(JSON, jj);
            baseView.showFxDialog();
            // onNext and onError clear the in-flight flag before delegating, which lets the base
            // subscriber route the result to onSuccess or report the error.
            addSubscription(apiService.commitOrder(requestBody), new FxSubscriber<BaseDefault>(baseView) {
                @Override
                public void onSuccess(BaseDefault model) {
                    // Hands the server's orderPaySn and the payId used for this submission to the
                    // view.
                    view.commitSuccess(model.orderPaySn, payId);
                }
                @Override
                public void onNext(BaseDefault model) {
                    isConfirmOrder = false;
                    super.onNext(model);
                }
                @Override
                public void onError(Throwable e) {
                    isConfirmOrder = false;
                    super.onError(e);
                }
            });
        }
    }

    /***
     * 提交订单
     */
    public void commitOrderInfo(Context context, BeStore store) {
        // This is the same guard and flag as the cart-wide overload, so a pending submission from
        // either overload blocks the other.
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
            if (StringUtil.isEmpty(user.getCompanyId()))
                jObject.addProperty("customerType", "0");
            else
                jObject.addProperty("customerType", 1);
            jObject.addProperty("bestTime", best_time);
            jObject.addProperty("payType", payId == 0 ? "9" : "0");
            // Only the given store is ordered, and unlike the cart-wide overload no pickup-point
            // check is made.
            ArrayList<CommGoods> goodsList = new ArrayList<CommGoods>();
            for (BeGoods goods : store.getGoodsList()) {
                // Fields are mapped differently here: the object id, turned into a string, becomes
                // goodsId, and getIdStr() becomes cartId.
                goodsList.add(new CommGoods("" + goods.getObjectId(), goods.getGoodsNum(), goods.getIdStr(), goods.getShopPrice(), goods.getDepositAmount()));
            }
            String postscript = "";
            CommShop shop;
            // Both branches build the same CommShop; they differ only in whether the deposit total
            // is computed, and showMoneyFlag "0" leaves it empty.
            if (StringUtil.sameStr("0", store.getShowMoneyFlag())) {
                shop = new CommShop(store.getShippingFee(), getOrderAmount(goodsList, store.getShippingFee()), goodsList, store.getShopId(), getGoodsAmount(goodsList), store.getPostscript(), postscript, store.getAddressId(), store.getDispatchType());
            } else {
                postscript = getPostscript(goodsList);
                shop = new CommShop(store.getShippingFee(), getOrderAmount(goodsList, store.getShippingFee()), goodsList, store.getShopId(), getGoodsAmount(goodsList), store.getPostscript(), postscript, store.getAddressId(), store.getDispatchType());
            }
            shopOrderList.add(shop);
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
                    view.commitSuccess(model.orderPaySn, payId);
                }
                @Override
                public void onNext(BaseDefault model) {
                    isConfirmOrder = false;
                    super.onNext(model);
                }
                @Override
                public void onError(Throwable e) {
                    isConfirmOrder = false;
                    super.onError(e);
                }
            });
        }
    }

    /**
     * One shop entry of the submitted shopOrder list, holding amounts as strings computed by the
     * helpers below.
     */
    public class CommShop {
        public List<CommGoods> goodsList;
        public String shippingFee, shopId, orderAmount, goodsAmount,postscript,depositAmount;
        public int dispatchType;
        public String addressId;

        public CommShop(String shippingFee, String orderAmount, List<CommGoods> goodsList, String shopId, String goodsAmount, String postscript, String depositAmount, String addressId, int dispatchType) {
            this.shippingFee = shippingFee;
            this.orderAmount = orderAmount;
            this.goodsList = goodsList;
            this.shopId = shopId;
            this.goodsAmount = goodsAmount;
            this.postscript = postscript;
            this.depositAmount = depositAmount;
            this.addressId = addressId;
            this.dispatchType = dispatchType;
        }
    }

    /**
     * One ordered item; quantity, price and deposit stay strings and are parsed with
     * ParseUtil.parseDouble only when totals are computed.
     */
    public class CommGoods {
        public String goodsId, goodsNumber, price, cartId, depositAmount;

        public CommGoods(String goodsId, String goodsNumber, String cartId, String price, String depositAmount) {
            this.goodsId = goodsId;
            this.goodsNumber = goodsNumber;
            this.cartId = cartId;
            this.price = price;
            this.depositAmount = depositAmount;
        }
    }

    /**
     * Sums price times quantity, using PriceUtil for each multiply and add; an empty list yields
     * "0.0". For 2.5 x 2 plus 1 x 3 the result is "8.0".
     */
    private String getGoodsAmount(ArrayList<CommGoods> goodsList) {
        double amount = 0.00;
        for (CommGoods goods : goodsList) {
            amount = PriceUtil.amountAdd(amount, PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.price), ParseUtil.parseDouble(goods.goodsNumber)).doubleValue()).doubleValue();
        }
        return String.valueOf(amount);
    }

    /**
     * Same loop as getGoodsAmount but over the per-unit deposit, so deposits 10 x 2 and 5 x 1 give
     * "25.0".
     */
    private String getPostscript(ArrayList<CommGoods> goodsList) {
        double amount = 0.00;
        for (CommGoods goods : goodsList) {
            amount = PriceUtil.amountAdd(amount, PriceUtil.amountMultiply(ParseUtil.parseDouble(goods.depositAmount), ParseUtil.parseDouble(goods.goodsNumber)).doubleValue()).doubleValue();
        }
        return String.valueOf(amount);
    }

    /**
     * Repeats the goods sum and then adds the parsed shipping fee, so orderAmount is the goods
     * total plus shipping.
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
