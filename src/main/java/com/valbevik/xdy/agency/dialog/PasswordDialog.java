/*
 * Collects a password in a centered dialog and hands the finished code to the abstract
 * passwordInput. The constructor fills the amount and payment labels, hides the amount row for an
 * identity check, opens the keyboard after a delay and waits for input to complete. Subclasses
 * implement passwordInput and may override dialogDismiss and forgetPassword. passwordEditClear
 * resets the field for another attempt.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.custom.SecurityCodeView;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class PasswordDialog extends BaseDialog {
    @BindView(R.id.edit_security_code)
    SecurityCodeView editPassWord;
    @BindView(R.id.tv_forgetPassword)
    TextView tv_forgetPassword;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.tv_type_hint)
    TextView tv_type_hint;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    private String sumMoney, payType;

    public PasswordDialog(Context context, String sumMoney, String payType) {
        super(context, R.layout.dialog_password);
        this.sumMoney = sumMoney;
        this.payType = payType;
        initWindow(Gravity.CENTER, 90);
        // The bound views are used straight after super(), so the base constructor must already
        // have inflated and bound the layout.
        tv_sumMoney.setText(sumMoney);
        tv_pay_type.setText(payType);
        // A payType equal to "校验身份" (identity check) hides the amount row and blanks the hint; any
        // other value shows the row with the "支付方式" (payment method) hint.
        if (StringUtil.sameStr("校验身份", payType)) {
            ll_money.setVisibility(View.GONE);
            tv_type_hint.setText("");
        } else {
            ll_money.setVisibility(View.VISIBLE);
            tv_type_hint.setText("支付方式");
        }
        editPassWord.postDelayed(() -> showSoftInputFromWindow(editPassWord.getEditText()), 200);
        editPassWord.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Delivers the code on the main thread 100 ms after the last digit. The
                // subscription is not kept, so dismissing within that time does not stop the call.
                Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    passwordInput(editPassWord.getEditContent());
                });
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });
        setCanceledOnTouchOutside(false);
        // Every dismissal, including a back-key cancel, ends in dialogDismiss, so an override
        // there runs however the dialog closes.
        setOnDismissListener(di -> dialogDismiss());
    }

    @OnClick({R.id.tv_forgetPassword, R.id.img_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_forgetPassword:
                forgetPassword();
                break;
        }
    }

    public void passwordEditClear() {
        // Returns quietly once the bindings are cleared. Otherwise it empties the code and reopens
        // the keyboard with the same 200 ms delay as the constructor.
        if (editPassWord == null) return;
        editPassWord.clearEditText();
        editPassWord.postDelayed(() -> showSoftInputFromWindow(editPassWord.getEditText()), 200);
    }

    public abstract void passwordInput(String psw);

    public void dialogDismiss() {
        dismiss();
    }

    public void forgetPassword() {
        ZpJumpUtil.getInstance().startBaseActivity(getContext(),AuthenticationActivity.class);
    }
}
