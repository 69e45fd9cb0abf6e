/*
 * Searches city-shop goods by name page by page and adds one item to the cart. Search results go
 * to the view under flag 205 with the last-page state. A successful add replaces the shared cart
 * store's contents with the cart the server returns, then notifies the store's listeners.
 */
package com.valbevik.xdy.agency.ui.goods.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BeHomeGoods;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;

public class SeekGoodsPresenter extends FxtxPresenter {
	/**
	 * Read once at construction, so it hides the inherited userId for this presenter.
	 */
	private String userId = UserInfo.getInstance().getUserId();

    public SeekGoodsPresenter(OnBaseView baseView) {
        super(baseView);
    }

	public void httpGetCityShopGoods(String goodsName, int pagenum) {
		// Uses the same endpoint as the category list, but with no category; the goods name is the
		// search text, with 15 items per page.
		addSubscription(apiService.httpGetCityShopGoods("", userId, userId, null, null, pagenum, 15,
						"0","1", goodsName,null,null ),
                new FxSubscriber<BeHomeGoods>(baseView) {
                    @Override
                    public void onSuccess(BeHomeGoods t) {
						baseView.httpSucceedList(205, t.list, t.isLastPage);
                    }

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
					}
				});
    }

    public void addCartGoods(String shopId,String gId,Context context) {
		addSubscription(apiService.addCartGoods(shopId, gId,
						userId, "1", null, ""),
				new FxSubscriber<BaseList<BeStore>>(baseView) {
					@Override
					public void onSuccess(BaseList<BeStore> t) {
						// The cart is refreshed from the returned list before listeners are told,
						// so they read the new contents. The passed context is held until the
						// response arrives.
						StoreCartInfo.getInstance(context).refreshCart(t.list);
						StoreCartInfo.getInstance(context).onUpdataShopCart();
					}
				});
    }
}
