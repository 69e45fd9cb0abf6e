/*
 * Sends password requests for the current user and reports results to the base view by code. Codes
 * 1 and 2 both go through httpSucceed: 1 for a changed or newly set password, 2 for a sent SMS
 * code with the server's message. Each call shows the dialog first. The view must tell results
 * apart by code, since all methods share the single baseView.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;

/**
 * 修改密码
 *
 */
public class AlertPerenter extends FxtxPresenter {
    /** 修改密码成功 */
    public static final int FLAG = 1;
    /**
     * Captured once when the presenter is built. changePassword uses this snapshot, while alertPwd
     * reads the current user on every call.
     */
    private String userId = UserInfo.getInstance().getUserId();

    public AlertPerenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 修改密码
     */
    public void alertPwd(String pwd, String codePwd) {
        baseView.showFxDialog();
        addSubscription(apiService.alertPwd(UserInfo.getInstance().getUserId(), pwd, codePwd), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Code 1 matches FLAG.
                baseView.httpSucceed(1, "密码修改成功！");
            }
        });
    }

    /**
     * 变更修改密码
     *
     * @param passwd
     */
    public void changePassword(String phoneNum, String passwd, String smscode) {
        baseView.showFxDialog();
        addSubscription(apiService.changePassword(userId, phoneNum, passwd, smscode), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel datas) {
                baseView.httpSucceed(1, "密码设置成功！");
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String phoneNum) {
        baseView.showFxDialog();
        // Uses a fixed second argument, unlike AuthenticationPresenter, where the caller supplies
        // the user type.
        addSubscription(apiService.getSmsCode(phoneNum, "3"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Code 2 carries the server's own message rather than fixed text.
                baseView.httpSucceed(2, model.msg);
            }
        });
    }
}
