/*
 * Shows the detail of one balance record. onCreate sends the _ids value from the launching bundle
 * to PaymentDetailsPresenter, and a flag-1 success stores the returned BePayment and fills the
 * view. The balance type string decides which rows appear, how the note is labelled and where the
 * details link leads.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BePayment;
import com.valbevik.xdy.agency.presenter.PaymentDetailsPresenter;
import com.valbevik.xdy.agency.ui.rebate.RebateFriendActivity;
import com.valbevik.xdy.agency.ui.rebate.RebateOrderDetailActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.Arrays;
import java.util.Objects;

/**
 * 支出详情
 */
public class PaymentDetailsActivity extends FxActivity {

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_addTime)
    TextView tv_addTime;
    @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.rl_odd)
    RelativeLayout rl_odd;
    @BindView(R.id.tv_odd)
    TextView tv_odd;
    @BindView(R.id.tv_explain_hint)
    TextView tv_explain_hint;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_explain_details)
    TextView tv_explain_details;

    /**
     * Null until the flag-1 response arrives; both initUI and onClick read it.
     */
    BePayment bePayment;
    private String paymentId;
    private PaymentDetailsPresenter presenter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_payment_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle is the inherited field; a missing _ids key gives null, which is still sent to the
        // presenter.
        paymentId = bundle.getString("_ids");
        presenter = new PaymentDetailsPresenter(this);
        presenter.getPaymentDetail(paymentId);
    }

    @Override
    public void httpSucceed(int flag, Object data) {
        super.httpSucceed(flag, data);
        Objects.requireNonNull(presenter.FLAG);
        if (flag == 1) {
            bePayment = (BePayment) data;
            initUI();
        }
    }

    public void initUI() {
        tv_amount.setText(bePayment.getPayAmountString());
        tv_status.setText(bePayment.getBalanceTypeName());
        tv_addTime.setText(bePayment.getAddTimeFmt());
        // Type 3 shows the payment-method row and every other type shows the receiving-account
        // row. Neither row is hidden here, so their starting visibility comes from the layout.
        if (StringUtil.sameStr("3", bePayment.getBalanceType())) {
            rl_payment.setVisibility(View.VISIBLE);
            tv_payment.setText(bePayment.getPayTypeName());
        } else {
            rl_account.setVisibility(View.VISIBLE);
            tv_account.setText(bePayment.getReceiptAccountTypeName());
        }
        // Example: type 4 shows the account row plus the order number, and type 3 shows the
        // payment row plus the order number.
        if (StringUtil.sameStr("3", bePayment.getBalanceType()) || StringUtil.sameStr("4", bePayment.getBalanceType())) {
            tv_odd.setText(bePayment.getOrderSn());
            rl_odd.setVisibility(View.VISIBLE);
        } else {
            rl_odd.setVisibility(View.GONE);
        }
        // Only type 12 relabels the note as 备注; all other types use 说明.
        if (StringUtil.sameStr("12", bePayment.getBalanceType())) {
            tv_explain_hint.setText("备注");
        } else {
            tv_explain_hint.setText("说明");
        }
        tv_explain.setText(bePayment.getBalanceContent());

        // The details link appears only for the types that onClick can route: 3, 4, 5 and 7.
        String[] strings={"3","4","5","7"};
        if ((Arrays.asList(strings).contains(bePayment.getBalanceType()))){
            tv_explain_details.setVisibility(View.VISIBLE);
        }else {
            tv_explain_details.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_explain_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_explain_details:
                // Type 7 opens RebateFriendActivity with the source user and commission level.
                // Type 5 opens RebateOrderDetailActivity with the source user, the order id and
                // the commission level as _type. Types 3 and 4 open the order detail by order id.
                // Other types do nothing, which matches the hidden link.
                switch (bePayment.getBalanceType()){
                    case "7":
                        Bundle bundle_friend = new Bundle();
                        bundle_friend.putString("_ids1", bePayment.getSourceUserId());
                        bundle_friend.putString("_ids2", bePayment.getCommissionLevel());
                        goToPage(RebateFriendActivity.class, bundle_friend);
                        break;
                    case "5":
                        Bundle bundle = new Bundle();
                        bundle.putString("_ids", bePayment.getSourceUserId());
                        bundle.putString("_orderId", bePayment.getOrderId());
                        bundle.putString("_type", bePayment.getCommissionLevel());
                        ZpJumpUtil.getInstance().startBaseActivity(context, RebateOrderDetailActivity.class, bundle, 0);
                        break;
                    case "3":
                    case "4":
                        ZpJumpUtil.getInstance().startOrderDetailActivity(context, bePayment.getOrderId());
                        break;
                }
                break;
        }
    }

}
