/*
 * Checks the current pay password with presenter.checkoutPayCode. On success it opens
 * PayPasswordNewActivity with type 2 and the checked password as "_code", then closes itself. The
 * title bar's right action goes to AuthenticationActivity instead.
 */
package com.valbevik.xdy.agency.ui.pay.password;

import android.os.Bundle;

import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;

public class PayPasswordOldActivity extends BasePasswordActivity{

    private String password;

    @Override
    protected void childInitUI() {
        tvPageTitle.setText("修改支付密码");
        tvPageHint.setText("请输入原支付密码，已验证身份");
    }

    @Override
    protected void passwordConfirm(String password) {
        // Kept so httpSucceed can pass the password the server accepted to the next screen.
        this.password=password;
        showFxDialog();
        presenter.checkoutPayCode(password);
    }

    @Override
    public void titleRight() {
        super.titleRight();
        goToPage(AuthenticationActivity.class);
        // Closing here keeps the back action from returning to this screen.
        finishActivity();
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        Bundle bundle= new Bundle();
        bundle.putString("_code",password);
        bundle.putInt("_type",2);
        goToPage(PayPasswordNewActivity.class,bundle);
        // Closing after launching the next screen leaves only PayPasswordNewActivity on the back
        // stack for this flow.
        finishActivity();
    }

    @Override
    public void httpRequestError(int flag, String error) {
        super.httpRequestError(flag, error);
        // Clears the wrong entry and opens the keyboard again after 200 ms so the user can retype
        // at once.
        editSecurityCode.clearEditText();
        editSecurityCode.postDelayed(() -> showSoftInputFromWindow(editSecurityCode.getEditText()), 200);
    }
}
