/*
 * Runs the login flows. Password login and SMS-code login both hand the returned user to
 * LoginView.loginSuccess, while requesting an SMS code reports the server message to the base view
 * under code 2. All requests go through addSubscription, so the base presenter controls how long
 * they live.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.view.LoginView;

public class LoginPerenter extends FxtxPresenter {

    private LoginView loginView;
    private FxActivity activity;

    public LoginPerenter(OnBaseView baseView,FxActivity activity,LoginView loginView) {
        super(baseView);
        this.loginView = loginView;
        this.activity = activity;
    }

    public void httpLogin(String username,String password) {
        addSubscription(apiService.login(username,password), new FxSubscriber<BaseEntity<BeUser>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUser> model) {
                // Only the entity of the response is passed on, and the wrapper's message is
                // dropped.
                loginView.loginSuccess(model.entity);
            }
        });
    }


    /**
     * @ Desc 验证码登录
     */
    public void codeLogin(String phone,String code,String recommendCode) {
        addSubscription(apiService.codeLogin(phone, code, recommendCode), new FxSubscriber<BaseEntity<BeUser>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUser> model) {
                loginView.loginSuccess(model.entity);
            }
        });
    }

    /**
     * @ Desc 获取验证码
     */
    public void getSmsCode(String phone) {
        // Opens the loading dialog before sending; the password and code login calls do not open
        // it.
        baseView.showFxDialog();
        addSubscription(apiService.getSmsCode(phone,"8"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(2, model.msg);
            }
        });
    }
}
