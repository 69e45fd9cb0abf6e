/*
 * Drives the store screen: it loads paged goods lists, toggles favourites, adds goods to the cart
 * and clears the cart. Goods pages go to a dedicated StoreView, while cart ids, errors and the
 * loading dialog go through the base view, so the screen has to supply both views. After a cart
 * change succeeds, the shared StoreCartInfo instance is refreshed and then told to update, in that
 * order, so the update notice follows the new contents.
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
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoodsCar;
import com.valbevik.xdy.agency.view.StoreView;

/**
 * 商品持有器
 */

public class StorePresenter extends FxtxPresenter {
    /**
     * Receives goods pages, separate from baseView, which gets dialogs, errors and generic
     * results.
     */
    StoreView view;

    public StorePresenter(OnBaseView view, StoreView viewStore) {
        super(view);
        this.view = viewStore;
    }

    public void getGoodsList(String id, int pagNum, String searchKey, String catId) {
        addSubscription(apiService.getGoodsList(userId, id, pagNum, searchKey, catId), new FxSubscriber<BaseList<BeGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeGoods> model) {
                // isLastPage is passed through so the view can stop asking for further pages.
                view.refreshGoodsList(model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(FLAG._1, msg);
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
        // The caller supplies the subscriber, so this method does no reply, dialog or flag
        // handling of its own.
        addSubscription(apiService.collcetUpdate(userId, shopId, goodsId), fxSubscriber);
    }

    public void addCartGoods(String companyId, String goodsId, String num, String cartId, final Context context) {
        baseView.showFxDialog();
        // The inherited userId is sent, and an empty string fills the last argument. The reply's
        // cart id reaches the view under FLAG._1.
        addSubscription(apiService.addCartGoods(companyId, goodsId, userId, num, cartId, ""), new FxSubscriber<BeGoodsCar>(baseView) {
            @Override
            public void onSuccess(BeGoodsCar model) {
                baseView.dismissFxDialog();
                baseView.httpSucceed(FLAG._1, model.cartId);
                StoreCartInfo.getInstance(context).refreshCart(model.list);
                StoreCartInfo.getInstance(context).onUpdataShopCart();
            }

            @Override
            public void onError(Throwable e) {
                // The shared error handling runs first. Dismissing the dialog here as well as in
                // onSuccess closes it on either outcome.
                super.onError(e);
                baseView.dismissFxDialog();
            }
        });
    }

    public void clearCart(final Context context) {
        // Unlike addCartGoods, this reads the user id from UserInfo at call time. On success,
        // refreshCart is given null as the cart contents before the update notice.
        addSubscription(apiService.clearCart(UserInfo.getInstance().getUserId(), ""), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                StoreCartInfo.getInstance(context).refreshCart(null);
                StoreCartInfo.getInstance(context).onUpdataShopCart();
            }
        });
    }
}
