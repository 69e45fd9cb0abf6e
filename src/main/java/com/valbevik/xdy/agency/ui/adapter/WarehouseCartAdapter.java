/*
 * Shows the goods held in a warehouse cart as rows of name and quantity, with no images and no
 * click handling; the base RecyclerAdapter inflates item_warehouse_cart_goods and calls onBindView
 * for each item.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;

import java.util.List;

public class WarehouseCartAdapter extends RecyclerAdapter<WarehouseCartGoodsBean> {

    public WarehouseCartAdapter(Context context, List<WarehouseCartGoodsBean> beans) {
        super(context, beans, R.layout.item_warehouse_cart_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final WarehouseCartGoodsBean item, int position) {

        TextView tv_goods_name = holder.getTextView(R.id.tv_goodsName);
        TextView tv_num = holder.getTextView(R.id.tv_num);
        // Both views are looked up in the row layout given to the base class, so these ids must
        // exist there.
        tv_goods_name.setText(item.goodsName);
        tv_num.setText(item.goodsNum);
    }
}
