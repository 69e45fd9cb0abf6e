/*
 * Binds the user's group bookings into item_my_booking rows. Text comes mostly from
 * BeMyGroupBooking's formatting getters, and a row of participant avatars is rebuilt on every bind
 * from the booking's user URL list.
 */
package com.valbevik.xdy.agency.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 描述: 我的拼团
 */

public class MyBookingAdapter extends RecyclerAdapter<BeMyGroupBooking> {

    public MyBookingAdapter(Context context, List<BeMyGroupBooking> data) {
        super(context, data, R.layout.item_my_booking);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeMyGroupBooking item, int position) {
        TextView shopName = holder.getTextView(R.id.tv_shopName);
        TextView orderState = holder.getTextView(R.id.tv_order_state);
        ImageView goodsImg = holder.getImageView(R.id.img_goods);
        TextView goodsName = holder.getTextView(R.id.tv_goodsName);
        TextView goodsDetail = holder.getTextView(R.id.tv_GoodsData);
        TextView goodsPrice = holder.getTextView(R.id.tvPrice);
        TextView goodsTotalPrice = holder.getTextView(R.id.tvNum);
        LinearLayout ll_imgGroup = holder.getView(R.id.ll_img);
        shopName.setText(item.getShopName());
        orderState.setText(item.getOrderState());
        PicassoUtil.showNoneImage(context, item.getGoodsFileUrl(), goodsImg, R.drawable.ico_default_image);
        goodsName.setText(item.getGoodsName());
        goodsDetail.setText(item.getGoodsData());
        goodsPrice.setText(item.getGoodsPriceStr());
        goodsTotalPrice.setText(item.getJoinedWithMeNumStr());

        // The shop name is tagged with its row position under recycler_item_tag before the shared
        // onItemClick listener is attached, so the position is available from the clicked view.
        shopName.setTag(R.id.recycler_item_tag, position);
        shopName.setOnClickListener(onItemClick);
        int marLeft = 0;
        // Recycled holders still hold the previous booking's avatars, so the container is emptied
        // before one ImageView is added per URL.
        ll_imgGroup.removeAllViews();
        for (String url : item.getUserList()) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, 80);
            // Each avatar is 80 by 80 pixels, and every one after the first gets a -10 left margin
            // so it overlaps its neighbour; for example, three avatars take 80 + 70 + 70 = 220
            // pixels.
            params.setMargins(marLeft == 0 ? 0 : -10, 0, 0, 0);
            marLeft++;
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            PicassoUtil.showRoundImage(context, url, image, R.drawable.ico_default_image);
            ll_imgGroup.addView(image);
        }
    }

}
