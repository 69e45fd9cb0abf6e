/*
 * Loads the user's default delivery address and submits an order for the chosen stores. Callers
 * set the public fields addres, payId and best_time, then call commitOrderInfo. That method turns
 * each store's goods into CommShop and CommGoods entries, works out their amounts, puts them into
 * a JSON body with the user and payment data, and posts it. Results go back through ConfirmView:
 * addressSuccess after the address lookup, and commitSuccess with the pay serial number and payId.
 * The private isConfirmOrder flag blocks a second submit while one is still pending.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;
import android.util.Log;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.contants.BeUser;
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

public class BookingOrderPresenter extends FxtxPresenter {

	/**
	 * Delivery address for the order. The constructor clears it to null. Its id is sent as
	 * addressId only when it is not null. getDefaultAdd passes its result to the view and does not
	 * set this field.
	 */
	public BeAdd addres;

	/**
	 * A value of 0 is sent as payType "9" and any other value as "0". The value itself is also
	 * passed back to the view in commitSuccess.
	 */
	public int payId = 0;

	/**
	 * Sent as bestTime without change; a null value goes straight to addProperty.
	 */
	public String best_time;

	private ConfirmView view;

	public BookingOrderPresenter(OnBaseView baseView, ConfirmView view) {
		super(baseView);
		addres = null;
		this.view = view;
	}

	/**
	 * Shows the progress dialog and asks for the current user's default address. onSuccess hands
	 * model.entity to view.addressSuccess.
	 */
	public void getDefaultAdd() {
		baseView.showFxDialog();
		addSubscription(apiService.getDefault(UserInfo.getInstance().getUserId()),
				new FxSubscriber<BaseEntity<BeAdd>>(baseView) {

					@Override
					public void onSuccess(BaseEntity<BeAdd> model) {
						view.addressSuccess(model.entity);
					}
				});
	}

	/**
	 * 是否正在提交订单
	 */
	private boolean isConfirmOrder;

	/**
	 * The isConfirmOrder flag blocks a second submit while one is in flight. It is cleared in
	 * onNext, or in onError when the request fails before onNext.
	 * addres is needed only by stores delivered to (dispatch type other than 0).
	 */
	public void commitOrderInfo(Context context, int group,String makeGroupId, List<BeStore> selectStore) {
		if (isConfirmOrder) {
			ToastUtil.showToast(context, "订单正在提交");
			return;
		}
		// Set before the request is built, so each early return below must clear it again, as the
		// missing-address branch does.
		isConfirmOrder = true;
		List<CommShop> list = new ArrayList<>();
		JsonObject json = new JsonObject();
		BeUser mUser = UserInfo.getInstance().getUser();
		// makeGroupId goes into the request only when group equals 1.
		if (group==1){
			json.addProperty("makeGroupId", makeGroupId);
		}
		json.addProperty("userId", mUser.getUserId());
		json.addProperty("terminalType", 2);
		if (addres != null)
			json.addProperty("addressId", addres.getId());
		json.addProperty("customerType", "0");
		json.addProperty("bestTime", best_time);
		json.addProperty("payType", payId == 0 ? "9" : "0");
		for (BeStore beStore : selectStore) {
			// Dispatch type 0 is a pick-up and needs no address; the others are delivered to it. The
			// flag is cleared before returning so the user can submit again after choosing one.
			if (beStore.getDispatchType() != 0 && addres == null) {
				ToastUtil.showToast(context, "请选择收货地址");
				isConfirmOrder = false;
				return;
			}
			ArrayList<CommGoods> goodsList = new ArrayList<>();
			for (BeGoods beGoods : beStore.getGoodsList()) {
				CommGoods be = new CommGoods(beGoods.getGoodsId(), beGoods.getGoodsNum(), beGoods.getShopPrice());
				goodsList.add(be);
			}
			// The deposit stays an empty string when showMoneyFlag equals "0". Otherwise it is the
			// goods subtotal from getPostscript.
			String deposit = "";
			if (!StringUtil.sameStr("0", beStore.getShowMoneyFlag()))
				deposit = getPostscript(goodsList);
			// orderAmount is the goods subtotal plus shippingFee. For example, goods "2.5" x "4"
			// and "1" x "3" give a subtotal of 13.0; with a fee of "5" the order amount is 18.0.
			CommShop shop = new CommShop(beStore.getShippingFee(), getOrderAmount(goodsList, beStore.getShippingFee()), goodsList, beStore.getShopId(),
					getGoodsAmount(goodsList), beStore.getPostscript(), deposit, beStore.getAddressId(), beStore.getDispatchType(), beStore.getCouponsUserId());
			list.add(shop);
		}
		// The per-store list is turned into JSON by GsonUtil and sent under shopOrder.
		json.add("shopOrder", new GsonUtil().getJsonElement(list));
		Log.i("bookingOrder", json.toString());
		// The JSON text is posted as a UTF-8 application/json body.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
		baseView.showFxDialog();
		addSubscription(apiService.bookingCommitOrder(body), new FxSubscriber<BaseDefault>(baseView) {

			@Override
			public void onSuccess(BaseDefault model) {
				baseView.dismissFxDialog();
				view.commitSuccess(model.orderPaySn, payId);
			}

			@Override
			public void onNext(BaseDefault baseModel) {
				// Dismisses the dialog and clears the submit flag before it hands over to
				// super.onNext, so the flag is reset whatever the superclass does next.
				baseView.dismissFxDialog();
				isConfirmOrder = false;
				super.onNext(baseModel);
			}

			@Override
			public void onError(Throwable e) {
				// Clears the flag when the request fails, so the user can submit again.
				isConfirmOrder = false;
				super.onError(e);
			}
		});
	}

	/**
	 * Adds up price times goodsNumber for each entry, using PriceUtil on values parsed by
	 * ParseUtil. It returns String.valueOf of the double, for example "13.0"; an empty list gives
	 * "0.0".
	 */
	private String getGoodsAmount(ArrayList<CommGoods> goodsList) {
		double goodsAmount = 0;
		for (CommGoods be : goodsList) {
			goodsAmount = PriceUtil.amountAdd(goodsAmount,
					PriceUtil.amountMultiply(ParseUtil.parseDouble(be.price), ParseUtil.parseDouble(be.goodsNumber)).doubleValue()).doubleValue();
		}
		return String.valueOf(goodsAmount);
	}

	/**
	 * Works out the same subtotal as getGoodsAmount; commitOrderInfo uses it as the deposit
	 * amount.
	 */
	private String getPostscript(ArrayList<CommGoods> goodsList) {
		double goodsAmount = 0;
		for (CommGoods be : goodsList) {
			goodsAmount = PriceUtil.amountAdd(goodsAmount,
					PriceUtil.amountMultiply(ParseUtil.parseDouble(be.price), ParseUtil.parseDouble(be.goodsNumber)).doubleValue()).doubleValue();
		}
		return String.valueOf(goodsAmount);
	}

	private String getOrderAmount(ArrayList<CommGoods> goodsList, String shippingFee) {
		double orderAmount = 0;
		for (CommGoods be : goodsList) {
			orderAmount = PriceUtil.amountAdd(orderAmount,
					PriceUtil.amountMultiply(ParseUtil.parseDouble(be.price), ParseUtil.parseDouble(be.goodsNumber)).doubleValue()).doubleValue();
		}
		// The shipping fee string is parsed and added after the goods loop.
		orderAmount = PriceUtil.amountAdd(orderAmount, ParseUtil.parseDouble(shippingFee)).doubleValue();
		return String.valueOf(orderAmount);
	}

	/**
	 * Entry for one store in the shopOrder array that commitOrderInfo builds and serializes.
	 */
	public class CommShop {

		// 总运费
		public String shippingFee;
		/**
		 * Includes the shipping fee, while goodsAmount does not.
		 */
		public String orderAmount;
		public List<CommGoods> goodsList;

		public String shopId;
		public String goodsAmount;
		// 备注
		public String postscript;
		// 定金
		public String depositAmount;

		public String addressId;

		/**
		 * commitOrderInfo needs an address for any value other than 0.
		 */
		public int dispatchType;
		
		public String couponsUserId;

		public CommShop(String shippingFee, String orderAmount, List<CommGoods> goodsList, String shopId, String goodsAmount,
				String postscript, String depositAmount, String addressId,int dispatchType,String couponsUserId) {
			super();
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

	/**
	 * One goods line of a CommShop. groupPurchaseId holds BeGoods.getGoodsId. The price and
	 * quantity stay as strings and are parsed only when totals are worked out.
	 */
	public class CommGoods {
		public String groupPurchaseId;// 商品id
		public String goodsNumber;// 商品数量
		public String price;// 商品价格

		public CommGoods(String groupPurchaseId, String goodsNumber, String price) {
			super();
			this.groupPurchaseId = groupPurchaseId;
			this.goodsNumber = goodsNumber;
			this.price = price;
		}
	}
}
