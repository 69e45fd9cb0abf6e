/*
 * Shows the order-confirmation screen for the stores and goods selected in the shared cart, then
 * submits the order through ConfirmPresenter. onCreate reads the selected stores, totals deposits
 * and prices, and adds one StoreAndGoodsView per store. Address, delivery time and payment choice
 * are pushed into presenter fields (addres, best_time, payId) that commitOrderInfo later reads.
 * Per-store message and delivery edits open other screens and come back through onActivityResult,
 * which relies on currentStore and cuttentObj recorded by storeInterface just before the launch.
 * The presenter answers through addressSuccess and commitSuccess.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.custom.StoreAndGoodsView;
import com.valbevik.xdy.agency.custom.textview.ItemView;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.ConfirmPresenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.confirm.adapter.ApGoods;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.ConfirmView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConfirmOrderActivity extends FxActivity implements ConfirmView {

    /**
     * Request codes that onActivityResult uses to tell which launched screen is returning.
     */
    private final int ADDRESS_REQUEST = 1001;
    private final int MESSAGE_REQUEST = 1002;
    private final int DELIVERY_REQUEST = 1003;

    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.send_time)
    ItemView vSendTime;
    @BindView(R.id.store_group)
    LinearLayout storeGroup;
    @BindView(R.id.shopCartSumMoney)
    SizeAdjustingTextView shopCartSumMoney;

    ConfirmPresenter presenter;

    /**
     * Stores selected in the cart; onCreate iterates it, and commitSuccess indexes it when no
     * store row was touched.
     */
    private List<BeStore> selectStore0;
    /**
     * Deposit total over all selected goods, added to the displayed sum but not to price.
     */
    private double pledge;

    private BeAdd add;

    /**
     * send_time holds the formatted text shown and sent to the presenter, while temp_time keeps
     * the same moment as an epoch-millisecond string for the picker.
     */
    private String send_time;
    private String temp_time;

    private TimePickerView sendTimePic;

    private View ic_adds;

    /**
     * Sum over stores of goods amount plus shipping fee; it becomes the payment amount in
     * commitSuccess.
     */
    private double price = 0;
    private BeStore currentStore;
    private double shippingFee = 0;

    public StoreAndGoodsView cuttentObj;

    /**
     * Called by a store row. It records the row and its store so onActivityResult knows which one
     * to update. Tag 0 opens the message editor with the store's current postscript. Tag 2 opens
     * DeliveryActivity with the store's addressId and shopId. Any other tag only records the row.
     */
    public StoreAndGoodsView.StoreInterface storeInterface=new StoreAndGoodsView.StoreInterface(){
        @Override
        public void storeBack(StoreAndGoodsView Obj,Object beStore, int tag) {
            cuttentObj = Obj;
            currentStore= (BeStore) beStore;
            if (tag == 0) {
                ZpJumpUtil.getInstance().startOpinionFroActivity(ConfirmOrderActivity.this,currentStore.getPostscript(), MESSAGE_REQUEST);
            } else if (tag == 2) {
                Bundle bundle=new Bundle();
                bundle.putString("_object",currentStore.getAddressId());
                bundle.putString("_ids",currentStore.getShopId());
                ZpJumpUtil.getInstance().startBaseActivityForResult(context,DeliveryActivity.class,bundle,DELIVERY_REQUEST);
            }
        }
    };


    /**
     * Writes the payment choice straight into the presenter, which reads payId when the order is
     * committed.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.online_pay:
                    // 支付ID 0：在线支付,1：线下支付
                    presenter.payId = 0;
                    break;
                case R.id.unline_pay:
                    presenter.payId = 1;
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter is created before calcSendTime because calcSendTime writes
        // presenter.best_time.
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new ConfirmPresenter(this, this);
        setTitle("确认订单");
        StoreCartInfo storeCartInfo=StoreCartInfo.getInstance(context);
        selectStore0 = storeCartInfo.getSelectStore();
        // ic_adds is fetched before getDefaultAdd so that addressSuccess can toggle its
        // visibility.
        ic_adds = getView(R.id.ic_adds);
        initShowUi();
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        pledge = 0;
        // Deposit is quantity times per-unit deposit, with unparsable strings handled by
        // ParseUtil. For example, 3 units at a deposit of 2.5 add 7.5.
        for (BeStore st0 : selectStore0) {//计算押金
            List<BeGoods> goodsList = st0.getGoodsList();
            for (BeGoods goodsInfo : goodsList) {
                double price = ParseUtil.parseDouble(goodsInfo.getGoodsNum())
                        * ParseUtil.parseDouble(goodsInfo.getDepositAmount());
                pledge += price;
            }
        }

        calcSendTime();

        vSendTime.getRightText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_mine_arrow1, 0);//右箭头

        // Each selected store gets its own row, which receives its goods adapter, goods count and
        // the store's quantity-times-deposit total, plus storeInterface for callbacks.
        for (int i = 0; i < selectStore0.size(); i++) {
            BeStore beStore0 = selectStore0.get(i);
            double initGoodsAmount = 0;
            List<BeGoods> goodsList = beStore0.getGoodsList();
            for (BeGoods goodsInfo : goodsList) {
                double price = ParseUtil.parseDouble(goodsInfo.getGoodsNum())
                        * ParseUtil.parseDouble(goodsInfo.getDepositAmount());
                initGoodsAmount += price;
            }
            StoreAndGoodsView storeAdd = new StoreAndGoodsView(context, new ApGoods(context, beStore0.getGoodsList(),beStore0.getShowMoneyFlag()), beStore0, beStore0.getGoodsList().size(), initGoodsAmount, storeInterface);
            storeGroup.addView(storeAdd);
        }

        // sum counts goods entries rather than units; two stores with 3 and 2 entries give 5.
        // PriceUtil.amountAdd is used so amounts are added through its own arithmetic. For
        // example, stores with goods amounts 20 and 30 and fees "5" and "0" give a price of 55.
        // After the loop, shippingFee holds the fee of the last store in the list.
        int sum = 0;
        for (BeStore beStore1 : selectStore0) {//显示金额
            sum += beStore1.getGoodsList().size();
            double actualCost = PriceUtil.amountAdd(beStore1.getInitGoodsAmount(), ParseUtil.parseDouble(beStore1.getShippingFee())).doubleValue();
            price = PriceUtil.amountAdd(price, actualCost).doubleValue();
            shippingFee = ParseUtil.parseDouble(beStore1.getShippingFee());
        }

        // With no positive price, only the entry count is shown. Otherwise the shown total is
        // price plus pledge; for example, 55 plus a deposit of 7.5 shows 62.5.
        if (price <= 0) {
            shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm_, sum)));
        } else {
            shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm, sum, ParseUtil.format(String.valueOf(PriceUtil.amountAdd(price, pledge))))));
        }

        presenter.getDefaultAdd();
    }


    /**
     * The online-payment option is offered only when AppInfo.isPay is set.
     */
    private void initShowUi() {
        if (AppInfo.isPay) {
            getView(R.id.online_pay).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.online_pay).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ic_adds, R.id.ll_adds, R.id.send_time,R.id.shopCartContinue})
    public void onClick(View view) {
        // ll_adds and ic_adds both open the address picker, passing the current address (possibly
        // null) so it can be preselected.
        switch (view.getId()) {
            case R.id.ll_adds:
            case R.id.ic_adds:
                ZpJumpUtil.getInstance().startAddressActivity(this, add, ADDRESS_REQUEST);
                break;
            case R.id.send_time://配送时间
                // The picker is built once and reused. It allows dates from the moment of its
                // creation up to one year later.
                if (sendTimePic == null) {
                    Calendar now = Calendar.getInstance();
                    now.add(Calendar.YEAR, 1);   //当前年份加一年
                    sendTimePic = new TimePickerBuilder(context, startListener)
                            .isCyclic(false)
                            .setTitleText("选择配送时间")
                            .setRangDate(Calendar.getInstance(), now).build();
                }
                // The picker is preset to the last chosen moment; temp_time is always filled
                // because onCreate runs calcSendTime first.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(TimeUtil.getDate(ParseUtil.parseLong(temp_time)));
                sendTimePic.setDate(selectedDate);
                sendTimePic.show();
                break;
            case R.id.shopCartContinue://提交订单
                presenter.commitOrderInfo(this);
                break;
        }
    }

    /**
     * Keeps both the formatted text and the raw millisecond value so the next picker opening
     * starts from this choice.
     */
    OnTimeSelectListener startListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            send_time = TimeUtil.timeFormat(String.valueOf(date.getTime()));
            temp_time = String.valueOf(date.getTime());
            vSendTime.setRightText(send_time);
            presenter.best_time = send_time;
            sendTimePic.dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is handled whatever the result code is. If reading the extra throws,
        // for example because the picker returned no data, the address is cleared and the default
        // address is requested again.
        if (requestCode == ADDRESS_REQUEST) {
            try {
                addressSuccess((BeAdd) data.getSerializableExtra("_object"));
            } catch (Exception e) {
                addressSuccess(null);
                presenter.getDefaultAdd();
            }
        }
        // -1 is Activity.RESULT_OK, so message and delivery edits apply only when the child screen
        // confirms. Both update the store and row recorded by storeInterface.
        if (resultCode == -1) {
            if (requestCode == MESSAGE_REQUEST) {//处理返回的留言
                String _message = data.getStringExtra("_message");
                currentStore.setPostscript(_message);
                cuttentObj.setMessage(_message,1);
            } else if (requestCode == DELIVERY_REQUEST) {//处理返回的配送方式
                BeDelivery deliveryInfo = (BeDelivery) data.getSerializableExtra("_message");
                // The chosen delivery id is written into the store's addressId field, which is
                // also what storeInterface passes as "_object" on the next delivery launch.
                currentStore.setAddressId(deliveryInfo.getId());
               cuttentObj.setMessage(deliveryInfo.getDeliveryName(),2);
            }
        }
    }

    /**
     * Picks the default delivery time. Up to 18:00 it is now: 14:30 gives 14:30, and exactly 18:00
     * still gives now. Later than that, for example 18:01, it is 08:00:00 the next day. Setting
     * DAY_OF_MONTH to day+1 relies on the lenient Calendar rolling over, so the 31st moves to the
     * 1st of the next month.
     */
    public void calcSendTime() {
        int CUT_POINT1 = 18;
        int START_POINT = 8;
        int h1 = CUT_POINT1;
        int m1 = 0;
        //获取当前时间
        Calendar calendar = Calendar.getInstance();//当前系统时间
        int h2 = calendar.get(Calendar.HOUR_OF_DAY);
        int m2 = calendar.get(Calendar.MINUTE);
        if (h2 < h1) {
            send_time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        } else if (h2 == h1 && m2 == m1) {
            send_time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        } else {
            //0点时取当前时间
            if (h2 == 0) {
                send_time = String.valueOf(Calendar.getInstance().getTimeInMillis());
            } else {
                //第二天的开始时间点
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 1);
                calendar2.set(Calendar.HOUR_OF_DAY, START_POINT);
                calendar2.set(Calendar.MINUTE, 0);
                calendar2.set(Calendar.SECOND, 0);
                send_time = String.valueOf(calendar2.getTimeInMillis());
            }
        }
        // The raw millis must be kept before send_time is overwritten with its formatted text.
        temp_time = send_time;
        send_time = TimeUtil.timeFormat(send_time);
        vSendTime.setRightText(send_time);
        presenter.best_time = send_time;
    }


    @Override
    public void addressSuccess(BeAdd beAdd) {
        // add is what the address picker receives on the next click. The presenter copy is what
        // the order submission uses, and a null address hides ic_adds.
        this.add = beAdd;
        if (beAdd != null) {//有默认的地址则显示
            presenter.addres = beAdd;
            ic_adds.setVisibility(View.VISIBLE);
            person.setText(beAdd.getConsignee());
            contactPerson.setText(beAdd.getTel());
            location.setText(beAdd.getAddress());
        } else {
            presenter.addres = null;
            ic_adds.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitSuccess(String orderPaySn, int payId) {
        // Offline payment shows a confirmation dialog. The right button closes this screen and
        // opens the order list, and the left button only closes it.
        if (payId == 1) {//线下支付
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    ConfirmOrderActivity.this.finishActivity();
                    ZpJumpUtil.getInstance().startBaseActivity(ConfirmOrderActivity.this.context, OrderListActivity.class);
                }

                @Override
                public void onLeftBtn(int flag) {
                    ConfirmOrderActivity.this.finishActivity();
                }
            };
            dialog.setTitle(R.string.fx_dialog_lock_order);
            dialog.show();
        } else {//在线支付
            // Online payment needs a pay serial number; without one, only an error toast is shown
            // and the screen stays open.
            if (StringUtil.isEmpty(orderPaySn)) {
                ToastUtil.showToast(context, R.string.fx_data_error);
            } else {
                BePay bePay = new BePay();
                bePay.setSn(orderPaySn);
                bePay.setSumMoney(price);
                bePay.setIsSysPay(false);
                bePay.setShippingFee(shippingFee);
                // The shop id comes from the last store row the user interacted with, or else from
                // the last selected store. snType is "0" for a multi-store order and "1" for a
                // single store.
                bePay.setShopId((currentStore != null ? currentStore : selectStore0.get(selectStore0.size() - 1)).getShopId());
                bePay.snType = selectStore0.size() > 1 ? "0" : "1";

                ZpJumpUtil.getInstance().startPayActivity(this, bePay);

                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are released before the activity is torn down.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

}
