/*
 * Loads the package details of one warehouse order for a given type. It shows the dialog first and
 * passes the whole decoded bean to the base view under FLAG._0.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.CombinationGoodsDetailsBean;

public class WarehouseDetailsPresenter extends FxtxPresenter {

	public WarehouseDetailsPresenter(OnBaseView view) {
		super(view);
	}
	/** 库房-套餐明细
	 */
	public void httpGetWarehouseGoodsDetails(String cloudOrderId, String type) {
		baseView.showFxDialog();
		// The service takes type before cloudOrderId, which is the reverse of this method's
		// parameter order.
		addSubscription(apiService.httpGetWarehouseGoodsDetails(userId, type, cloudOrderId), new FxSubscriber<CombinationGoodsDetailsBean>(baseView) {
			@Override
			public void onSuccess(CombinationGoodsDetailsBean model) {
				baseView.httpSucceed(FLAG._0, model);
			}
		});
	}
}
