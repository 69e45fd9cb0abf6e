/*
 * Binds rows of the client goods list. Each row shows a picture, name, price with unit, spec, an
 * optional VIP price, an optional rebate and a badge with the quantity already in the cart. The
 * cart icon carries its row position in a tag and shares the onItemClick listener, so a tap can be
 * traced back to its goods.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.text.Html;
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

public class ApClientGoods extends RecyclerAdapter<BeGoods> {

    public ApClientGoods(Context context, List<BeGoods> mData) {
        super(context, mData, R.layout.item_client_goods);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods bean, int position) {
        ImageView imageView = holder.getImageView(R.id.img_goods);
        TextView tvName = holder.getTextView(R.id.tv_goodsName);
        TextView tvUnit = holder.getTextView(R.id.tv_unit);
        TextView tvPrice = holder.getTextView(R.id.tv_price);
        TextView tvViPrice = holder.getTextView(R.id.tv_vip_price);
        ImageView imageCar = (ImageView) holder.getView(R.id.img_car);
        TextView tvRebate = holder.getTextView(R.id.tv_rebate);//返利
        TextView tvNum = holder.getTextView(R.id.tv_nun);//数量
        PicassoUtil.showNoneImage(context, bean.getPhotoThumbUrl(), imageView, R.drawable.ico_default_image);
        tvName.setText(bean.getGoodsName());
        // The price line is built from the fx_goodsNameAddUnit string resource filled with the
        // shop price and unit, then parsed as HTML so that any markup in the resource takes
        // effect.
        tvPrice.setText(Html.fromHtml(context.getString(R.string.fx_goodsNameAddUnit, bean.getShopPrice(), bean.getUnit())));
        // The VIP price is shown only when it is non-empty and differs from the shop price; a VIP
        // price equal to the shop price would only repeat the same figure.
        if (!(StringUtil.isEmpty(bean.getVipPrice()) || StringUtil.sameStr(bean.getShopPrice(), bean.getVipPrice()))) {
            tvViPrice.setVisibility(View.VISIBLE);
            tvViPrice.setText(bean.getVipPriceAndUnit());
        } else tvViPrice.setVisibility(View.GONE);

        tvUnit.setText(bean.getSpec());
        // The position is stored under R.id.recycler_item_tag so a click handler on the icon can
        // find which row was tapped.
        imageCar.setTag(R.id.recycler_item_tag, position);
        imageCar.setOnClickListener(onItemClick);
        if (bean.getDistributionFlag()) {
            tvRebate.setVisibility(View.VISIBLE);
            tvRebate.setText(bean.getRebete());
        } else
            tvRebate.setVisibility(View.GONE);
        // The badge is hidden at zero or below, so a recycled row does not keep another goods'
        // count.
        if (bean.getCartGoodsAmountInt() > 0) {
            tvNum.setText(bean.getCartGoodsAmountStr());
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
