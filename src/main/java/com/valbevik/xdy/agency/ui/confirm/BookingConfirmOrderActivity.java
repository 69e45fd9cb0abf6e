/*
 * Confirms a group-buy order for one store passed in the launching intent. The store is sorted
 * into a home-delivery or pick-up list, drawn as store views in one of two switchable panels, and
 * totalled into the footer. The presenter loads the default address and takes the final commit,
 * and its results come back through the ConfirmView callbacks addressSuccess and commitSuccess.
 * Address, postscript and pick-up point choices return from other screens through
 * onActivityResult, keyed by the three request codes, and update both the shared store objects and
 * the visible cards. A successful commit either opens a dialog or hands a BePay to the payment
 * screen and closes this one.
 */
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
import com.valbevik.xdy.agency.custom.BookingStoreAndGoodsView;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.BookingOrderPresenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.group.BookingDetailsActivity;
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

/**
 * 拼团订单确认
 */
public class BookingConfirmOrderActivity extends FxActivity implements ConfirmView {
    @BindView(R.id.ll_adds)
    LinearLayout llAdds;
    @BindView(R.id.ll_TakeTheirAdds)
    LinearLayout llTakeTheirAdds;
    @BindView(R.id.tv_TakeTheirAdds)
    TextView tv_TakeTheirAdds;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.store_group)
    LinearLayout storeGroup;
    @BindView(R.id.ll_TakeTheir_store)
    LinearLayout ll_TakeTheir_store;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.shopCartSumMoney)
    SizeAdjustingTextView shopCartSumMoney;
    private BookingOrderPresenter presenter;
    /**
     * Stores taking part in the order. onCreate fills it once with the intent's store, and
     * commitOrder passes the whole list to the presenter.
     */
    private List<BeStore> selectStore = new ArrayList<>();
    /**
     * Split of selectStore by dispatch type: 0 goes to takeStoreList and any other value goes
     * here. Both lists hold the same objects as selectStore, so an address id set through one list
     * is present at commit.
     */
    private List<BeStore> deliveryStoreList = new ArrayList<>();
    private List<BeStore> takeStoreList = new ArrayList<>();
    /**
     * Store most recently reported by storeInterface, so a postscript returned under
     * MESSAGE_REQUEST is written to the store that asked for it.
     */
    private BeStore currentStore;
    private View ic_adds;
    /**
     * Current delivery address, or null when none is chosen or loaded.
     */
    private BeAdd add;
    private String makeGroupId;//拼团id
    private int type;
    private TextView rightPerson, rightContact_person, rightLocation;
    private View rightInclude;
    /**
     * Chosen pick-up point. It starts as an empty object, so commitOrder treats an empty id as no
     * choice made yet.
     */
    private BeDelivery beDelivery;

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private final int ADDRESS_REQUEST = 1001;
    private final int MESSAGE_REQUEST = 1002;
    private final int DELIVERY_REQUEST = 1003;
    public BookingStoreAndGoodsView cuttentObj;
    /**
     * Both are computed by countTotal and later copied into the BePay sent to payment.
     */
    private double price = 0;
    private double shippingFee = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_booking_confirm_order);
        isShake = false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new BookingOrderPresenter(this, this);
        setTitle("确认订单");
        Intent intent = getIntent();
        // The launching screen supplies the store under "_object", the group id under "_ids" and
        // an order type under "_type" (0 if absent); the type is forwarded unchanged to
        // commitOrderInfo.
        BeStore beStore = (BeStore) intent.getSerializableExtra("_object");
        makeGroupId = intent.getStringExtra("_ids");
        type = intent.getIntExtra("_type", 0);
        selectStore.add(beStore);
        ic_adds = getView(R.id.ic_adds);
        // The pick-up card is a separate include, so its person, contact and location views are
        // looked up inside it, apart from the bound fields that use the same ids.
        rightInclude = getView(R.id.ic_TakeTheirAdds);
        rightPerson = (TextView) rightInclude.findViewById(R.id.person);
        rightContact_person = (TextView) rightInclude.findViewById(R.id.contact_person);
        rightLocation = (TextView) rightInclude.findViewById(R.id.location);
        beDelivery = new BeDelivery();
        for (BeStore store : selectStore) {
            if (store.getDispatchType() == 0) {
                takeStoreList.add(store);
            } else {
                deliveryStoreList.add(store);
            }
        }
        if (deliveryStoreList.size() > 0) {
            initStoreUI(storeGroup, deliveryStoreList);
        }
        if (takeStoreList.size() > 0) {
            initStoreUI(ll_TakeTheir_store, takeStoreList);
        }
        // Shows the delivery panel when any store delivers, otherwise the pick-up panel; in the
        // first case ll2 keeps whatever visibility the layout gives it.
        if (deliveryStoreList.size() > 0) {
            ll1.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }
        // The total is drawn right away, while the default address arrives later through
        // addressSuccess.
        countTotal();
        presenter.getDefaultAdd();
    }

    /**
     * 结算金额
     */
    public void countTotal() {
        // Counts goods lines across all stores and folds each store's shipping fee, goods amount
        // and pledge into price with PriceUtil.amountAdd. shippingFee keeps only the last store's
        // fee.
        int goodsSum = 0;
        price = 0d;
        for (BeStore beStore : selectStore) {
            goodsSum += beStore.getGoodsList().size();
            price = PriceUtil.amountAdd(price, ParseUtil.parseDouble(beStore.getShippingFee()), beStore
                    .getInitGoodsAmount(), beStore.getInitPledge()).doubleValue();
            shippingFee = ParseUtil.parseDouble(beStore.getShippingFee());
        }
        // A zero or negative total picks the format string that takes only the goods count;
        // otherwise the amount formatted by ParseUtil.format is passed as a second argument.
        if (price <= 0) {
            shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm_, goodsSum)));
        } else {
            shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm, goodsSum, ParseUtil.format
                    (price))));
        }
    }

    /**
     * Appends one store view per store to the container, each reporting back through
     * storeInterface. The container is never cleared here, so a second call adds the views again.
     */
    public void initStoreUI(LinearLayout view, List<BeStore> bsl) {
        for (BeStore store : bsl) {
            view.addView(new BookingStoreAndGoodsView(context, store, storeInterface));
        }
    }

    /**
     * Left and right tabs map in pairs to the same two panels. A switch is refused with a toast
     * when the target list is empty, so an empty panel is never opened. commitOrder also calls
     * this directly.
     */
    @OnClick({R.id.tv_left1, R.id.tv_left2, R.id.tv_right1, R.id.tv_right2})
    public void onTopClick(TextView textView) {
        switch (textView.getId()) {
            case R.id.tv_left1:
            case R.id.tv_right1:
                if (deliveryStoreList.size() == 0) {
                    showToast("暂无送货上门商品");
                    return;
                }
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                break;
            case R.id.tv_left2:
            case R.id.tv_right2:
                if (takeStoreList.size() == 0) {
                    showToast("暂无自提商品");
                    return;
                }
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ic_adds, R.id.ll_adds,  R.id.ll_TakeTheirAdds, R.id.shopCartContinue, R.id
            .ic_TakeTheirAdds})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_adds:
            case R.id.ll_adds:
                ZpJumpUtil.getInstance().startAddressActivity(this, add, ADDRESS_REQUEST);
                break;
            case R.id.ll_TakeTheirAdds:
            case R.id.ic_TakeTheirAdds:
                // Passes the current pick-up point id under "_object"; the choice comes back under
                // DELIVERY_REQUEST.
                Bundle a = new Bundle();
                if (beDelivery != null) {
                    a.putString("_object", beDelivery.getId());
                }
                ZpJumpUtil.getInstance().startBaseActivityForResult(context, CityDeliveryActivity.class, a,
                        DELIVERY_REQUEST);
                break;
            case R.id.shopCartContinue:
                commitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    public void commitOrder() {
        // Pick-up stores need a chosen point before submitting. Without one, a toast is shown, the
        // pick-up panel is opened through onTopClick with tv_right2, and nothing is sent.
        if (takeStoreList.size() > 0 && StringUtil.isEmpty(beDelivery.getId())) {
            ToastUtil.showToast(context, "请选择自提点后提交");
            onTopClick((TextView) findViewById(R.id.tv_right2));
            return;
        }
        // Postscripts and pick-up ids are already written into the store objects. The result comes
        // back through commitSuccess.
        presenter.commitOrderInfo(context, type, makeGroupId, selectStore);
    }

    /**
     * Records which view and store raised the event, because onActivityResult needs them later.
     * Only type 0, the postscript, opens an editor.
     */
    public BookingStoreAndGoodsView.StoreInterface storeInterface = new BookingStoreAndGoodsView.StoreInterface() {
        @Override
        public void storeBack(BookingStoreAndGoodsView obj, Object store, int type) {
            cuttentObj = obj;
            currentStore = (BeStore) store;
            if (type == 0)//备注
                ZpJumpUtil.getInstance().startOpinionFroActivity(context, currentStore.getPostscript(),
                        MESSAGE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so data is read only for confirmed choices.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case ADDRESS_REQUEST:
                // A missing extra gives null and just clears the address card. An exception while
                // reading, such as null data, also clears the card and asks the presenter for the
                // default address again.
                try {
                    addressSuccess((BeAdd) data.getSerializableExtra("_object"));
                } catch (Exception e) {
                    addressSuccess(null);
                    presenter.getDefaultAdd();
                }
                break;
            case MESSAGE_REQUEST:
                String message = data.getStringExtra("_message");
                // Depends on currentStore and cuttentObj having been set by storeInterface before
                // the editor was opened.
                currentStore.setPostscript(message);
                cuttentObj.setMessage(message, 1);
                break;
            case DELIVERY_REQUEST:
                beDelivery = (BeDelivery) data.getSerializableExtra("_message");
                deliveryRequest(beDelivery);
                break;
        }
    }

    /**
     * Writes the point's id into every pick-up store so it travels with selectStore on commit. It
     * then swaps the empty prompt for the filled card and mirrors the name into tv_TakeTheirAdds.
     */
    public void deliveryRequest(BeDelivery beDelivery) {
        for (BeStore bs : takeStoreList) {
            bs.setAddressId(beDelivery.getId());
        }
        llTakeTheirAdds.setVisibility(View.GONE);
        rightInclude.setVisibility(View.VISIBLE);
        rightPerson.setText(beDelivery.getDeliveryName());
        rightLocation.setText(beDelivery.getDeliveryAddress());
        rightContact_person.setText(beDelivery.getPhone());
        tv_TakeTheirAdds.setText(beDelivery.getDeliveryName());
    }

    @Override
    public void addressSuccess(BeAdd beAdd) {
        // The address is kept both here and in presenter.addres for the presenter's use. Null
        // switches back to the empty prompt.
        add = beAdd;
        if (add != null) {
            presenter.addres = add;
            llAdds.setVisibility(View.GONE);
            ic_adds.setVisibility(View.VISIBLE);
            person.setText(beAdd.getConsignee());
            contactPerson.setText(beAdd.getTel());
            location.setText(beAdd.getAddress());
        } else {
            presenter.addres = null;
            llAdds.setVisibility(View.VISIBLE);
            ic_adds.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitSuccess(final String orderPaySn, int payId) {
        // payId 1 shows a dialog instead of paying. The right button closes this screen and opens
        // BookingDetailsActivity with orderPaySn as "_ids"; the left button calls finishActivity.
        if (payId == 1) {
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int v) {
                    BookingConfirmOrderActivity.this.finish();
                    Bundle a = new Bundle();
                    a.putString("_ids", orderPaySn);
                    BookingConfirmOrderActivity.this.goToPage(BookingDetailsActivity.class, a);
                }

                @Override
                public void onLeftBtn(int v) {
                    BookingConfirmOrderActivity.this.finishActivity();
                }
            };
            dialog.setTitle(R.string.fx_dialog_lock_order);
            dialog.show();
            return;
        }
        // An empty sn shows an error toast and leaves the user on this screen.
        if (StringUtil.isEmpty(orderPaySn)) {
            ToastUtil.showToast(context, R.string.fx_data_error);
            return;
        }
        // Builds the payment request from the values countTotal computed. The screen finishes
        // after starting payment, so going back does not return to this confirmation.
        BePay bePay = new BePay();
        bePay.setSn(orderPaySn);
        bePay.setSumMoney(price);
        bePay.setTotalSendPrice(price);
        bePay.setIsSysPay(false);
        bePay.setShippingFee(shippingFee);
        bePay.orderType = BePay.OrderType.拼团支付;
        bePay.snType="1";
        ZpJumpUtil.getInstance().startPayActivity(this, bePay);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's pending work before the activity is torn down.
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
