/*
 * Lists and details orders for a profit user, and each query also sends the signed-in userId.
 * Order pages go to the base view under FLAG._10, list failures under FLAG._1 and a detail entity
 * under FLAG._0, so a screen that uses both calls can tell the replies apart by flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

public class TradingRecordPresenter extends FxtxPresenter {

	public TradingRecordPresenter(OnBaseView view) {
		super(view);
	}

	/**
	 * @param pageNum      页数
	 */
	public void getAgencyOrderList(String profitUserId, int pageNum) {
		// An empty string fills the third argument of the order-list query.
		addSubscription(apiService.getAgencyOrderList(userId, profitUserId, "", pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {
			@Override
			public void onSuccess(BaseList<BeOrderList> model) {
				baseView.httpSucceedList(FLAG._10, model.list, model.isLastPage);
			}

			@Override
			public void onFailure(String msg) {
				baseView.requestError(FLAG._1, msg);
			}
		});
	}

	/**
	 * 获取订单详情
	 *
	 * @param orderId 订单ID
	 */
	public void getAgencyOrderDetail(String profitUserId, String orderId) {
		// A detail request shows the dialog first; this callback does not dismiss it.
		baseView.showFxDialog();
		addSubscription(apiService.getAgencyOrderDetail(userId, profitUserId, orderId), new FxSubscriber<BaseEntity<BeOrderDetail>>(baseView) {
			@Override
			public void onSuccess(BaseEntity<BeOrderDetail> model) {
				baseView.httpSucceed(FLAG._0, model.entity);
			}
		});
	}
}
