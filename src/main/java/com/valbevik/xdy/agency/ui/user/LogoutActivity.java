/*
 * Handles the last step of closing an account. The user types a phone number, requests a code
 * through SmsPresenter, and after a confirmation dialog submits the phone and code for validation.
 * Success callbacks branch on flag: 99 starts the resend countdown, and 98 clears the login,
 * closes every open activity and opens the login screen.
 */
package com.valbevik.xdy.agency.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.sms.SmsPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeCount;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.Objects;

/**
 * 账户注销
 */
public class LogoutActivity extends FxActivity {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.et_authCode)
    EditText et_authCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private TimeCount time;

    SmsPresenter smsPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smsPresenter = new SmsPresenter(this);
        // Unlike the one-argument TimeCount in AuthenticationActivity, this passes 60000 and 1000
        // explicitly for the tvCode countdown.
        time = new TimeCount(tvCode, 60000, 1000);
    }

    @OnClick({R.id.tv_submit, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The phone is validated before any request, so an invalid number only raises a
                // toast and leaves the button usable.
                if (!StringUtil.mobilePhone(CheckUtil.getTextString(edPhone), false)) {
                    ToastUtil.showToast(context, getString(R.string.fx_input_phone));
                    return;
                }
                // The loading dialog opened here is dismissed in the flag-99 branch of
                // httpSucceed.
                showFxDialog();
                smsPresenter.getSmsCode(CheckUtil.getTextString(edPhone), smsPresenter.code_logout);
                break;
            case R.id.tv_submit:
                new HintDialog(context) {
                    @Override
                    public void onRightBtn(int flag) {
                        super.onRightBtn(flag);
                        // Only this right-button override sends the validation request, and it
                        // shows the loading dialog first.
                        LogoutActivity.this.showFxDialog();
                        smsPresenter.validSmsCode(CheckUtil.getTextString(edPhone), CheckUtil.getTextString(et_authCode), smsPresenter.code_logout);
                    }
                }.setTitleAndMessage("账户注销确认", "我们会在2个工作日内完成账号注销申请。注销账户后，将放弃以下权利，请您谨慎操作").setLeftAndRight("暂不注销", "确认注销").show();
                break;
        }
    }


    @Override
    public void httpSucceed(int flag, Object data) {
        super.httpSucceed(flag, data);
        Objects.requireNonNull(smsPresenter.FLAG);
        if (flag == 99) {
            dismissFxDialog();
            time.start();
        } else {
            Objects.requireNonNull(smsPresenter.FLAG);
            if (flag == 98) {
                showToast("注销成功，30日之内登录，将恢复您的数据");
                // Login state is cleared (the remembered password dropped) and every activity
                // finished before LoginActivity starts, so the login screen is not stacked on top
                // of the closed session's screens.
                UserInfo.getInstance().loginUser(UserInfo.getInstance().getUser(), false);
                UserInfo.getInstance().exitLogin();
                ActivityUtil.getInstance().finishAllActivity();
                goToPage(LoginActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }
}
