/*
 * Fills item_goods rows for a goods list with picture, unit, quantity and shop price. Goods that
 * carry a deposit get a flag icon beside the name and may get an extra deposit line. Each item's
 * own show-money flag decides whether that deposit line appears; the adapter's constructor flag
 * does not.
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

public class ApGoods extends CommonAdapter<BeGoods> {
    // 显示价格、保证金的标识
    private String showMoneyFlag;

    public ApGoods(Context mContext, List<BeGoods> mDatas, String showMoneyFlag) {
        super(mContext, mDatas, R.layout.item_goods);
        this.showMoneyFlag = showMoneyFlag;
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
        // A deposit above zero marks pledge goods. Every branch sets pledgeCash text and
        // visibility explicitly, so a reused row never keeps another item's deposit line.
        if (ParseUtil.parseDouble(item.getDepositAmount()) > 0) {
            goodsName.setText(StringUtil.getImageSpanStr(item.getGoodsName(), R.drawable.ico_flag_pledge, mContext));
            // The deposit line shows only when the item's flag is exactly "1"; any other value,
            // such as "0" or an empty flag, hides it.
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
        // The quantity gets a multiplication-sign prefix, so a count of 3 shows as ×3.
        goodsNumber.setText("\u00d7" + item.getGoodsNum());
        // The price is written only while the picture view is visible, using the shop price
        // formatted by ParseUtil.
        if (goodsImg.getVisibility() == View.VISIBLE)
            goodsPrice.setText(mContext.getString(R.string.fx_goods_price, ParseUtil.format("" + item.getShopPrice())));
    }
}
