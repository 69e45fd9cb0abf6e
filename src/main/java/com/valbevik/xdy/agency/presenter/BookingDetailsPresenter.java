/*
 * Fetches one group booking by id and reports it to the base view under code 1. Both success and
 * failure dismiss the dialog, although this class never shows it, so a caller may show it before
 * calling.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;

/**
 *  预定详情
 *
 */
public class BookingDetailsPresenter extends FxtxPresenter {
    public BookingDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 获取预定详情
     *
     * @param mguid
     */
    public void getMyGroupBooking(String mguid) {
        addSubscription(apiService.getMyGroupBooking(mguid), new FxSubscriber<BaseEntity<BeMyGroupBooking>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeMyGroupBooking> bankBeans) {
                baseView.dismissFxDialog();
                // Passes only the entity from the response wrapper.
                baseView.httpSucceed(1, bankBeans.entity);
            }

            @Override
            public void onFailure(String msg) {
                baseView.dismissFxDialog();
                // Overrides the default failure path without calling super, so the view receives
                // the message under code 1.
                baseView.requestError(1, msg);
            }
        });
    }
}
