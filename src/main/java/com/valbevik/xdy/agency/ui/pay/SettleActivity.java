/*
 * Shows the online payment screen for the BePay order passed in the launching intent, lets the
 * user pick a payment method, and starts the matching route: a WeChat mini program launch, an
 * Alipay URL scheme opened through a web page, or wallet balance payment behind a confirm dialog
 * and a password dialog. SettlePresenter does the network calls and answers through the SettleView
 * callbacks zfbInfo, wxInfo, yueInfo, httpSucceed and httpRequestError. Results from outside apps
 * come back by broadcast, by onActivityResult or by onRestart. They are fed into the payStatus
 * callback picked in initUI, or into a status query whose paid answer opens PaySucceedActivity.
 * The selected method is held in temp and compared by identity against the bound menu items.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BePayStatus;
import com.valbevik.xdy.agency.bean.BePaySucceedDetails;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.MenuItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.dialog.PasswordDialog;
import com.valbevik.xdy.agency.presenter.SettlePresenter;
import com.valbevik.xdy.agency.ui.group.MyGroupBookingActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.pay.bean.BeWxInfo;
import com.valbevik.xdy.agency.ui.pay.interfaces.OnPayStatus;
import com.valbevik.xdy.agency.ui.pay.plat.zfb.Pay;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.AppInstalledUtils;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.SettleView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 付款类
 */

public class SettleActivity extends FxActivity implements SettleView {

    /**
     * 是否安装了支付宝
     */
    public boolean isAliPayInstalled;

    /**
     * 是否安装了微信
     */
    public boolean isWeChartInstalled;

    /**
     * 支付状态回调
     */
    private OnPayStatus payStatus;

    /**
     * 订单类型
     */
    String fxType;

    /**
     * Created in onCreate with this activity as its view; its asynchronous answers arrive in
     * httpSucceed and httpRequestError, keyed by flag.
     */
    SettlePresenter presenter;

    /**
     * 支付订单类
     */
    private BePay payBe;

    /**
     * 实付款
     */
    @BindView(R.id.tv_SumMoney)
    TextView tvSumMoney;

    /**
     * 实付款
     */
    @BindView(R.id.tv_SumMoney1)
    TextView tvSumMoney1;

    /**
     * 配送费
     */
    @BindView(R.id.send_price)
    TextView sendPrice;

    /**
     * 商品金额
     */
    @BindView(R.id.goods_price)
    TextView goodsPriceTv;

    /**
     * Formatted text shown in sendPrice: for system payments it comes from the total send price,
     * otherwise from the order's own shipping fee.
     */
    private String shippingFee;

    /**
     * Formatted goods amount text; for system payments it is the total minus the send price,
     * clamped at zero in initUI.
     */
    private String sum;

    /**
     * The menu items are compared by reference with temp in pay() and httpSucceed, so the route
     * and the reported pay type both follow whichever item was picked last.
     */
    @BindView(R.id.item_wx)
    MenuItemView itemWx;

    @BindView(R.id.item_zfb)
    MenuItemView itemZfb;

    @BindView(R.id.item_yl)
    MenuItemView itemYl;

    /**
     * Its visibility depends on the order type and the user in initUI, and onImgLongClicked can
     * also reveal it.
     */
    @BindView(R.id.item_ye)
    MenuItemView itemYuE;

    /**
     * 图片点击计数，点满5次后长按显示余额支付
     */
    private int egg;

    /**
     * 当前选中的支付方式
     */
    private MenuItemView temp;

    /**
     * 支付密码框
     */
    public PasswordDialog passwordDialog;

    /**
     * User snapshot read once in onCreate; its isTemporary flag decides the balance item's
     * visibility in initUI.
     */
    private BeUser beUser;
    /**
     * Built lazily by payErrorDialog on the first order button press and then shared by both
     * OnPayStatus callbacks, which set its flag, title and message.
     */
    private FxDialog payDialog;

