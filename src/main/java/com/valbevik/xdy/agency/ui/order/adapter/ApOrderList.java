/*
 * Adapter for the order list rows. Each row shows shop name, order time, status and an urgent
 * mark, plus a total-price line picked from five string formats by the money flag, shipping fee
 * and deposit. The status buttons come from OrderStatusBtnUtil and share one onclick listener.
 * Each row also holds a nested ApHorizontalGoods strip. Listeners find their data through view
 * tags set during binding, so the tag set in convert must match the cast in each listener. Cancel,
 * delete and receipt actions confirm through an FxDialog, which then calls the presenter of the
 * OrderListActivity passed in.
 */
package com.valbevik.xdy.agency.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.custom.click.NoDoubleClickListener;
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.custom.listview.HorizontalListView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.order.OrderStatusBtnUtil;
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
 * OrderListActivity适配器
 */
public class ApOrderList extends CommonAdapter<BeOrderList> {

    /**
     * Holds the same context passed to super; it is used for the shop jump from the name click.
     */
    private Context context;
    /**
     * The activity whose presenter receives delete and status-update calls from the dialog.
     */
    private OrderListActivity obj;

    public ApOrderList(Context context, List<BeOrderList> mDatas, OrderListActivity obj) {
        super(context, mDatas, R.layout.item_order_list);
        this.context = context;
        this.obj = obj;
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, final BeOrderList item) {

        ImageView storeImg = viewHolder.getView(R.id.store_img);
        TextView storeName = viewHolder.getView(R.id.store_name);
        TextView orderTime = viewHolder.getView(R.id.add_time);
        TextView speedStatus = viewHolder.getView(R.id.speed_flag);//加急标识
        // Only "1" shows the urgent mark. Visibility is set in both branches so a row bound to an
        // earlier item does not keep its state.
        if ("1".equals(item.getSpeedFlag())){
            speedStatus.setVisibility(View.VISIBLE);
        }else{
            speedStatus.setVisibility(View.GONE);
        }


        View goodsLayout = viewHolder.getView(R.id.goods_list_layout);

        storeName.setText(item.getShopName());
        // The shop id tag is read back as a String by the name click listener below.
        storeName.setTag(item.getShopId());

        TextView orderStatus = viewHolder.getView(R.id.order_status);
        final HorizontalListView listView = viewHolder.getView(R.id.store_goods);
        TextView totalPrice = viewHolder.getView(R.id.total_price);

        orderTime.setText("下单时间：" + TimeUtil.timeFormat(item.getAddTime()));
        // The onclick listener casts its view's tag to BaseOrder, so any view it handles, such as
        // the store_view case, must carry the order as its tag.
        viewHolder.getView(R.id.store_view).setTag(item);
        orderStatus.setText(item.getStatusName());

        // The pay status is appended in brackets, so status A with pay status B shows "A(B)".
        if (!StringUtil.isEmpty(item.getPayStatusStr())){
            orderStatus.append("(" + item.getPayStatusStr() + ")");
        }
        //总价
        BigDecimal amount = PriceUtil.amountAdd(ParseUtil.parseDouble(item.getDepositAmount()), item.getOrderAmount());
        // Prices appear only when showMoneyFlag is "1"; the getter reads an empty flag as "1".
        if ("1".equals(item.getShowMoneyFlag())) {
            // Two tests choose the format: fee above zero, and parsed deposit above zero. For
            // example, fee 0 with deposit 20 picks fx_store_total_price_no_sendprice with goods
            // size, amount and deposit.
            if (item.getShippingFee() > 0) {
                if (ParseUtil.parseDouble(item.getDepositAmount()) > 0) {
                    totalPrice.setText(mContext.getString(R.string.fx_store_total_price, item.getGoodsSize(), amount, item.getShippingFee(), ParseUtil.parseDouble(item.getDepositAmount())));
                } else {
                    totalPrice.setText(mContext.getString(R.string.fx_store_total_price_no_pledge, item.getGoodsSize(), amount, item.getShippingFee()));
                }
            } else {
                if (ParseUtil.parseDouble(item.getDepositAmount()) > 0) {
                    totalPrice.setText(mContext.getString(R.string.fx_store_total_price_no_sendprice, item.getGoodsSize(), amount, ParseUtil.parseDouble(item.getDepositAmount())));
                } else {
                    totalPrice.setText(mContext.getString(R.string.fx_store_total_price_no_sendprice_no_pledge, item.getGoodsSize(), amount));
                }
            }
        } else {
            // When prices are hidden, only the goods count is shown.
            totalPrice.setText(mContext.getString(R.string.fx_store_total_no_price, item.getGoodsSize()));
        }

        final CustomRightToLiftView customRightToLiftView = viewHolder.getView(R.id.btn_status);

        // The shared onclick is handed to the status buttons. It dispatches on the view ids 1001,
        // 1002, 1003, 1004, 1007 and R.id.store_view.
        OrderStatusBtnUtil.setOrderStatus(mContext, onclick, customRightToLiftView, item);

        // A new goods adapter is built on each bind and gets the item so it can read the order id.
        listView.setAdapter(new ApHorizontalGoods(mContext, item.getGoodsList(), item));
        // The horizontal click listener reads this tag back to open the detail page by order id.
        listView.setTag(item);

        listView.setHorClickListener(v -> {
            BeOrderList list = (BeOrderList) v.getTag();
            ZpJumpUtil.getInstance().startOrderDetailActivity(mContext, list.getId());
        });

        goodsLayout.setTag(item);
        storeName.setOnClickListener(v -> {
            String companyId = (String) v.getTag();
            ZpJumpUtil.getInstance().startShopActivity(context, companyId);
        });

    }

