/*
 * Lists sales-return orders, one row per order, showing the shop name, audit flag, refund time,
 * amount and a short list of returned goods. Each bind clears the goods container and inflates a
 * fresh item_order_goods row for each good it shows. At most three goods are shown, followed by a
 * "..." row when there are more.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.OrderSalesReturnBean;

import java.util.List;

public class OrderSalesReturnAdapter extends RecyclerAdapter<OrderSalesReturnBean> {

    public OrderSalesReturnAdapter(Context context, List<OrderSalesReturnBean> mData) {
        super(context, mData, R.layout.item_order_sales_return);
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, OrderSalesReturnBean bean, int position) {
        TextView storeName = viewHolder.getTextView(R.id.store_name);
        TextView orderStatus = viewHolder.getTextView(R.id.order_status);
        TextView time = viewHolder.getTextView(R.id.tv_time);
        TextView price = viewHolder.getTextView(R.id.tv_price);
        LinearLayout ll = (LinearLayout) viewHolder.getView(R.id.ll);

        storeName.setText(bean.getShopName());
        // The audit flag string is shown unchanged, with no mapping to a label.
        orderStatus.setText(bean.getAuditFlag());

        time.setText(bean.getRefundTime());
        price.setText(bean.getNowGoodsAmount());

        // Clearing first stops a recycled row from keeping the previous order's goods rows.
        ll.removeAllViews();
        // orderGoodsRefundList must be non-null. With five goods, indexes 0 to 2 each add a row
        // and a divider, and index 3 adds a "..." row and stops; with three or fewer goods no
        // "..." row appears.
        for (int i = 0; i < bean.orderGoodsRefundList.size(); i++) {
            OrderSalesReturnBean.OrderGoodsRefundBean refundBean = bean.orderGoodsRefundList.get(i);
            // Inflating with a null parent returns the inflated RelativeLayout itself, which is
            // why the cast and the later addView work.
            RelativeLayout layout = (RelativeLayout) RelativeLayout.inflate(context, R.layout.item_order_goods, null);
            TextView goodsName = (TextView) layout.findViewById(R.id.tv_goodsName);
            TextView goodsNum = (TextView) layout.findViewById(R.id.tv_goodsNum);
            // The "..." row gets no quantity text and no divider after it.
            if (i == 3) {
                goodsName.setText("...");
                ll.addView(layout);
                break;
            }
            goodsName.setText(refundBean.goodsName);
            goodsNum.setText("x" + refundBean.refundNum);
            ll.addView(layout);
            View view = new View(context);
            view.setBackgroundColor(context.getResources().getColor(R.color.fx_white));
            // Each divider is a full-width line one pixel high, in the fx_white colour.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            ll.addView(view);
        }

    }

}
