/*
 * Shows the details of one rebate order and lets the user call the shop. onCreate reads the order
 * id, profit user id and type from the bundle, builds the goods adapter and the call dialog, and
 * onResume asks RebateOrderPresenter for the order each time the screen comes back. The
 * presenter's reply arrives in httpSucceed, which stores it in result, refills the goods list and
 * calls inflateData to redraw every section. onClick and the dialog both read the phone number
 * from that same result field.
 */
package com.valbevik.xdy.agency.ui.rebate;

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
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;
import com.valbevik.xdy.agency.custom.textview.OrderItemView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.RebateOrderPresenter;
import com.valbevik.xdy.agency.ui.adapter.RebateOrderGoodsAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class RebateOrderDetailActivity extends FxActivity {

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
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.order_time_layout)
    LinearLayout orderTimeLayout;
    @BindView(R.id.btn_status)
    CustomRightToLiftView btnStatus;
    @BindView(R.id.erase_price)
    TextView erasePrice;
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
    @BindView(R.id.ic_deli_adds)
    RelativeLayout deliAdds;
    @BindView(R.id.ic_adds)
    RelativeLayout adds;
    @BindView(R.id.pay_commissionPrice)//实际分润
            TextView pay_commissionPrice;

    /**
     * Created once in onCreate over goodses, so later loads refill that list instead of building a
     * new adapter.
     */
    private RebateOrderGoodsAdapter apGoods;
    /**
     * Same list object that is passed to the adapter; httpSucceed clears and refills it in place.
     */
    private List<BeOrderGoods> goodses = new ArrayList<>();

    private String orderId, profitUserId, orderType;


    RebateOrderPresenter presenter;
    /**
     * Last loaded order, or null before the first reply; inflateData replaces null with an empty
     * BeOrderDetail.
     */
    public BeOrderDetail result;
    /**
     * Built in onCreate; onClick only sets its title and flag before showing it.
     */
    private FxDialog dialog;

    @Override
    protected void initView() {
        // Supplies the layout whose ids the bound view fields refer to.
        setContentView(R.layout.activity_rebate_order_detail);
    }

    @OnClick({R.id.store_name})
    public void onClick(View v) {
        // The store_name and callPerson ids fall through to the same branch, which opens the call
        // dialog for the shop's phone.
        switch (v.getId()) {
            case R.id.store_name:
            case R.id.callPerson: // 用户打电话
                // Clicks that arrive before any order has loaded do nothing.
                if (result == null) break;
                if (StringUtil.isEmpty(result.getTelphone())) {
                    ToastUtil.showToast(context, R.string.toast_un_shop_mobile);
                    return;
                }
                dialog.setTitle(result.getTelphone());
                dialog.setRightBtnText(R.string.fx_btn_call);
                dialog.setMessageHide(View.GONE);
                // Flag 1 is what onRightBtn checks before dialing, so only this path places a
                // call.
                dialog.setFlag(1);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        presenter = new RebateOrderPresenter(this);

        setTitle(R.string.tit_order_detail);

        // The keys "_ids", "_orderId" and "_type" must match what the caller puts in the bundle; a
        // missing key yields null here.
        profitUserId = bundle.getString("_ids");
        orderId = bundle.getString("_orderId");
        orderType = bundle.getString("_type");

        imageView2.setVisibility(View.INVISIBLE);

        apGoods = new RebateOrderGoodsAdapter(context, goodses, "0");
        goodsList.setAdapter(apGoods);

        dialog = new FxDialog(context) {
            @Override
            public void onRightBtn(int floag) {
                // Reads result again at tap time, so the number dialed is the one from the latest
                // loaded order.
                if (floag == 1)
                    BaseUtil.callPhone(RebateOrderDetailActivity.this, RebateOrderDetailActivity.this.result.getTelphone());
                RebateOrderDetailActivity.this.dialog.dismiss();
            }

            @Override
            public void onLeftBtn(int floag) {
                RebateOrderDetailActivity.this.dialog.dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the page is refreshed after the user returns; with no order
        // id no request is made.
        if (!StringUtil.isEmpty(orderId)) {
            presenter.getCommissionOrderDetail(profitUserId, orderType, orderId);
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case RebateOrderPresenter.FLAG:
                result = (BeOrderDetail) object;
                goodses.clear();
                // A null reply or a null goods list leaves the list empty rather than failing.
                if (result != null && result.getGoodsList() != null) {
                    goodses.addAll(result.getGoodsList());
                }
                inflateData();
                break;
        }
    }

    public void inflateData() {
        // Substituting an empty detail lets every getter below run without a null check on result.
        if (result == null)
            result = new BeOrderDetail();
        apGoods.notifyDataSetChanged();
        // Clearing first keeps rows from piling up, since this runs again after each reload.
        orderTimeLayout.removeAllViews();


        // The message view is only made visible here, never hidden, so it keeps its layout default
        // when there is no postscript.
        if (!StringUtil.isEmpty(result.getPostscript())) {
            message.setText(result.getPostscript());
            message.setVisibility(View.VISIBLE);
        }

        orderStatus.setText(Html.fromHtml(result.getOrderStatusName()));

        inflateAddressView();

        storeName.setText(result.getShopName());

        double price = ParseUtil.parseDouble(result.getDepositAmount());
        // The amount PriceUtil.amountAdd returns for the order amount and deposit is turned into
        // text and parsed back to a double before formatting.
        double payMoneyBig = ParseUtil.parseDouble(PriceUtil.amountAdd(result.getOrderAmount(), price) + "");
        payMoney.setText(SpannedPrice.getAnewString(payMoneyBig));
        pay_commissionPrice.setText(result.getCommissionPrice());

        // The first two rows, order number with a copy button and creation time, are always added,
        // even for an empty detail.
        orderTimeLayout.addView(new OrderItemView(context, "订单编号", result.getOrderSn(), OrderItemView.RightButtonType.复制));
        orderTimeLayout.addView(new OrderItemView(context, "创建时间", TimeUtil.timeFormat(result.getAddTime())));

        // Without actions only the two fixed rows are shown.
        if (result.getAction() == null || result.getAction().size() <= 0)
            return;

        for (BeAction beAction : result.getAction()) {
            orderTimeLayout.addView(new OrderItemView(context, beAction.action, TimeUtil.timeFormat(beAction.addTime)));
        }
    }

    private void inflateAddressView() {
        // Dispatch type "0" shows the pickup-point panel with the receiver and pickup details; any
        // other value, including null, shows the plain address panel. Exactly one of the two
        // panels is visible afterwards.
        if (StringUtil.sameStr(result.getDispatchType(), "0")) {
            deliAdds.setVisibility(View.VISIBLE);
            adds.setVisibility(View.GONE);
            selfDeliveryUserName.setText("收货人： " + result.getCustomerName());
            pledgePhonece.setText(result.getMobile());
            selfDeliveryName.setText("自提点： " + result.getSelfDeliveryName());
            selfDeliveryPhone.setText(result.getSelfDeliveryPhone());
            deli_address.setText(result.getAddress());
        } else {
            adds.setVisibility(View.VISIBLE);
            deliAdds.setVisibility(View.GONE);
            person.setText(result.getCustomerName());
            contactPerson.setText(result.getMobile());
            location.setText(result.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the activity is torn down so a late presenter reply does not reach
        // destroyed views.
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
