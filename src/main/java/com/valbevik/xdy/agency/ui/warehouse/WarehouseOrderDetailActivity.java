/*
 * Shows one cloud-warehouse order. onCreate reads the order id from the "_ids" extra and wires the
 * goods list to an adapter over goodses. onResume asks OrderDetailPresenter for the order, and the
 * getOrderInfo callback stores it in result and calls inflateData. inflateData fills the status,
 * address, shop label, amounts and order timeline. updateOrderStatus shows the presenter's message
 * and loads the order again. The views must be bound by the time super.onCreate returns, because
 * imageView2 and goodsList are used right after it.
 */
package com.valbevik.xdy.agency.ui.warehouse;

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
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;
import com.valbevik.xdy.agency.custom.textview.OrderItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.OrderDetailPresenter;
import com.valbevik.xdy.agency.ui.order.adapter.ApOrderGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeAction;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderGoods;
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
 * 云仓订单详情
 */
public class WarehouseOrderDetailActivity extends FxActivity implements OrderDetailView {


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
    @BindView(R.id.order_time_layout)
    LinearLayout orderTimeLayout;
    @BindView(R.id.fee_layout)
    View fee_layout;
    OrderDetailPresenter presenter;
    /**
     * apGoods shares this list, and getOrderInfo refills it in place, so the adapter sees new
     * goods without being recreated.
     */
    private List<BeOrderGoods> goodses = new ArrayList<>();
    private String orderId;
    /**
     * Null until the first load arrives; inflateData replaces a null value with an empty
     * BeOrderDetail.
     */
    public BeOrderDetail result;
    private ApOrderGoods apGoods;
    @BindView(R.id.tv_pay_money_hint)
    TextView tv_pay_money_hint;
    @BindView(R.id.tvEraseMsg)
    TextView tvEraseMsg;
    @BindView(R.id.reaseline)
    View reaseline;
    @BindView(R.id.selfDeliveryUserName)
    TextView selfDeliveryUserName;
    @BindView(R.id.pledgePhonece)
    TextView pledgePhonece;
    @BindView(R.id.selfDeliveryName)
    TextView selfDeliveryName;
    @BindView(R.id.selfDeliveryPhone)
    TextView selfDeliveryPhone;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.ic_deli_adds)
    RelativeLayout deliAdds;
    @BindView(R.id.ic_adds)
    RelativeLayout adds;
    @BindView(R.id.pay_money_layout)
    RelativeLayout pay_money_layout;



    private FxDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wareshouse_order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new OrderDetailPresenter(this, this);
        setTitle(R.string.tit_order_detail);
        // If this extra is missing or empty, onResume never requests the order and the page stays
        // unfilled.
        orderId = getIntent().getStringExtra("_ids");
        imageView2.setVisibility(View.INVISIBLE);
        apGoods = new ApOrderGoods(context, goodses);
        goodsList.setAdapter(apGoods);

        // Dialog callbacks: flag 1 on the right button dials the loaded order's mobile number, and
        // either button then dismisses the dialog.
        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int flag) {
                if (flag == 1) {
                    BaseUtil.callPhone(WarehouseOrderDetailActivity.this.context, result.getMobile());
                }
                dialog.dismiss();
            }

            @Override
            public void onLeftBtn(int flag) {
                dialog.dismiss();
            }
        };
    }


    @OnClick({R.id.store_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_name:
                // Opens the shop page for the shop id of the order that getOrderInfo stored in
                // result.
                if (result != null) ZpJumpUtil.getInstance().startShopActivity(context, result.getShopId());
                break;
        }

    }

    @Override
    public void updateOrderStatus(String msg) {
        ToastUtil.showToast(context, msg);
        // Reloads the order so the page shows the status change that was just reported.
        presenter.getOrderDetail(orderId);
    }


    @Override
    public void getOrderInfo(BeOrderDetail obj) {
        this.result = obj;
        // The list is cleared even when obj or its goods list is null, so an empty load leaves no
        // stale goods on screen.
        goodses.clear();
        if (result != null && result.getGoodsList() != null) {
            goodses.addAll(result.getGoodsList());
        }
        inflateData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the order every time the page comes back
        // to the front.
        if (!StringUtil.isEmpty(orderId)) presenter.getOrderDetail(orderId);
    }

    public void inflateData() {
        // An empty detail keeps the getters below from being called on null.
        if (result == null) result = new BeOrderDetail();
        apGoods.setShowMoneyFlag(result.getShowMoneyFlag());
        apGoods.notifyDataSetChanged();
        // The rows are rebuilt on every call, so clearing them first stops repeated loads from
        // stacking duplicate rows.
        orderTimeLayout.removeAllViews();
        if (!StringUtil.isEmpty(result.getPostscript())) {
            message.setText(result.getPostscript());
            message.setVisibility(View.VISIBLE);
        }
        orderStatus.setText(Html.fromHtml(result.getOrderStatusName()));
        inflateAddressView();
        storeName.setText(getShopNameAndType(result));
        double reduce = ParseUtil.parseDouble(result.getDepositAmount());
        // The amount shown combines the order amount with the deposit through PriceUtil.amountAdd.
        // The result is turned into a string and parsed back to a double for display.
        double payPrice = ParseUtil.parseDouble(PriceUtil.amountAdd(result.getOrderAmount(), reduce) + "");
        pay_money.setText(SpannedPrice.getAnewString(payPrice));
        // Order type "5" is shown as a refund: the fee block is hidden and the amount is labelled
        // 退款金额. Every other type is labelled 实付款 and shows the shipping fee.
        if (StringUtil.sameStr("5", result.orderType)) {
            fee_layout.setVisibility(View.GONE);
            tv_pay_money_hint.setText("退款金额");
        } else {
            tv_pay_money_hint.setText("实付款");
            fee_layout.setVisibility(View.VISIBLE);
            sendPrice.setText(SpannedPrice.getAnewString(result.getShippingFee()));
            // With no erase reason, both the note and its divider line are hidden. Otherwise
            // isShowPrice is applied, both are then set visible, and the reason follows the 抹零原因
            // prefix.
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
        // Timeline order: the order number with a copy button, then the creation time, then one
        // row per recorded action in list order.
        orderTimeLayout.addView(
                new OrderItemView(context, "订单编号", result.getOrderSn(), OrderItemView.RightButtonType.复制));
        orderTimeLayout.addView(
                new OrderItemView(context, "创建时间", TimeUtil.timeFormat(result.getAddTime())));
        // A null or empty action list adds no rows beyond the first two.
        if (result.getAction() != null && result.getAction().size() > 0) {
            for (BeAction action : result.getAction()) {
                orderTimeLayout.addView(
                        new OrderItemView(context,
                                action.action, TimeUtil.timeFormat(action.addTime)));
            }
        }
    }


    /**
     * Maps orderType to a label: "3" gives 自提, "2" gives 代理扣, and any other value gives an empty
     * string.
     */
    public String getOrderTypeStr(BeOrderDetail item) {
        if (StringUtil.sameStr(item.orderType, "3")) {
            // 自提
            return "自提";
        } else if (StringUtil.sameStr(item.orderType, "2")) {
            // 代理扣
            return "代理扣";
        } else {
            return "";
        }
    }

    /**
     * For example, orderType "3" yields 云仓(自提), while a type with no label yields plain 云仓.
     */
    public String getShopNameAndType(BeOrderDetail item) {
        String orderTypeStr = getOrderTypeStr(item);
        if (StringUtil.isEmpty(orderTypeStr)) {
            return "云仓";
        } else {
            return "云仓(" + orderTypeStr + ")";
        }
    }

    /***
     * 根据配送方式显示地址信息
     */
    private void inflateAddressView() {
        // Dispatch type "0" shows the self-pickup block with the customer, mobile, pickup point
        // and pickup phone. Any other value shows the delivery address block.
        if (StringUtil.sameStr(result.getDispatchType(), "0")) { // 自提
            // 显示自提配送方式地址信息
            deliAdds.setVisibility(View.VISIBLE);
            adds.setVisibility(View.GONE);
            // 收货人
            selfDeliveryUserName.setText("收货人： " + result.getCustomerName());
            // 联系电话
            pledgePhonece.setText(result.getMobile());
            // 自提点
            selfDeliveryName.setText("自提点： " + result.getSelfDeliveryName());
            // 自提点联系方式
            selfDeliveryPhone.setText(result.getSelfDeliveryPhone());

        } else { // 快递
            // 显示其他配送方式地址信息
            adds.setVisibility(View.VISIBLE);
            deliAdds.setVisibility(View.GONE);
            // For orderType "5", the address line is hidden and the name slot reads 我的余额;
            // contactPerson keeps whatever text it already had.
            if (StringUtil.sameStr(result.orderType, "5")) {
                // 隐藏地址，变更标题
                location.setVisibility(View.GONE);
                person.setText("我的余额");
            } else {
                location.setVisibility(View.VISIBLE);
                person.setText(result.getCustomerName());
                contactPerson.setText(result.getMobile());
                location.setText(result.getAddress());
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
