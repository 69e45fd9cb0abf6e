/*
 * Tops up the wallet through Alipay or WeChat Pay and reports the outcome in one dialog.
 * SubmitAmount picks the channel and asks the presenter for an order. httpSucceed then hands an
 * Alipay order string to Pay, or a WeChat prepay object to wxInfo. Alipay reports back through
 * payStatus directly, while the WeChat outcome arrives as a broadcast that the receiver maps onto
 * the same status codes. isPayOk, shared by both paths and the dialog, decides whether closing the
 * dialog returns to the wallet.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.wallet.TopUpPresenter;
import com.valbevik.xdy.agency.ui.pay.PayCode;
import com.valbevik.xdy.agency.ui.pay.bean.BeWxInfo;
import com.valbevik.xdy.agency.ui.pay.interfaces.OnPayStatus;
import com.valbevik.xdy.agency.ui.pay.plat.zfb.Pay;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值
 */
public class TopUpActivity extends BaseTransferAccountsActivity {

    private TopUpPresenter presenter;
    /**
     * Set true only by a success status; read when the dialog's right button is pressed.
     */
    private boolean isPayOk;
    private FxDialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        presenter = new TopUpPresenter(this);
        // Must run before any payment result arrives, because payStatus uses payDialog without a
        // null check.
        initPayDialog();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valbevik.zspfsc.wx.baseqeq");
        // Registered as not exported, so other apps cannot deliver this action to the receiver.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void initUI() {
        mTitleBar.setTitle("充值");
        tvSubmit.setText("充值");
        tv_type.setText("充值金额");
        tvWay.setText("充值方式");
    }

    private void initPayDialog() {
        // The guard keeps a single dialog instance even if this method is called again.
        if (payDialog == null) {
            payDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    dismiss();
                    // Only a successful payment finishes this screen and opens the wallet; after a
                    // cancel or failure the user stays here to retry.
                    if (isPayOk) {
                        finishActivity();
                        goToPage(WalletActivity.class);
                    }
                }

                @Override
                public void onLeftBtn(int flag) {
                    dismiss();
                }
            };payDialog.setLeftBtnHide(View.GONE);
        }
    }

    @Override
    public void SubmitAmount(double amount) {
        // payModelType is chosen in the base screen; a value outside the two channels does
        // nothing.
        switch (payModelType) {
            // amount + "" gives Java's double text, e.g. 50 becomes "50.0" and 0.1 stays "0.1";
            // the WeChat branch converts the same way.
            case 支付宝:
                //支付宝
                presenter.AliPayTopUp(amount + "");
                break;
            case 微信:
                //判断手机是否安装微信
                IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                // Checked before any order is requested, so no WeChat order is created when WeChat
                // is not installed.
                boolean is = api.isWXAppInstalled();
                if (!is) {
                    showToast("您还未安装微信。");
                    return;
                }
                presenter.WeChatPayTopUp(amount + "");
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 1 carries the Alipay order string and flag 2 the WeChat payment data; other flags
        // reach only the base handler.
        if (flag == 1) {
            //支付宝
            String orderInfo = (String) object;
            // The Alipay result goes straight to payStatus, with no broadcast involved.
            Pay pay = new Pay(context, payStatus);
            pay.pay(orderInfo);
        } else if (flag == 2) {
            //微信
            BeWxInfo beWxInfo = (BeWxInfo) object;
            wxInfo(beWxInfo);
        }
    }

    /**
     * 微信支付
     **/
    public void wxInfo(BeWxInfo beWxInfo) {
        String WEIXIN_APPID = getString(R.string.api_wx);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(WEIXIN_APPID);
        // A null object or any non-empty retcode counts as a failed order, and nothing is sent to
        // WeChat.
        if (beWxInfo == null || !StringUtil.isEmpty(beWxInfo.retcode)) {
            ToastUtil.showToast(context, "支付信息获取失败，请重试");
            return;
        }

        // Each field is copied unchanged from the server's prepay data, because the sign was
        // computed over these values.
        PayReq request = new PayReq();
        request.appId = beWxInfo.appId;
        request.partnerId = beWxInfo.partnerId;
        request.prepayId = beWxInfo.prepayId;
        request.nonceStr = beWxInfo.nonceStr;
        request.timeStamp = beWxInfo.timeStamp;
        request.packageValue = beWxInfo.packageValue;
        request.sign = beWxInfo.sign;
        request.extData = "app data"; // optional
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        msgApi.sendReq(request);

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles only the one action registered in onCreate.
            if (intent.getAction().equals("com.valbevik.zspfsc.wx.baseqeq")) {
                dismissFxDialog(0);
                boolean object = intent.getBooleanExtra("_object", false);
                // With no "_type" extra, the default -5 falls through to the failure branch and is
                // reported as code "-5".
                int type = intent.getIntExtra("_type", -5);
                // Reset first so an earlier success never carries over to this result.
                isPayOk = false;
                // Example: _object true gives status 0; _object false with _type -2 gives status 1
                // (cancelled); _object false with _type -1 gives status -1 with code "-1".
                if (object) {
                    isPayOk = true;
                    payStatus.onStatus(0, "");
                } else if (type == -2) {
                    //取消支付
                    payStatus.onStatus(1, "");
                } else {
                    //支付失败
                    payStatus.onStatus(-1, type + "");
                }
            }
        }
    };
    private OnPayStatus payStatus = new OnPayStatus() {
        @Override
        public void onStatus(int status, String code) {
            // The status is stored as the dialog flag, which comes back to onRightBtn and
            // onLeftBtn.
            payDialog.setFlag(status);
            if (status == 0) {
                // Set here as well because an Alipay success reaches this listener without passing
                // through the receiver.
                isPayOk = true;
                //支付成功
                payDialog.setTitle(R.string.fx_pay);
                payDialog.setMessage("支付成功！");
                payDialog.show();
            } else if (status == -1) {
                payDialog.setTitle("支付");
                PayCode po = new PayCode();
                // PayCode turns the raw code into the message text.
                payDialog.setMessage(po.getCode(code));
                payDialog.show();
                //支付失败
                payDialog.setLeftBtnHide(View.GONE);

            } else if (status == 1) {
                payDialog.setTitle("支付");
                payDialog.setMessage(R.string.fx_canlean_pay);
                payDialog.show();
                //取消支付
                payDialog.setLeftBtnHide(View.GONE);

            } else if (status == 2) {
                // The receiver never sends 2, so this processing state comes only through the Pay
                // object; isPayOk is left unchanged.
                payDialog.setTitle("支付");
                payDialog.setMessage("订单支付成功！支付宝正在处理中。可到订单详情中查询状态");
                payDialog.show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending presenter work and removes the receiver before the activity is destroyed;
        // the receiver was registered in onCreate.
        presenter.onUnsubscribe();
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
