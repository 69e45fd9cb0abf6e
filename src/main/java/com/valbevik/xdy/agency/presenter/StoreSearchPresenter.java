/*
 * Search-screen counterpart of the store presenter: it loads goods pages for a search key, toggles
 * favourites and changes the cart. Goods pages go to StoreView, while a failed page load ends the
 * ShopSearchActivity's refresh and load-more state directly, so the caller must pass that
 * activity. A successful add refreshes the shared StoreCartInfo and then notifies it, taking the
 * context from DeviceConfig.context rather than from an argument.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.shop.ShopSearchActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoodsCar;
import com.valbevik.xdy.agency.view.StoreView;
import com.umeng.socialize.utils.DeviceConfig;

/**
 * 商品持有器
 */

public class StoreSearchPresenter extends FxtxPresenter {
    /** 加入购物车返回的购物车id */
    public static final int FLAG = 1;
    /**
     * Target for goods pages; the base view gets the dialog and the cart id instead.
     */
    private StoreView storeView;

    public StoreSearchPresenter(OnBaseView view, StoreView storeView) {
        super(view);
        this.storeView = storeView;
    }

    /**
     * pagNum, searchKey and catId go straight to the service. The callback keeps a reference to
     * the activity until the request ends.
     */
    public void getGoodsList(String id, int pagNum, String searchKey, String catId, final ShopSearchActivity activity) {
        addSubscription(apiService.getGoodsList(userId, id, pagNum, searchKey, catId), new FxSubscriber<BaseList<BeGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeGoods> model) {
                storeView.refreshGoodsList(model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                // On failure no error message reaches the view; only the refresh state is ended
                // under FLAG.
                activity.finishRefreshAndLoadMoer(FLAG);
            }
        });
    }

    /**
     * 收藏或取消收藏
     *
     * @param shopId       被收藏的商品所在店铺的顾客ID
     * @param goodsId      收藏的商品id
     */
    public void saveCollcetOrCanle(String shopId, String goodsId, FxSubscriber fxSubscriber) {
        // The subscriber is chosen by the caller, so no dialog or flag handling happens here.
        addSubscription(apiService.collcetUpdate(userId, shopId, goodsId), fxSubscriber);
    }

    public void addCartGoods(String companyId, String goodsId, String num, String cartId) {
        baseView.showFxDialog();
        // The user id is read from UserInfo at call time rather than taken from the inherited
        // userId, and an empty string fills the last argument.
        addSubscription(apiService.addCartGoods(companyId, goodsId, UserInfo.getInstance().getUserId(), num, cartId, ""), new FxSubscriber<BeGoodsCar>(baseView) {
            @Override
            public void onSuccess(BeGoodsCar model) {
                // The dialog is dismissed on both success and error; the cart id goes to the view
                // under FLAG.
                baseView.dismissFxDialog();
                baseView.httpSucceed(FLAG, model.cartId);
                // Fetching the cart singleton through DeviceConfig.context is why this method
                // needs no Context argument, unlike clearCart.
                StoreCartInfo.getInstance(DeviceConfig.context).refreshCart(model.list);
                StoreCartInfo.getInstance(DeviceConfig.context).onUpdataShopCart();
            }

            @Override
            public void onError(Throwable e) {
                // The shared error handling runs before the dialog opened at the start of
                // addCartGoods is closed.
                super.onError(e);
                baseView.dismissFxDialog();
            }
        });
    }

    public void clearCart(final Context context) {
        addSubscription(apiService.clearCart(UserInfo.getInstance().getUserId(), ""), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // refreshCart is given null as the contents, and the update notice follows it.
                StoreCartInfo.getInstance(context).refreshCart(null);
                StoreCartInfo.getInstance(context).onUpdataShopCart();
            }
        });
    }
}
