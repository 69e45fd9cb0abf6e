/*
 * Binds each ReplenishGoodsBean into an item_replenish row showing the goods picture, name, unit,
 * quantity, price and remaining days, with no click handling.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.ReplenishGoodsBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ReplenishAdapter extends RecyclerAdapter<ReplenishGoodsBean> {

    public ReplenishAdapter(Context context, List<ReplenishGoodsBean> mData) {
        super(context, mData, R.layout.item_replenish);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final ReplenishGoodsBean data, int position) {
        ImageView pic = holder.getImageView(R.id.goods_pic);
        TextView name = holder.getTextView(R.id.goods_name);


        TextView unit = holder.getTextView(R.id.tv_unit);
        TextView num = holder.getTextView(R.id.tv_num);
        TextView change_price = holder.getTextView(R.id.tv_price);
        TextView tv_light = holder.getTextView(R.id.tv_time);

        // The picture loads through PicassoUtil, with ico_default_image passed as the fallback
        // drawable.
        PicassoUtil.showNoneImage(context, data.getPicUrl(), pic, R.drawable.ico_default_image);
        name.setText(data.goodsName);
        unit.setText("单位：" + data.unit);
        num.setText(data.goodsNum);
        // The price is prefixed with the yuan sign as a plain string, e.g. "¥12.5"; no number
        // formatting is applied here.
        change_price.setText("¥" + data.goodsPrice);
        // Remaining days get a day suffix, so remainDayNum 5 becomes "5天".
        tv_light.setText(data.remainDayNum+"天");

    }

}
