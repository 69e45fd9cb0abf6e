/*
 * Shows the details of a goods bundle and adds bundles to the cart. Details are fetched with the
 * inherited userId and passed whole to the base view under code 1. Cart additions go to a lazily
 * created ShoppingCartPresenter, which onUnsubscribe also releases.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.CombinationGoodsDetailsBean;
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;

public class GoodsCombinationDetailsPresenter extends FxtxPresenter {
    public GoodsCombinationDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * Created on first use by addCartGoods, then reused until onUnsubscribe. It shares this
     * presenter's baseView.
     */
    ShoppingCartPresenter presenter;

    /**
     * The inner presenter's subscriptions belong to this screen too, so they are released here and
     * the field is cleared. A later addCartGoods then creates a new inner presenter.
     */
    @Override
    public void onUnsubscribe() {
        super.onUnsubscribe();
        if (null != presenter) {
            presenter.onUnsubscribe();
            presenter = null;
        }
    }

    /**
     * 套餐商品详情
     *
     * @param catId
     */
    public void goodsCombinationDetails(String catId, String shopId) {
        baseView.showFxDialog();
        addSubscription(apiService.goodsCombinationDetails(catId, userId, shopId), new FxSubscriber<CombinationGoodsDetailsBean>(baseView) {
            @Override
            public void onSuccess(CombinationGoodsDetailsBean model) {
                baseView.httpSucceed(1, model);
            }

        });
    }

    /**
     * 加入购物车
     */
    public void addCartGoods(String shopId, String cartId, String goodsId, String num, Context context) {
        if (null == presenter) {
            presenter = new ShoppingCartPresenter(baseView);
        }
        // The trailing literal "2" is passed through to ShoppingCartPresenter as given.
        presenter.addCartGoods(shopId, cartId, goodsId, num + "", context, "2");
    }
}
