/*
 * Shared amount-entry screen for subclasses that move money. It holds the chosen payment method,
 * limits typed amounts to two decimal places and shows the keyboard on open. The submit button
 * checks that the field is not empty, parses it to a double and hands it to the subclass's
 * SubmitAmount. Choosing a method goes through a single PayModelDialog, which updates
 * payModelType, the method label and its icon together.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.ui.wallet.dialog.PayModelDialog;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * *基本类型
 * *
 * *1.回收复用界面，转账付款，提现 等
 * *2.输入框最多保留两位小数
 */
public abstract class BaseTransferAccountsActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_pay_model)
    public TextView tv_pay_model;
    @BindView(R.id.tv_edit)
    public EditText tv_edit;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_way)
    public TextView tvWay;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Set to 支付宝 in onCreate and replaced only from the dialog's selPayModel callback.
     */
    public BePayModel.PayModel payModelType;
    /**
     * Built on the first tap and reused afterwards, so a second tap shows the same dialog instead
     * of creating another.
     */
    private PayModelDialog payModelDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_transfer_accounts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payModelType = BePayModel.PayModel.支付宝;
        StatusBarUtil.initStatusBar(context, false, true, getResources().getColor(R.color.col_ED));
        mTitleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finishActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        tv_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // No dot (-1) leaves the text as typed; trimming applies wherever the dot sits,
                // including the first position.
                if (posDot < 0) return;
                // Each pass deletes the third decimal digit, and an edit made here fires
                // afterTextChanged again, so a longer tail shrinks step by step. Example: pasting
                // 1.2345 gives posDot 1 and four decimals, so index 4 goes and leaves 1.235; the
                // next pass removes index 4 again and leaves 1.23, which has two decimals and
                // stops.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        tv_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow(tv_edit);
            }
        }, 200);
    }

    @OnClick({R.id.tv_pay_model, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_model:
                if (payModelDialog != null) {
                    payModelDialog.show();
                    return;
                }
                payModelDialog = new PayModelDialog(context) {
                    @Override
                    public void selPayModel(BePayModel pay) {
                        super.selPayModel(pay);
                        payModelType = pay.payModel;
                        tv_pay_model.setText(pay.payName);
                        tv_pay_model.setCompoundDrawablesRelativeWithIntrinsicBounds(pay.icon, 0, 0, 0);
                    }
                };
                payModelDialog.show();
                break;
            case R.id.tv_submit:
                String tv_edit_ = tv_edit.getText().toString();
                // Empty input stops here with a toast; anything else is parsed with
                // ParseUtil.parseDouble and passed on.
                if (StringUtil.isEmpty(tv_edit_)) {
                    showToast("请输入操作金额");
                    return;
                }
                this.SubmitAmount(ParseUtil.parseDouble(tv_edit_));
                break;

        }
    }

    /**
     * 提交
     */
    public abstract void SubmitAmount(double amount);

    @Override
    public void showSoftInputFromWindow(EditText ed) {
        // Overrides the base keyboard helper so the IME search action closes the keyboard.
        // Returning true consumes that action, while other actions return false and keep their
        // default handling.
        ed.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to hide from, so the call does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
