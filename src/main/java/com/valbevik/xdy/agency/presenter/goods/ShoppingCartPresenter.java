/*
 * Presenter for cart changes. It adds goods or edits quantities and reports success to the view by
 * code. userId is read from UserInfo once in the constructor, so it stays fixed for the life of
 * the instance. The addCartGoods path also hands the returned store list to the context's
 * StoreCartInfo.
 */
package com.valbevik.xdy.agency.presenter.goods;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;

/**
 * 购物车
 */

public class ShoppingCartPresenter extends FxtxPresenter {
    /**
     * Set once in the constructor, and every request below sends this value.
     */
    private String userId;

    public ShoppingCartPresenter(OnBaseView baseView) {
        super(baseView);
        this.userId = UserInfo.getInstance().getUserId();
    }

    /**
     * 加入到购物车
     *
     * @param id  商品id
     * @param num 购物车商品数量
     */
    public void httpAddInToShoppingCart(String id, int num, String cartGoodsId) {
        baseView.showFxDialog();
        // The raw FxSubscriber takes the reply as an Object and ignores it, and the view gets code
        // 206 with a fixed message. The shop id comes from AppInfo.selShopId, not from a
        // parameter.
        addSubscription(apiService.httpAddInToShoppingCart(AppInfo.selShopId, id, userId, num + "", cartGoodsId), new FxSubscriber(baseView) {
            @Override
            public void onSuccess(Object model) {
                ShoppingCartPresenter.this.baseView.httpSucceed(206, "已经添加到购物车了快去看看吧！");
            }
        });
    }

    /**
     * 修改购物车商品数量
     */
    public void editCartNum(String goodsId, String number, String cartId) {
        baseView.showFxDialog();
        // Same endpoint as httpAddInToShoppingCart. The number string is passed as-is, and success
        // is reported as code 201 with an empty string.
        addSubscription(apiService.httpAddInToShoppingCart(AppInfo.selShopId, goodsId, userId, number, cartId), new FxSubscriber<BaseList<BeStore>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeStore> model) {
                ShoppingCartPresenter.this.baseView.httpSucceed(201, "");

            }
        });
    }

    /**
     * 添加购物车
     *
     * @param shopId 店铺id
     */
    public void addCartGoods(String shopId, String goodsId, final Context context) {
        // Shortcut with an empty cart id, quantity "1" and an empty goods flag.
        addCartGoods(shopId, "", goodsId, "1", context, "");
    }


    /**
     * 添加购物车
     *
     * @param shopId   店铺id
     * @param cartId   购物车id
     * @param goodsId  商品id
     * @param goodsNum 商品数量
     */
    public void addCartGoods(String shopId, String cartId, String goodsId, String goodsNum, final Context context, String goodsFlag) {
        baseView.showFxDialog();
        addSubscription(apiService.addCartGoods(shopId, goodsId, userId, goodsNum, cartId, goodsFlag), new FxSubscriber<BaseList<BeStore>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeStore> model) {
                // Order: close the dialog, notify the view with 206, then call refreshCart with
                // model.list and onUpdataShopCart on the StoreCartInfo for the given context.
                ShoppingCartPresenter.this.baseView.dismissFxDialog();
                ShoppingCartPresenter.this.baseView.httpSucceed(206, "已经添加到购物车了快去看看吧！");
                StoreCartInfo.getInstance(context).refreshCart(model.list);
                StoreCartInfo.getInstance(context).onUpdataShopCart();
            }
        });
    }
}
