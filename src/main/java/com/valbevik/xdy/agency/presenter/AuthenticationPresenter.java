/*
 * Requests an SMS code for a phone number and user type. The outcome is reported to the base view
 * under code 21: success carries the server message, and failure runs the default handling before
 * forwarding the error.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;

public class AuthenticationPresenter extends FxtxPresenter {
    public AuthenticationPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     * @param userType
     */
    public void getSmsCode(String phoneNum, String userType) {
        baseView.showFxDialog();
        addSubscription(apiService.getSmsCode(phoneNum, userType), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(21, model.msg);
            }

            @Override
            public void onFailure(String msg) {
                // The default failure handling runs first, then the view gets code 21 so it can
                // react, for example by resetting a countdown.
                super.onFailure(msg);
                baseView.httpRequestError(21, msg);
            }
        });
    }
}
