/*
 * Shows the user's meal packages as rows with a picture and a name; the base RecyclerAdapter
 * inflates item_warehouse_meal and calls onBindView for each package.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.WarehouseMealBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 我的套餐
 */

public class WarehouseMealAdapter extends RecyclerAdapter<WarehouseMealBean> {

    public WarehouseMealAdapter(Context context, List<WarehouseMealBean> beans) {
        super(context, beans, R.layout.item_warehouse_meal);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final  WarehouseMealBean item, int position) {

        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_name = holder.getTextView(R.id.tv_name);

        // ico_default_image is handed to PicassoUtil alongside the picture URL as the fallback
        // drawable for this row.
        PicassoUtil.showNoneImage(context, item.picUrl, img_pic, R.drawable.ico_default_image);
        tv_name.setText(item.goodsName);

    }
}
