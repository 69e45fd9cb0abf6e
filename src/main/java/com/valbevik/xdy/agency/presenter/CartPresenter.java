/*
 * Keeps the shopping cart in step with the server and with the shared StoreCartInfo cache, and
 * reports results to CartView. Each public action posts one API request. The V1 refresh, both edit
 * methods and the V1 delete also replace the cache contents and call onUpdataShopCart before or
 * after notifying the view. The V2 refresh and V2 delete notify the view only. Delete and price
 * lookup take their selection from StoreCartInfo.getSelectStore and turn it into comma-separated
 * id strings through getIds and getShopIds.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.main.bean.BeCartShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.view.CartView;

import java.util.List;

public class CartPresenter extends FxtxPresenter {

	private Context context;

	private CartView view;

	/**
	 * Read once in the constructor, so later calls that use it keep that id. refreshCartV1 and
	 * editCartNumClient read the current user id on each call instead.
	 */
	private String userId;

	public CartPresenter(OnBaseView baseView, CartView view, Context context) {
		super(baseView);
		this.context = context;
		this.view = view;
		userId = UserInfo.getInstance().getUserId();
	}

	/**
	 * Shows no dialog itself but dismisses it both on success and on error. On success it updates
	 * the view first, then the cache.
	 */
	public void refreshCartV1() {
		addSubscription(apiService.findCartList(UserInfo.getInstance().getUserId()),
				new FxSubscriber<BaseList<BeStore>>(baseView) {

					@Override
					public void onSuccess(BaseList<BeStore> model) {
						baseView.dismissFxDialog();
						view.refreshCart(model.list);
						StoreCartInfo.getInstance(context).refreshCart(model.list);
						StoreCartInfo.getInstance(context).onUpdataShopCart();
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						baseView.dismissFxDialog();
					}
				});
	}

	/**
	 * Limited to AppInfo.selShopId. It updates only the view and leaves the StoreCartInfo cache as
	 * it was.
	 */
	public void refreshCartV2() {
		addSubscription(apiService.httpFindCartList(userId, AppInfo.selShopId), new FxSubscriber<BaseList<BeStore>>(baseView) {

			@Override
			public void onSuccess(BaseList<BeStore> model) {
				view.refreshCart(model.list);
			}
		});
	}

	/**
	 * Sends the given shopId and goodsFlag to addCartGoods. The returned cart replaces the cache.
	 */
	public void editCartNumClient(String goodsId, String shopId, String number, String cartId,String goodsFlag) {
		baseView.showFxDialog();
		addSubscription(apiService.addCartGoods(shopId, goodsId,
				UserInfo.getInstance().getUserId(),
				number, cartId,goodsFlag), new FxSubscriber<BaseList<BeStore>>(baseView) {

			@Override
			public void onSuccess(BaseList<BeStore> model) {
				StoreCartInfo.getInstance(context).refreshCart(model.list);
				StoreCartInfo.getInstance(context).onUpdataShopCart();
				// The view receives the number of stores in the returned cart, or 0 when the list
				// is null.
				if (model.list != null) {
					view.setSuccess(model.list.size());
				} else
					view.setSuccess(0);
			}
		});
	}

	/**
	 * 修改或添加购物车
	 */
	public void editCartNum(String goodsId, String shopId, String number, String cartId) {
		baseView.showFxDialog();
		// Uses AppInfo.selShopId as the shop and the userId read at construction.
		addSubscription(apiService.httpAddInToShoppingCart(AppInfo.selShopId, goodsId, userId, number, cartId), new FxSubscriber<BaseList<BeStore>>(baseView) {

			@Override
			public void onSuccess(BaseList<BeStore> model) {
				StoreCartInfo.getInstance(context).refreshCart(model.list);
				StoreCartInfo.getInstance(context).onUpdataShopCart();
				if (model.list != null) {
					view.setSuccess(model.list.size());
				} else
					view.setSuccess(0);
			}
		});
	}

	/**
	 * 商品删除V1.0
	 */
	public void deleteCartGoods() {
		// Deletes all goods of the selected stores. On success it empties the cache with
		// refreshCart(null) and then updates it.
		List<BeStore> storeList = StoreCartInfo.getInstance(context).getSelectStore();
		baseView.showFxDialog();
		addSubscription(apiService.clearCart(userId, getIds(storeList)), new FxSubscriber<BaseModel>(baseView) {

			@Override
			public void onSuccess(BaseModel model) {
				view.deleteSuccess();
				StoreCartInfo.getInstance(context).refreshCart(null);
				StoreCartInfo.getInstance(context).onUpdataShopCart();
			}
		});
	}

	/**
	 * 商品删除V2.0
	 */
	public void deteleCartGoodsV2() {
		List<BeStore> storeList = StoreCartInfo.getInstance(context).getSelectStore();
		baseView.showFxDialog();
		// Also sends AppInfo.selShopId. On success it only tells the view and does not touch the
		// cache.
		addSubscription(apiService.clearCartV2(userId, getIds(storeList), AppInfo.selShopId), new FxSubscriber<BaseModel>(baseView) {

			@Override
			public void onSuccess(BaseModel model) {
				view.deleteSuccess();
			}
		});
	}

	/**
	 * Joins each goods objectId with a leading comma, then drops the first character. For example,
	 * goods a and b give ",a,b" and then "a,b". The selection must hold at least one goods,
	 * because substring(1, 0) on an empty string throws.
	 */
	public String getIds(List<BeStore> storeList) {
		String sIds = "";
		for (BeStore beStore : storeList) {
			for (BeGoods beGoods : beStore.getGoodsList()) {
				sIds += "," + beGoods.getObjectId();
			}
		}
		sIds = sIds.substring(1, sIds.length());
		return sIds;
	}

	/**
	 * Same joining as getIds but with one shopId per store. It needs at least one store.
	 */
	public String getShopIds(List<BeStore> storeList) {
		String sIds = "";
		for (BeStore beStore : storeList) {
			sIds += "," + beStore.getShopId();
		}
		sIds = sIds.substring(1, sIds.length());
		return sIds;
	}

	/**
	 * Asks for the shipping prices of the selected shops. On success it sets the global payment
	 * and address flags, stores the price list in the cache and then opens order confirmation.
	 */
	public void getSendPrice() {
		baseView.showFxDialog();
		List<BeStore> storeList = StoreCartInfo.getInstance(context).getSelectStore();
		String json = getShopIds(storeList);
		addSubscription(apiService.getShopsPrice(json, userId), new FxSubscriber<BeCartShop>(baseView) {
			@Override
			public void onSuccess(BeCartShop model) {
				// isOnlinePay is parsed from a string; any value that does not parse to 0 turns
				// online payment on.
				AppInfo.isPay = ParseUtil.parseInt(model.isOnlinePay) !=0;
				AppInfo.needInputAddress = model.needInputAddress!=0;
				StoreCartInfo.getInstance(context).setSendPrice(model.list);
				view.jumpConfirmOrder();
			}

			@Override
			public void onFailure(String msg) {
				baseView.dismissFxDialog();
			}
		});
	}

}
