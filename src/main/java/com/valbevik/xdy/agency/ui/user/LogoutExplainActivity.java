/*
 * Shows the account-closing notice from a bundled HTML asset and, once the user confirms in a
 * dialog, moves on to LogoutActivity.
 */
package com.valbevik.xdy.agency.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;

/**
 * 账户注销-说明
 */
public class LogoutExplainActivity extends FxActivity {

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_logout_explain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("file:///android_asset/resource/" + "账号注销说明" + ".html");
    }


    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                new HintDialog(context) {
                    @Override
                    public void onRightBtn(int flag) {
                        super.onRightBtn(flag);
                        LogoutExplainActivity.this.goToPage(LogoutActivity.class);
                        // Finishing after starting LogoutActivity means Back from that screen does
                        // not return to this notice.
                        LogoutExplainActivity.this.finishActivity();
                    }
                }.setTitleAndMessage("账户注销确认", "注销账户可能会造成您的账户、订单、优惠券、经营、客户等信息丢失，注销后将无法找回账户，请确认是否继续注销？").setLeftAndRight("暂不注销", "确认注销").show();
                break;
        }
    }

}
