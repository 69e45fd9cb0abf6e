/*
 * Shows one order's details and lets the user act on it. The order id comes from the launching
 * intent. onResume asks OrderDetailPresenter for that order, and the presenter calls back
 * getOrderInfo. getOrderInfo stores the result, refills the goods list shared with the
 * ApOrderGoods adapter and redraws the whole screen through inflateData. Action buttons set up by
 * OrderStatusBtnUtil report clicks to the click listener, which confirms in a dialog and then
 * calls presenter.updateOrderStatus. Its updateOrderStatus callback shows the message and fetches
 * the order again, and the result field is the shared state every click handler reads.
 */
package com.valbevik.xdy.agency.ui.order;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.ConstantMethad;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.custom.click.NoDoubleClickListener;
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;
import com.valbevik.xdy.agency.custom.textview.OrderItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.OrderDetailPresenter;
import com.valbevik.xdy.agency.ui.order.adapter.ApOrderGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeAction;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderGoods;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.SpannedPrice;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends FxActivity implements OrderDetailView {
    /**
     * Each field below is filled by the matching binding class, which looks the view up by the id
     * in its annotation.
     */
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.goods_list)
    NoScrollListView goodsList;
    @BindView(R.id.send_price)
    TextView sendPrice;
    @BindView(R.id.tv_couponAmount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_money_layout)
    RelativeLayout payMoneyLayout;
    @BindView(R.id.ll_coupon)
    RelativeLayout llCoupon;
    @BindView(R.id.ll_couponAmount)
    RelativeLayout llCouponAmount;
    @BindView(R.id.order_time_layout)
    LinearLayout orderTimeLayout;
    /**
     * Passed with the click listener to OrderStatusBtnUtil.setOrderStatus, which uses it for the
     * order's action buttons.
     */
    @BindView(R.id.btn_status)
    CustomRightToLiftView btnStatus;
    /**
     * Its visibility is set from showMoneyFlag in inflateData, and that visibility also decides
     * whether the price breakdown block is filled.
     */
    @BindView(R.id.fee_layout)
    View fee_layout;
    @BindView(R.id.erase_price)
    TextView erasePrice;
    @BindView(R.id.eraseView)
    View vErase;
    @BindView(R.id.tvEraseMsg)
    TextView tvEraseMsg;
    @BindView(R.id.reaseline)
    View reaseline;
    @BindView(R.id.pledge_price)
    TextView pledgePrice;
    @BindView(R.id.selfDeliveryUserName)
    TextView selfDeliveryUserName;
    @BindView(R.id.pledgePhonece)
    TextView pledgePhonece;
    @BindView(R.id.selfDeliveryName)
    TextView selfDeliveryName;
    @BindView(R.id.selfDeliveryPhone)
    TextView selfDeliveryPhone;
    @BindView(R.id.deli_address)
    TextView deli_address;
    @BindView(R.id.pledgeView)
    RelativeLayout pledgeView;
    @BindView(R.id.ic_deli_adds)
    RelativeLayout deliAdds;
    @BindView(R.id.ic_adds)
    RelativeLayout adds;
    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;
    @BindView(R.id.tv_logistics_Status)
    TextView tv_logistics_Status;
    @BindView(R.id.tv_logistics_Context)
    TextView tv_logistics_Context;

    @BindView(R.id.tv_spread)
    TextView tv_spread;
    /**
     * The same list instance is handed to apGoods, so getOrderInfo clears and refills it instead
     * of replacing it, and the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<BeOrderGoods> goodses = new ArrayList<>();
    OrderDetailPresenter presenter;
    private ApOrderGoods apGoods;
    /**
     * Last order received, or an empty BeOrderDetail when the presenter delivered null; read by
     * the click handlers and the call dialog.
     */
    public BeOrderDetail result;
    /**
     * Order id taken from the intent extra "_ids"; when it is empty, onResume never requests the
     * order.
     */
    private String orderId;
    /**
     * Reused dialog for calling the shop's phone; only flag 1 places the call.
     */
    private FxDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must already be bound when super.onCreate returns, since imageView2 and goodsList
        // are used a few lines below.
        super.onCreate(savedInstanceState);
        onBack();
        mTitleBar.initTitleBer(context);
        presenter = new OrderDetailPresenter(this, this);
        setTitle(R.string.tit_order_detail);
        orderId = getIntent().getStringExtra("_ids");
        imageView2.setVisibility(View.INVISIBLE);
        apGoods = new ApOrderGoods(context, goodses);
        goodsList.setAdapter(apGoods);
        // The right button dials result.getTelphone() only when the flag is 1; both buttons close
        // the dialog in every case.
        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int flag) {
                if (flag == 1) {
                    BaseUtil.callPhone(OrderDetailActivity.this, result.getTelphone());
                }
                dialog.dismiss();
            }

            @Override
            public void onLeftBtn(int flag) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Handles clicks on four views wired by the binding class; callPerson and store_name read
     * result, so they do nothing until an order has been received.
     */
    @OnClick({R.id.contace_server, R.id.callPerson, R.id.ll_logistics, R.id.store_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contace_server:
                showToast("功能正在努力开发中，敬请期待上线");
                break;
            case R.id.callPerson:
                // An empty number shows a toast instead of the dialog; otherwise the dialog is
                // titled with the number, its message is hidden and flag 1 is set so its right
                // button dials.
                if (result == null) {
                    break;
                }
                if (StringUtil.isEmpty(result.getTelphone())) {
                    ToastUtil.showToast(context, R.string.toast_un_shop_mobile);
                } else {
                    dialog.setTitle(result.getTelphone());
                    dialog.setRightBtnText(R.string.fx_btn_call);
                    dialog.setMessageHide(View.GONE);
                    dialog.setFlag(1);
                    dialog.show();
                }
                break;

            case R.id.ll_logistics://物流跟踪
                // The web page address is Constants.URL_LOGISTICS with this order id appended.
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_LOGISTICS + orderId, "物流状态");
                break;
            case R.id.store_name://店铺详情
                if (result != null)
                    ZpJumpUtil.getInstance().startShopActivity(context, result.getShopId());
                break;
        }
    }

    /**
     * Handles the order action buttons by view id. Each click builds a fresh confirmation dialog,
     * whose right button passes the dialog's flag unchanged to presenter.updateOrderStatus as the
     * status argument. The presenter's reply then arrives in updateOrderStatus, which refetches
     * the order.
     */
    NoDoubleClickListener click = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            final FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    presenter.updateOrderStatus(orderId, flag);
                }

                @Override
                public void onLeftBtn(int flag) {
                    dismiss();
                }
            };
            // Cancel, delete and confirm-receipt only open the dialog, with flags 4, -1 and 3; pay
            // and evaluate jump straight to another screen without asking.
            switch (v.getId()) {
                case 1001://取消订单
                    dialog.setTitle("是否取消订单？");
                    dialog.setFlag(4);
                    dialog.show();
                    break;
                case 1003://删除订单
                    dialog.setTitle("是否删除订单？");
                    dialog.setFlag(-1);
                    dialog.show();
                    break;
                case 1002://去支付
                    // The payment request is built from this order id plus the current result's
                    // order number, order amount (also shown as the goods amount), shipping fee
                    // and shop id.
                    BePay pay = new BePay(orderId, result.getOrderSn(), result.getOrderAmount(), result.getOrderAmount(), "1");
                    pay.setShippingFee(result.getShippingFee());
                    pay.setShopId(result.getShopId());
                    ZpJumpUtil.getInstance().startPayActivity(context, pay);
                    break;
                case 1004://评价
                    ZpJumpUtil.getInstance().startEvaluationActivity(context, orderId, result.getShopId());
                    break;
                case 1007://确认收货
                    dialog.setTitle("是否确认收货？");
                    dialog.setFlag(3);
                    dialog.show();
                    break;

            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void updateOrderStatus(String msg) {
        ToastUtil.showToast(context, msg);
        presenter.getOrderDetail(orderId);
    }

    @Override
    public void getOrderInfo(BeOrderDetail obj) {
        result = obj;
        goodses.clear();
        if (result != null && result.getGoodsList() != null) {
            goodses.addAll(result.getGoodsList());
        }
        inflateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including when the user comes back from a screen this one
        // opened.
        if (!StringUtil.isEmpty(orderId))
            presenter.getOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    /**
     * 数据填充
     */
    public void inflateData() {
        // A null order is replaced by an empty one so every getter below can be called; the screen
        // then shows empty values.
        if (result == null) {
            result = new BeOrderDetail();
        }
        //快递信息
        if (StringUtil.isEmpty(result.getExpressNum())) {
            // The tracking row appears only when the order has an express number.
            ll_logistics.setVisibility(View.GONE);
        } else {
            ll_logistics.setVisibility(View.VISIBLE);
            tv_logistics_Context.setText(result.getExpressContext());
            tv_logistics_Status.setText(result.getExpressStatus());
        }
        apGoods.setShowMoneyFlag(result.getShowMoneyFlag());
        apGoods.notifyDataSetChanged();
        // Cleared first because each refresh appends the order number, creation time and action
        // rows again.
        orderTimeLayout.removeAllViews();
        // showMoneyFlag decides here whether fee_layout and payMoneyLayout become GONE; the
        // breakdown block further down depends on this result, so these calls must come first.
        ConstantMethad.isShowPrice(result.showMoneyFlag, fee_layout, View.GONE);
        ConstantMethad.isShowPrice(result.showMoneyFlag, payMoneyLayout, View.GONE);
        if (!StringUtil.isEmpty(result.getPostscript())) {
            message.setText(result.getPostscript());
            message.setVisibility(View.VISIBLE);
        }
        OrderStatusBtnUtil.setOrderStatus(context, click, btnStatus, result);
        // The status name is parsed as HTML, so markup in it is rendered instead of shown as text.
        orderStatus.setText(Html.fromHtml((result.getOrderStatusName())));
        //配送地址
        inflateAddressView();
        storeName.setText(result.getShopName());
        // The deposit row needs a positive deposit and a showMoneyFlag other than "0". For
        // example, depositAmount "25" gives pledge 25.0 and the text "¥25.0", while "0" hides the
        // row.
        double pledge = ParseUtil.parseDouble(result.getDepositAmount());
        if (pledge > 0 && !StringUtil.sameStr("0", result.showMoneyFlag)) {
            pledgeView.setVisibility(View.VISIBLE);
            pledgePrice.setText("¥" + pledge);
        } else {
            pledgeView.setVisibility(View.GONE);
        }
        //明细
        if (fee_layout.getVisibility() == View.VISIBLE) {//隐藏了商品详情就不再显示
            // The total is the order amount plus the deposit, computed by PriceUtil.amountAdd and
            // turned back into a double through its string form.
            double total = ParseUtil.parseDouble("" + PriceUtil.amountAdd(result.getOrderAmount(), pledge));
            payMoney.setText(SpannedPrice.getAnewString(total));
            sendPrice.setText(getString(R.string.str_fee, ParseUtil.format(result.getShippingFee())));
            double erase = ParseUtil.parseDouble(result.getEraseAmount());
            if (StringUtil.isEmpty(result.getCouponsTitle())) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(result.getCouponsTitle());
            }
            if (StringUtil.isEmpty(result.getCouponsAmount())) {
                llCouponAmount.setVisibility(View.GONE);
            } else {
                llCouponAmount.setVisibility(View.VISIBLE);
                tvCouponAmount.setText(result.getCouponsAmountStr());
            }
            // An erase amount that parses to exactly 0 hides the row; any other value, negative
            // included, shows it.
            if (erase == 0) {
                vErase.setVisibility(View.GONE);
            } else {
                ConstantMethad.isShowPrice(result.showMoneyFlag, vErase);
                vErase.setVisibility(View.VISIBLE);
                erasePrice.setText(getString(R.string.str_fee, result.getEraseAmount()));
            }
            // The reason text and its divider line are always shown or hidden together.
            if (StringUtil.isEmpty(result.getEraseReason())) {
                tvEraseMsg.setVisibility(View.GONE);
                reaseline.setVisibility(View.GONE);
            } else {
                ConstantMethad.isShowPrice(result.showMoneyFlag, reaseline);
                ConstantMethad.isShowPrice(result.showMoneyFlag, tvEraseMsg);
                reaseline.setVisibility(View.VISIBLE);
                tvEraseMsg.setVisibility(View.VISIBLE);
                tvEraseMsg.setText("抹零原因:" + result.getEraseReason());
            }
        }
        // The return price decides its own visibility: a null or empty value leaves the view empty
        // and GONE.
        tv_spread.setText(result.getReturnPrice());
        if (tv_spread.getText().toString().length() > 0) {
            tv_spread.setVisibility(View.VISIBLE);
        } else {
            tv_spread.setVisibility(View.GONE);
        }
        //流程
        orderTimeLayout.addView(new OrderItemView(context, "订单编号", result.getOrderSn(), OrderItemView.RightButtonType.复制));
        orderTimeLayout.addView(new OrderItemView(context, "创建时间", TimeUtil.timeFormat(result.getAddTime())));
        // A missing or empty action list adds no rows.
        if (result.getAction() != null && result.getAction().size() > 0) {
            for (BeAction action : result.getAction()) {
                orderTimeLayout.addView(new OrderItemView(context, action.action, TimeUtil.timeFormat(action.addTime)));
            }
        }
    }

    /**
     * 地址信息填充（自提/外卖）
     */
    private void inflateAddressView() {
        // Dispatch type "0" shows the self-pickup panel and hides the delivery panel; any other
        // value shows the delivery address panel and hides the pickup one.
        if (StringUtil.sameStr(result.getDispatchType(), "0")) {//自提信息
            deliAdds.setVisibility(View.VISIBLE);
            adds.setVisibility(View.GONE);
            selfDeliveryUserName.setText("收货人： " + result.getCustomerName());
            pledgePhonece.setText(result.getMobile());
            selfDeliveryName.setText("自提点： " + result.getSelfDeliveryName());
            selfDeliveryPhone.setText(result.getSelfDeliveryPhone());
            deli_address.setText(result.getAddress());
        } else {  //外卖信息
            adds.setVisibility(View.VISIBLE);
            deliAdds.setVisibility(View.GONE);
            person.setText(result.getCustomerName());
            contactPerson.setText(result.getMobile());
            location.setText(result.getAddress());
        }
    }


}
