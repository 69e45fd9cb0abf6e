/*
 * Runs the login screen. It fills the phone and password fields from the user stored by SpUtil and
 * makes the user accept the agreement, by dialog on first run and then by the checkbox. isCheck
 * validates the input and LoginPerenter sends it. The presenter reports back through the LoginView
 * callback, which stores the user with the remember flag and replaces this screen with the main
 * screen. Registration results come back through onActivityResult under RegisterTag, and five logo
 * taps followed by a long press open the configuration page.
 */
package com.valbevik.xdy.agency.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.dialog.AgreementDialog;
import com.valbevik.xdy.agency.presenter.LoginPerenter;
import com.valbevik.xdy.agency.ui.AppConfigurationActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.LoginView;

public class LoginActivity extends FxActivity {

    @BindView(R.id.rb_pwd)
    CheckBox rbPwd;
    @BindView(R.id.rb_yan)
    CheckBox rbYan;
    @BindView(R.id.ed_checkcode)
    EditText edCheckcode;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.person_reg)
    CheckBox personReg;

    /**
     * isCheck fills these two fields from the inputs just before a login request; loginSuccess
     * reads password back, so it holds the value that was sent.
     */
    private String username; //登录名
    private String password; //登录密码
    private int egg;    //标志图点击计数，用于打开配置页
    private SpUtil spUtil;
    /**
     * Starts true and changes only when the rbPwd box is toggled, so an untouched box keeps the
     * remember behaviour on.
     */
    private boolean isRemember = true; //是否保存用户名密码
    /**
     * Set by the person/enterprise choice and by the registration result; true means person.
     */
    private boolean registerType = true;

    /**
     * Each of the three spans opens one agreement page in the web screen; updateDrawState draws it
     * without underline in the fx_app_bg colour.
     */
    ClickableSpan registerClick = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_USER_AGREEMENT, "用户协议");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.fx_app_bg));
        }
    };
    ClickableSpan privacyClick = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_PRIVACY_POLICY, "隐私政策");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.fx_app_bg));
        }
    };
    ClickableSpan serviceClick = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ZpJumpUtil.getInstance().startWebActivity(context, Constants.userAgreement, "服务条款");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.fx_app_bg));
        }
    };
    LoginPerenter loginPerenter;
    /**
     * Request code used when opening registration (1001); onActivityResult acts only on results
     * that carry it.
     */
    public static int RegisterTag = 1001;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, true, getResources().getColor(R.color.fx_transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShake = false;
        // The presenter is built before super.onCreate runs, so it already exists during the base
        // class setup.
        loginPerenter = new LoginPerenter(this, this, new LoginView() {
            @Override
            public void loginSuccess(BeUser user) {
                // A null user is treated as bad data: only a toast is shown and the screen stays.
                if (null != user) {
                    //登录成功
                    user.setPassword(password);
                    // loginUser receives the returned user, now carrying the typed password,
                    // together with isRemember.
                    UserInfo.getInstance().loginUser(user, isRemember);
                    // Any existing main screen is finished first and this one closed, so the newly
                    // started MainClientActivity is the one left.
                    ActivityUtil.getInstance().finishActivity(MainClientActivity.class);
                    finish();
                    ZpJumpUtil.getInstance().startBaseActivity(context, MainClientActivity.class);
                } else {
                    ToastUtil.showToast(context, R.string.fx_data_error);
                }
            }
        });
        // The bound views are first used after this call returns.
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(context, false, true, getResources().getColor(R.color.col_white));
        spUtil = new SpUtil();
        rbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> isRemember = isChecked);
        // Prefills from the stored user, and each prefilled field gets its cursor moved to the
        // end.
        String loginName = spUtil.getUser().getPhone();
        String loginPwd = spUtil.getUser().getPassword();
        if (!TextUtils.isEmpty(loginName)) {
            edPhone.setText(loginName);
            edPhone.setSelection(edPhone.getText().length());//移动光标
        }
        if (!TextUtils.isEmpty(loginPwd)) {
            edCheckcode.setText(loginPwd);
            edCheckcode.setSelection(edCheckcode.getText().length());//移动光标
        }

        // Switches between plain and password input; changing the input type can move the cursor,
        // so it is set back to the end.
        rbYan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                edCheckcode.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                edCheckcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            Selection.setSelection(edCheckcode.getText(),
                    edCheckcode.getText().length()); //设置光标
        });
        initFirstTips();
        initLoginProtocol();
    }

    /**
     * Shows the agreement dialog only until it has been accepted once: the stored flag also sets
     * the checkbox, and a stored true skips the dialog.
     */
    private void initFirstTips() {
        SpUtil spUtil = new SpUtil();
        boolean loginAgreementType = spUtil.getLoginAgreementType();
        personReg.setChecked(loginAgreementType);
        if (loginAgreementType) {
            return;
        }
        new AgreementDialog(context) {
            // Declining the agreement closes the login screen.
            @Override
            public void cancelClick() {
                finishActivity();
            }

            @Override
            public void sureClick() {
                // Accepting ticks the box and stores the flag, so later launches skip the dialog.
                super.sureClick();
                personReg.setChecked(true);
                new SpUtil().putLoginAgreementType(true);
            }
        }
                .setCancelText("返回首页")
                .show();
    }

    /**
     * Spans are placed by character positions in the label: the first 《 is at 5 and the first 》 at
     * 10, so registerClick covers [5,11); 、 at 11 and 和 at 19 give privacyClick [12,18), ending
     * before the line break; serviceClick covers [20,26) to the end. Editing the label text shifts
     * these positions.
     */
    private void initLoginProtocol() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        String labelAgreement = "阅读并同意《用户协议》、《隐私政策》\n和《服务条款》";
        style.append(labelAgreement);
        //设置可点击的协议文字
        style.setSpan(registerClick, labelAgreement.indexOf("《"), labelAgreement.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyClick, labelAgreement.indexOf("、") + 1, labelAgreement.indexOf("和") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(serviceClick, labelAgreement.indexOf("和")
                + 1, labelAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on the spans reach their onClick handlers.
        personReg.setMovementMethod(LinkMovementMethod.getInstance());
        personReg.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for RegisterTag is used; the _title extra fills the phone field
        // and _type, defaulting to true, sets registerType.
        if (resultCode == RESULT_OK && requestCode == RegisterTag) {
            showToast("注册成功");
            String phone = data.getStringExtra("_title");
            registerType = data.getBooleanExtra("_type", true);
            edPhone.setText(phone);
        }
    }

    @OnClick({R.id.forget_pwd, R.id.btn_regest, R.id.btn_login, R.id.tv_person, R.id.tv_enterprise, R.id.imQQ, R.id.imWeiX, R.id.vWeiX, R.id.vQQ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd: //忘记密码
                ZpJumpUtil.getInstance().startBaseActivity(context, ForgetActivity.class);
                break;
            // Opened for a result under RegisterTag, so the registration outcome comes back to
            // onActivityResult.
            case R.id.btn_regest:
                ZpJumpUtil.getInstance().startBaseActivityForResult(context, RegisterPageActivity.class, null, RegisterTag);
                break;
            case R.id.btn_login:
                // isCheck also copies the fields into username and password, which are the values
                // sent.
                if (isCheck()) {
                    loginPerenter.httpLogin(username, password);
                }
                break;
            case R.id.tv_person:
                // The chosen option gets ico_choose_yes and the other ico_choose, keeping one
                // option marked.
                registerType = true;
                tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_choose_yes, 0, 0, 0);
                tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_choose, 0, 0, 0);
                break;
            case R.id.tv_enterprise:
                registerType = false;
                tvEnterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_choose_yes, 0, 0, 0);
                tvPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_choose, 0, 0, 0);
                break;
            case R.id.imQQ:

                break;
            case R.id.imWeiX:

                break;
            case R.id.vQQ:

                break;
            case R.id.vWeiX:

                break;

        }
    }

    @OnClick(R.id.img_logo)
    public void onImgClicked(View view) {
        // Counts taps on the logo; only a long press reads and resets the count.
        egg++;
    }

    @OnLongClick(R.id.img_logo)
    public boolean onImgLongClicked(View view) {
        // Opens the configuration page only when exactly five taps came before the long press;
        // four or six taps open nothing. Every long press resets the count and returns true to
        // consume the event.
        if (egg == 5) {

            goToPage(AppConfigurationActivity.class);
        }
        egg = 0;
        return true;
    }

    //登录验证
    public boolean isCheck() {
        // The fields are read before any check, so username and password change even when
        // validation fails. Checks run in this order: agreement box, empty phone, empty password.
        // The first failure shows its message and returns false; isEmpty does not trim, so a lone
        // space passes.
        username = edPhone.getText().toString();
        password = edCheckcode.getText().toString();
        if (!personReg.isChecked()) {
            new HintDialog(context).setLeftGone()
                    .setTitleAndMessage("温馨提示", "阅读并同意《用户协议》和《隐私政策》后,勾选页面下方同意按钮，使用畅舒优品App")
                    .show();
            return false;
        }
        if (username.isEmpty()) {
            ToastUtil.showToast(context, R.string.fx_hind_phone);
            return false;
        }
        if (password.isEmpty()) {
            ToastUtil.showToast(context, getString(R.string.fx_hint_checkcode));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions before the base class tears down.
        loginPerenter.onUnsubscribe();
        super.onDestroy();
    }
}
