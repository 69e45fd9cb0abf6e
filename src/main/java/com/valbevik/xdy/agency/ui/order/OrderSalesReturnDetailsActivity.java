/*
 * Shows one return request: its status, the pickup or delivery address, the new goods amount and
 * the returned goods, with a jump to the original order. onCreate reads the request id from the
 * launch bundle and asks the presenter for details. The reply arrives in httpSucceed with type 1,
 * which fills the header views, picks an address layout and replaces the goods list the adapter
 * renders. The order id kept from that reply is what the look-order button uses.
 */
package com.valbevik.xdy.agency.ui.order;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.ReturnOrderBean;
import com.valbevik.xdy.agency.presenter.OrderSalesReturnDetailsPresenter;
import com.valbevik.xdy.agency.ui.adapter.OrderSalesReturnDetailsAdapter;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 退货详情
 * */
public class OrderSalesReturnDetailsActivity extends FxActivity {

    OrderSalesReturnDetailsPresenter presenter;
    private OrderSalesReturnDetailsAdapter adapter;

    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.ic_deli_adds)
    RelativeLayout deliAdds;
    @BindView(R.id.ic_adds)
    RelativeLayout adds;

    @BindView(R.id.selfDeliveryUserName)
    TextView selfDeliveryUserName;
    @BindView(R.id.pledgePhonece)
    TextView pledgePhonece;
    @BindView(R.id.selfDeliveryName)
    TextView selfDeliveryName;
    @BindView(R.id.deli_address)
    TextView deli_address;
    @BindView(R.id.selfDeliveryPhone)
    TextView selfDeliveryPhone;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.tv_newGoodsAmount)
    TextView tv_newGoodsAmount;

    /**
     * This field is set only from the loaded reply, never from the launch bundle. Until then it
     * stays null and the look-order button does nothing.
     */
    String orderId;

    public List<ReturnOrderBean.ReturnGoodsBean> orderGoodsRefundApplyList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_sales_return_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local variable shadows the field, so the field is still empty here. The id read
        // from "_orderId" is used only for the detail request.
        String orderId = bundle.getString("_orderId");
        onBack();
        setTitle("退货订单详情");
        presenter = new OrderSalesReturnDetailsPresenter(this);
        presenter.getOrderRefundApplyDetails(orderId);
        adapter = new OrderSalesReturnDetailsAdapter(context, orderGoodsRefundApplyList);
        initRecycler(adapter);
    }

    @Override
    public void httpSucceed(int type, Object result) {
        super.httpSucceed(type, result);
        switch (type) {
            case 1:
                ReturnOrderBean orderBean = (ReturnOrderBean) result;
                orderId = orderBean.orderId;
                // The status name is rendered as HTML, so any markup in it styles the text.
                orderStatus.setText(Html.fromHtml(orderBean.getOrderStatusName()));
                inflateAddressView(orderBean);

                // The amount is joined after a ¥ sign; no formatting is applied here.
                tv_newGoodsAmount.setText("¥" + orderBean.nowGoodsAmount);

                // The same list object the adapter holds is cleared and refilled, so the adapter
                // shows the new goods after notifyDataSetChanged.
                orderGoodsRefundApplyList.clear();
                orderGoodsRefundApplyList.addAll(orderBean.orderGoodsRefundApplyList);
                adapter.notifyDataSetChanged();

                break;
        }
    }

    @OnClick({R.id.tv_lookOrder})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lookOrder:
                // Taps are ignored until the details reply has supplied an order id.
                if (StringUtil.isEmpty(orderId)) return;
                ZpJumpUtil.getInstance().startOrderDetailActivity(context, orderId);
                break;
        }
    }


    private void inflateAddressView(ReturnOrderBean result) {
        // Dispatch type "0" shows the self-pickup panel with the pickup point's name and phone;
        // any other value shows the delivery panel. Exactly one of the two panels is visible after
        // this call.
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
}
