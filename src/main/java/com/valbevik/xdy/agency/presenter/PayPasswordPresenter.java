/*
 * Verifies, sets and changes the payment password for the user read at construction. Each call
 * shows the loading dialog and MD5-hashes every password with MD5Util before sending it. Success
 * reaches the view as code 301 with the server message. After success, the check and the reset
 * also set the pay flag in UserInfo, while the change only reports.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.util.MD5Util;

public class PayPasswordPresenter extends FxtxPresenter {

    private String userId = UserInfo.getInstance().getUserId();

    public PayPasswordPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 验证密码
     */
    public void checkoutPayCode(String paramPwd) {
        baseView.showFxDialog();
        // Only the MD5 hash of paramPwd is passed to the request, never the plain text.
        addSubscription(apiService.checkoutPayCode(userId, MD5Util.getMD5(paramPwd)), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(301, baseModel.msg);
                UserInfo.getInstance().setUserPayFlag();
            }

            @Override
            public void onFailure(String msg) {
                // super.onFailure runs first, so the inherited failure handling still applies
                // before the view receives the request error.
                super.onFailure(msg);
                // A failed check uses code 300, while the set and change methods fail with 301, so
                // the view can tell a rejected password apart from the other two failures.
                baseView.httpRequestError(300, msg);
            }
        });
    }

    /**
     * 新的支付密码
     */
    public void setNewPayCode(String newPayCode, String verificationCode, String phone) {
        baseView.showFxDialog();
        addSubscription(apiService.setNewPayCode(userId, verificationCode, MD5Util.getMD5(newPayCode), phone),
                new FxSubscriber<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.httpSucceed(301, baseModel.msg);
                        // A successful reset records the same pay flag as a successful check.
                        UserInfo.getInstance().setUserPayFlag();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        baseView.httpRequestError(301, msg);
                    }
                });
    }

    /**
     * 修改支付密码
     */
    public void updatePayCode(String beforePayCode, String newPayCode) {
        baseView.showFxDialog();
        // The old and new codes are hashed with the same MD5Util call before they are sent.
        addSubscription(apiService.updatePayCode(userId, MD5Util.getMD5(beforePayCode), MD5Util.getMD5(newPayCode)),
                new FxSubscriber<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.httpSucceed(301, baseModel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        baseView.httpRequestError(301, msg);
                    }
                });
    }

}
