/*
 * Shows an order-confirmation screen for the single store and goods passed in the intent, and
 * submits the order through ConfirmPresenter. onCreate reads the BeStore, sums the deposits, seeds
 * a default delivery time, adds the goods view, shows the total and requests the default address.
 * Address, message and pickup-point choices come back through onActivityResult under three request
 * codes. Message and pickup results are written into the shared store object and shown on the
 * StoreAndGoodsView remembered in cuttentObj. The presenter's payId, best_time and addres fields
 * are filled here, and the store itself is handed over at submit.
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
import com.valbevik.xdy.agency.custom.StoreAndGoodsView;
import com.valbevik.xdy.agency.custom.textview.ItemView;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.ConfirmPresenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.confirm.adapter.ApGoods;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.ui.speech.AiShopingActivity;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.ConfirmView;

import java.util.Calendar;
import java.util.Date;

/**
 * 确认订单
 */
public class ConfirmSpeechOrderActivity extends FxActivity implements ConfirmView {

    @BindView(R.id.ll_adds)
    LinearLayout llAdds;// 用户添加地址
    @BindView(R.id.person)
    TextView person;// 收货人
    @BindView(R.id.contact_person)
    TextView contactPerson;// 联系方式
    @BindView(R.id.location)
    TextView location;// 收货地址
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.send_time)
    ItemView vSendTime;// 送货时间选择器
    @BindView(R.id.store_group)
    LinearLayout storeGroup; // 订单的容器
    @BindView(R.id.shopCartSumMoney)
    SizeAdjustingTextView shopCartSumMoney;// 总金额

    private View ic_adds;
    private BeAdd add;// 收货地址
    private TimePickerView sendTimePic;// 时间选择器
    private String send_time;// 送达时间
    private String temp_time;// 时间戳
    ConfirmPresenter presenter;// 请求
    private BeStore store;// 商家
    /**
     * Deposit total is the sum over goods lines of quantity times deposit amount. For example, 2
     * items at deposit 5 plus 1 item at 3 gives 13. It is computed once in onCreate.
     */
    private double dou;// 押金合计

    /**
     * These request codes let onActivityResult tell the address, message and pickup-point screens
     * apart.
     */
    private final int ADDRESS_REQUEST = 1001;// 地址的回调
    private final int MESSAGE_REQUEST = 1002;// 留言的回调
    private final int DELIVERY_REQUEST = 1003;// 自提点的回调

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        isShake = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new ConfirmPresenter(this, this);
        setTitle("确认订单");
        // The caller must pass a BeStore under "_object". The loop below dereferences it with no
        // null check.
        store = (BeStore) getIntent().getSerializableExtra("_object");
        ic_adds = getView(R.id.ic_adds);
        // The online-pay row is shown only when AppInfo.isPay is set.
        if (AppInfo.isPay)
            getView(R.id.online_pay).setVisibility(View.VISIBLE);
        else
            getView(R.id.online_pay).setVisibility(View.GONE);
        // Sets the presenter's payment type to 1. commitSuccess only opens its dialog when it is
        // called back with payId 1.
        presenter.payId = 1;
        // 统计押金
        dou = 0;
        // Text fields are run through ParseUtil.parseDouble before multiplying, so quantity and
        // deposit may arrive as strings.
        for (BeGoods item : store.getGoodsList()) {
            double d = ParseUtil.parseDouble(item.getGoodsNum()) * ParseUtil.parseDouble(item.getDepositAmount());
            dou += d;
        }
        // 计算时间
        calcSendTime();
        vSendTime.getRightText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_mine_arrow1, 0);// 添加一个右侧图标
        // The callback stores the tapped view in cuttentObj so onActivityResult can update it.
        // Type 0 opens the message editor with the current postscript. Type 2 opens
        // DeliveryActivity with the current pickup id and the shop id. Any other type is ignored.
        storeGroup.addView(new StoreAndGoodsView(context, // 添加订单
                new ApGoods(context, store.getGoodsList(), store.getShowMoneyFlag()), store, store.getGoodsList().size(), dou, new StoreAndGoodsView.StoreInterface() {
            @Override
            public void storeBack(StoreAndGoodsView obj, Object storetemp, int type) {
                cuttentObj = obj;
                // 留言
                if (type == 0) {
                    ZpJumpUtil.getInstance().startOpinionFroActivity(ConfirmSpeechOrderActivity.this, store.getPostscript(), MESSAGE_REQUEST);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_object", store.getAddressId());
                    bundle.putString("_ids", store.getShopId());
                    ZpJumpUtil.getInstance().startBaseActivityForResult(context, DeliveryActivity.class, bundle, DELIVERY_REQUEST);
                }
            }
        }));
        // Counts goods lines, not item quantities; this count fills the item number in the total
        // text.
        int size = store.getGoodsList().size();
        // 商品金额加运费
        price = PriceUtil.amountAdd(price, PriceUtil.amountAdd(store.getGoodsAmount(), ParseUtil.parseDouble(store.getShippingFee())).doubleValue()).doubleValue();
        // 运费
        shippingFee = ParseUtil.parseDouble(store.getShippingFee());
        // price starts at 0, so it ends up as goods amount plus shipping fee, for example 30 + 5 =
        // 35. When showMoneyFlag is "1" the deposit is added for display, so 35 + 13 shows 48. A
        // total of zero or less uses the string variant with only the item count.
        if (price <= 0) {
            shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm_, size)));
        } else {
            if (StringUtil.sameStr(store.getShowMoneyFlag(), "1"))
                shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm, size, ParseUtil.format(String.valueOf(PriceUtil.amountAdd(price, dou))))));
            else
                shopCartSumMoney.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm, size, ParseUtil.format(String.valueOf(price)))));
        }
        presenter.getDefaultAdd();// 请求默认地址
    }

    @OnClick({R.id.ll_adds, R.id.shopCartContinue, R.id.send_time, R.id.ic_adds})
    public void onClick(View v) {
        // ic_adds has no break and falls through to ll_adds. Both open the address picker, seeded
        // with the current address.
        switch (v.getId()) {
            case R.id.ic_adds:
                // 显示收货人联系方式
            case R.id.ll_adds:// 添加地址
                ZpJumpUtil.getInstance().startAddressActivity(this, add, ADDRESS_REQUEST);
                break;
            case R.id.shopCartContinue:// 提交
                // Dispatch type 0 needs a pickup point, held in addressId, before submitting.
                // Otherwise a toast is shown and nothing is sent.
                if (store.getDispatchType() == 0 && StringUtil.isEmpty(store.getAddressId())) {
                    ToastUtil.showToast(context, "请选择自提点后提交");
                    return;
                }
                presenter.commitOrderInfo(this, store);
                break;
            case R.id.send_time:// 送货时间
                // The picker is built once, on the first click, with a range from now to one year
                // ahead, and is reused after that.
                if (sendTimePic == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    endDate.add(Calendar.YEAR, 1);
                    sendTimePic = new TimePickerBuilder(context, startListener).isCyclic(false).setTitleText("选择配送时间").setRangDate(selectedDate, endDate).build();
                }
                // Reopens the picker at the last chosen time, rebuilt from the raw milliseconds in
                // temp_time.
                Calendar clStart = Calendar.getInstance();
                clStart.setTime(TimeUtil.getDate(ParseUtil.parseLong(temp_time)));
                sendTimePic.setDate(clStart);
                sendTimePic.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is handled whatever the resultCode. If data is null or the extra is
        // missing or of another type, the exception path clears the address block and requests the
        // default address again.
        if (requestCode == ADDRESS_REQUEST) {
            try {
                addressSuccess((BeAdd) data.getSerializableExtra("_object"));
            } catch (Exception e) {
                addressSuccess(null);
                presenter.getDefaultAdd();
            }
        } // 回调
        // Message and pickup results count only on RESULT_OK. They are written into store for the
        // later submit and shown on cuttentObj, with kind 1 for a message and 2 for a pickup name.
        if (resultCode == RESULT_OK) {
            if (requestCode == MESSAGE_REQUEST) {
                String temp = data.getStringExtra("_message");
                store.setPostscript(temp);
                cuttentObj.setMessage(temp, 1);
            } else if (requestCode == DELIVERY_REQUEST) {
                BeDelivery mDelivery = (BeDelivery) data.getSerializableExtra("_message");
                store.setAddressId(mDelivery.getId());
                cuttentObj.setMessage(mDelivery.getDeliveryName(), 2);
            }
        }
    }

    /**
     * Set in storeBack before the message or pickup screen opens. onActivityResult uses it without
     * a null check.
     */
    public StoreAndGoodsView cuttentObj;
    /**
     * 起始时间选择事件
     */
    OnTimeSelectListener startListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The formatted text goes to the row and to presenter.best_time. The raw milliseconds
            // stay in temp_time so the picker can be reopened at this time.
            send_time = TimeUtil.timeFormat(String.valueOf(date.getTime()));
            temp_time = String.valueOf(date.getTime());
            vSendTime.setRightText(send_time);
            presenter.best_time = send_time;
            sendTimePic.dismiss();
        }
    };

    /**
     * 计算提货时间与配送时间
     */
    public void calcSendTime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // 如果当前已过18点，改为次日8点
        if (hour >= 18 && (hour != 18 || minute != 0) && hour != 0) {
            Calendar c2 = Calendar.getInstance();
            // Calendar is lenient by default, so adding one to the day rolls over month and year
            // ends; for example, the 31st becomes the 1st of the next month.
            c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) + 1);
            c2.set(Calendar.HOUR_OF_DAY, 8);
            c2.set(Calendar.MINUTE, 0);
            c2.set(Calendar.SECOND, 0);
            send_time = String.valueOf(c2.getTimeInMillis());
        } else {
            //时间戳
            send_time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        }
        // temp_time keeps the milliseconds, while send_time is replaced by its formatted display
        // text.
        temp_time = send_time;
        send_time = TimeUtil.timeFormat(send_time);
        vSendTime.setRightText(send_time);
        presenter.best_time = send_time;
    }

    // 总金额
    private double price = 0;

    private double shippingFee = 0;

    /**
     * 添加地址成功的回调
     */
    @Override
    public void addressSuccess(BeAdd bAdd) {
        // The address is kept so the next address-picker launch can be seeded with it.
        this.add = bAdd;
        // A null address hides the filled block and shows llAdds again.
        if (add != null) {
            // The presenter's address is updated only for a non-null result; clearing leaves the
            // presenter's previous value in place.
            presenter.addres = add;
            llAdds.setVisibility(View.GONE);
            ic_adds.setVisibility(View.VISIBLE);
            person.setText(add.getConsignee());
            contactPerson.setText(add.getTel());
            location.setText(add.getAddress());
        } else {
            ic_adds.setVisibility(View.GONE);
            llAdds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交订单成功的回调
     */
    @Override
    public void commitSuccess(String orderPaySn, final int payId) {
        // 直接成功
        if (payId == 1) {
            // If the speech shopping screen is still tracked by ActivityUtil, its goods list is
            // closed before the success dialog appears.
            AiShopingActivity mLocation = (AiShopingActivity) ActivityUtil.getInstance().getActivity(AiShopingActivity.class);
            if (null != mLocation)
                mLocation.closeGoodsList();
            // The right button finishes the speech shopping screen, opens the order list and
            // closes this screen. The left button only closes this screen.
            FxDialog mDialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int tag) {
                    ActivityUtil.getInstance().finishActivity(AiShopingActivity.class);
                    ZpJumpUtil.getInstance().startBaseActivity(ConfirmSpeechOrderActivity.this.context, OrderListActivity.class);
                    ConfirmSpeechOrderActivity.this.finishActivity();
                }

                @Override
                public void onLeftBtn(int tag) {
                    ConfirmSpeechOrderActivity.this.finishActivity();
                }
            };
            mDialog.setTitle(R.string.fx_dialog_lock_order);
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
