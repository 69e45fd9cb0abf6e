/*
 * Backs the registration screen: sending an SMS code, loading a dictionary list for the form, and
 * registering either an individual or a business. Each request shows the loading dialog first.
 * Results reach the view as code 1 for the SMS send, 2 for the dictionary list and 3 for either
 * registration.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.base.bean.BeContent;

public class RegisterPagePresenter extends FxtxPresenter {

    public RegisterPagePresenter(OnBaseView baseView) {
        super(baseView);
    }

    //发送短信
    public void httpSendSmsCodeNew(String phone, boolean b) {
        baseView.showFxDialog();
        // The boolean becomes 0 when true and 1 when false before it is sent.
        addSubscription(apiService.sendSmsCodeNew(phone, b ? 0 : 1), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(1, baseModel.msg);
            }
        });
    }

    public void httpGetDiaList(int type) {
        baseView.showFxDialog();
        // type 1 selects the "COMPANY_TYPE" dictionary; any other value, such as 0 or 2, selects
        // "SHOP_ATTR".
        addSubscription(apiService.httpGetDicList(type == 1 ? "COMPANY_TYPE" : "SHOP_ATTR"), new FxSubscriber<BaseList<BeContent>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeContent> beContentBaseList) {
                // An int 0 is passed in the position where other presenters pass a last-page flag.
                baseView.httpSucceedList(2, beContentBaseList.list, 0);
            }
        });
    }

    //个人注册
    public void httpIndividualRegistration(String userName, String password, String phone, String smsCode, String preName) {
        baseView.showFxDialog();
        // phone is sent in both the second and third positions, and userName fills the first.
        addSubscription(apiService.register1(userName, phone, phone, password, smsCode, preName), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(3, baseModel.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the inherited onError runs, the dialog is dismissed here, so it also
                // closes on errors, which onSuccess does not do.
                baseView.dismissFxDialog();
            }
        });
    }

    //企业注册
    public void httpBusinessRegistration(String phone, String password, String smsCode, String companyName, String contact, String companyType, String prv, String city, String coun, String addr, String preName) {
        baseView.showFxDialog();
        // Two empty strings are sent after contact, in positions this method's own parameters do
        // not fill.
        addSubscription(apiService.httpBusinessRegistration(phone, password, smsCode, companyName, contact, "", "", companyType, prv, city, coun, addr, preName), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(3, baseModel.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                baseView.dismissFxDialog();
            }
        });

    }

}
