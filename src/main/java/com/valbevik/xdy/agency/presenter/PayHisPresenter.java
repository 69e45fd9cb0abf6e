/*
 * Loads pages of payment history and delivers them to a separate PayHisView rather than to the
 * generic base view, which is only given to the subscriber.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.pay.bean.BePayHis;
import com.valbevik.xdy.agency.view.PayHisView;

public class PayHisPresenter extends FxtxPresenter {
    private PayHisView payHisView;

    public PayHisPresenter(OnBaseView baseView, PayHisView payHisView) {
        super(baseView);
        this.payHisView = payHisView;
    }

    public void findPayList(int page) {
        // Sends both the selected shop's user id from AppInfo and the logged-in user id from
        // UserInfo; the page number passes through unchanged, and isLastPage lets the view stop
        // asking for more.
        addSubscription(apiService.findPayHisList(AppInfo.getSelShopUserId(), page,
                UserInfo.getInstance().getUserId()), new FxSubscriber<BaseList<BePayHis>>(baseView) {
            @Override
            public void onSuccess(BaseList<BePayHis> beBillDetails) {
                payHisView.payHisList(beBillDetails.list, beBillDetails.isLastPage);
            }
        });
    }
}
