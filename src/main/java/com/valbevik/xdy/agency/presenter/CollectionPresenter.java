/*
 * Loads paged lists of BeOffical entries and switches the collect state of a shop, reporting to
 * CollectionView. shopUserId is read once from AppInfo in the constructor. The collect list and
 * collect update use it, while getOffList uses the current user id. The failures of both list
 * requests are sent to baseView.requestError with code 1.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.view.CollectionView;

public class CollectionPresenter extends FxtxPresenter {
	String shopUserId;
	CollectionView view;

	public CollectionPresenter(OnBaseView baseView, CollectionView view) {
		super(baseView);
		this.view = view;
		shopUserId = AppInfo.getSelShopUserId();
	}

	public void getCollcetList(int pageNumber) {
		baseView.showFxDialog();
		addSubscription(apiService.getCollcet(pageNumber, shopUserId),
				new FxSubscriber<BaseList<BeOffical>>(baseView) {

					@Override
					public void onSuccess(BaseList<BeOffical> model) {
						// The page and the isLastPage flag are passed on as received, so the view
						// can tell when to stop paging.
						view.getDataSuccess(model.list,model.isLastPage);
					}

					@Override
					public void onFailure(String msg) {
						baseView.requestError(1, msg);
					}
				});
	}

	/**
	 * Shows no dialog. position is passed back unchanged so the view can update that row after the
	 * server accepts the change.
	 */
	public void collcetShop(String shopId, final int position) {
		addSubscription(apiService.collcetShopUpdate(shopUserId, shopId),
				new FxSubscriber<BaseDefault>(baseView) {

					@Override
					public void onSuccess(BaseDefault model) {
						view.getSuccess(position);
					}

				});
	}

	public void getOffList(String shopName, int pageNumber) {
		baseView.showFxDialog();
		// Searches by shopName and page for the current user.
		addSubscription(apiService.getOffList(shopName, pageNumber,
				UserInfo.getInstance().getUserId(), "0", "0"),
				new FxSubscriber<BaseList<BeOffical>>(baseView) {

					@Override
					public void onSuccess(BaseList<BeOffical> model) {
						view.getDataSuccess(model.list, model.isLastPage);
					}

					@Override
					public void onFailure(String msg) {
						baseView.requestError(1, msg);
					}
				});

	}
}
