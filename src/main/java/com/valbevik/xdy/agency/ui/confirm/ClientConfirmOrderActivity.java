package com.valbevik.xdy.agency.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.bean.BeEventOrder;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.custom.StoreAndGoodsV2View;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.ConfirmV2Presenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.coupon.ShopCouponActivity;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.ConfirmView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单（普通客户）：收货地址、按地址计算配送费、店铺留言和优惠券，
 * 支付方式由 AppInfo.isPay 决定（在线或线下），提交后进入支付或订单列表。
 */
public class ClientConfirmOrderActivity extends FxActivity implements ConfirmView {
    @BindView(R.id.ll_adds)
    LinearLayout llAdds;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.store_group)
    LinearLayout storeGroup;
    @BindView(R.id.shopCartSumMoney)
    SizeAdjustingTextView shopCartSumMoney;

    private final int ADDRESS_REQUEST = 1001;
    private final int MESSAGE_REQUEST = 1002;
    private final int COUPON_REQUEST = 1004;

    private List<BeStore> selectStore;
    private List<StoreAndGoodsV2View> storeViews = new ArrayList<>();
    private BeAdd add;
    public StoreAndGoodsV2View cuttentObj;
    private BeStore currentStore;
    private ConfirmV2Presenter presenter;
    private View ic_adds;
    private double price = 0;
    private double shippingFee = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_client_confirm_order);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new ConfirmV2Presenter(this, this);
        // 支付ID 0：在线支付,1：线下支付
        presenter.payId = AppInfo.isPay ? 0 : 1;
        setTitle("确认订单");
        selectStore = StoreCartInfo.getInstance(context).getSelectStore();
        ic_adds = getView(R.id.ic_adds);
        for (BeStore bsm : selectStore) {
            StoreAndGoodsV2View storeView = new StoreAndGoodsV2View(context, bsm, storeInterface);
            storeViews.add(storeView);
            storeGroup.addView(storeView);
        }
        countTotal();
        // The default address comes back through addressSuccess, which then asks every store
        // for its delivery fee to that address.
        presenter.getDefaultAdd();
    }

    public StoreAndGoodsV2View.StoreInterface storeInterface = new StoreAndGoodsV2View.StoreInterface() {
        @Override
        public void storeBack(StoreAndGoodsV2View obj, Object object, int flag) {
            cuttentObj = obj;
            currentStore = (BeStore) object;
            if (flag == 0) {
                ZpJumpUtil.getInstance().startOpinionFroActivity(context, currentStore.getPostscript(), MESSAGE_REQUEST);
            }
        }

        @Override
        public void selCoupon(StoreAndGoodsV2View obj, String json, int flag) {
            cuttentObj = obj;
            Bundle b = new Bundle();
            b.putString("_list", json);
            ZpJumpUtil.getInstance().startBaseActivityForResult(context, ShopCouponActivity.class, b, COUPON_REQUEST);
        }

        @Override
        public void DistributionError(String error) {
            // The chosen address cannot be delivered to: it is dropped and the user picks again.
            addressSuccess(null);
            showToast(error);
        }

        @Override
        public void Callback(int flag) {
            countTotal();
        }
    };

    /**
     * Recomputes the goods count, the amount to pay and the shipping fee over all selected stores.
     */
    public void countTotal() {
        price = 0;
        shippingFee = 0;
        int gNum = 0;
        for (BeStore store : selectStore) {
            gNum += store.getGoodsList().size();
            price = PriceUtil.amountAdd(price, store.getShopPrice()).doubleValue();
            shippingFee = PriceUtil.amountAdd(store.getShippingFeeDou(), shippingFee).doubleValue();
        }
        shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm, gNum, ParseUtil.format(price))));
    }

    @OnClick({R.id.ll_adds, R.id.ic_adds, R.id.shopCartContinue})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_adds:
            case R.id.ic_adds:
                ZpJumpUtil.getInstance().startAddressActivity(this, add, ADDRESS_REQUEST);
                break;
            case R.id.shopCartContinue://提交订单
                if (AppInfo.needInputAddress && add == null) {
                    showToast("请选择收货地址");
                    return;
                }
                presenter.commitOrderInfo(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADDRESS_REQUEST:
                try {
                    addressSuccess((BeAdd) data.getSerializableExtra("_object"));
                } catch (Exception e) {
                    addressSuccess(null);
                    presenter.getDefaultAdd();
                }
                break;
            case MESSAGE_REQUEST:
                String message = data.getStringExtra("_message");
                currentStore.setPostscript(message);
                cuttentObj.setMessage(message, 1);
                break;
            case COUPON_REQUEST:
                BeCoupon coupon = (BeCoupon) data.getSerializableExtra("_object");
                cuttentObj.selCoupon(coupon);
                countTotal();
                break;
        }
    }

    /**
     * A non-null address is shown and sent with the order, and every store recomputes its
     * delivery fee for it; null clears it.
     */
    @Override
    public void addressSuccess(BeAdd beAdd) {
        this.add = beAdd;
        presenter.addres = beAdd;
        if (beAdd != null) {
            ic_adds.setVisibility(View.VISIBLE);
            person.setText(beAdd.getConsignee());
            contactPerson.setText(beAdd.getTel());
            location.setText(beAdd.getAddress());
            for (StoreAndGoodsV2View storeView : storeViews) {
                storeView.getShopSendPrice(beAdd.getId());
            }
        } else {
            ic_adds.setVisibility(View.GONE);
            person.setText("");
            contactPerson.setText("");
            location.setText("");
        }
    }

    @Override
    public void commitSuccess(String orderPaySn, int type) {
        // Handled in httpSucceed, which ConfirmV2Presenter calls right after this.
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag != ConfirmV2Presenter.FLAG) {
            return;
        }
        EventBus.getDefault().post(new BeEventOrder());
        BaseDefault bd = (BaseDefault) object;
        String orderPaySn = bd.orderPaySn;
        // 线下支付或金额为0：不进入支付
        if (bd.type == 1 || price == 0) {
            FxDialog fxDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int id) {
                    finishActivity();
                    ZpJumpUtil.getInstance().startBaseActivity(ClientConfirmOrderActivity.this.context, OrderListActivity.class);
                }

                @Override
                public void onLeftBtn(int id) {
                    finishActivity();
                }
            };
            fxDialog.setTitle(R.string.fx_dialog_lock_order);
            fxDialog.show();
            return;
        }
        if (StringUtil.isEmpty(orderPaySn)) {
            ToastUtil.showToast(context, R.string.fx_data_error);
        } else {
            BePay bePay = new BePay();
            bePay.setSn(orderPaySn);
            bePay.setIsSysPay(false);
            bePay.setSumMoney(price);
            bePay.setTotalSendPrice(price);
            bePay.setShippingFee(shippingFee);
            bePay.setSnType(selectStore.size() > 1 ? "0" : "1");
            bePay.setOrderId(bd.orderId);
            bePay.orderType = BePay.OrderType.商品支付;
            ZpJumpUtil.getInstance().startPayActivity(this, bePay);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }

}
