/*
 * Password-reset screen: the user enters a user name, requests an SMS code, then submits the code
 * with a new password through ForgetPerenter. A TimeCount tied to the code button starts when a
 * code is requested and is stopped if sending fails or the screen is destroyed. The presenter
 * calls back through the ForgetView methods, and success closes the screen. Two tabs switch a
 * personal or enterprise flag and move the underline between them.
 */
package com.valbevik.xdy.agency.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.presenter.ForgetPerenter;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeCount;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.view.ForgetView;

/***********************************
 * 描述:忘记密码界面
 ***********************************/
public class ForgetActivity extends FxActivity implements ForgetView {

    @BindView(R.id.user_name)
    EditText mUser_name;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_checkcode)
    EditText mEd_checkcode;
    @BindView(R.id.tv_code)
    TextView mTv_code;
    @BindView(R.id.password1)
    EditText mPassword;
    @BindView(R.id.rb_yan)
    CheckBox rbYan;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    /**
     * Countdown bound to mTv_code; it is created in onCreate, so the click handlers and callbacks
     * rely on it being set.
     */
    private TimeCount time;
    private boolean isPersonage = true;
    ForgetPerenter perenter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        perenter = new ForgetPerenter(this, this);
        onBack();
        setTitle(R.string.fx_tit_forget);
        time = new TimeCount(mTv_code, 60000, 1000);
        rbYan = (CheckBox) getView(R.id.rb_yan);
        // Checked shows the password as plain text, unchecked masks it; the cursor is put back at
        // the end after the type change.
        rbYan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Selection.setSelection(mPassword.getText(), mPassword.getText().length());
            }
        });

    }

    @OnClick({R.id.tv_enterprise, R.id.tv_person, R.id.tv_code, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register://提交
                // checkEditText validates the user name, code and password fields together and
                // returns false to stop the submit; the check below then requires at least 6
                // characters.
                if (!CheckUtil.checkEditText(context, mUser_name, mEd_checkcode, mPassword)) return;
                if (mPassword.getText().toString().length() < 6) {
                    showToast(R.string.fx_hint_password_long);
                    break;
                }
                // The user name is trimmed, but the code and password are sent exactly as typed.
                perenter.forgetPassword(mUser_name.getText().toString().trim(),
                        mEd_checkcode.getText().toString(), mPassword.getText().toString());
                break;
            case R.id.tv_code://获取验证码
                // The countdown starts before the request is sent; if sending fails, sendSmsFail
                // stops it again.
                if (!StringUtil.isEmptyTv(mUser_name)) {
                    time.start();
                    perenter.sendSmsCode(mUser_name.getText().toString().trim());
                } else {
                    ToastUtil.showToast(context, getString(R.string.fx_input_username));
                }
                break;
            case R.id.tv_person: //个人用户
                isPersonage = true;
                // Only the selected tab gets the bottom underline drawable; passing 0 for every
                // side clears the other tab's.
                tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);
                tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.tv_enterprise: //企业用户
                isPersonage = false;
                tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.draw_app_bottom);
                tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                break;
        }
    }

    @Override
    public void alterSueecss(String result) {
        ToastUtil.showToast(context, result);
        finishActivity();
    }

    @Override
    public void sendSmsFail(String errorMsg) {
        // Stops the countdown and runs its onFinish step directly, so the code button reaches its
        // finished state at once rather than after the remaining time.
        time.cancel();
        time.onFinish();
        ToastUtil.showToast(context, errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed and the countdown cancelled, so neither keeps working
        // against a destroyed screen.
        perenter.onUnsubscribe();
        time.cancel();
        super.onDestroy();
    }

}