    /**
     * One listener is shared by every row. A fresh FxDialog is built on each click, even for cases
     * that never show it.
     */
    NoDoubleClickListener onclick = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(final View v) {
            final BaseOrder item = (BaseOrder) v.getTag();
            /*提示框*/
            FxDialog dialog = new FxDialog(mContext) {

                @Override
                public void onRightBtn(final int floag) {
                    // -1 deletes the order; any other flag goes to updateOrderStatus unchanged.
                    // The cases below set 4 for cancel, -1 for delete and 3 for confirm receipt.
                    if (floag == -1) {
                        obj.presenter.deteleOrder(item);
                    } else {
                        obj.presenter.updateOrderStatus(item, floag);
                    }
                }

                @Override
                public void onLeftBtn(int floag) {
                    // Only the left button dismisses here; the right handler does not call
                    // dismiss.
                    this.dismiss();
                }
            };
            // An id not listed falls through and does nothing.
            switch (v.getId()) {
                case 1001://取消订单
                    dialog.setTitle("是否取消订单？");
                    dialog.setFlag(4);
                    dialog.show();
                    break;
                case 1002://付款
                    // The payment is built from the parsed amount (shown as the goods amount, as
                    // the checkouts do) and fee; the trailing "1" is passed as given.
                    BePay pay = new BePay(item.getId(), item.getOrderSn(), item.getOrderAmount(), item.getOrderAmount(), "1");
                    // Fee and shop id are not taken by the constructor, so they are set
                    // afterwards.
                    pay.setShippingFee(item.getShippingFee());
                    pay.setShopId(item.getShopId());
                    ZpJumpUtil.getInstance().startPayActivity(mContext, pay);
                    break;
                case 1003://删除订单
                    dialog.setTitle("是否删除订单？");
                    dialog.setFlag(-1);
                    dialog.show();
                    break;
                case 1007://确认收货
                    dialog.setTitle("是否确认收货？");
                    dialog.setFlag(3);
                    dialog.show();
                    break;
                case R.id.store_view:
                    // The shop page opens by companyId here, while the name click passes shopId.
                    ZpJumpUtil.getInstance().startShopActivity(mContext, item.getCompanyId());
                    break;
                case 1004://评价
                    ZpJumpUtil.getInstance().startEvaluationActivity(mContext, item.getId(), item.getShopId());
                    break;
            }
        }
    };

}
