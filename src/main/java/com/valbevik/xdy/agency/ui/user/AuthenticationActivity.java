/*
 * Confirms the logged-in user by SMS before a payment password is set. It shows the stored phone
 * number, asks the presenter for a code when the code button is tapped, and forwards whatever code
 * is typed to PayPasswordNewActivity. Presenter responses come back through httpSucceed and
 * httpRequestError, and only flag 21 drives the countdown on the code button.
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
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.AuthenticationPresenter;
import com.valbevik.xdy.agency.ui.pay.password.PayPasswordNewActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeCount;

import java.util.Objects;

/***
 * *   认证界面
 */
public class AuthenticationActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    public TitleBar titleBar;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.ed_checkCode)
    EditText ed_checkCode;
    @BindView(R.id.tv_code)
    TextView mTv_code;

    private String userPhone;
    private TimeCount time;
    AuthenticationPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AuthenticationPresenter(context);
        titleBar.initTitleBer(context);
        // Read once at creation, so a later change to the stored user does not show until the
        // screen is opened again.
        userPhone = UserInfo.getInstance().getUser().getPhone();
        tv_userPhone.setText(userPhone);
        time = new TimeCount(mTv_code);
        // Delayed by 200 so focus and the soft keyboard are requested after the layout is on
        // screen rather than during onCreate.
        ed_checkCode.postDelayed(() -> showSoftInputFromWindow(ed_checkCode), 200);
    }

    @Override
    public void httpSucceed(int flag, Object data) {
        super.httpSucceed(flag, data);
        Objects.requireNonNull(presenter.FLAG);
        if (flag == 21) {
            time.start();
            showToast("验证码发送成功");
        }
    }

    @Override
    public void httpRequestError(int flag, String err) {
        super.httpRequestError(flag, err);
        Objects.requireNonNull(presenter.FLAG);
        if (flag == 21) {
            // Stopping the countdown and then running onFinish directly sends the code button
            // through the same finish handling as a completed countdown, so the user can ask again
            // after a failure.
            time.cancel();
            time.onFinish();
            showToast(err);
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // With an empty phone no request is sent, and the user only sees a toast to
                // contact support.
                if (StringUtil.isEmpty(userPhone)) {
                    showToast("账号异常，请联系客服");
                    return;
                }
                presenter.getSmsCode(userPhone, "7");
                break;
            case R.id.tv_confirm:
                String ed_checkCode_ = ed_checkCode.getText().toString();
                if (StringUtil.isEmpty(ed_checkCode_)) {
                    showToast("请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                // The code is not checked here but travels with _type 1 to the next screen, and
                // this screen finishes so Back skips it.
                bundle.putString("_code", ed_checkCode_);//验证码
                bundle.putInt("_type", 1);//认证类型
                goToPage(PayPasswordNewActivity.class, bundle);
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }
}
