/*
 * Builds rows in the item_warehouse_meal_goods layout for a list of untyped items; the item itself
 * is never read, only the row position.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 我的套餐
 */

public class WarehouseMealGoodsAdapter extends RecyclerAdapter<Object> {

    public WarehouseMealGoodsAdapter(Context context, List<Object> beans) {
        super(context, beans, R.layout.item_warehouse_meal_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final Object item, int position) {

        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_name = holder.getTextView(R.id.tv_goodsName);

        PicassoUtil.showNoneImage(context, "", img_pic, R.drawable.ico_default_image);
        // The label is the fixed prefix followed by the row position, so row 0 reads 商品名称：0 and
        // rows differ only by their index.
        tv_name.setText("商品名称："+position);

    }
}
