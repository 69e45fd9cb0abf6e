/*
 * Requests an SMS verification code for registration and reports both outcomes through the view's
 * requestError; register only shows the dialog.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;

public class RegisterPresenter extends FxtxPresenter {

    public RegisterPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //注册
    public void register(String userName,String password,String phone,String code) {
        baseView.showFxDialog();
    }

    //获取短信验证码
    public void getSmsCode(String phoneNo) {
        baseView.showFxDialog();
        // The second argument is the fixed string "1" on every request.
        addSubscription(apiService.getSmsCode(phoneNo, "1"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel returnSale) {
                // Success is signalled as requestError code 0 with the server message and failure
                // as code 2, so the view branches on the code, not on the method called.
                baseView.requestError(0, returnSale.msg);
            }

            @Override
            public void onFailure(String message) {
                baseView.requestError(2, message);
            }
        });
    }

}
