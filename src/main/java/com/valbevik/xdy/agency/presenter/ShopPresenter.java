/*
 * Loads shop details, toggles shop collection and keeps the shared cart in StoreCartInfo in step
 * with the server. refreshCart fetches the user's cart and passes it to getCartGoodsList. That
 * method saves the cart id and then calls setStoreCart, which replaces the stored goods and then
 * triggers onUpdataShopCart. The user id is read once when the presenter is built.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.BeCartList;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.view.ShopView;

import java.util.List;

import rx.Observable;

public class ShopPresenter extends FxtxPresenter {
    private ShopView view;
    private String userId;

    /**
     * Used only to reach the StoreCartInfo instance.
     */
    private Context context;

    public ShopPresenter(OnBaseView baseView, ShopView view, Context context) {
        super(baseView);
        this.view = view;
        this.context = context;
        userId = UserInfo.getInstance().getUserId();
    }


    /**
     * 获取店铺信息
     */
    public void getShopInfo(String shopId) {
        baseView.showFxDialog();
        addSubscription(apiService.getShopInfo(userId, shopId), new FxSubscriber<BaseEntity<BeShop>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeShop> model) {
                view.shopInfo(model.entity);
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed explicitly after the base error handling.
                super.onError(e);
                baseView.dismissFxDialog();
            }
        });
    }

    /**
     * 店铺收藏 取消收藏
     */
    public void collectShop(String id,int collectType) {
        addSubscription(apiService.httpShopCollect(userId, id,collectType), new FxSubscriber<BaseDefault>(baseView) {


            @Override
            public void onSuccess(BaseDefault model) {
                baseView.httpSucceed(1, model);
            }
        });
    }

    //=========================购物车========================

    //刷新购物车
    public void refreshCart() {
        // With no user id the cart is not requested at all, and the stored cart is left as it was.
        if (StringUtil.isEmpty(userId))
            return;
        getCartGoodsList(apiService.findCartList(userId));
    }

    /**
     * Accepts a raw Observable, so a caller may pass another cart request as long as it emits
     * BeCartList<BeStore>.
     */
    public void getCartGoodsList(Observable observable) {
        addSubscription(observable, new FxSubscriber<BeCartList<BeStore>>(baseView) {
            @Override
            public void onSuccess(BeCartList<BeStore> model) {
                StoreCartInfo.getInstance(context).cartId = model.cartId;
                setStoreCart(model.list);
            }
        });
    }

    /**
     *  设置购物车并更新
     */
    public void setStoreCart(List<BeStore> cartGoodsList) {
        //存入全局对象，保存
        StoreCartInfo.getInstance(context).refreshCart(cartGoodsList);
        // Called after refreshCart, so the update step comes only once the new goods are stored.
        StoreCartInfo.getInstance(context).onUpdataShopCart();
    }
}
