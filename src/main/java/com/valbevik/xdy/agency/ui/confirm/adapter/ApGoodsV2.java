/*
 * Binds goods rows on the same item_goods layout as ApGoods, but takes no show-money flag in its
 * constructor. It always shows a price, and that price is the VIP price rather than the shop
 * price. Deposit goods get the flag icon before the name, and their deposit line appears only when
 * the item's show-money flag is "1".
 */
package com.valbevik.xdy.agency.ui.confirm.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApGoodsV2 extends CommonAdapter<BeGoods> {

    public ApGoodsV2(Context mContext, List<BeGoods> mDatas) {
        super(mContext, mDatas, R.layout.item_goods);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, BeGoods item) {
        ImageView goodsImg = viewHolder.getView(R.id.goods_img);
        TextView goodsName = viewHolder.getView(R.id.goods_name);
        TextView goodsUnit = viewHolder.getView(R.id.goods_unit);
        TextView goodsNumber = viewHolder.getView(R.id.goods_number);
        TextView goodsPrice = viewHolder.getView(R.id.goods_price);
        TextView pledgeCash = viewHolder.getView(R.id.tv_ple_cash);
        goodsUnit.setText(item.getUnit());
        PicassoUtil.showNoneImage(mContext, item.getPhotoUrl(), goodsImg, R.drawable.ico_default_image);
        // Both branches set pledgeCash text and visibility, so a recycled row does not carry over
        // another item's deposit line.
        if (ParseUtil.parseDouble(item.getDepositAmount()) > 0) {
            goodsName.setText(StringUtil.getImageSpanStr(item.getGoodsName(), R.drawable.ico_flag_pledge, mContext));
            if (StringUtil.sameStr("1", item.getShowMoneyFlag())) {
                pledgeCash.setText(Html.fromHtml(mContext.getString(R.string.fx_pledge_cash, ParseUtil.format("" + item.getDepositAmount()))));
                pledgeCash.setVisibility(View.VISIBLE);
            } else {
                pledgeCash.setText("");
                pledgeCash.setVisibility(View.GONE);
            }
        } else {
            goodsName.setText(item.getGoodsName());
            pledgeCash.setText("");
            pledgeCash.setVisibility(View.GONE);
        }
        // The quantity gets a multiplication-sign prefix, so 2 shows as ×2.
        goodsNumber.setText("\u00d7" + item.getGoodsNum());
        // Visibility is forced on every bind because the layout is shared, and the price view must
        // not keep whatever state it was left in.
        goodsPrice.setVisibility(View.VISIBLE);
        goodsPrice.setText(mContext.getString(R.string.fx_goods_price, ParseUtil.format("" + item.getVipPrice())));
    }
}
