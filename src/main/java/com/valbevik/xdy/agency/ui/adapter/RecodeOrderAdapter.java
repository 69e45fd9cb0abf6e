/*
 * Binds each order (BeOrderList) into an item_trading_order_list row. The row shows the shop name,
 * a speed flag, the status with an optional payment status, the order amount, an optional return
 * price and a horizontal list of the order's goods. No click listeners are built here: the row
 * container, shop name and goods area are registered with the base class through setOnClick,
 * together with the row position.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.custom.listview.HorizontalListView;
import com.valbevik.xdy.agency.ui.order.adapter.ApHorizontalGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class RecodeOrderAdapter extends RecyclerAdapter<BeOrderList> {
    private Context context;

    public RecodeOrderAdapter(Context context, List<BeOrderList> list) {
        super(context, list, R.layout.item_trading_order_list);
        this.context=context;
    }

    @Override
    public void onBindView(RecyclerHolder holder,final  BeOrderList data, int position) {
        LinearLayout store_view=holder.getView(R.id.ll_order);
        TextView storeNameTv=holder.getView(R.id.store_name);
        TextView speedFlagTv=holder.getView(R.id.speed_flag);
        TextView order_status=holder.getView(R.id.order_status);
        HorizontalListView storeGoods=holder.getView(R.id.store_goods);
        TextView totalPriceTv=holder.getView(R.id.total_price);
        TextView allPriceTv=holder.getView(R.id.tv_all_price);
        View goodsView = holder.getView(R.id.goods_list_layout);




        // Only the exact string "1" shows the speed flag. Both branches set the visibility, so the
        // row's state depends only on the current order.
        if ("1".equals(data.getSpeedFlag())) {
            speedFlagTv.setVisibility(View.VISIBLE);
        } else {
            speedFlagTv.setVisibility(View.GONE);
        }
        storeNameTv.setText(data.getShopName());
        order_status.setText(data.getStatusName());
        if (!StringUtil.isEmpty(data.getPayStatusStr())) {
            order_status.append("(" + data.getPayStatusStr() + ")");
        }
        // Same order-amount line as the rebate list but without a commission figure. It uses the
        // value PriceUtil.amountAdd returns for the parsed deposit and the order amount, coloured
        // through Html.fromHtml.
        totalPriceTv.setText(Html.fromHtml("订单金额:<font color='#05a832'>¥" + PriceUtil.amountAdd(ParseUtil.parseDouble(data.getDepositAmount()), data.getOrderAmount()) + "</font>"));
        allPriceTv.setText(data.getReturnPrice());
        // Visibility follows the text actually set. TextView stores a null return price as empty
        // text, so null or "" gives length 0 and hides the view, while a value such as "12.00"
        // shows it.
        if( allPriceTv.getText().toString().length()>0){
            allPriceTv.setVisibility(View.VISIBLE);
        }else {
            allPriceTv.setVisibility(View.GONE);
        }
        storeGoods.setAdapter(new ApHorizontalGoods(context, data.getGoodsList(), data));


        setOnClick(store_view,position);
        setOnClick(storeNameTv,position);
        setOnClick(goodsView,position);

    }
}
