/*
 * Screen for changing the logged-in user's password. It has three password fields, each with a
 * checkbox that shows or masks its text, and a submit button that isEdit validates before
 * AlertPerenter sends the request. The presenter reports back through httpSucceed, which on
 * AlertPerenter.FLAG ends the session and returns to login. onDestroy unsubscribes the presenter.
 */
package com.valbevik.xdy.agency.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.AlertPerenter;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

/***********************************
 * 描述:修改密码界面
 ***********************************/
public class AlertPwdActivity extends FxActivity {

    /**
     * Created in onCreate with this activity and released in onDestroy.
     */
    AlertPerenter presenter;
    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.new_pwd1)
    EditText newPwd1;
    @BindView(R.id.rb_yan1)
    CheckBox rbYan1;
    @BindView(R.id.rb_yan2)
    CheckBox rbYan2;
    @BindView(R.id.rb_yan3)
    CheckBox rbYan3;

    /**
     * Only sets the layout; the listeners are attached later in onCreate.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_alert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new AlertPerenter(this);
        setTitle(R.string.fx_tit_alert);
        // Checked shows the old password as plain text; unchecked adds the password variation to
        // mask it. The cursor is then moved to the end so it stays after the text when the type
        // switches.
        rbYan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    oldPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    oldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Selection.setSelection(oldPwd.getText(), oldPwd.getText().length());
            }
        });
        // Same toggle for the new password field.
        rbYan2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    newPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Selection.setSelection(newPwd.getText(), newPwd.getText().length());
            }
        });
        // Same toggle for the confirmation field.
        rbYan3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    newPwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    newPwd1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Selection.setSelection(newPwd1.getText(), newPwd1.getText().length());
            }
        });
    }

    @OnClick({R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                if (isEdit()) {
                    // Both values are trimmed before sending, and the presenter takes the new
                    // password first and the old one second.
                    presenter.alertPwd(newPwd.getText().toString().trim(), oldPwd.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 判断是否符合条件
     */
    public boolean isEdit() {
        // Checks run in a fixed order and stop at the first failure with one toast: old empty, new
        // empty, new shorter than 6 characters, confirmation empty, then mismatch. Example: a new
        // password "abc12" fails on length before the confirmation is looked at.
        if (StringUtil.isEmpty(oldPwd.getText().toString())) {
            ToastUtil.showToast(context, getString(R.string.fx_toast_old));
            return false;
        }
        if (StringUtil.isEmpty(newPwd.getText().toString())) {
            ToastUtil.showToast(context, getString(R.string.fx_toast_new));
            return false;
        }
        if (newPwd.length() < 6) {
            ToastUtil.showToast(this, R.string.fx_hint_password_long);
            return false;
        }
        if (StringUtil.isEmpty(newPwd1.getText().toString())) {
            ToastUtil.showToast(context, getString(R.string.fx_toast_new1));
            return false;
        }
        // Compared exactly as typed, so a trailing space in only one field counts as a mismatch.
        if (!newPwd.getText().toString().equals(newPwd1.getText().toString())) {
            ToastUtil.showToast(context, getString(R.string.fx_toast_pwd));
            return false;
        }


        return true;
    }


    @Override
    public void httpSucceed(int _flag, Object obj) {
        super.httpSucceed(_flag, obj);
        switch (_flag) {
            // After a successful change the session is cleared and every screen is closed, leaving
            // only the login page, so the user must sign in with the new password (the remembered
            // old one is dropped).
            case AlertPerenter.FLAG:
                // The presenter's result object is cast to String and shown as the message.
                showToast((String) obj);
                UserInfo.getInstance().loginUser(UserInfo.getInstance().getUser(), false);
                UserInfo.getInstance().exitLogin();
                ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
                ActivityUtil.getInstance().finishAllActivityOrLogin();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before super.onDestroy, so its pending work is released
        // while the activity is still in place.
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
