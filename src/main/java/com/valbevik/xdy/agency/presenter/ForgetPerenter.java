/*
 * Handles password reset: it requests an SMS code for a phone number, then resets the password
 * using the account, the code and the new password. Both methods open the progress dialog first
 * and send their results to the ForgetView or the base view.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.view.ForgetView;

public class ForgetPerenter extends FxtxPresenter {
    ForgetView view;

    public ForgetPerenter(OnBaseView baseView, ForgetView view) {
        super(baseView);
        this.view = view;
    }

    //发送验证码
    public void sendSmsCode(String pho) {
        baseView.showFxDialog();
        // The literal "3" is sent as the SMS code type. On success the server's message is passed
        // to requestError with code 1; on failure it goes to sendSmsFail.
        addSubscription(apiService.getSmsCode(pho, "3"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.requestError(1, model.msg);
            }

            @Override
            public void onFailure(String msg) {
                view.sendSmsFail(msg);
            }
        });
    }

    //忘记密码
    public void forgetPassword(String account, String authCode, String authPassword) {
        baseView.showFxDialog();
        addSubscription(apiService.resetPassword(account, authCode, authPassword), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                view.alterSueecss(model.msg);
            }

        });
    }
}
