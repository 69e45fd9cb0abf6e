/*
 * Withdrawal screen built on the shared transfer form. It loads the wallet on creation, shows the
 * current balance above the amount field and lets the user fill in the whole balance with one tap.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.BeWallet;
import com.valbevik.xdy.agency.presenter.wallet.WalletPresenter;

/**
 * 提现
 */
public class WithdrawActivity extends BaseTransferAccountsActivity {

    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    BeWallet beWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletPresenter presenter = new WalletPresenter(this);
        // The presenter is kept only as a local; its response still arrives through httpSucceed.
        presenter.myWallet();
        initUI();
    }

    private void initUI() {
        mTitleBar.setTitle("提现");
        tvSubmit.setText("提现");
        tv_type.setText("提现金额");
        tvWay.setText("提现方式");
        // The balance row is made visible here for the withdrawal screen.
        llWallet.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        dismissFxDialog();
        // Kept so the withdraw-all button can reuse the loaded balance.
        beWallet = (BeWallet) object;
        tvWallet.setText("当前余额" + beWallet.getWalletAmountFmtDouble() + "元，");
    }

    @OnClick(R.id.tv_withdraw)
    public void onClickWithdraw(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                //全部提现
                if (beWallet == null) {
                    break;
                }
                tv_edit.setText(beWallet.getWalletAmountFmtDouble());
                tv_edit.setSelection(tv_edit.getText().toString().length());
                break;
        }
    }

    @Override
    public void SubmitAmount(double amount) {
        showToast("提现");
    }
}
