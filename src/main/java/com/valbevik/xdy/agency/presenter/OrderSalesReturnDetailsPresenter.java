/*
 * Loads one after-sales return application by order id for the current user. It shows the loading
 * dialog while the request runs, then passes the ReturnOrderBean to the view.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.ReturnOrderBean;

/**
 * <pre>
 * 说    明：售后退换货详情p
 * </pre>
 */
public class OrderSalesReturnDetailsPresenter extends FxtxPresenter {

    public OrderSalesReturnDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //退货申请详情
    public void getOrderRefundApplyDetails(String orderId) {
        baseView.showFxDialog();
        addSubscription(apiService.getOrderRefundApplyDetails(userId, orderId), new FxSubscriber<ReturnOrderBean>(baseView) {
            @Override
            public void onSuccess(ReturnOrderBean returnOrderBean) {
                // Code 1 is the only result code this presenter sends, so the view can treat it as
                // the details payload.
                baseView.httpSucceed(1, returnOrderBean);
            }
        });
    }

}
