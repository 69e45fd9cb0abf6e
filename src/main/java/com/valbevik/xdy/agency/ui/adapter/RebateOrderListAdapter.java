/*
 * Binds each rebate order (BeOrderList) into an item_order_list row of a list owned by a
 * RebateOrderActivity. The row shows the shop name, order time, status with an optional payment
 * status, an HTML price line and a horizontal strip of the order's goods. Tapping the goods strip
 * opens RebateOrderDetailActivity for that order, passing the activity's current profit user id
 * and order type. Tapping the shop name opens the shop. The order and the shop id reach the click
 * listeners through view tags set during binding, not through captured variables.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.custom.listview.HorizontalListView;
import com.valbevik.xdy.agency.ui.order.adapter.ApHorizontalGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.ui.rebate.RebateOrderActivity;
import com.valbevik.xdy.agency.ui.rebate.RebateOrderDetailActivity;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public class RebateOrderListAdapter extends CommonAdapter<BeOrderList> {
    private Context context;
    /**
     * Host activity. Its profitUserId and orderType fields are read when a goods strip is clicked,
     * not when the row is bound, so the detail screen gets whatever values they hold at click
     * time.
     */
    private RebateOrderActivity obj;

    public RebateOrderListAdapter(Context context, List<BeOrderList> list, RebateOrderActivity activity) {
        super(context, list, R.layout.item_order_list);
        this.context = context;
        this.obj = activity;
    }

    @Override
    public void convert(ViewHolder holder, int position, final BeOrderList data) {

        ImageView pic = holder.getView(R.id.store_img);
        TextView name = holder.getView(R.id.store_name);
        TextView time = holder.getView(R.id.add_time);
        TextView speedFlag = holder.getView(R.id.speed_flag);
        // Only the exact string "1" shows the speed flag; null, "0" or any other value hides it.
        // Putting the constant first in equals keeps a null flag from throwing.
        if ("1".equals(data.getSpeedFlag())) {
            speedFlag.setVisibility(View.VISIBLE);
        } else {
            speedFlag.setVisibility(View.GONE);
        }
        View goodsView = holder.getView(R.id.goods_list_layout);
        name.setText(data.getShopName());
        // The tag must hold the shop id as a String, because the shop name's click listener casts
        // it back to String.
        name.setTag(data.getShopId());
        TextView order_status = holder.getView(R.id.order_status);
        HorizontalListView storeGoods = holder.getView(R.id.store_goods);
        TextView totalPriceTv = holder.getView(R.id.total_price);

        time.setText("下单时间：" + TimeUtil.timeFormat(data.getAddTime()));
        holder.getView(R.id.store_view).setTag(data);
        order_status.setText(data.getStatusName());

        // The payment status is appended in parentheses only when it is non-empty, so status
        // "Shipped" with payment status "Paid" reads "Shipped(Paid)".
        if (!StringUtil.isEmpty(data.getPayStatusStr())) {
            order_status.append("(" + data.getPayStatusStr() + ")");
        }
        // The order amount shown is whatever PriceUtil.amountAdd returns for the deposit (parsed
        // to a double) and the order amount. The commission is shown as given. Both figures sit
        // inside font tags so that Html.fromHtml colours them.
        totalPriceTv.setText(Html.fromHtml("订单金额:<font color='#05a832'>¥" + PriceUtil.amountAdd(ParseUtil.parseDouble(data.getDepositAmount()), data.getOrderAmount()) + "</font>,返佣金额:<font color='#05a832'>" + data.getCommissionPrice() + "</font> "));
        storeGoods.setAdapter(new ApHorizontalGoods(mContext, data.getGoodsList(), data));
        storeGoods.setTag(data);
        // 点击商品列表进入返佣订单详情
        storeGoods.setHorClickListener(v -> {
            // Expects the clicked view's tag to be a BeOrderList, as set on storeGoods just above.
            BeOrderList orderData = (BeOrderList) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("_ids", obj.profitUserId);
            bundle.putString("_orderId", orderData.getId());
            bundle.putString("_type",obj.orderType);
            ZpJumpUtil.getInstance().startBaseActivity(context, RebateOrderDetailActivity.class, bundle, 0);

        });
        goodsView.setTag(data);

        // 点击店铺名进入店铺
        name.setOnClickListener(v -> {
            String id = (String) v.getTag();
            ZpJumpUtil.getInstance().startShopActivity(context, id);
        });

    }
}
