/*
 * Shows one order's details: status, shop name, goods, amount paid, return price, order number,
 * creation time and each recorded action time. onCreate reads profitUserId and orderId from the
 * incoming bundle, and every onResume asks the presenter for the order. A flag 0 reply stores
 * result, refills the goods list and calls inflateData to redraw the page. Tapping the shop name
 * shows the shop's phone number in a dialog whose buttons both just dismiss it. The presenter is
 * unsubscribed in onDestroy.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;
import com.valbevik.xdy.agency.custom.textview.OrderItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.TradingRecordPresenter;
import com.valbevik.xdy.agency.ui.order.adapter.ApOrderGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeAction;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.SpannedPrice;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商订单详情页面
 */
public class TradingOrderDetailActivity extends FxActivity {

    private FxDialog dialog;
    /**
     * Both come from the launching bundle under _ids and _orderId and are sent together on each
     * detail request.
     */
    private String profitUserId, orderId;
    /**
     * Last order received. It stays null until the first reply, which is why the shop-name click
     * checks it.
     */
    public BeOrderDetail result;
    TradingRecordPresenter presenter;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.goods_list)
    NoScrollListView goodsList;
    private List<BeOrderGoods> goodses = new ArrayList<>();
    private ApOrderGoods apGoods;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_commissionPrice)
    TextView pay_commissionPrice;
    @BindView(R.id.order_time_layout)
    LinearLayout orderTimeLayout;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_rebate_order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new TradingRecordPresenter(this);
        setTitle(R.string.tit_order_detail);
        profitUserId = bundle.getString("_ids");
        orderId = bundle.getString("_orderId");
        apGoods = new ApOrderGoods(context, goodses);
        goodsList.setAdapter(apGoods);
        // Both buttons only dismiss the dialog; the flag set in onClick is not read here.
        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtn(int floag) {
                dialog.dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the order again on every resume, so the page refreshes when the user returns to
        // it. No request is made without an order id.
        if (!StringUtil.isEmpty(orderId)) {
            presenter.getAgencyOrderDetail(profitUserId, orderId);
        }
    }

    @OnClick({R.id.store_name})
    public void onClick(View view) {
        if (view.getId()==R.id.store_name && result != null){
            if (StringUtil.isEmpty(result.getTelphone())) {
                ToastUtil.showToast(context,R.string.toast_un_shop_mobile);
                return;
            }
            dialog.setTitle(result.getTelphone());
            dialog.setRightBtnText(R.string.fx_btn_call);
            dialog.setMessageHide(8);
            dialog.setFlag(1);
            dialog.show();
        }
    }


    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 0) {
            result = (BeOrderDetail) object;
            // Cleared before refilling so repeated replies replace the goods rather than duplicate
            // them. A null result leaves the list empty.
            goodses.clear();
            if (result != null && result.getGoodsList() != null) {
                goodses.addAll(result.getGoodsList());
            }
            inflateData();
        }
    }

    public void inflateData() {
        // A null result is swapped for an empty BeOrderDetail so the getters below can be called.
        if (result == null) result = new BeOrderDetail();
        apGoods.notifyDataSetChanged();
        // Time rows are rebuilt from scratch because inflateData runs after each reply. Without
        // this, rows would pile up on every resume.
        orderTimeLayout.removeAllViews();
        if (!StringUtil.isEmpty(result.getPostscript())){
            message.setText(result.getPostscript());
            message.setVisibility(View.VISIBLE);
        }
        orderStatus.setText(Html.fromHtml(result.getOrderStatusName()));
        storeName.setText(result.getShopName());
        // The shown amount is the order amount combined with the deposit by PriceUtil.amountAdd,
        // turned to text and parsed back to a double for SpannedPrice.
        double depositAmount = ParseUtil.parseDouble(result.getDepositAmount());
        double actualPrices = ParseUtil.parseDouble(PriceUtil.amountAdd(result.getOrderAmount(), depositAmount) + "");
        payMoney.setText(SpannedPrice.getAnewString(actualPrices));
        pay_commissionPrice.setText(result.getReturnPrice());
        // Read back from the view, so a null or empty return price hides the row.
        if (pay_commissionPrice.getText().toString().length() > 0) {
            pay_commissionPrice.setVisibility(View.VISIBLE);
        } else {
            pay_commissionPrice.setVisibility(View.GONE);
        }
        // Fixed rows come first: the order number with a copy button, then the creation time. One
        // row per action follows, in the order the list holds them.
        orderTimeLayout.addView(new OrderItemView(context, "订单编号", result.getOrderSn(), OrderItemView.RightButtonType.复制));
        orderTimeLayout.addView(new OrderItemView(context, "创建时间", TimeUtil.timeFormat(result.getAddTime())));
        if (result.getAction() != null && result.getAction().size() > 0) {
            for (BeAction action : result.getAction()) {
                orderTimeLayout.addView(new OrderItemView(context, action.action, TimeUtil.timeFormat(action.addTime)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
