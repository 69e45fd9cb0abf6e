/*
 * Shows the wallet balance and links to top-up, withdrawal, help and the income and expense list.
 * Every load goes through httpData, which shows a loading dialog and asks the presenter for the
 * wallet. httpSucceed then closes the dialog and writes the formatted amount. The balance is
 * fetched on creation and again whenever the activity receives a new intent.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeWallet;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.presenter.wallet.WalletPresenter;
import com.valbevik.xdy.agency.util.StatusBarUtil;

/**
 * 我的钱包
 */
public class WalletActivity extends FxActivity {
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    private WalletPresenter presenter;

    @Override
    protected void initView() {
        // Sets the layout that holds the bound title bar and balance text.
        setContentView(R.layout.activity_wallet);
        StatusBarUtil.initStatusBar(context, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WalletPresenter(this);
        // The title bar's right text opens PaymentDetailsListActivity; the left button closes this
        // screen.
        titleBar.getRightText().setVisibility(View.VISIBLE);
        titleBar.getRightText().setText("收支明细");
        titleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finishActivity();
            }

            @Override
            public void onRightClick() {
                goToPage(PaymentDetailsListActivity.class);
            }
        });
        httpData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought back with a new intent, for example after
        // TopUpActivity opens the wallet following a successful payment, the balance is fetched
        // again.
        httpData();
    }

    @Override
    public void httpData() {
        showFxDialog();
        presenter.myWallet();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        dismissFxDialog();
        // Every success is read as wallet data, since myWallet is the only request this screen
        // makes.
        BeWallet beWallet = (BeWallet) object;
        tv_wallet.setText(beWallet.getWalletAmountFmt());
    }

    @OnClick({R.id.tv_TopUp, R.id.tv_Withdraw, R.id.FAQ})
    public void onClick(View view) {
        // The top-up, withdraw and help ids are the only ones bound to this handler.
        switch (view.getId()) {
            case R.id.tv_TopUp:
                goToPage(TopUpActivity.class);
                break;
            case R.id.tv_Withdraw:
                goToPage(WithdrawActivity.class);
                break;
            case R.id.FAQ:
                goToPage(WalletHelpActivity.class);
                break;

        }
    }

}
