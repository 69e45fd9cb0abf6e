/*
 * Handles restocking: a paged summary list, the current difference-order details, and creation of
 * a difference order. Constructing the presenter immediately requests the details, so the view can
 * receive a code 1 result as soon as it creates this object.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.ReplenishPageBean;
import com.valbevik.xdy.agency.bean.PayReturnBean;
import com.valbevik.xdy.agency.bean.ReplenishDetailsBean;

/**
 * 补货
 */
public class ReplenishPresenter extends FxtxPresenter {


    public ReplenishPresenter(OnBaseView baseView) {
        super(baseView);
        // This request starts during construction, before the caller has even stored its reference
        // to the presenter.
        getReplenishDetails();
    }

    /**
     * 获取补货汇总列表
     */
    public void getReplenishList(int page) {
        addSubscription(apiService.getReplenishList(userId, page), new FxSubscriber<ReplenishPageBean>(baseView) {
            @Override
            public void onSuccess(ReplenishPageBean orderListBean) {
                // ReplenishPageBean exposes its items and last-page flag through getters rather
                // than the public fields BaseList uses; pages go out as code 10.
                baseView.httpSucceedList(10, orderListBean.getItems(), orderListBean.isLastPage());
            }
        });
    }

    /**
     * 获取补货差额订单详情
     */
    public void getReplenishDetails() {
        addSubscription(apiService.getReplenishDetails(userId), new FxSubscriber<ReplenishDetailsBean>(baseView) {
            @Override
            public void onSuccess(ReplenishDetailsBean replenishDetailsBean) {
                baseView.httpSucceed(1, replenishDetailsBean);
            }
        });
    }

    /**
     * 生成补货差额订单
     */
    public void saveDifferenceOrder() {
        baseView.showFxDialog();
        addSubscription(apiService.saveDifferenceOrder(userId), new FxSubscriber<PayReturnBean>(baseView) {
            @Override
            public void onSuccess(PayReturnBean s) {
                baseView.dismissFxDialog();
                // The PayReturnBean for the created order goes out as code 206, after the dialog
                // opened above is closed.
                baseView.httpSucceed(206, s);
            }
        });
    }

}
