/*
 * Base screen for entering a six-digit pay password. onCreate loads the current user, creates a
 * PayPasswordPresenter, opens the keyboard after a short delay, and routes the title bar's left
 * action to closing the screen and its right action to titleRight. A confirm click checks the
 * input length and passes the text to the subclass's passwordConfirm. Subclasses set their texts
 * in childInitUI, which runs at the end of onCreate.
 */
package com.valbevik.xdy.agency.ui.pay.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.SecurityCodeView;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.PayPasswordPresenter;

public abstract class BasePasswordActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    public TitleBar titleBar;
    @BindView(R.id.tv_pageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.tv_pageHint)
    public TextView tvPageHint;
    @BindView(R.id.edit_security_code)
    public SecurityCodeView editSecurityCode;

    public PayPasswordPresenter presenter;
    public BeUser beUser;

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String editStr = editSecurityCode.getEditContent();
                // Only the lower bound is checked here, so an entry of six or more characters goes
                // on to passwordConfirm.
                if (editStr.length() < 6) {
                    showToast("密码不能小于六位");
                    return;
                }
                passwordConfirm(editStr);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // onCreate below uses the bound views right after super.onCreate returns, so they must be
        // bound by then.
        setContentView(R.layout.activity_pay_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beUser = UserInfo.getInstance().getUser();
        presenter = new PayPasswordPresenter(this);
        // Posting to the view delays the keyboard request by 200 ms and runs it on the UI thread.
        editSecurityCode.postDelayed(() -> showSoftInputFromWindow(editSecurityCode.getEditText()), 200);
        titleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finishActivity();
            }

            @Override
            public void onRightClick() {
                titleRight();
            }
        });
        // Runs last, so subclasses can already use titleBar, presenter and beUser.
        childInitUI();
    }

    /**
     * Does nothing by default; a subclass overrides it to react to the title bar's right action.
     */
    public void titleRight() {

    }

    protected abstract void childInitUI();

    protected abstract void passwordConfirm(String password);

}
