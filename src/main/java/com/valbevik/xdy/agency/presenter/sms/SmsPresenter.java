/*
 * Sends and checks SMS verification codes, reporting each outcome to the view by tag. Sending uses
 * tag 99 and validation uses tag 98, for both success and failure, so the view can route results
 * by tag. The public fields hold numeric code types, and the int overload of getSmsCode turns one
 * into its string form.
 */
package com.valbevik.xdy.agency.presenter.sms;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;

/**
 * 发送验证码
 */
public class SmsPresenter extends FxtxPresenter {

    public int code_shop_in = 0;//申请入驻
    public int code_shop_edit_pwd = 2;//修改支付密码
    public int code_bank_phone = 4;//修改银行预留手机
    public int code_security = 6;// 安全设置
    public int code_logout = 4;// 注销验证码

    public SmsPresenter(OnBaseView onBaseView) {
        super(onBaseView);
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     */
    public void getSmsCode(String phone, int vcodeTypeFinal) {
        // Converts the int type to its decimal string, so 6 becomes "6", then delegates to the
        // String overload.
        getSmsCode(phone, vcodeTypeFinal + "");
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     */
    public void getSmsCode(String phone, String vcodeTypeFinal) {
        baseView.showFxDialog();
        addSubscription(apiService.getSmsCode(phone, vcodeTypeFinal), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bain) {
                baseView.httpSucceed(99, bain.msg);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message reaches the view under the same tag 99 as a success.
                baseView.requestError(99, msg);
            }
        });
    }

    /**
     * 校验验证码
     *
     * @param phone    手机号
     * @param smsCode  验证码
     * @param codeType 验证码类型
     */
    public void validSmsCode(String phone, String smsCode, int codeType) {
        baseView.showFxDialog();
        // The first argument is passed as an empty string, and the code type stays an int here,
        // unlike in getSmsCode.
        addSubscription(apiService.validSmsCode("", phone, codeType, smsCode), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.httpSucceed(98, bean.msg);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(98, msg);
            }
        });
    }

}
