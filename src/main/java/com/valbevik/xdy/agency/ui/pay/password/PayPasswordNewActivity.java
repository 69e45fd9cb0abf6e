/*
 * Sets a new pay password in two passes. The first confirm stores the input and asks again; the
 * second compares it with the first. If they match, it sends either setNewPayCode (pageType 1) or
 * updatePayCode (any other value), using the code passed in the launch bundle. If they differ, it
 * resets to the first pass. A successful request shows a dialog whose right button closes the
 * screen.
 */
package com.valbevik.xdy.agency.ui.pay.password;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.util.StringUtil;

public class PayPasswordNewActivity extends BasePasswordActivity {
    /**
     * Read from "_type" with a default of 1; PayPasswordOldActivity launches this screen with 2.
     */
    private int pageType;
    /**
     * Read from "_code" and null if absent; PayPasswordOldActivity puts the verified old password
     * there.
     */
    private String code;
    private String newPayPassword;
    private boolean newPasswordIsSet=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, which has already run childInitUI; that works only because
        // childInitUI does not use these values.
        pageType =bundle.getInt("_type",1);
        code=bundle.getString("_code");
    }

    @Override
    protected void childInitUI() {
        titleBar.getRightText().setVisibility(View.GONE);
        tvPageTitle.setText("设置支付密码");
        tvPageHint.setText("请设置新支付密码，用于支付验证");
    }

    @Override
    protected void passwordConfirm(String password) {
        if (!newPasswordIsSet){
            newPayPassword = password;
            newPasswordIsSet =true;
            tvPageHint.setText("请再次填写确认");
            // Clears the field so the repeated entry starts empty.
            editSecurityCode.clearEditText();
            return;
        }
        // The first input is compared with the second; for example, "123456" then "123456" sends
        // the request, while "123456" then "654321" resets.
        if (StringUtil.sameStr(newPayPassword,password)){
            showFxDialog();
            if (pageType ==1){
                presenter.setNewPayCode(password,code,beUser.getPhone());
            }else {
                presenter.updatePayCode(code,password);
            }
        }else {
            showToast("两次设置密码不一致，请重新输入新密码");
            newPayPassword="";
            newPasswordIsSet =false;
            // Calling childInitUI again restores the first-pass hint.
            childInitUI();
            editSecurityCode.clearEditText();
        }
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // The flag is ignored, so any successful request shows this dialog; with the left button
        // hidden, the only choice closes the screen.
        new HintDialog(context){

            @Override
            public void onRightBtn(int flag) {
                super.onRightBtn(flag);
                PayPasswordNewActivity.this.finishActivity();
            }
        }.setTitle("密码设置成功")
                .setLeftGone()
                .show();
    }

    @Override
    public void httpRequestError(int flag, String error) {
        super.httpRequestError(flag, error);
    }


}
