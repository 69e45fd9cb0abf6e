/*
 * Binds goods rows for display in a dialog list, where every row shows the same quantity taken
 * from the public num field. The add button is always visible and the minus button always hidden,
 * and the price line depends on isShowFlag. A pledge icon is added to the name when the deposit
 * parses to a positive number.
 */
package com.valbevik.xdy.agency.ui.speech.adapter;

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

public class ApDialogGoods extends CommonAdapter<BeGoods> {
    /**
     * Copied into every item on bind, so it must be set before the list is shown or refreshed; a
     * null here is written into each item as is.
     */
    public String num;
    public boolean isShowFlag;

    public ApDialogGoods(Context context, List<BeGoods> Datas) {
        super(context, Datas, R.layout.item_ai_goods_info);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, BeGoods aiGoods) {
        // Writing the count into the model means the shared value persists in each item, not only
        // in the view.
        aiGoods.setGoodsNumber(num);
        ImageView goods_img = (ImageView) viewHolder.getView(R.id.goods_img);
        TextView goods_name = (TextView) viewHolder.getView(R.id.goods_name);
        TextView goods_price = (TextView) viewHolder.getView(R.id.goods_price);
        TextView goods_unit = (TextView) viewHolder.getView(R.id.goods_unit);
        TextView add_cart = (TextView) viewHolder.getView(R.id.add_cart);
        TextView edit_num = (TextView) viewHolder.getView(R.id.edit_num);
        TextView del_cart = (TextView) viewHolder.getView(R.id.del_cart);
        add_cart.setTag(position);
        del_cart.setTag(position);
        del_cart.setVisibility(View.INVISIBLE);
        add_cart.setVisibility(View.VISIBLE);
        PicassoUtil.showFilletImage(mContext, aiGoods.getPhotoUrl(), goods_img, R.drawable.ico_default_image);
        if (isShowFlag) {
            goods_price.setText(Html.fromHtml(mContext.getString(R.string.fx_goods_price_ai, ParseUtil.format(aiGoods.getShopPrice()), aiGoods.getUnit())));
        } else {
            goods_price.setText("单位:" + aiGoods.getUnit());
        }
        goods_unit.setText(mContext.getString(R.string.fx_text_sales, aiGoods.getSales()));
        edit_num.setText(aiGoods.getGoodsNumber());
        String name = aiGoods.getGoodsName();
        if (!StringUtil.isEmpty(aiGoods.getSpec())) {
            name = name + "(" + aiGoods.getSpec() + ")";
        }

        // Compared as a number, so "0.00" shows no icon while "5" does.
        if (ParseUtil.parseDouble(aiGoods.getDepositAmount()) > 0) {
            goods_name.setText(StringUtil.getImageSpanStr(name, R.drawable.ico_flag_pledge, mContext));
        } else {
            goods_name.setText(name);
        }
    }
}
