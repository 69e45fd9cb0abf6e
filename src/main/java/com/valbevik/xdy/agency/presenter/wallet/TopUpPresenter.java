/*
 * Starts a top-up by asking the server for payment parameters, both for the user id read when the
 * presenter is created. The Alipay route returns an order string under tag 1. The WeChat route
 * returns payment info under tag 2.
 */
package com.valbevik.xdy.agency.presenter.wallet;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.pay.bean.BeWxAuth;

/**
 * 充值
 */
public class TopUpPresenter extends FxtxPresenter {
    /**
     * Read once at construction, so this instance does not see a later change of logged-in user.
     */
    public String userId = UserInfo.getInstance().getUserId();

    public TopUpPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 支付宝充值
     *
     * @param money 金额
     */
    public void AliPayTopUp(String money) {
        baseView.showFxDialog();
        addSubscription(apiService.aliAuth(userId, money), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                // The view gets the order string before the dialog is dismissed.
                baseView.httpSucceed(1, model.orderInfo);
                baseView.dismissFxDialog();
            }
        });
    }

    /**
     * 微信充值
     */
    public void WeChatPayTopUp(String money) {
        baseView.showFxDialog();
        addSubscription(apiService.wxAppAuth(userId, money), new FxSubscriber<BeWxAuth>(baseView) {
            @Override
            public void onSuccess(BeWxAuth model) {
                baseView.httpSucceed(2, model.payInfo);
                baseView.dismissFxDialog();
            }
        });
    }
}
