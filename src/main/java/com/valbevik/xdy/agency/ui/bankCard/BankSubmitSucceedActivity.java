/*
 * Confirmation screen shown after bank details are submitted. Both buttons close it, and
 * tv_goOrder first reopens BankCardActivity.
 */
package com.valbevik.xdy.agency.ui.bankCard;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;

/**
 * 银行信息维护成功
 */
public class BankSubmitSucceedActivity extends FxActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_bank_submit_succeed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
    }

    @OnClick({R.id.tv_goHome, R.id.tv_goOrder})
    public void onClick(View view) {
        // Only tv_goOrder opens a page; tv_goHome just finishes.
        if (view.getId() == R.id.tv_goOrder) {
            goToPage(BankCardActivity.class);
        }
        finishActivity();
    }
}
