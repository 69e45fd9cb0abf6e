/*
 * Fetches one payment record by id and passes its entity to the view with code 1, opening and then
 * closing the loading dialog around the request.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.BePayment;

public class PaymentDetailsPresenter extends FxtxPresenter {

    public PaymentDetailsPresenter(OnBaseView baseView) {
        super(baseView);

    }

    /**
     * 付款单详情
     */
    public void getPaymentDetail(String id) {
        baseView.showFxDialog();
        // The third argument is the fixed string "0" on every call from this presenter.
        addSubscription(apiService.getPaymentDetail(userId, id, "0"), new FxSubscriber<BaseEntity<BePayment>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BePayment> be) {
                // Closes the dialog opened above before the result is handed over.
                baseView.dismissFxDialog();
                baseView.httpSucceed(1, be.entity);
            }
        });
    }


}
