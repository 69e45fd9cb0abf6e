/*
 * Shows the goods of a warehouse order as read-only rows: picture, name, quantity, unit and, for
 * one cart type, the unit price. The cart type is fixed when the adapter is created and decides
 * price visibility for every row.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 仓库商品详情
 */

public class WarehouseShopGoodsAdapter extends RecyclerAdapter<WarehouseCartGoodsBean> {

    String cartType;

    public WarehouseShopGoodsAdapter(Context context, List<WarehouseCartGoodsBean> beans, String cartType) {
        super(context, beans, R.layout.item_ware_order_goods);
        this.cartType = cartType;
    }

    @Override
    public void onBindView(RecyclerHolder holder, final WarehouseCartGoodsBean item, int position) {

        ImageView img_pic = holder.getImageView(R.id.img_pic);
        TextView tv_goods_name = holder.getTextView(R.id.tv_goodsName);
        TextView tv_num = holder.getTextView(R.id.tv_num);
        TextView tv_price = holder.getTextView(R.id.tv_price);
        TextView tv_stock = holder.getTextView(R.id.tv_stock);

        PicassoUtil.showNoneImage(context, item.picUrl, img_pic, R.drawable.ico_default_image);
        tv_goods_name.setText(item.goodsName);
        tv_num.setText(item.goodsNum);
        tv_stock.setText("单位：" + item.unit);
        if (StringUtil.sameStr(cartType, "2")) {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("单价：\u00A5" + item.shopPrice);
        } else {
            tv_price.setVisibility(View.GONE);
        }

    }
}
