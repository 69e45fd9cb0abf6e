/*
 * Requests payment data for an order and relays each answer to SettleView through zfbInfo, wxInfo
 * or yueInfo, or to the base view for the pay status. getPaySysInfo creates the order pay number
 * and stores it in the BePay with setSn. getOrderPayInfo, getPaySysWxInfo, getOrderWalletInfo and
 * getOrderPayStatus send whatever bePay.getSn() holds, together with snType, such as the number
 * getPaySysInfo stored.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.bean.BePayStatus;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.pay.bean.BeWxAuth;
import com.valbevik.xdy.agency.view.SettleView;

public class SettlePresenter extends FxtxPresenter {
    /** 支付状态 */
    public static final int FLAG = 1;

    /**
     * Read once in the constructor; getPaySysInfo instead reads UserInfo again at call time.
     */
    String userId;
    SettleView settleView;

    public SettlePresenter(OnBaseView baseView, SettleView settleView) {
        super(baseView);
        this.settleView = settleView;
        userId = UserInfo.getInstance().getUserId();
    }

    public void getPayInfo(BePay bePay) {
        // The amount is sent as text via Double.toString, so 12.5 becomes "12.5" and 10 becomes
        // "10.0". String.valueOf in getPaySysInfo gives the same text.
        addSubscription(apiService.getPayInfo(bePay.getShopId(), userId, java.lang.Double.toString(bePay.getSumMoney())), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                settleView.zfbInfo(model.orderInfo);
            }
        });
    }

    public void getOrderPayInfo(BePay bePay) {
        addSubscription(apiService.getOrderPayInfo(bePay.getSn(), bePay.snType, userId), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                settleView.zfbInfo(model.orderInfo);
            }
        });
    }

    public void getPaySysInfo(BePay bePay) {
        baseView.showFxDialog();
        addSubscription(apiService.paySysInfo(bePay.getShopId(), AppInfo.getSelShopUserId(), String.valueOf(bePay.getSumMoney()), UserInfo.getInstance().getUserId()), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                // Nothing is sent to a view on success; the only effect is the sn written into the
                // caller's BePay object.
                bePay.setSn(model.orderPaySn);
            }
        });
    }

    /**
     * 获取微信支付参数
     */
    public void getPaySysWxInfo(BePay bePay) {
        baseView.showFxDialog();
        addSubscription(apiService.wxOrderAuth(bePay.getSn(), bePay.snType, userId), new FxSubscriber<BeWxAuth>(baseView) {
            @Override
            public void onSuccess(BeWxAuth model) {
                settleView.wxInfo(model.orderInfo);
            }
        });
    }


    /**
     * 余额支付
     */
    public void getOrderWalletInfo(BePay bePay) {
        baseView.showFxDialog();
        addSubscription(apiService.getOrderWalletInfo(bePay.getSn(), bePay.snType, userId), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                // The dialog is closed on both success and error here, and the view gets true on
                // success and false on error.
                baseView.dismissFxDialog();
                settleView.yueInfo(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                baseView.dismissFxDialog();
                settleView.yueInfo(false);
            }
        });
    }

    public void checkoutPayCode(String s) {
        // Each call builds a fresh PayPasswordPresenter on the same base view and delegates the
        // check to it.
        new PayPasswordPresenter(baseView).checkoutPayCode(s);
    }

    /**
     * 获取支付结果
     */
    public void getOrderPayStatus(BePay bePay) {
        addSubscription(apiService.getOrderPayStatus(bePay.getSn(), bePay.snType), new FxSubscriber<BePayStatus>(baseView) {


            @Override
            public void onSuccess(BePayStatus model) {
                // Reported with code 1, which equals FLAG.
                baseView.httpSucceed(1, model);
            }
        });
    }
}