    /**
     * Built lazily by showPayDialog; its flag chooses what the right button does.
     */
    private FxDialog payFxDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beUser = UserInfo.getInstance().getUser();
        onBack();
        presenter = new SettlePresenter(this, this);
        setTitle(R.string.fx_tit_online_pay);
        // initUI dereferences payBe at once, so the launching intent must carry the order under
        // the "_object" extra.
        payBe = (BePay) getIntent().getSerializableExtra("_object");
        initUI();
    }

    private void initUI() {


        View view = getView(R.id.rl);
        // System payments hide the rl block, show the second total line, report through
        // paySysStatus and ask the presenter for pay info at once; other orders report through
        // payOrderStatus.
        if (payBe.isSysPay()) {
            view.setVisibility(View.GONE);
            tvSumMoney1.setVisibility(View.VISIBLE);

            payStatus = paySysStatus;
            presenter.getPaySysInfo(payBe);

        } else {
            payStatus = payOrderStatus;
        }
        // Marked true before any payment starts; every OnPayStatus callback sets it back to false
        // once a status arrives.
        payBe.setIsCancle(true);

        fxType = payBe.getFxType();
        // Example: total 100.00 and send price 12.50 give 87.50; total 5 and send price 8 give -3,
        // clamped to 0.
        double money = PriceUtil.amountSubtract(payBe.getSumMoney(), payBe.getTotalSendPrice()).doubleValue();
        if (money < 0) {
            money = 0;
        }
        if (payBe.isSysPay()) {
            sum = ParseUtil.format(String.valueOf(money));
            shippingFee = ParseUtil.format(String.valueOf(payBe.getTotalSendPrice()));
        } else {
            sum = ParseUtil.format("" + payBe.getSumMoney());
            shippingFee = ParseUtil.format("" + payBe.getShippingFee());
        }

        sendPrice.setText(Html.fromHtml(getString(R.string.fx_toast_pay_send, "配送费：", shippingFee)));
        goodsPriceTv.setText(Html.fromHtml(getString(R.string.fx_toast_pay_send, "商品金额：",
                sum)));

        tvSumMoney.setText(Html.fromHtml(getString(R.string.fx_tv_money, "需支付", ParseUtil.format(String.valueOf(payBe.getSumMoney())))));
        tvSumMoney1.setText(Html.fromHtml(getString(R.string.fx_tv_money, "需支付", ParseUtil.format(String.valueOf(payBe.getSumMoney())))));
        // The receiver is registered once per creation and unregistered in onDestroy.
        IntentFilter exitIntent = new IntentFilter();
        exitIntent.addAction("com.valbevik.zspfsc.wx.baseqeq");
        registerReceiver(receiver, exitIntent);

        isAliPayInstalled = AppInstalledUtils.isAliPayInstalled(context);
        isWeChartInstalled = AppInstalledUtils.isWeChartInstalled(context);

        // temp is assigned before setItem reads it, so setItem resets and then re-checks the same
        // Alipay item and the icon ends up selected; setItem needs temp to be non-null.
        setItem(temp = itemZfb);
        //未指定订单类型时按商品支付处理
        if (payBe.orderType == null) {
            payBe.orderType = BePay.OrderType.商品支付;
        }
        // A switch on a null enum throws, so the null order type is replaced just above before it
        // is used here.
        switch (payBe.orderType) {
            case 云仓提货:
            case 云仓补货:
                //云仓补货、云仓提货不能用余额支付
                itemYuE.setVisibility(View.GONE);
                break;
            default:
                //当账户为试用是隐藏
                if (beUser.isTemporary()) {
                    itemYuE.setVisibility(View.GONE);
                } else {
                    itemYuE.setVisibility(View.VISIBLE);
                }
                break;
        }
        itemYuE.setVisibility(View.VISIBLE);

    }

    /**
     * 广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // A paid result shows the progress dialog and re-queries the order status; an unpaid
            // result with type -2 is treated as a cancel (status 1), and any other type, including
            // the default -5 when the extra is missing, is a failure carrying that type as its
            // code.
            if (intent.getAction().equals("com.valbevik.zspfsc.wx.baseqeq")) {
                dismissFxDialog(0);
                boolean isPay = intent.getBooleanExtra("_object", false);
                int type = intent.getIntExtra("_type", -5);
                if (isPay) {
                    showFxDialog();
                    presenter.getOrderPayStatus(payBe);
                } else {
                    if (type == -2) {
                        payStatus.onStatus(1, "");
                    } else {
                        payStatus.onStatus(-1, "" + type);
                    }
                }
            }
        }
    };

    /**
     * Moves the check mark: the previous item gets the unchecked icon first, then the new one the
     * checked icon, so picking the same item again leaves it checked.
     */
    private void setItem(MenuItemView item) {
        temp.getImRight().setImageResource(R.drawable.ico_choose);
        item.getImRight().setImageResource(R.drawable.ico_choose_yes);
        temp = item;
    }


    @OnClick({R.id.item_wx, R.id.item_zfb, R.id.item_ye, R.id.btn_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_wx:
                setItem(itemWx);
                break;
            case R.id.item_zfb:
                setItem(itemZfb);
                break;
            case R.id.item_yl:
                setItem(itemYl);
                break;
            case R.id.item_ye:
                setItem(itemYuE);
                break;
            // payErrorDialog runs first so that payDialog exists before any OnPayStatus callback
            // can use it.
            case R.id.btn_order:
                payErrorDialog();
                pay();
                break;
        }
    }

    /**
     * Creates the shared result dialog once. Its right button closes InputPayActivity and this
     * screen for system payments, or closes this screen and opens the order list otherwise; its
     * left button only closes this screen.
     */
    public void payErrorDialog() {
        if (payDialog == null) {
            payDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    if (payBe.isSysPay()) {
                        ActivityUtil.getInstance().finishActivity(InputPayActivity.class);
                        SettleActivity.this.finish();
                    } else {
                        SettleActivity.this.finish();
                        ZpJumpUtil.getInstance().startOrderListActivity(SettleActivity.this.context, "");
                    }

                }

                @Override
                public void onLeftBtn(int flag) {
                    SettleActivity.this.finish();
                }
            };
        }
    }


    /**
     * Dispatches by the identity of temp. When the chosen app is not installed it shows a toast
     * and returns without starting anything. Balance payment first asks for confirmation, and its
     * right button leads on to the password dialog.
     */
    private void pay() {
        if (temp == itemWx) {
            if (!isWeChartInstalled) {
                showToast("未安装微信，请选择其他支付方式");
                return;
            }
            wechatAppletPay();
        } else if (temp == itemZfb) {
            if (!isAliPayInstalled) {
                showToast("未安装支付宝，请选择其他支付方式");
                return;
            }
            aliUrlPay();
        } else if (temp == itemYuE) {

            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onLeftBtn(int flag) {
                    super.onLeftBtn(flag);
                    SettleActivity.this.dismissFxDialog();
                }

                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    SettleActivity.this.showPayPasswordDialog();
                }
            };
            dialog.setTitleAndMessage("温馨提示", "您将使用余额支付" + payBe.getSumMoneyStr() + "元，确认支付？");
            dialog.show();
        }
    }

    /**
     * With a pay password set, one PasswordDialog is created lazily, holding the amount text it
     * was built with, and it is cleared before each show. Without one, a hint dialog sends the
     * user to AuthenticationActivity.
     */
    public void showPayPasswordDialog() {
        //判断是否设置了支付密码
        if (UserInfo.getInstance().getUser().isSetPayPassword()) {
            if (passwordDialog == null) {
                passwordDialog = new PasswordDialog(context, payBe.getSumMoneyStr(), "余额") {
                    @Override
                    public void dialogDismiss() {

                    }

                    @Override
                    public void passwordInput(String psw) {
                        // The password goes to the presenter. Flag 301 in httpSucceed then
                        // dismisses this dialog and requests wallet payment, and flag 300 in
                        // httpRequestError shows the password dialog again.
                        SettleActivity.this.presenter.checkoutPayCode(psw);
                        SettleActivity.this.passwordDialog.dialogDismiss();
                    }
                };
            }
            passwordDialog.passwordEditClear();
            passwordDialog.show();
        } else {
            new HintDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    SettleActivity.this.goToPage(AuthenticationActivity.class);
                }
            }.setTitleAndMessage("温馨提示", "首次使用余额支付,请先设置支付密码").show();

        }
    }


    /**
     * 支付结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored. "success", "fail" and "cancel", matched ignoring case,
        // map to statuses 0, -1 with code "4000", and 1; any other string reports nothing.
        if (data == null)
            return;
        String str = data.getExtras().getString("pay_result");

        if (str.equalsIgnoreCase("success")) {
            payStatus.onStatus(0, "");
        } else if (str.equalsIgnoreCase("fail")) {
            payStatus.onStatus(-1, "4000");
        } else if (str.equalsIgnoreCase("cancel")) {
            payStatus.onStatus(1, "");
        }

    }


    /**
     * Passes the presenter's order string to the Alipay SDK wrapper together with the payStatus
     * callback chosen in initUI.
     */
    @Override
    public void zfbInfo(String result) {
        // 启动支付宝SDK的异步任务调用
        Pay pay = new Pay(context, payStatus);
        // 调用支付宝支付
        pay.pay(result);
    }

    /**
     * Registers the app id, then sends a PayReq only when the result exists and its retcode is
     * empty; otherwise it shows a retry toast.
     */
    @Override
    public void wxInfo(BeWxInfo result) {
        String WX_ID = getString(R.string.api_wx);
        // 微信APPID
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将应用的appid注册到微信
        api.registerApp(WX_ID);
        if (result != null && StringUtil.isEmpty(result.retcode)) {
            PayReq req = new PayReq();
            req.appId = result.appId;
            req.partnerId = result.partnerId;
            req.prepayId = result.prepayId;
            req.nonceStr = result.nonceStr;
            req.timeStamp = result.timeStamp;
            req.packageValue = result.packageValue;
            req.sign = result.sign;
            req.extData = "app data"; // optional
            // 调用微信sdk 启动微信支付
            api.sendReq(req);
        } else {
            ToastUtil.showToast(context, "支付信息获取失败，请重试");
        }
    }

    /**
     * A successful balance payment opens the success page typed as balance; a failure shows the
     * single-button dialog that asks for another method.
     */
    @Override
    public void yueInfo(boolean isSucceed) {
        if (isSucceed) {
            jumpPaySucceedActivity(BePaySucceedDetails.PayType.余额);
        } else {
            showPayDialog(false);
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 301) {
            passwordDialog.dialogDismiss();
            presenter.getOrderWalletInfo(payBe);
        } else if (flag == presenter.FLAG) {
            BePayStatus status = (BePayStatus) object;
            if (!StringUtil.sameStr("2", status.payStatus)) {
                return;
            }
            if (temp == itemWx) {
                jumpPaySucceedActivity(BePaySucceedDetails.PayType.微信);
            } else if (temp == itemZfb) {
                jumpPaySucceedActivity(BePaySucceedDetails.PayType.支付宝);
            } else if (temp == itemYuE) {
                jumpPaySucceedActivity(BePaySucceedDetails.PayType.余额);
            }
        }
    }

    @Override
    public void httpRequestError(int flag, String errorMsg) {
        super.httpRequestError(flag, errorMsg);
        if (flag == 300) {
            showPayPasswordDialog();
        }
    }

    /**
     * Reuses one dialog with its left button hidden. With flag 1 the right button closes
     * MyGroupBookingActivity for group-buy orders, or InputPayActivity for others, and then this
     * screen; with flag 0 it only dismisses.
     */
    public void showPayDialog(boolean isSucceed) {
        if (payFxDialog == null) {
            (payFxDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    if (flag == 1) {
                        switch (payBe.orderType) {
                            case 拼团支付:
                                ActivityUtil.getInstance().finishActivity(MyGroupBookingActivity.class);
                                break;
                            default:
                                ActivityUtil.getInstance().finishActivity(InputPayActivity.class);
                                break;
                        }
                        SettleActivity.this.finish();
                    } else {
                        dismiss();
                    }
                }
            }).setLeftBtnHide(View.GONE);
        }
        if (isSucceed) {
            payFxDialog.setTitle("支付");
            payFxDialog.setMessage("支付成功！");
            payFxDialog.setFlag(1);
        } else {
            payFxDialog.setTitle("支付");
            payFxDialog.setMessage("支付失败，请选择其他支付方式");
            payFxDialog.setFlag(0);
        }
        payFxDialog.show();
    }

    /**
     * 跳转支付成功界面
     *
     * @param flag 支付方式
     */
    public void jumpPaySucceedActivity(BePaySucceedDetails.PayType flag) {
        // The password dialog exists only if balance payment was reached, hence the null check
        // before dismissing it.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", new BePaySucceedDetails(flag, payBe.getSumMoney()
                , payBe.getSn(), payBe.orderType, payBe.getOrderId()));
        goToPage(PaySucceedActivity.class, bundle);
        finish();
    }

    /**
     * Status codes: 0 success, -1 failure with a message looked up by PayCode from the code, 1
     * cancel toast, 2 success still in processing. payDialog must already exist, which the order
     * button press ensures before pay() runs.
     */
    private OnPayStatus paySysStatus = new OnPayStatus() {
        @Override
        public void onStatus(int flag, String code) {
            payDialog.setFlag(flag);
            payDialog.setLeftBtnHide(View.GONE);
            if (flag == 0) {
                payDialog.setTitle("支付");
                payDialog.setMessage("支付成功！");
                payDialog.show();
            } else if (flag == -1) {
                payDialog.setTitle("支付");
                payDialog.setMessage(new PayCode().getCode(code));
                payDialog.show();
                payDialog.setLeftBtnHide(View.GONE);
            } else if (flag == 1) {
                ToastUtil.showToast(context, R.string.fx_canlean_pay);
            } else if (flag == 2) {
                payDialog.setTitle("支付");
                payDialog.setMessage("支付成功！支付宝正在处理中。");
                payDialog.show();
            }
            payBe.setIsCancle(false);
        }
    };
    /**
     * Unlike the system callback, status 0 leaves this screen at once for the success page, typed
     * as Alipay; the other statuses show payDialog or a toast in the same way.
     */
    private OnPayStatus payOrderStatus = new OnPayStatus() {
        @Override
        public void onStatus(int flag, String code) {
            payDialog.setFlag(flag);
            if (flag == 0) {
                jumpPaySucceedActivity(BePaySucceedDetails.PayType.支付宝);
            } else if (flag == -1) {
                payDialog.setTitle("支付");
                payDialog.setMessage(new PayCode().getCode(code));
                payDialog.show();
                payDialog.setLeftBtnHide(View.GONE);
            } else if (flag == 1) {
                ToastUtil.showToast(context, R.string.fx_canlean_pay);
            } else if (flag == 2) {
                payDialog.setTitle("支付");
                payDialog.setMessage("订单支付成功！支付宝正在处理中。可到订单详情中查询状态");
                payDialog.show();

            }
            payBe.setIsCancle(false);
        }
    };

    /**
     * 微信小程序支付
     */
    public void wechatAppletPay() {
        String WX_ID = getString(R.string.api_wx);
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_ID);
        api.registerApp(WX_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_000000000000"; // 填小程序原始id
        req.path = jointWXPath(payBe);//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = AppInfo.getWeChatType();
        api.sendReq(req);
    }


    /**
     * 跳转微信拼接路径
     */

    public String jointWXPath(BePay payBe) {
        // Example: total 99.0, sn "A1", snType 1 and user 7 give
        // "pages/confirm_order/app_pay_type/app_pay_type?totalAmount=99.0&paySn=A1&snType=1&orderId=-1&userId=7".
        StringBuffer path = new StringBuffer();
        path.append("pages/confirm_order/app_pay_type/app_pay_type?");
        path.append("totalAmount=" + payBe.getSumMoney());
        path.append("&");
        path.append("paySn=" + payBe.getSn());
        path.append("&");
        path.append("snType=" + payBe.snType);
        path.append("&");
        path.append("orderId=-1");
        path.append("&");
        path.append("userId=" + UserInfo.getInstance().getUserId());
        Log.i("jointWXPath", path.toString());
        return path.toString();
    }

    /**
     * 支付宝跳转步骤
     */
    public void aliUrlPay() {
        // The whole web URL from jointAliEncode is URL-encoded as UTF-8 so that its ':', '/', '?',
        // '&' and '=' become percent escapes and stay inside the single qrcode parameter. The
        // outer catch swallows a failure to start the activity, such as no app handling the
        // scheme, so the press then shows nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = null;
            try {
                uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(jointAliEncode(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * 支付宝拼接链接
     */
    public String jointAliEncode() {
        // No separator is added between the base URL and "scan/order?", so AppInfo.getUrl() must
        // already end with one.
        StringBuilder path = new StringBuilder();
        path.append(AppInfo.getUrl());//跳转一个可以唤起支付宝的网页
        path.append("scan/order?");//后台拼接的唤醒支付宝的路径
        path.append("paySn=");
        path.append(payBe.getSn());
        path.append("&");
        path.append("snType=");
        path.append(payBe.snType);
        path.append("&");
        path.append("userId=");
        path.append(UserInfo.getInstance().getUserId());
        Log.i("jointAliPath", path.toString());
        return path.toString();
    }


    /**
     * Returning to this screen from WeChat, Alipay or anywhere else re-queries the order status; a
     * paid answer is handled in httpSucceed under presenter.FLAG.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showFxDialog();
        presenter.getOrderPayStatus(payBe);
    }


    /**
     * Stops the presenter's pending work and unregisters the receiver registered in initUI.
     */
    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        unregisterReceiver(receiver);
        super.onDestroy();
    }


    /**
     * Counts taps on the image; onImgLongClicked checks and resets the count.
     */
    @OnClick(R.id.img)
    public void onImgClicked(View view) {
        egg++;
    }

    /**
     * Reveals the balance item only when exactly five taps came before this long press; any long
     * press resets the count. Five taps then a long press show it, while six taps do not and start
     * the count over.
     */
    @OnLongClick(R.id.img)
    public boolean onImgLongClicked(View view) {
        if (egg == 5) {
            itemYuE.setVisibility(View.VISIBLE);
        }
        egg = 0;
        return true;

    }


}
