/*
 * Confirms an order for the stores picked in the cart, showing one view per store and a running
 * goods count and total price. Store views report back through storeInterface; editing a message
 * or choosing a coupon opens another screen, and the result is applied to the store view that
 * asked. countTotal recomputes price and shipping fee whenever a store changes. Submitting goes
 * through the presenter; on success the screen either shows a dialog leading to the order list or
 * opens the payment page with the computed totals.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.bean.BeEventOrder;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class AgencyConfirmOrderActivity extends FxActivity implements ConfirmView {
    @BindView(R.id.store_group)
    LinearLayout storeGroup;
    @BindView(R.id.shopCartSumMoney)
    SizeAdjustingTextView shopCartSumMoney;
    /**
     * Request codes told apart in onActivityResult.
     */
    private final int ADDRESS_REQUEST = 1001;
    private final int MESSAGE_REQUEST = 1002;
    private final int COUPON_REQUEST = 1004;

    /**
     * Stores chosen in the cart, read once in onCreate; every total and the payment type come from
     * this list.
     */
    private List<BeStore> selectStore;
    private BeAdd add;
    /**
     * The store view that last asked for a message or coupon edit. onActivityResult writes its
     * result back here, so storeBack or selCoupon must run before the result arrives.
     */
    public StoreAndGoodsV2View cuttentObj;
    private BeStore currentStore;
    private ConfirmV2Presenter presenter;
    /**
     * Totals kept by countTotal and read by httpSucceed, so payment uses the last computed values.
     */
    private double price = 0;
    private double shippingFee = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order_agency);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new ConfirmV2Presenter(this, this);
        setTitle("确认订单");
        selectStore = StoreCartInfo.getInstance(context).getSelectStore();
        ic_adds = getView(R.id.ic_adds);
        // One store view per selected store, all reporting to the shared storeInterface.
        for (BeStore bsm : selectStore) {
            storeGroup.addView(new StoreAndGoodsV2View(context, bsm, storeInterface));
        }
        countTotal();
    }

    public StoreAndGoodsV2View.StoreInterface storeInterface = new StoreAndGoodsV2View.StoreInterface() {
        @Override
        public void storeBack(StoreAndGoodsV2View obj, Object object, int flag) {
            cuttentObj = obj;
            currentStore = (BeStore) object;
            // Flag 0 opens the message editor preset with the store's current postscript.
            if (flag == 0) {
                ZpJumpUtil.getInstance().startOpinionFroActivity(context, currentStore.getPostscript(), MESSAGE_REQUEST);
            }
        }

        @Override
        public void selCoupon(StoreAndGoodsV2View obj, String json, int flag) {
            cuttentObj = obj;
            Bundle b = new Bundle();
            // The coupon JSON from the store view is passed under "_list" to the coupon picker.
            b.putString("_list", json);
            ZpJumpUtil.getInstance().startBaseActivityForResult(context, ShopCouponActivity.class, b, COUPON_REQUEST);
        }

        @Override
        public void DistributionError(String error) {
        }

        // Any change reported by a store view triggers a full recount.
        @Override
        public void Callback(int flag) {
            countTotal();
        }
    };

    /**
     * Resets and sums over all selected stores: number of goods rows, shop price and shipping fee,
     * added through PriceUtil. For example, stores with 3 and 2 goods priced 10.5 and 4.5 give 5
     * goods and 15.0. Only the count and price are shown; shipping fee is kept for payment.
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

    public void initStoreUI(LinearLayout mLayout, List<BeStore> stores) {
        BeStore store;
        for (BeStore bsm : stores) {
            store = bsm;
            mLayout.addView(new StoreAndGoodsV2View(context, store, storeInterface));
        }
    }

    @OnClick(R.id.shopCartContinue)
    public void onClick(View v) {
        if (v.getId() == R.id.shopCartContinue) {
            // Sends the order for submission; the result arrives in httpSucceed or
            // httpRequestError.
            presenter.commitOrderInfo(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        BeCoupon coupon;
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
                // The message is stored on the model and shown on the store view.
                currentStore.setPostscript(message);
                cuttentObj.setMessage(message, 1);
                break;
            case COUPON_REQUEST:
                coupon = (BeCoupon) data.getSerializableExtra("_object");
                // The chosen coupon goes to the store view that asked for it, and totals are
                // recounted because the store price may change.
                cuttentObj.selCoupon(coupon);
                countTotal();
                break;
        }
    }

    private View ic_adds;

    @Override
    public void addressSuccess(BeAdd add) {

    }

    @Override
    public void commitSuccess(String orderPaySn, int type) {

    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Every success posts an order event for other listeners, and the object is cast to
        // BaseDefault as the submission result.
        EventBus.getDefault().post(new BeEventOrder());
        BaseDefault bd = (BaseDefault) object;
        String orderPaySn = bd.orderPaySn;
        // Type 1 or a zero total skips payment and shows a dialog. The right button closes this
        // screen and opens the order list; the left one only closes it.
        if (bd.type == 1 || price == 0) {
            FxDialog fxDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int id) {
                    finishActivity();
                    ZpJumpUtil.getInstance().startBaseActivity(AgencyConfirmOrderActivity.this.context, OrderListActivity.class);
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
        // Without a payment serial the order cannot be paid, so only an error toast is shown.
        if (StringUtil.isEmpty(orderPaySn)) {
            ToastUtil.showToast(context, R.string.fx_data_error);
        } else {
            BePay bePay = new BePay();
            bePay.setSn(orderPaySn);
            bePay.setIsSysPay(false);
            // Sum and total send price both take the goods price without shipping fee; shipping
            // fee is passed on its own.
            bePay.setSumMoney(price);
            bePay.setTotalSendPrice(price);
            bePay.setShippingFee(shippingFee);
            // More than one store gives serial type "0"; a single store gives "1".
            bePay.setSnType(selectStore.size() > 1 ? "0" : "1");
            bePay.setOrderId(bd.orderId);
            bePay.orderType = BePay.OrderType.提货到云仓;
            ZpJumpUtil.getInstance().startPayActivity(this, bePay);
            // The confirm screen closes once the payment page is opened.
            finish();
        }
    }

    @Override
    public void httpRequestError(int flag, String msg) {
        super.httpRequestError(flag, msg);
        // Only errors from the presenter's FLAG request show the dialog. It cannot be cancelled
        // and its left button is hidden, so the right button is the only way out, and it posts the
        // order event and closes the screen.
        if (flag == presenter.FLAG) {
            new HintDialog(context) {
                @Override
                public void onRightBtn(int id) {
                    super.onRightBtn(id);
                    EventBus.getDefault().post(new BeEventOrder());
                    finishActivity();
                }
            }
                    .setCanceled(false)
                    .setTitleAndMessage("温馨提示", msg)
                    .setLeftGone()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending presenter requests before the activity is destroyed.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

}
