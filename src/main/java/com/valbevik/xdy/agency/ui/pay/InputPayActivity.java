/*
 * Screen where the user types an amount to pay a store. The store is described by a BePay read
 * from the launching intent. On the pay button it requires a logged-in user and a positive amount,
 * writes that amount into the same BePay, marks it with setIsSysPay(true) and hands it to the pay
 * activity.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

/**
 * 输入金额后跳转支付
 **/
public class InputPayActivity extends FxActivity implements View.OnClickListener {

    private EditText edte;
    private BePay bePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle(R.string.fx_tit_input_money);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_inputpay);
        // The intent must carry a BePay under "_object", because the next lines dereference it
        // without a check.
        bePay = (BePay) getIntent().getSerializableExtra("_object");
        edte = (EditText) getView(R.id.input_money);
        TextView storeName = (TextView) getView(R.id.store_name);
        ImageView store_icon = (ImageView) getView(R.id.store_icon);
        Button btn_pay = (Button) getView(R.id.btn_pay);

        storeName.setText(bePay.getStoreName());
        PicassoUtil.showRoundImage(context, bePay.getHeadUrl(), store_icon, R.drawable.ico_default_image_roun);
        btn_pay.setOnClickListener(this);
        PriceUtil.setPricePoint(edte);
    }

    @Override
    public void onClick(View v) {
        // A guest is sent to login and the typed amount is left in place, so no payment starts.
        if (!UserInfo.getInstance().isUser()) {
            ZpJumpUtil.getInstance().startBaseActivity(context, LoginActivity.class);
            return;
        }
        String price = edte.getText().toString().trim();
        if (StringUtil.isEmpty(price)) {
            showToast("请输入金额");
            return;
        }

        // Text such as "0" passes the empty check but parses to 0 and is rejected here.
        double money = ParseUtil.parseDouble(price);
        if (money <= 0) {
            showToast("输入的金额不能小于等于零");
            return;
        }

        // The BePay received from the intent is updated in place and then passed on.
        bePay.setSumMoney(money);
        bePay.setIsSysPay(true);
        ZpJumpUtil.getInstance().startPayActivity(context, bePay);
    }
}
