/*
 * Binds each order record into an item_order_list row: shop name, order time, an urgency badge,
 * the status with payment status, a price summary, the goods strip and the status buttons.
 * OrderStatusBtnUtil lays out the buttons with the shared onclick listener. That listener takes
 * the order from the clicked view's tag and branches on the view id. Cancel, delete and
 * confirm-receipt first ask in an FxDialog whose flag goes to the presenter on the right button.
 * Pay, evaluate and the shop view navigate at once.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.custom.click.NoDoubleClickListener;
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.custom.listview.HorizontalListView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.presenter.WarehouseRecodePresenter;
import com.valbevik.xdy.agency.ui.order.OrderStatusBtnUtil;
import com.valbevik.xdy.agency.ui.order.adapter.ApHorizontalGoods;
import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Type 订单
 */
public class YunCangRecordAdapter extends RecyclerAdapter<BeOrderList> {
    /**
     * Receives the delete and status-update requests from the confirm dialogs; it is set by the
     * constructor and must not be null when a dialog is confirmed.
     */
    public WarehouseRecodePresenter presenter;
    NoDoubleClickListener onclick = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // A tag of any other type would throw a ClassCastException here; onBindView tags
            // store_view with the row's BeOrderList.
            final BaseOrder item = (BaseOrder) v.getTag();
            // A dialog is built on every click, even for branches that never show it; the flag set
            // before show() decides what onRightBtn sends.
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    // Flag -1 is set only by the delete case; 4 (cancel) and 3 (confirm receipt)
                    // are passed on unchanged as the new order status.
                    if (flag == -1) {
                        //删除
                        presenter.deleteOrder(item);
                    } else {
                        //更新订单状态
                        presenter.updateOrderStatus(item, flag);
                    }
                }

                @Override
                public void onLeftBtn(int flag) {
                    // The left button only closes the dialog and makes no presenter call.
                    dismiss();
                }
            };
            // The cases 1001 to 1007 are plain numbers, not resource ids, so they must equal the
            // ids given to the status buttons; any other id reaches default and does nothing.
            switch (v.getId()) {
                //取消订单
                case 1001:
                    dialog.setTitle("是否取消订单？");
                    dialog.setFlag(4);
                    dialog.show();
                    break;
                //支付
                case 1002:
                    // The last argument "1" is passed as given to BePay; the payment screen gets
                    // the order id, number, amount (shown as the goods amount) and shipping fee.
                    BePay p = new BePay(item.getId(), item.getOrderSn(), item.getOrderAmount(),item.getOrderAmount(), "1");
                    // Shipping fee and shop id are not constructor arguments, so they are set
                    // before the jump.
                    p.setShippingFee(item.getShippingFee());
                    p.setShopId(item.getShopId());
                    //去支付
                    ZpJumpUtil.getInstance().startPayActivity(context, p);
                    break;
                //删除订单
                case 1003:
                    dialog.setTitle("是否删除订单？");
                    dialog.setFlag(-1);
                    dialog.show();
                    break;
                //评价
                case 1004:
                    //去评价
                    ZpJumpUtil.getInstance().startEvaluationActivity(context, item.getId(),item.getShopId());
                    break;
                //确认收货
                case 1007:
                    dialog.setTitle("是否确认收货？");
                    dialog.setFlag(3);
                    dialog.show();
                    break;
                // This case has no break and falls into default, which only breaks, so nothing
                // more runs.
                case R.id.store_view:
                    ZpJumpUtil.getInstance().startShopActivity(context, item.getCompanyId());
                default:
                    break;
            }

        }
    };

    /**
     * Every row uses the item_order_list layout; the presenter is kept for the dialog callbacks.
     */
    public YunCangRecordAdapter(Context context, List<BeOrderList> list, WarehouseRecodePresenter presenter) {
        super(context, list, R.layout.item_order_list);
        this.presenter = presenter;
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, BeOrderList bean, int position) {
        //导航商铺名字
        TextView store_name = viewHolder.getView(R.id.store_name);
        //时间
        TextView add_time = viewHolder.getView(R.id.add_time);
        //是否加急
        TextView tv_speed_flag = viewHolder.getView(R.id.speed_flag);
        // Only the exact string "1" shows the badge; null or any other value hides it, and hiding
        // explicitly matters because rows are reused.
        if("1".equals(bean.getSpeedFlag())){
            tv_speed_flag.setVisibility(View.VISIBLE);
        }else{
            tv_speed_flag.setVisibility(View.GONE);
        }

        View goods_layout = viewHolder.getView(R.id.goods_list_layout);
        //商铺名字
        store_name.setText(bean.getShopNameAndType());
        // The shop id stored here is read back as a String by the store_name click listener set at
        // the end of this method.
        store_name.setTag(bean.getShopId());
        //订单状态
        TextView order_status = viewHolder.getView(R.id.order_status);
        //订单商品列表
        HorizontalListView store_goods = viewHolder.getView(R.id.store_goods);
        //总商品数量，总订单金额
        TextView total_price = viewHolder.getView(R.id.total_price);

        add_time.setText("下单时间：" + TimeUtil.timeFormat(bean.getAddTime()));
        // Lets the shared listener's store_view case open the shop of this row's order.
        viewHolder.getView(R.id.store_view).setTag(bean);
        order_status.setText(bean.getStatusName());
        // The payment status is added only when non-empty, so status "A" with payment status "B"
        // shows "A(B)", and with no payment status just "A".
        if (!StringUtil.isEmpty(bean.getPayStatusStr())) {
            order_status.append("(" + bean.getPayStatusStr() + ")");
        }
        //加上押金费
        BigDecimal total = PriceUtil.amountAdd(ParseUtil.parseDouble(bean.getDepositAmount()), bean.getOrderAmount());

        // When showMoneyFlag is not "1" (the getter reads an empty flag as "1"), only the item
        // count is shown and no amounts.
        if ("1".equals(bean.getShowMoneyFlag())) {
            // One of four templates is chosen by whether the shipping fee and the deposit are
            // above zero; for example, fee 0 and deposit "20" with order amount 100 uses
            // no_sendprice with the goods count, total 120 and deposit 20.0. The total passed
            // already includes the deposit.
            if (bean.getShippingFee() > 0) {
                if (ParseUtil.parseDouble(bean.getDepositAmount()) > 0) {
                    total_price.setText(context.getString(
                            R.string.fx_store_total_price, bean.getGoodsSize(), total, bean.getShippingFee(),
                            ParseUtil.parseDouble(bean.getDepositAmount())));
                } else {
                    total_price.setText(context.getString(
                            R.string.fx_store_total_price_no_pledge, bean.getGoodsSize(), total, bean.getShippingFee()));
                }
            } else {
                if (ParseUtil.parseDouble(bean.getDepositAmount()) > 0) {
                    total_price.setText(context.getString(
                            R.string.fx_store_total_price_no_sendprice, bean.getGoodsSize(), total,
                            ParseUtil.parseDouble(bean.getDepositAmount())));
                } else {
                    total_price.setText(context.getString(
                            R.string.fx_store_total_price_no_sendprice_no_pledge, bean.getGoodsSize(), total));
                }
            }
        } else {
            // Only the goods count is filled in here.
            total_price.setText(context.getString(R.string.fx_store_total_no_price, bean.getGoodsSize()));
        }


        CustomRightToLiftView btn_status = viewHolder.getView(R.id.btn_status);
        // Builds the status buttons for this order and gives each the shared onclick listener.
        OrderStatusBtnUtil.setOrderStatus(context, onclick, btn_status, bean);
        // A new goods adapter is created on every bind, so the strip always shows the current
        // row's goods.
        store_goods.setAdapter(new ApHorizontalGoods(context, bean.getGoodsList(), bean));
        // The click listener below reads this tag to open the order detail by the order's id.
        store_goods.setTag(bean);
        store_goods.setHorClickListener(v -> {
            //进入订单详情
            BeOrderList b = (BeOrderList) v.getTag();
            ZpJumpUtil.getInstance().startOrderDetailActivity(context, b.getId());
        });
        goods_layout.setTag(bean);
        // Opens the shop whose id was stored on this view's tag above.
        store_name.setOnClickListener(v -> {
            String shopId = (String) v.getTag();
            ZpJumpUtil.getInstance().startShopActivity(context, shopId);
        });
    }
}
