/*
 * Binds booking goods into item_group_goods rows: cover image, name, spec, per-order count, a
 * struck-through old price, and a current price whose amount is coloured while the unit after the
 * slash keeps the default text colour.
 */
package com.valbevik.xdy.agency.ui.group.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.main.bean.BeBookingGoods;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class GroupGoodsAdapter extends RecyclerAdapter<BeBookingGoods> {
    public GroupGoodsAdapter(Context context, List<BeBookingGoods> data) {
        super(context, data, R.layout.item_group_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeBookingGoods item, int position) {
        ImageView img = holder.getImageView(R.id.img);
        TextView name = holder.getTextView(R.id.goodsName);
        holder.getTextView(R.id.tv_vip);
        TextView spec = holder.getTextView(R.id.tv_spec);
        TextView original = holder.getTextView(R.id.tv_original);
        TextView price = holder.getTextView(R.id.tv_price);
        TextView num = holder.getTextView(R.id.tv_num);
        PicassoUtil.showNoneImage(context, item.getCoverUrl(), img, R.drawable.ico_default_image);
        name.setText(item.getGoodsName());
        // For a price of 12.5 and unit kg this renders ¥12.5/kg, with only the ¥12.5 part in the
        // font colour.
        price.setText(Html.fromHtml("<font color='#ff371e'>¥" + item.getGoodsPrice() + "</font>" + "/" + item.getUnit()));
        spec.setText(item.getSpec());
        original.setText(item.getOldPrice());
        // setFlags replaces every paint flag with the strike-through flag alone, so anti-aliasing
        // must be switched back on afterwards; setting both on each bind keeps recycled rows
        // consistent.
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        original.getPaint().setAntiAlias(true);
        num.setText(item.getPerNum());
    }
}
