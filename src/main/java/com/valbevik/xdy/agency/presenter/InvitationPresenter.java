/*
 * Loads the current user's points info for an invitation screen with the same request and
 * callbacks as IntegralMainPresenter.httpGetIntegralInfo. Success goes to the view tagged 1, and
 * failure passes the message through requestError with tag 1.
 */
package com.valbevik.xdy.agency.presenter;

import android.graphics.Bitmap;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.IntegralInfoBean;

public class InvitationPresenter extends FxtxPresenter {

    public InvitationPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void httpGetIntegralInfo() {
        addSubscription(apiService.httpGetIntegralInfo(userId), new FxSubscriber<IntegralInfoBean>(baseView) {
            @Override
            public void onSuccess(IntegralInfoBean integralInfoBean) {
                baseView.httpSucceed(1, integralInfoBean);
            }

            // Overriding onFailure sends the error text to the view instead of leaving it to
            // FxSubscriber's default handling.
            @Override
            public void onFailure(String message) {
                baseView.requestError(1, message);
            }
        });
    }

    public void saveQrCodeImage(Bitmap bitmap) {
    }
}
