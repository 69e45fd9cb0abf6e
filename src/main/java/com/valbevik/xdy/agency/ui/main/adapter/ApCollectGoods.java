/*
 * Binds the collected goods list with the same row layout as the client goods list. Each row shows
 * a picture, name, price with unit, spec, an optional VIP price and an optional rebate. The cart
 * icon is hidden on every row, so these rows offer no add-to-cart tap.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApCollectGoods extends RecyclerAdapter<BeGoods> {

    public ApCollectGoods(Context context, List<BeGoods> mData) {
        super(context, mData, R.layout.item_client_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods bean, int position) {
        ImageView imageView = holder.getImageView(R.id.img_goods);
        TextView tvName = holder.getTextView(R.id.tv_goodsName);
        TextView tvUnit = holder.getTextView(R.id.tv_unit);
        TextView tvVip = holder.getTextView(R.id.tv_vip);
        TextView tvPrice = holder.getTextView(R.id.tv_price);
        TextView tvViPrice = holder.getTextView(R.id.tv_vip_price);
        ImageView imageCar = (ImageView) holder.getView(R.id.img_car);
        TextView tvRebate = holder.getTextView(R.id.tv_rebate);//返利
        TextView tvNum = holder.getTextView(R.id.tv_nun);//数量
        PicassoUtil.showNoneImage(context, bean.getPhotoThumbUrl(), imageView, R.drawable.ico_default_image);
        tvName.setText(bean.getGoodsName());
        // The price text comes straight from getPriceAndUnit, not from the HTML string resource
        // that the client goods adapter uses.
        tvPrice.setText(bean.getPriceAndUnit());
        tvUnit.setText(bean.getSpec());

        // Same rule as the client goods list: a VIP price shows only when it is present and
        // different from the shop price.
        if (!(StringUtil.isEmpty(bean.getVipPrice()) || StringUtil.sameStr(bean.getShopPrice(), bean.getVipPrice()))) {
            tvViPrice.setVisibility(View.VISIBLE);
            tvViPrice.setText(bean.getVipPriceAndUnit());
        } else tvViPrice.setVisibility(View.GONE);

        // Hidden on every bind, because the shared layout includes the icon for the client goods
        // list.
        imageCar.setVisibility(View.GONE);
        if (bean.getDistributionFlag()) {
            tvRebate.setVisibility(View.VISIBLE);
            tvRebate.setText(bean.getRebete());
        } else tvRebate.setVisibility(View.GONE);
    }
}
